/*
 * Shows a web page in an activity's WebView and decides, link by link, whether the WebView loads
 * it or another app receives it as an intent. onCreate configures the WebView and attaches two
 * inner clients. It then loads one of three things: an asset page named by the launching intent,
 * saved WebView state, or a default URL from resources. The clients share the activity's fields.
 * currentUrl feeds retry and refresh, loading and refreshItem drive the toolbar spinner, and
 * resumed gates the retry dialog. pendingGeoCallback and pendingGeoOrigin hold a page's location
 * prompt until onRequestPermissionsResult or a dialog answers it.
 */
package com.mirarix.dev784404.app1071020;

import android.Manifest;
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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

public class Website_1608060232_7a358bc974 extends AndromoActivity {

    /**
     * Expanding the refresh item's action view is what shows the spinner. It does nothing until
     * onCreateOptionsMenu has set refreshItem, which is why that method calls it again when a load
     * is already running.
     */
    protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * Routes each navigation either to the WebView or to another app. It records the last
     * intercepted URL in lastUrl so a later about:blank navigation can be turned back into it, and
     * it turns page load errors into a retry dialog.
     */
    final class UrlWebViewClient extends WebViewClient {
        // Keep track of last URL to fix Back navigation after cancelling a custom intent
        String lastUrl = "";

        /**
         * The dialog appears only when the failing URL equals currentUrl, so errors for other URLs
         * are ignored. The dialog is also skipped unless the activity is resumed and not
         * finishing, so it never opens over a background or closing activity.
         */
        private void showRetryDialog(final WebView webView, final String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                // Loading about:blank does not overwrite currentUrl, because onPageStarted skips
                // that URL. Retry can therefore still reload the failed page. onPageFinished then
                // clears the history so Back does not land on the blank page.
                webView.loadUrl("about:blank");  // Clear white-screen
                if (resumed && !Website_1608060232_7a358bc974.this.isFinishing()) {
                    // Display Retry Dialog
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Website_1608060232_7a358bc974.this);
                    alertBuilder.setTitle("No Internet connection");
                    alertBuilder.setMessage("Please check your connection and try again.");
                    alertBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override public final void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                // Reads currentUrl when the button is clicked rather than the
                                // captured failingUrl, so it reloads whichever page was started
                                // last.
                                webView.loadUrl(currentUrl);
                            }
                        }
                    });
                    alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertBuilder.create().show();
                }
            }
        }

        /**
         * Records the URI in lastUrl before trying, so a following about:blank can be mapped back
         * to it. Any exception from building or starting the intent becomes a toast and a false
         * result; handleUrl ignores the result.
         */
        private boolean startExternalIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e1) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Like startExternalIntent but builds a plain Intent for the given action. An
         * errorMessageId of 0 makes a failure silent, and the result is true only when
         * startActivity did not throw.
         */
        private boolean launchIntent(String action, Uri uri, int errorMessageId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e1) {
                if (errorMessageId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Returning true reports the renderer crash as handled. The WebView is detached, destroyed
         * and the field set to null, which is why other methods check webView for null. Nothing in
         * this class creates a replacement.
         */
        @Override public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                // The render process is gone; take the WebView out of the layout and destroy it
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Request-based error callback. The parameter named webView shadows the activity field
         * here, and both overloads go through the same retry dialog.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            showRetryDialog(webView, request.getUrl().toString());
        }

        /**
         * Older string-based error callback; failingUrl is passed straight to the URL comparison
         * in showRetryDialog.
         */
        @Override public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            showRetryDialog(webView, failingUrl);
        }

        /**
         * Keeping about:blank out of currentUrl stops the blank page used to hide errors from
         * becoming the retry or refresh target.
         */
        @Override public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }

            // Setting loading lets onCreateOptionsMenu start the spinner when the menu is created
            // after this load has begun.
            loading = true;
            // Show spinner
            startRefreshAnimation();
        }

        @Override public final void onLoadResource(WebView view, String url) {
        }

        /**
         * Ends the spinner started in onPageStarted and flushes cookies to storage through
         * CookieSyncManager.
         */
        @Override public final void onPageFinished(WebView view, String url) {
            // Stop the spinner and save cookies
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();

            // Clearing history once about:blank finishes drops the blank entry and the pages
            // before it, so Back leaves the activity instead of returning to a blank screen.
            if (url.equals("about:blank")) {
                // Remove last URL from history
                view.clearHistory();
            }
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
            // Defers to the base class, so every resource request loads normally.
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer overload; it passes the Uri straight on, while the string overload below
            // parses it first.
            return handleUrl(view, request.getUrl());
        }

        @Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            // A null or empty URL is swallowed by returning true, so the WebView loads nothing,
            // and lastUrl takes that same value.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            } else {
                Uri uri = Uri.parse(url);
                handled = handleUrl(view, uri);
            }
            return handled;
        }

        /**
         * Decides whether a URL is handled by the app (returns true) or loaded by the WebView (returns false).
         */
        private boolean handleUrl(WebView view, Uri uri) {

            String scheme = uri.getScheme();
            String url = uri.toString();
            boolean handled = false;

            // App URIs always count as handled, even when opening fails; the failure only shows a
            // toast naming the URI.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Website_1608060232_7a358bc974.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(
                            R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                handled = true;

            } else if ("tel".equals(scheme)) {
                // Start phone dialer
                launchIntent(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                // Reported as handled whether or not a dialer exists, so the WebView never tries
                // to load a tel: URL itself. The URI is first converted by UriUtils.toDialUri.
                handled = true;

            } else if (!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // SMS goes through IntentHelper with its scheme instead of a fixed action. When
                // openExternally is set this branch is skipped and the openExternally branch
                // receives these links.
                startExternalIntent(IntentFactory.buildUri(uri, 5432), scheme);
                handled = true;

            } else if ("mailto".equals(scheme)) {
                // Send email intent
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
                // The mailto, geo, market and vnd.youtube branches all report handled whatever
                // launchIntent returns; a missing app shows up only as that branch's toast.
                handled = true;

            } else if ("geo".equals(scheme)) {
                // Try to using mapping intent
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                handled = true;

            } else if ("market".equals(scheme)) {
                // Try to use marketplace intent
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                handled = true;

            } else if ("vnd.youtube".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
                handled = true;

            } else if (openExternally) {
                // externalUri stays null until toExternalUri succeeds. This lets the catch below
                // tell a failed conversion from a failure after conversion.
                Uri externalUri = null;
                String externalUrl = null;
                try {
                    // Internal URIs are still loaded by the WebView
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        // Even with openExternally set, web URIs are left to the WebView by
                        // returning false.
                        return false;
                    }
                    externalUri = IntentFactory.toExternalUri(uri);
                    externalUrl = externalUri.toString();

                    // Start the Activity specified by the URI
                    try {
                        // ActivityNotFoundException is caught here, so it shows a toast but still
                        // returns true with lastUrl set to the external form. Other exceptions
                        // reach the outer catch.
                        IntentHelper.openUrl(view.getContext(), externalUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(
                                getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = externalUrl;
                    return true;

                } catch (Exception e) {
                    // Chooses the toast text. A web URI is shown formatted for display. A
                    // converted URI is shown and returns true at once with lastUrl set to it.
                    // Otherwise the raw URI is shown.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
                                Toast.LENGTH_SHORT).show();
                    } else if (externalUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = externalUrl;
                        // Return true to handle the error and not bubble to WebView for another try
                        return true;
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT
                        ).show();
                    }
                    // The web and unconverted cases end here, recording the original URL and
                    // reporting it handled so the WebView does not retry it.
                    lastUrl = url;
                    handled = true;
                }

            } else if ("file:///android_asset/webkit/".equals(url)) {
                // Special case for Android-internal local files: let the WebView load them
                handled = false;

            } else if ("about:blank".equalsIgnoreCase(url)) {
                // Try to go back before sending any activity intents
                boolean passToActivity = false;
                Uri lastUri = Uri.parse(lastUrl);
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    if ("andromo".equals(lastScheme) || "tel".equals(lastScheme)
                            || "mailto".equals(lastScheme) || "geo".equals(lastScheme)
                            || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme)
                            || "sms".equals(lastScheme) || "smsto".equals(lastScheme)) {
                        // Pass along to associated Activity and don't load about:blank
                        passToActivity = true;
                    }
                }

                if (passToActivity) {
                    // lastUri has one of the listed schemes, so its string cannot equal
                    // about:blank and this recursive call never re-enters this branch.
                    handleUrl(view, lastUri);
                } else {
                    view.loadUrl(lastUrl);
                }
                // Returning true keeps the WebView from loading about:blank itself.
                handled = true;

            } else {
                // Recording every URL the WebView loads gives the about:blank branch something to
                // fall back to.
                lastUrl = url;
                handled = false;
            }
            return handled;
        }
    }

    /**
     * Grants storage quota and answers page geolocation prompts, either at once or after the
     * runtime permission flow ends in a dialog listener or onRequestPermissionsResult.
     */
    final class GeolocationChromeClient extends WebChromeClient {
        @Override public final void onExceededDatabaseQuota(
                String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater
        ) {
            // Each quota request grants twice the estimated size; for example, an estimate of 5 MB
            // is granted 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // With geolocation disabled every origin is refused. The false retain flag means the
            // answer is not remembered, so the page can ask again.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            // Both fine and coarse location must already be granted to allow the origin at once;
            // if either is missing, both are requested.
            if (ContextCompat.checkSelfPermission(
                    Website_1608060232_7a358bc974.this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    Website_1608060232_7a358bc974.this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
                // We already have location permissions
                callback.invoke(origin, true, false);
                return;
            }

            // Request permission to access the device's location (GPS)
            Website_1608060232_7a358bc974.this.pendingGeoCallback = callback;
            // The callback and origin are stored on the activity because the answer arrives later,
            // in the dialog listeners or onRequestPermissionsResult. Only one pending prompt is
            // held at a time.
            Website_1608060232_7a358bc974.this.pendingGeoOrigin = origin;

            // The explanation dialog is shown only when the platform reports that a rationale
            // should be shown. OK then requests both permissions, while Cancel or dismissing
            // denies the stored origin.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    Website_1608060232_7a358bc974.this, Manifest.permission.ACCESS_FINE_LOCATION
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    Website_1608060232_7a358bc974.this, Manifest.permission.ACCESS_COARSE_LOCATION
            )) {
                String message = getString(R.string.location_permission_request);
                DialogInterface.OnClickListener permissionDialogListener = new DialogInterface.OnClickListener() {
                    @Override public final void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(
                                    Website_1608060232_7a358bc974.this,
                                    locationPermissions, PERMISSIONS_REQUEST_ACCESS_LOCATION
                                );
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                // Cancel denies the stored origin immediately without requesting
                                // any permission.
                                Website_1608060232_7a358bc974.this.pendingGeoCallback.invoke(
                                    Website_1608060232_7a358bc974.this.pendingGeoOrigin, false, false);
                                break;
                        }
                    }
                };
                // Back or an outside touch cancels the dialog without calling the button listener,
                // so this listener must also deny, or the page's request would get no answer.
                DialogInterface.OnCancelListener permissionCancelListener = new DialogInterface.OnCancelListener() {
                    @Override public final void onCancel(DialogInterface dialog) {
                        Website_1608060232_7a358bc974.this.pendingGeoCallback.invoke(
                            Website_1608060232_7a358bc974.this.pendingGeoOrigin,
                            false, false
                        );
                    }
                };

                new AlertDialog.Builder(Website_1608060232_7a358bc974.this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, permissionDialogListener)
                    .setNegativeButton(android.R.string.cancel, permissionDialogListener)
                    .setOnCancelListener(permissionCancelListener)
                    .create().show();
            } else {
                // Skip the rationale dialog and go straight to requesting the permission
                ActivityCompat.requestPermissions(
                    Website_1608060232_7a358bc974.this,
                    locationPermissions, PERMISSIONS_REQUEST_ACCESS_LOCATION
                );
            }
        }
    }

    // Constants for location request
    private static final int PERMISSIONS_REQUEST_ACCESS_LOCATION = 1;
    // The permissions we use for location access
    private static String[] locationPermissions = new String[]{
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    // Calls a no-argument WebView method by name, if available
    private void invokeWebViewMethod(String methodName) {
        // Looks up the public no-argument WebView method by name through reflection. A missing
        // method or a failed call is ignored, and nothing happens once webView is null.
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
                // Ignore
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Ignore
            }
        }
    }

    /**
     * A single checker shared by every instance of this activity.
     */
    private static ParentActivityChecker parentChecker = new ParentActivityChecker();

    // Resolved in onCreate() while still -1
    int themeId = -1;
    // Menu item for reload button
    MenuItem refreshItem;
    // Whether the WebView is loading a page
    private boolean loading;
    // Whether onResume has been called (retry dialogs are only shown while resumed)
    private boolean resumed;
    // Enable geolocation in the WebView
    private boolean geolocationEnabled = false;
    // Enable to show zoom controls
    private boolean zoomEnabled = true;
    // geolocation permission request stuff
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    /**
     * Set together with pendingGeoCallback and cleared together in onRequestPermissionsResult.
     */
    private String pendingGeoOrigin = null;
    /** The URL that is currently being loaded or was most recently loaded */
    private String currentUrl;
    /** Reference to the WebView created in onCreate() */
    WebView webView;
    /** Set to true to force all URIs to be opened as external intents */
    private boolean openExternally = false;
    private int requestCode = -1;

    /**
     * These overrides give the base activity its analytics labels, window, toolbar and
     * parent-navigation settings from fixed values or resources.
     */
    @Override protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608060232_7a358bc974_activity_title);
    }

    @Override protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override protected boolean isDetailActivity() {
        return false;
    }

    @Override protected boolean isParentReachable() {
        // Parent reachability is delegated to the shared checker with the key "material".
        return parentChecker.isReachable(this, "material");
    }

    @Override protected boolean isToolbarEnabled() {
        return true;
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A themeId already set is kept.
        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website_1608060232_7a358bc974_activity_title);

        // CookieSyncManager.getInstance() is called later in onPause, onResume and onPageFinished,
        // so the instance is created here before any page loads.
        CookieSyncManager.createInstance(this);

        // Initialize WebView
        webView = findViewById(R.id.webView1);
        // The chrome client is attached before any load, so prompts from the first page reach
        // GeolocationChromeClient.
        webView.setWebChromeClient(new GeolocationChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        // Attached before the loadUrl calls below, so the first load already records currentUrl
        // and starts the spinner.
        webView.setWebViewClient(new UrlWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);

        // This allows popup windows opened by a WebView (by something like window.open())
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        // Enable local storage
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name; for example, package p gives
        // /data/data/p/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        // Enable DOM local storage
        webView.getSettings().setDomStorageEnabled(true);

        // Enable cookies, including file scheme and 3rd-party cookies
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        android.webkit.CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These mixed-content and third-party cookie settings exist only from Lollipop on;
            // compatibility mode lets some insecure content load inside HTTPS pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Enable plug-ins
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Enable pinch-to-zoom
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom, overview mode and wide viewport all follow zoomEnabled, while the on-screen
        // zoom buttons are always hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Listen for downloads
        webView.setDownloadListener(new DownloadListener() {
            // Each download is handed to an app that views the URL with the given MIME type. If no
            // such app exists, the URL is opened through IntentHelper instead.
            @Override public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);

                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // No app for this type; open the URL instead
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // Chooses the first page: the navigation extra wins, then saved WebView state, then the
        // default URL resource.
        String fileName = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent; the null check below covers
            // that case.
            fileName = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }

        if (fileName != null && !fileName.equals("")) {
            // Load the requested page from the bundled assets
            String url = "file:///android_asset/Website_1608060232_7a358bc974".concat(String.valueOf(fileName));
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            // The WebView is recreating a previously destroyed instance
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website_1608060232_7a358bc974_webview_content));
        }

        // Add content ad
        LinearLayout footer = findViewById(R.id.contentAdLayout);
        // The footer ad loads after the WebView is configured; onDelayedAdLoad repeats the same
        // call later.
        AdLoader.loadAd(this, footer, AdConfig.CONTENT);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // refreshItem is first set here, after onCreate, so a load that started earlier could not
        // show the spinner until this point.
        refreshItem = menu.findItem(R.id.refresh);

        // Display the spinner if a page is already loading
        if (loading) {
            startRefreshAnimation();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public void onDestroy() {
        // webView is null after a renderer crash, so the check avoids destroying it twice. The
        // WebView is destroyed before the base class finishes teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            // Returning true consumes Back so the activity stays open while the WebView history
            // has entries.
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, exit the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                // Loading currentUrl rather than calling reload() refetches the failed page even
                // while about:blank is showing after an error. reload() is used only before any
                // page has started.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The WebView is paused through reflection and cookie syncing stops. Clearing resumed
        // blocks retry dialogs while the activity is in the background.
        invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();

        this.resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a pending location prompt is answered here; other request codes and results that
        // arrive with nothing pending go to the base class.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_LOCATION && pendingGeoCallback != null && pendingGeoOrigin != null) {
            // We requested access to ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION
            boolean granted = false;
            // Access is granted only when every result is PERMISSION_GRANTED, and an empty array
            // counts as denied. For example, [GRANTED, DENIED] gives false.
            if (grantResults.length > 0) {
                granted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            // Invoke callback to allow or deny location for this host
            pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
            // Clearing the pair means a repeated result finds nothing pending and falls through to
            // the base class.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");

        // Cookie syncing restarts here, matching stopSync in onPause; resumed is set last so retry
        // dialogs are allowed again.
        CookieSyncManager.getInstance().startSync();

        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes the WebView history into the bundle that onCreate later passes to
            // restoreState when no navigation extra is present.
            webView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override protected void setContentView() {
        // Supplies the layout that holds R.id.webView1 and R.id.contentAdLayout, which onCreate
        // and onDelayedAdLoad look up.
        setContentView(R.layout.webview_main);
    }
}
