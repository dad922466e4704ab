/*
 * Shows web content in a WebView inside a toolbar activity with an ad area, and routes links the
 * WebView should not load itself to other apps. onCreate configures the view, then loads a bundled
 * asset page named by the launching intent, the restored saved state, or the default URL from a
 * string resource. LinkWebViewClient tracks the current page in pageUrl and the last handled link
 * in lastUrl. It drives the refresh-item loading indicator through the loading flag and replaces
 * failed main-page loads with a blank page and a retry dialog. GeoChromeClient answers web
 * geolocation prompts through runtime permissions, parking the WebView callback in
 * geoCallback/geoOrigin until onRequestPermissionsResult or a dialog button settles it.
 */
package com.mirarix.dev784404.app1071020;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.Menu;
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

import java.lang.reflect.InvocationTargetException;

/**
 * Base-class hooks overridden below supply the layout, analytics labels, parent-navigation data
 * and toolbar use.
 */
public class Website_1608059581_b20cbad63d extends AndromoActivity {

    // ------------------------------------ Constants ---------------------------

    private static final int REQUEST_LOCATION = 1;


    // ------------------------------------ Static Fields -----------------------

    private static AndromoActivity.ParentActivityChecker activityHelper = new AndromoActivity.ParentActivityChecker();
    /**
     * Both permissions are requested together, and onRequestPermissionsResult treats the request
     * as granted only if every entry in the result is granted.
     */
    private static String[] locationPermissions = new String[] {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
    };


    // ------------------------------------ Fields ------------------------------

    int themeId = -1;
    private int savedRequest = -1;
    /**
     * When true, sms/smsto links skip their own branch, and other non-web links are converted with
     * IntentFactory.toExternalUri and opened outside the WebView; http(s)-style web links still
     * load in place.
     */
    private boolean openExternally = false;
    WebView webView;
    /**
     * Last page whose load started, excluding about:blank; used by refresh, by the error check and
     * by the retry button.
     */
    private String pageUrl;
    /**
     * Set while a page is loading so onCreateOptionsMenu can start the indicator if the menu is
     * built after the load began.
     */
    private boolean loading = false;
    MenuItem refreshItem;
    /**
     * Gates both the WebView geolocation setting and whether prompts are answered at all; while
     * false, every origin is denied.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives five zoom and viewport settings at once in onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * True between onResume and onPause; the error dialog is only shown while this holds.
     */
    private boolean resumed;
    /**
     * Pending WebView geolocation answer, kept with geoOrigin while a rationale dialog or
     * permission request is open, and cleared once it has been answered.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;


    // ------------------------------------ Activity Lifecycle ------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }
        setToolbarTitle(R.string.Website_1608059581_b20cbad63d_activity_title);

        // The sync manager must exist before the getInstance() calls in onResume, onPause and
        // onPageFinished.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new GeoChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new LinkWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's own data directory, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content compatibility mode and third-party cookies are only set from Lollipop up,
        // where these APIs exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // Pinch zoom follows zoomEnabled, while the on-screen zoom buttons are always hidden by
        // the next line.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads are handed to another app as ACTION_VIEW with the server's mime type; if no
        // app accepts that type, the URL is passed to IntentHelper.openUrl instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(Website_1608059581_b20cbad63d.this.webView.getContext(), url);
                }
            }
        });

        String page_to_load = "";
        Intent intent = getIntent();
        if (intent != null) {
            page_to_load = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }
        if (page_to_load != null && !page_to_load.equals("")) {
            page_to_load = "file:///android_asset/Website_1608059581_b20cbad63d" + page_to_load;
            webView.loadUrl(page_to_load);
        } else {
            // Restoring saved state keeps the history and page across recreation; the default URL
            // is loaded only on a fresh start.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website_1608059581_b20cbad63d_webview_content));
            }
        }

        LinearLayout ad_layout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, ad_layout, AdConfig.CONTENT);

    }

    @Override
    public void onDestroy() {
        // The null check matters because onRenderProcessGone may already have destroyed the view
        // and cleared the field.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses and resumes the WebView together with the activity, and starts or stops cookie
        // syncing at the same time.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }


    // ------------------------------------ AndromoActivity Overrides -----------

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected void setContentView() {
        // The layout must contain webView1 and contentAdLayout, which onCreate looks up by id.
        setContentView(R.layout.webview_main);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608059581_b20cbad63d_activity_title);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isParentReachable() {
        return activityHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onDelayedAdLoad() {
        // Reloads the content ad into the same layout that onCreate used.
        super.onDelayedAdLoad();

        LinearLayout ad_layout = findViewById(R.id.contentAdLayout);

        AdLoader.loadAd(this, ad_layout, AdConfig.CONTENT);
    }


    // ------------------------------------ Menu --------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        // The refresh item is cached for the page callbacks; if a load started before the menu
        // existed, the indicator is started here instead.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            startLoadingIndicator();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The loading indicator is the refresh item's expanded action view; before the menu is created
     * this does nothing.
     */
    protected final void startLoadingIndicator() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Reloading pageUrl rather than calling reload() returns to the real page after
            // handleLoadError has swapped in about:blank, because pageUrl never records
            // about:blank.
            case R.id.refresh:
                if (webView != null) {
                    if (pageUrl != null) {
                        webView.loadUrl(pageUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    // ------------------------------------ Other -------------------------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Navigate back inside the web view history first
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            // Back steps through the WebView history first; only when there is no earlier page
            // does the key reach the activity.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it; if the method is missing
     * or the call fails, the exception is swallowed and nothing happens.
     */
    private void invokeWebViewMethod(String methodName) {
        if (this.webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(this.webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Pairs with restoreState in onCreate, which uses this bundle when no navigation extra
            // is given.
            webView.saveState(outState);
        }
    }

    /**
     * Answers storage-quota and geolocation requests from pages.
     */
    final class GeoChromeClient extends WebChromeClient {
        private GeoChromeClient() {
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, for example 10 MB when the page estimates 5 MB.
            quotaUpdater.updateQuota(2 * estimatedDatabaseSize);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, GeolocationPermissions.Callback callback) {
            String message;
            if (Website_1608059581_b20cbad63d.this.geolocationEnabled) {
                // When both are granted, the origin is allowed at once. The last argument false
                // means the WebView does not retain the decision.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608059581_b20cbad63d.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608059581_b20cbad63d.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                    return;
                }
                // Stored so the dialog listeners or onRequestPermissionsResult can answer this
                // prompt later.
                geoCallback = callback;
                geoOrigin = origin;

                // If the system says a rationale is due for either permission, an explanation
                // dialog comes first; otherwise the permissions are requested directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059581_b20cbad63d.this, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059581_b20cbad63d.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                    message = Website_1608059581_b20cbad63d.this.getString(R.string.location_permission_request);
                    // Cancel denies the origin at once; OK starts the permission request, whose
                    // outcome reaches the page through onRequestPermissionsResult; any other
                    // button does nothing.
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    Website_1608059581_b20cbad63d.this.geoCallback.invoke(Website_1608059581_b20cbad63d.this.geoOrigin, false, false);
                                    return;
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Website_1608059581_b20cbad63d.this, Website_1608059581_b20cbad63d.locationPermissions, REQUEST_LOCATION);
                                    return;
                                default:
                                    return;
                            }
                        }
                    };
                    // Dismissing the dialog with back or an outside tap also denies, so the page's
                    // request still gets an answer.
                    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Website_1608059581_b20cbad63d.this.geoCallback.invoke(Website_1608059581_b20cbad63d.this.geoOrigin, false, false);
                        }
                    };
                    (new android.support.v7.app.AlertDialog.Builder(Website_1608059581_b20cbad63d.this)).setMessage(message).setPositiveButton(android.R.string.ok, onClickListener).setNegativeButton(android.R.string.cancel, onClickListener).setOnCancelListener(onCancelListener).create().show();
                    return;
                }
                ActivityCompat.requestPermissions(Website_1608059581_b20cbad63d.this, locationPermissions, REQUEST_LOCATION);
                return;
            }
            // Geolocation is disabled for this screen, so every origin is refused without asking
            // the user.
            callback.invoke(origin, false, false);
        }
    }

    /**
     * Decides which links load inside the WebView and which go to other apps, and handles page
     * progress, renderer loss and load errors.
     */
    final class LinkWebViewClient extends WebViewClient {
        String lastUrl;

        private LinkWebViewClient() {
            // lastUrl records the link most recently handled, so an about:blank navigation can
            // repeat it.
            lastUrl = "";
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped so the blank page loaded after an error does not replace the
            // URL that refresh and retry need.
            if (!url.equals("about:blank")) {
                pageUrl = url;
            }
            loading = true;
            startLoadingIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (Website_1608059581_b20cbad63d.this.refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // Flushes cookies to storage after each finished page.
            CookieSyncManager.getInstance().sync();
            // After an error swap, the history is cleared so back does not lead through the blank
            // page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The newer overload forwards to the same routing as the string form.
            return handleUrlOverride(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            // A null or empty URL is recorded and consumed by returning true, so nothing is
            // loaded.
            if (urlString != null && !urlString.equals("")) {
                return handleUrlOverride(view, Uri.parse(urlString));
            } else {
                lastUrl = urlString;
                return true;
            }
        }

        /**
         * Returns true when the link was handled outside the WebView and false to let the WebView
         * load it. The branch order matters: app URIs and the fixed schemes are tested before
         * openExternally, so they reach their apps in either mode.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String urlString = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Website_1608059581_b20cbad63d.this, uri)) { // The app failed to open the URL
                    String message = getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri));
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
                // The link is recorded and consumed even when opening it failed and the toast was
                // shown.
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // Dial links go to ACTION_DIAL, which opens the dialer with the number filled in
                // rather than placing a call.
                Uri phone_number = UriUtils.toDialUri(uri);
                Uri target = IntentFactory.buildUri(phone_number, 5432);
                launchActivityForAction(Intent.ACTION_DIAL, target, R.string.dialer_not_available);
                return true;
            } else if (!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri target = IntentFactory.buildUri(uri, 5432);
                tryLaunchUri(target, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                Uri target = IntentFactory.buildUri(uri, 5418);
                launchActivityForAction(Intent.ACTION_VIEW, target, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                Uri target = IntentFactory.buildUri(uri, 5418);
                launchActivityForAction(Intent.ACTION_VIEW, target, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                Uri target = IntentFactory.buildUri(uri, 5432);
                launchActivityForAction(Intent.ACTION_VIEW, target, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri target = IntentFactory.buildUri(uri, 5383);
                launchActivityForAction(Intent.ACTION_VIEW, target, R.string.no_app_found_to_open_url);
                return true;
            } else if (openExternally) {
                String final_uri = null;
                Uri processed = null;

                try {
                    // Web links load in place even in external mode; only other links are
                    // converted and sent out.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = urlString;
                        return false;
                    } else {
                        processed = IntentFactory.toExternalUri(uri);
                        final_uri = processed.toString();
                    }

                    try {
                        IntentHelper.openUrl(view.getContext(), final_uri);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = final_uri;
                    return true;
                } catch (Exception e) {
                    String message;
                    if (UriUtils.isWebUri(uri)) {
                        message = Website_1608059581_b20cbad63d.this.getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri)));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                        return true;
                    } else if (processed != null) {
                        message = Website_1608059581_b20cbad63d.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(processed));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        lastUrl = final_uri;
                        return true;
                    } else {
                        message = Website_1608059581_b20cbad63d.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                        return true;
                    }
                }
            } else if ("file:///android_asset/webkit/".equals(urlString)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(urlString)) {
                Uri last_uri = Uri.parse(lastUrl);
                boolean special = false;
                if (last_uri != null) {
                    String temp = last_uri.getScheme();
                    special = "andromo".equals(temp)
                            || "tel".equals(temp)
                            || "mailto".equals(temp)
                            || "geo".equals(temp)
                            || "market".equals(temp)
                            || "vnd.youtube".equals(temp)
                            || "sms".equals(temp)
                            || "smsto".equals(temp);
                }
                if (special) {
                    handleUrlOverride(view, last_uri);
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            } else {
                // Any other URL is recorded and loaded by the WebView itself.
                lastUrl = urlString;
                return false;
            }
        }

        /**
         * lastUrl is set before the launch, so it records the link even when no app could open it
         * and the toast is shown.
         */
        private boolean tryLaunchUri(Uri uri, String scheme) {
            lastUrl = uri.toString();

            try {
                Intent i = IntentHelper.createIntent(uri, scheme);
                startActivity(i);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * Starts the given action for the URI and returns true; on any exception it shows
         * alert_message as a toast, where 0 means no toast, and returns false.
         */
        private boolean launchActivityForAction(String action, Uri uri, int alert_message) {
            lastUrl = uri.toString();
            try {
                Intent i = new Intent(action, uri);
                startActivity(i);
                return true;
            } catch (Exception e) {
                if (alert_message != 0) {
                    Toast.makeText(getApplicationContext(), alert_message, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Removes the dead view from its parent, destroys it and clears the field; returning
            // true tells the system the loss was handled, so the app process is not killed.
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older error callback, which reports the failing URL as a string.
            handleLoadError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The newer callback also fires for subresources, and handleLoadError keeps only
            // failures of the main page.
            handleLoadError(view, request.getUrl().toString());
        }

        /**
         * Acts only when the failing URL equals pageUrl: it blanks the view, then offers a retry
         * that reloads pageUrl.
         */
        private void handleLoadError(final WebView view, String url) {
            if (pageUrl != null && pageUrl.equals(url)) {
                view.loadUrl("about:blank");

                // The dialog is shown only while the activity is resumed and not finishing, so
                // none appears on a screen the user has left.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Website_1608059581_b20cbad63d.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (pageUrl != null) {
                                view.loadUrl(pageUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a location result with a pending prompt is handled here; any other result goes to
        // super.
        if (requestCode == REQUEST_LOCATION && geoCallback != null && geoOrigin != null) {
            // Granted needs a non-empty result and every entry granted; an empty array from an
            // interrupted request counts as denied, and a mix such as granted plus denied gives
            // false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            geoCallback.invoke(geoOrigin, granted, false);
            // Clearing the pending prompt prevents a second answer to the same callback on a later
            // result.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
