/*
 * Hosts one web page inside a WebView and decides, link by link, whether a URL loads in the view
 * or is handed to another app through an intent. onCreate builds the WebView and attaches
 * WebPageClient for navigation and load errors and ChromeClient for storage quota and geolocation
 * prompts. It then loads a bundled asset page named by the launching intent, the saved WebView
 * state, or a URL from resources. WebPageClient shares currentUrl, pendingUrl and loading with the
 * activity, and these drive retry, refresh and the loading indicator. A geolocation prompt parks
 * its callback and origin in fields until onRequestPermissionsResult answers them under request
 * code 1, and the resumed flag keeps dialogs from appearing while the activity is paused.
 */
package com.mirarix.dev784404.app1071020;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mirarix.dev784404.app1071020.AdConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This activity displays a web page using a WebView. It loads javascript,
 * supports popups and can open external urls.
 */
public class Website_1608059245_598d90db5b extends AndromoActivity {

    /**
     * Set in onCreate and set to null by onRenderProcessGone after the view is destroyed, which is
     * why later uses check it for null.
     */
    WebView webView;
    /**
     * Set in onCreateOptionsMenu. Its action view is expanded while a page loads and collapsed
     * when loading finishes; before the menu exists it is null.
     */
    MenuItem refreshItem;
    /**
     * -1 means no theme has been resolved yet.
     */
    int themeId = -1;
    static private ParentActivityChecker helper = new ParentActivityChecker();
    /**
     * Last URL other than about:blank whose load started. Load errors are matched against it, and
     * Retry and the refresh item reload it.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause. The retry dialog is shown only while this holds.
     */
    private boolean resumed;
    private int pendingRequest = -1;

    // Config
    private boolean openExternalUrls = false;

    /**
     * Set in onPageStarted and cleared in onPageFinished, so onCreateOptionsMenu can show the
     * loading state if the menu is built during a load.
     */
    private boolean loading = false;

    /**
     * When false, geolocation stays off in the WebView settings and every prompt is denied at
     * once.
     */
    private boolean geolocationEnabled = false;

    /**
     * Applied in onCreate to pinch zoom, overview mode and wide viewport together.
     */
    private boolean zoomEnabled = true;
    /**
     * Callback and origin of a geolocation prompt that is waiting for a permission answer. Both
     * are cleared once onRequestPermissionsResult delivers the answer.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    /**
     * Both location permissions are requested together, and onRequestPermissionsResult treats the
     * request as granted only if every entry is granted.
     */
    private static String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Calls a public no-argument WebView method by name through reflection. A missing method or a
     * failing call is swallowed, so the call does nothing in those cases. Nothing happens when
     * webView is null, for example after the renderer was lost.
     */
    private void callWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Shows the loading state by expanding the refresh item's action view. Does nothing until
     * onCreateOptionsMenu has stored the item.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * This class handles events triggered by the WebView.
     */
    final class WebPageClient extends WebViewClient {

        /**
         * Last URL seen by the routing logic. When navigation to about:blank is intercepted,
         * handleUrl resumes from this value.
         */
        String pendingUrl = "";

        /**
         * Older error callback that receives the failing URL as a string. Both overloads lead to
         * showRetryDialog.
         */
        @Override
        public void onReceivedError(final WebView failingView, int errorCode, String description, String failingUrl) {
            showRetryDialog(failingView, failingUrl);
        }

        /**
         * This overload also fires for subresources, so showRetryDialog ignores every URL except
         * the page being shown.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView failingView, WebResourceRequest failingRequest, WebResourceError error) {
            showRetryDialog(failingView, failingRequest.getUrl().toString());
        }

        private void showRetryDialog(final WebView failingView, String failingUrl) {
            // Only a failure of the current page reacts. For example, a failing image at a
            // different URL changes nothing.
            if ((currentUrl != null) && (currentUrl.equals(failingUrl))) {
                // Replaces the error page with a blank one. onPageStarted does not record
                // about:blank, so currentUrl still names the failed page for Retry and refresh.
                failingView.loadUrl("about:blank");
                // The dialog needs a resumed, live activity. Otherwise only the blank page is
                // shown and no prompt appears.
                if ((resumed) && (!isFinishing())) {
                    AlertDialog.Builder b = new AlertDialog.Builder(Website_1608059245_598d90db5b.this);
                    b.setTitle("No Internet connection");
                    b.setMessage("Please check your connection and try again.");
                    b.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                failingView.loadUrl(currentUrl);
                            }
                        }
                    });
                    b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                }
            }
        }

        /**
         * pendingUrl is set before the attempt, so it holds the URI whether or not an app opened.
         * The intent is built by IntentHelper for the given scheme, and any exception shows a
         * toast and returns false.
         */
        private boolean openIntentForUri(Uri uri, String scheme) {
            boolean success = false;
            pendingUrl = uri.toString();
            try {
                Intent i = IntentHelper.createIntent(uri, scheme);
                startActivity(i);
                success = true;
            } catch (Exception f) {
                Toast.makeText(getApplicationContext(), com.mirarix.dev784404.app1071020.R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT)
                        .show();
            }
            return success;
        }

        /**
         * Starts an activity for the action and URI and returns whether it started. On failure a
         * toast shows errorResourceId, and a value of 0 suppresses the toast.
         */
        private boolean startIntentActivity(String action, Uri uri, int errorResourceId) {
            boolean success = false;
            pendingUrl = uri.toString();
            try {
                Intent i = new Intent(action, uri);
                startActivity(i);
                success = true;
            } catch (Exception f) {
                if (errorResourceId != 0)
                    Toast.makeText(getApplicationContext(), errorResourceId, Toast.LENGTH_SHORT).show();
            }
            return success;
        }

        // Handle url
        private boolean handleUrl(WebView view, Uri parsedUri) {
            // Returns true when the WebView must not load the URL itself. The checks run in order:
            // app URIs, then tel, sms and smsto (only when external opening is off), mailto, geo,
            // market and vnd.youtube, each handed to another app. After those, external mode sends
            // non-web URIs out, and otherwise an intercepted about:blank resumes pendingUrl.
            String scheme = parsedUri.getScheme();
            String url = parsedUri.toString();

            // App links are checked before any scheme test, so they override the tel, mail,
            // geo and similar branches. Their URL is always consumed, even if no app opened it.
            if (com.mirarix.dev784404.app1071020.UriUtils.isAppUri(parsedUri)) {
                if (!com.mirarix.dev784404.app1071020.IntentHelper.openAppUri(Website_1608059245_598d90db5b.this, parsedUri))
                    Toast.makeText(
                            getApplicationContext(),
                            getString(com.mirarix.dev784404.app1071020.R.string.failed_to_open_url,
                                    com.mirarix.dev784404.app1071020.UriUtils.toDisplayString(parsedUri)),
                            Toast.LENGTH_SHORT).show();
                // Recorded so the about:blank resume path can route this URI again.
                pendingUrl = parsedUri.toString();
                return true;
            }

            // The result of startIntentActivity is ignored, so the link is consumed whether or not
            // a dialer opened.
            if ("tel".equals(scheme)) {
                // Handle dialing a phone number
                startIntentActivity(Intent.ACTION_DIAL, IntentFactory.buildUri(
                        com.mirarix.dev784404.app1071020.UriUtils.toDialUri(
                                parsedUri), 5432),
                        com.mirarix.dev784404.app1071020.R.string.dialer_not_available);
                return true;
            } else if (!openExternalUrls && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // When openExternalUrls is set, sms links skip this branch and reach the generic
                // external handling below.
                openIntentForUri(IntentFactory.buildUri(parsedUri, 5432),
                        scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                // Handle sending mail
                startIntentActivity(Intent.ACTION_VIEW,
                        IntentFactory.buildUri(parsedUri, 5418),
                        com.mirarix.dev784404.app1071020.R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                // Handle opening a map location
                startIntentActivity(Intent.ACTION_VIEW,
                        IntentFactory.buildUri(parsedUri, 5418),
                        com.mirarix.dev784404.app1071020.R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                // Handle launching google play
                startIntentActivity(Intent.ACTION_VIEW, IntentFactory.buildUri(parsedUri, 5432),
                        com.mirarix.dev784404.app1071020.R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                // Handle opening a YouTube link
                startIntentActivity(Intent.ACTION_VIEW, IntentFactory.buildUri(parsedUri, 5383),
                        com.mirarix.dev784404.app1071020.R.string.no_app_found_to_open_url);
                return true;
            } else if (openExternalUrls) {
                // Try to open the url using an app installed on the device
                Uri intentUri = null;
                try {
                    // Web URIs stay in the WebView even in external mode. Returning false lets the
                    // view load them.
                    if (com.mirarix.dev784404.app1071020.UriUtils.isWebUri(parsedUri)) {
                        pendingUrl = url;
                        return false;
                    }
                    // The URI is converted for an outside app. If the conversion throws, intentUri
                    // stays null, which selects the last fallback toast below.
                    intentUri = IntentFactory.toExternalUri(parsedUri);
                    url = intentUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), url);
                        pendingUrl = url;
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle it the link is still consumed, so the WebView
                        // never tries to render an unsupported scheme.
                        Toast.makeText(getApplicationContext(), com.mirarix.dev784404.app1071020.R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT).show();
                        pendingUrl = url;
                        return true;
                    }
                } catch (Exception f) {
                    // Any other failure shows the most specific form available: the web URI, then
                    // the converted URI, then the raw one. Each of these paths consumes the URL.
                    if (com.mirarix.dev784404.app1071020.UriUtils.isWebUri(parsedUri)) {
                        Toast.makeText(getApplicationContext(),
                                getString(com.mirarix.dev784404.app1071020.R.string.failed_to_open_url,
                                        com.mirarix.dev784404.app1071020.UriUtils.formatForDisplay(
                                                com.mirarix.dev784404.app1071020.UriUtils.toDisplayString(parsedUri))),
                                Toast.LENGTH_SHORT).show();
                        pendingUrl = url;
                        return true;
                    } else if (intentUri != null) {
                        Toast.makeText(getApplicationContext(),
                                getString(com.mirarix.dev784404.app1071020.R.string.failed_to_open_url,
                                        com.mirarix.dev784404.app1071020.UriUtils.toDisplayString(intentUri)), Toast.LENGTH_SHORT)
                                .show();
                        pendingUrl = url;
                        return true;
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(com.mirarix.dev784404.app1071020.R.string.failed_to_open_url,
                                        com.mirarix.dev784404.app1071020.UriUtils.toDisplayString(parsedUri)), Toast.LENGTH_SHORT)
                                .show();
                        pendingUrl = url;
                        return true;
                    }
                }
            } else if (!"file:///android_asset/webkit/".equals(url)) {
                // Resume the pending url after about:blank was loaded
                if ("about:blank".equalsIgnoreCase(url)) {
                    // Instead of loading about:blank, the pending URL is resumed. A scheme owned
                    // by the branches above is routed through handleUrl again, and anything else
                    // is loaded in the view. For example, a pending tel: link opens the dialer,
                    // and a pending https page loads with loadUrl.
                    Uri pendingUri = Uri.parse(pendingUrl);
                    boolean handled = false;
                    if (pendingUri != null) {
                        String pendingScheme = pendingUri.getScheme();
                        handled = (("andromo".equals(pendingScheme)) || ("tel".equals(pendingScheme))
                                || ("mailto".equals(pendingScheme)) || ("geo".equals(pendingScheme))
                                || ("market".equals(pendingScheme)) || ("vnd.youtube".equals(pendingScheme))
                                || ("sms".equals(pendingScheme)) || ("smsto".equals(pendingScheme)));
                    }
                    if (handled) {
                        handleUrl(view, pendingUri);
                    } else {
                        view.loadUrl(pendingUrl);
                    }
                    return true;
                } else {
                    // Ordinary URLs load in the WebView and are remembered as pending.
                    pendingUrl = url;
                    return false;
                }
            }
            // Reached only when the URL equals the asset webkit base URL exactly. It loads in
            // place and pendingUrl is left unchanged.
            return false;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // Newer overload that passes the request's URI straight to handleUrl.
            return handleUrl(view, uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed without loading, and pendingUrl takes that value.
            if (url != null) {
                if (!url.equals("")) {
                    return handleUrl(view, Uri.parse(url));
                }
            }
            pendingUrl = url;
            return true;
        }

        @Override
        public void onLoadResource(WebView view, java.lang.String url) {

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, java.lang.String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, java.lang.String url) {
            // Clears the loading state, collapses the refresh indicator and flushes cookies to
            // persistent storage.
            loading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();

            // clearHistory empties the whole back/forward list. After an error page, Back
            // therefore leaves the activity instead of returning to earlier pages.
            if (url.equals("about:blank")) {
                // Clear history since we used about:blank as a pending url
                view.clearHistory();
            }
        }

        @Override
        public void onPageStarted(WebView view, java.lang.String url, android.graphics.Bitmap icon) {
            // about:blank never overwrites currentUrl, so Retry and refresh keep targeting the
            // real page.
            if (!url.equals("about:blank")) {
                // This is an actual url change from about:blank so process it
                currentUrl = url;
            }
            loading = true;
            updateRefreshItem();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Once its renderer is gone the view cannot be used, so it is detached from its parent
            // and destroyed. Returning true reports the loss as handled instead of letting the app
            // crash, and every later use sees webView as null.
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
            return true;
        }
    }

    /**
     * Grows web storage quota on demand and answers geolocation prompts, requesting runtime
     * location permission when it is not yet held.
     */
    final class ChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Each overrun grants twice the estimated size. For example, an estimate of 5 MB sets
            // the quota to 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                final GeolocationPermissions.Callback callback) {
            // The false third argument to invoke means the decision is not retained, so the page
            // is asked again next time.
            if (geolocationEnabled) {
                // Fine and coarse location must both be granted already for the prompt to be
                // answered at once.
                if ((ContextCompat.checkSelfPermission(Website_1608059245_598d90db5b.this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(Website_1608059245_598d90db5b.this,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    // We already have permission, give it to the web view
                    callback.invoke(origin, true, false);
                } else {
                    // We need permission, ask the user
                    geoCallback = callback;
                    // Stored for the asynchronous answer. A second prompt arriving before that
                    // answer overwrites the earlier pair.
                    geoOrigin = origin;
                    // When the system advises an explanation, a dialog comes before the request:
                    // OK requests the permissions, while Cancel or dismissing the dialog denies
                    // the origin.
                    if ((ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059245_598d90db5b.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION))
                            || (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059245_598d90db5b.this,
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION))) {

                        // Show an explanation to the user *asynchronously* -- don't block
                        // this thread waiting for the user's response! After the user
                        // sees the explanation, try again to request the permission.

                        String message = getString(com.mirarix.dev784404.app1071020.R.string.location_permission_request);

                        DialogInterface.OnClickListener alertListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Request code 1 is the case handled in
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions(Website_1608059245_598d90db5b.this,
                                            LOCATION_PERMISSIONS, 1);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    // No permission granted
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                // No permission granted
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Website_1608059245_598d90db5b.this);
                        AlertDialog alert;

                        alertBuilder.setMessage(message)
                                .setPositiveButton(android.R.string.ok, alertListener)
                                .setNegativeButton(android.R.string.cancel, alertListener)
                                .setOnCancelListener(cancelListener);
                        alert = alertBuilder.create();
                        alert.show();
                    } else {
                        // Request permission
                        ActivityCompat.requestPermissions(Website_1608059245_598d90db5b.this,
                                LOCATION_PERMISSIONS, 1);
                    }
                }
            } else {
                // Geolocation is disabled for this screen, so the origin is denied without asking.
                callback.invoke(origin, false, false);
            }
        }
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Parent class names come from a string array resource rather than from code.
        return getResources().getStringArray(com.mirarix.dev784404.app1071020.R.array.activity_000_classes);
    }

    @Override
    protected void setContentView() {
        // The layout must contain webView1 and contentAdLayout, because onCreate looks up both.
        this.setContentView(com.mirarix.dev784404.app1071020.R.layout.webview_main);

    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(com.mirarix.dev784404.app1071020.R.string.Website_1608059245_598d90db5b_activity_title);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected boolean isParentReachable() {
        // Parent reachability is delegated to the shared static checker.
        return helper.isReachable(this, "material");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reflective call pauses and resumes the WebView together with the activity and is
        // paired with the call in onPause.
        callWebViewMethod("onResume");

        // Cookie syncing runs only while the activity is resumed.
        CookieSyncManager.getInstance().startSync();

        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume: the WebView is paused, cookie syncing stops and dialogs are no longer
        // allowed.
        callWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();

        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy. webView is null here if the renderer died earlier.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // -1 marks the theme as unresolved, so it is resolved only once.
        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(com.mirarix.dev784404.app1071020.R.string.Website_1608059245_598d90db5b_activity_title);

        // The sync manager is created here so the getInstance calls in onResume, onPause and
        // onPageFinished find an instance.
        CookieSyncManager.createInstance(this);
        webView = findViewById(com.mirarix.dev784404.app1071020.R.id.webView1);

        // Both clients are attached before any loadUrl, so the first navigation is already routed
        // through them.
        webView.setWebChromeClient(new ChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new WebPageClient());

        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLightTouchEnabled(true);

        // Tell the WebView to enable database storage
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored under the app's own data directory, named by its package.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

        // Tell the WebView to enable DOM storage
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // From Lollipop on, HTTPS pages may load some HTTP content and third-party cookies are
        // accepted, both of which are off by default there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webSettings.setBuiltInZoomControls(zoomEnabled);
        // The on-screen zoom buttons stay hidden even when pinch zoom is enabled.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(zoomEnabled);
        webSettings.setLoadWithOverviewMode(zoomEnabled);
        webSettings.setUseWideViewPort(zoomEnabled);

        // A download is handed to an app that can view the URL with its MIME type. If none exists,
        // the URL is opened through IntentHelper instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                // Handle external downloads
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
                return;
            }
        });

        String currentPage = "";
        Intent myIntent = getIntent();
        if (myIntent != null) {
            // getStringExtra returns null when the extra is absent, and the check below handles
            // that.
            currentPage = myIntent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }

        if ((currentPage != null) && (!currentPage.equals(""))) {

            // Loading page from assets
            String url = "file:///android_asset/Website_1608059245_598d90db5b" + currentPage;

            webView.loadUrl(url);

        } else {
            if (bundle != null) {
                // Without an extra, a recreated activity restores the WebView history saved in
                // onSaveInstanceState, while a fresh start loads the URL from resources.
                webView.restoreState(bundle);
            } else {
                webView.loadUrl(getString(com.mirarix.dev784404.app1071020.R.string.Website_1608059245_598d90db5b_webview_content));
            }

        }

        // Check for ad adLayout
        LinearLayout adLayout = findViewById(com.mirarix.dev784404.app1071020.R.id.contentAdLayout);
        // Fills the content ad container. The same call repeats in onDelayedAdLoad.
        AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Check for ad adLayout
        LinearLayout adLayout = findViewById(com.mirarix.dev784404.app1071020.R.id.contentAdLayout);
        // Repeats the ad load when the base class signals that ads may load later.
        AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The WebView's own back/forward state is saved into the bundle beside the activity's.
        if (webView != null) {
            webView.saveState(bundle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.mirarix.dev784404.app1071020.R.menu.webview_options_menu, menu);
        // If a page is already loading, the menu was built after onPageStarted ran, so the
        // indicator is expanded here.
        refreshItem = menu.findItem(com.mirarix.dev784404.app1071020.R.id.refresh);
        if (loading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and reaches the activity only when no earlier page
        // remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == com.mirarix.dev784404.app1071020.R.id.refresh) {
            if (webView != null) {
                // Refresh loads currentUrl, so after an error it retries the failed page instead
                // of reloading the blank placeholder.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        // Only request code 1, the location request, is handled here.
        switch (requestCode) {
        case 1: {
            // If the user cancels grantResults will be empty, otherwise it will contain the permissions
            if ((geoCallback != null) && (geoOrigin != null)) {
                // An empty result, which happens on cancel, counts as denied; otherwise every
                // entry must be granted. For example, {GRANTED, DENIED} denies the origin.
                boolean granted = grantResults.length > 0;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }

                if (granted) {
                    geoCallback.invoke(geoOrigin, true, false);
                } else {
                    geoCallback.invoke(geoOrigin, false, false);
                }
                // Cleared so that a later result with no pending prompt falls through to super.
                geoCallback = null;
                geoOrigin = null;
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            break;
        }
        default: {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        }
    }
}
