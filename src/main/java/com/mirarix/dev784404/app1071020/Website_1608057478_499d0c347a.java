/*
 * Shows a web page inside a WebView screen and decides which links stay in the view and which go
 * to other apps. onCreate sets up the WebView, cookies and download handling, then loads one of
 * three things: an asset page named by the intent extra, the saved back/forward state, or the
 * default URL resource. PageViewClient routes each navigation, shows a retry dialog when the main
 * page fails, and replays the last URL when about:blank comes up. ChromeClient answers storage
 * quota and geolocation prompts, keeping a geolocation callback in the pending fields until
 * onRequestPermissionsResult answers it. The clients and the menu share currentUrl, loading and
 * refreshItem, and the lifecycle methods pause and resume the WebView and cookie sync.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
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
import android.widget.Toast;

import com.mirarix.dev784404.app1071020.AdConfig;

import java.lang.reflect.InvocationTargetException;

public class Website_1608057478_499d0c347a extends AndromoActivity {
    /**
     * Both location permissions are requested together under request code 1, and
     * onRequestPermissionsResult treats the request as granted only when every entry in this array
     * was granted.
     */
    private static String[] locationPermissions = {
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    
    int themeId = -1;

    /**
     * When false, sms and smsto links go through launchExternalApp and the external-handling block
     * in shouldHandleUri is skipped; when true, every non-web URI is converted and opened outside
     * the WebView.
     */
    private boolean externalUrlHandling = false;

    /**
     * Assigned in onCreate and set back to null by onRenderProcessGone, which is why the back key,
     * the menu, the lifecycle methods and invokeWebViewMethod all check for null first.
     */
    WebView webView;
    /**
     * True between onResume and onPause; handleLoadError shows its dialog only while this is set,
     * so no dialog is opened for an activity in the background.
     */
    private boolean resumed;

    /**
     * The last URL passed to onPageStarted other than about:blank. Refresh and the retry button
     * reload it, and handleLoadError compares failing URLs against it to tell main-page errors
     * from resource errors.
     */
    private String currentUrl;

    /**
     * True from onPageStarted to onPageFinished; onCreateOptionsMenu reads it because the menu can
     * be built after a load has already started.
     */
    private boolean loading = false;

    /**
     * Gates both setGeolocationEnabled in onCreate and the permission flow in ChromeClient; while
     * it is false, every geolocation prompt is answered with a denial.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives five zoom-related WebView settings together in onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * Null until onCreateOptionsMenu runs, so updateRefreshItem and onPageFinished check it before
     * use.
     */
    MenuItem refreshItem;

    // Pending geolocation request, answered once the permission result arrives.
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    /**
     * Builds the asset URL the page would load and takes its parsed path, returning false for a
     * null path. It removes tabs, newlines and carriage returns, splits on forward and back
     * slashes, and rejects the page if any segment is "..". For example, "/about.html" passes,
     * while "/../x.html" yields a ".." segment and is rejected.
     */
    private static boolean isAssetPagePath(String page) {
        String path = Uri.parse("file:///android_asset/Website_1608057478_499d0c347a" + page).getPath();
        if (path == null) {
            return false;
        }
        for (String segment : path.replaceAll("[\\t\\n\\r]", "").split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up a public no-argument WebView method by name through reflection and calls it on the
     * current WebView. A missing method or a failure inside the call is swallowed, and nothing
     * happens when webView is null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            }
            catch (NoSuchMethodException ignored) {
            }
            catch (IllegalAccessException ignored) {
            }
            catch (InvocationTargetException ignored) {
            }
        }
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608057478_499d0c347a_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the shared static checker, passing this activity and the fixed key
        // "material".
        return navHelper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return Website_1608057478_499d0c347a.this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    /**
     * Static, so one checker instance serves every instance of this activity.
     */
    private static AndromoActivity.ParentActivityChecker navHelper = new AndromoActivity.ParentActivityChecker();

    private int lastRequestCode = -1;

    /**
     * Only forwards to the base class; WebView history is handled earlier, in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes the WebView's back/forward list into the same bundle; onCreate restores it
            // only when no valid navigation page extra is present.
            webView.saveState(outState);
        }
    }

    @Override
    protected void setContentView() {
        // This layout must provide the webView1 and contentAdLayout views that onCreate looks up.
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // -1 means unresolved, so the theme is looked up only once.
        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website_1608057478_499d0c347a_activity_title);

        // Creates the cookie sync singleton here because onResume, onPause and onPageFinished call
        // CookieSyncManager.getInstance(), which needs createInstance to have run first.
        CookieSyncManager.createInstance(this);
        
        this.webView = findViewById(R.id.webView1);
        
        // Both clients are attached before the first loadUrl below, so the first page load already
        // passes through them.
        webView.setWebChromeClient(new ChromeClient());
        
        if (geolocationEnabled)
            this.webView.getSettings().setGeolocationEnabled(true);
        
        webView.setWebViewClient(new PageViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Storage path is built from the package name, for example
        // /data/data/<package>/databases/.
        this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // Mixed content mode and third-party cookie acceptance exist only from API 21, so older
        // devices skip both calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Enable plugins.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // Pinch zoom and overview fitting follow zoomEnabled, while the on-screen zoom buttons
        // stay hidden in every case.
        this.webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(zoomEnabled);

        this.webView.setDownloadListener(new DownloadListener() {
            // Offers the downloaded URL and its MIME type to any app that can view it; if none
            // matches, IntentHelper.openUrl is tried with the bare URL instead.
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                downloadIntent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(downloadIntent);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra can return null, so the check below tests for null as well as for the
        // empty string.
        String navPage = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            navPage = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }

        // A valid navigation extra beats saved state, and saved state beats the default URL
        // resource. For example, an extra of "/about.html" passes isAssetPagePath and loads the
        // asset folder's about.html even after a rotation.
        if ((navPage != null) && !navPage.equals("") && isAssetPagePath(navPage)) {
            navPage = "file:///android_asset/Website_1608057478_499d0c347a" + navPage;
            this.webView.loadUrl(navPage);
        }
        else if (savedInstanceState != null) {
            this.webView.restoreState(savedInstanceState);
        }
        else {
            this.webView.loadUrl(this.getString(R.string.Website_1608057478_499d0c347a_webview_content));
        }

        // Initialize the banner ad in-content

        AdLoader.loadAd(this,
                   findViewById(R.id.contentAdLayout),
                   AdConfig.CONTENT);
    }

    /**
     * The Back key first walks WebView history one page at a time; only when there is no history
     * or no WebView does the key reach the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        // Kept so page callbacks can expand and collapse this item later.
        refreshItem = menu.findItem(R.id.refresh);

        // If a load started before the menu existed, the item is expanded now to match the loading
        // state.
        if (loading) {
            updateRefreshItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        // Reloads the content banner into the same layout used in onCreate.
        super.onDelayedAdLoad();

        // Initialize the banner ad in-content
        AdLoader.loadAd(this,
                   findViewById(R.id.contentAdLayout),
                   AdConfig.CONTENT);
    }

    /**
     * Routes navigations and tracks page state through the activity's currentUrl, loading and
     * refreshItem fields.
     */
    final class PageViewClient extends WebViewClient {

        /**
         * Acts only when the failing URL equals currentUrl, so errors on images or scripts are
         * ignored. The page is swapped for about:blank; onPageStarted does not store about:blank,
         * so currentUrl still names the failed page for Retry and refresh.
         */
        private void handleLoadError(final WebView failedWebView, String url) {
            if ((currentUrl != null) && currentUrl.equals(url))
            {
                failedWebView.loadUrl("about:blank");
                // A finishing or paused activity gets the blank page without the dialog.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(Website_1608057478_499d0c347a.this);
                    alert.setTitle("No Internet connection");
                    alert.setMessage("Please check your connection and try again.");
                    alert.setPositiveButton("Retry",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (currentUrl != null) {
                                        failedWebView.loadUrl(currentUrl);
                                    }
                                }
                            });
                    alert.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alert.create().show();
                }
            }
        }        

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Newer WebView versions report errors through this overload; both overloads pass only
            // the view and URL on to handleLoadError.
            handleLoadError(view, request.getUrl().toString());            
        }

        @Override
        public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
            handleLoadError(view, failingUrl);            
        }

        /**
         * Records the URI in lastUrl before trying, so an about:blank page can replay it later.
         * Any failure to start the activity becomes a toast, unless resErrorMsg is 0. Callers
         * ignore the returned boolean.
         */
        private boolean launchIntent(String action, Uri uri, int resErrorMsg) {
            lastUrl = uri.toString();
            try {
                Intent callIntent = new Intent(action, uri);
                startActivity(callIntent);

                return true;
            } catch (Exception e) {
                if (resErrorMsg != 0) {
                    Toast.makeText(getApplicationContext(), resErrorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            return false;
        }

        /**
         * Like launchIntent, but the intent comes from IntentHelper.createIntent using the scheme,
         * and every failure shows the same no-app toast.
         */
        private boolean launchExternalApp(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);

                return true;
            }
            catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                               R.string.no_app_found_to_open_url,
                               Toast.LENGTH_SHORT).show();                
            }
            return false;
        }
        
        // Last URL handled; reloaded when an about:blank page comes up.
        String lastUrl = "";

        /**
         * Returns true when the WebView must not load the URI itself and false to let it load. The
         * checks run in order: app URIs, tel, sms/smsto (only with external handling off), mailto,
         * geo, market, vnd.youtube, the external-handling block, the webkit asset URL,
         * about:blank, and finally any other URL.
         */
        boolean shouldHandleUri(WebView view, Uri uri) {

            final String scheme = uri.getScheme();
            final String url = uri.toString();

            // App URIs never load in the WebView; a failed open only shows a toast naming the URI.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Website_1608057478_499d0c347a.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                // Hand phone numbers to the dialer
                launchIntent(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }
            // With external handling on, sms and smsto skip this branch and fall into the external
            // block below.
            if (!externalUrlHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchExternalApp(IntentFactory.buildUri(uri, 5432), scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // Web URIs are recorded and returned false so the WebView loads them. Anything else is
            // converted by IntentFactory.toExternalUri and opened outside; a missing handler only
            // shows a toast, and the URI still counts as handled.
            if (externalUrlHandling) {
                Uri extUri = null;
                String extUrl = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }
                    extUri = IntentFactory.toExternalUri(uri);
                    extUrl = extUri.toString();

                    try {
                        IntentHelper.openUrl(view.getContext(), extUrl);
                    }
                    catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = extUrl;
                    return true;
                }
                catch (Exception e) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(),
                                       getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
                                       Toast.LENGTH_SHORT).show();
                    }
                    else if (extUri != null) {
                        Toast.makeText(getApplicationContext(),
                                       getString(R.string.failed_to_open_url, UriUtils.toDisplayString(extUri)),
                                       Toast.LENGTH_SHORT).show();
                        lastUrl = extUrl;
                        return true;
                    }
                    else {
                        Toast.makeText(getApplicationContext(),
                                       getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                                       Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = url;
                    return true;
                }
            }

            // This exact asset URL is left for the WebView to load as is.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            }

            // Restore the last real URL when about:blank is loaded.
            if ("about:blank".equalsIgnoreCase(url)) {
                Uri extUri = Uri.parse(lastUrl);
                boolean special = false;
                if (extUri != null) {
                    final String origScheme = extUri.getScheme();
                    if ("andromo".equals(origScheme) ||
                        "tel".equals(origScheme) ||
                        "mailto".equals(origScheme) ||
                        "geo".equals(origScheme) ||
                        "market".equals(origScheme) ||
                        "vnd.youtube".equals(origScheme) ||
                        "sms".equals(origScheme) ||
                        "smsto".equals(origScheme)) {
                        special = true;
                    }
                }
                if (special) {
                    shouldHandleUri(view, extUri);
                }
                else {
                    view.loadUrl(lastUrl);
                }

                return true;
            }

            // Every other URL is remembered for a later about:blank replay and loaded normally.
            lastUrl = url;
            return false;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            Uri uri = request.getUrl();
            return shouldHandleUri(view, uri);
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {

            // A null or empty URL is blocked outright, and lastUrl is set to that value.
            if (url == null || url.equals(""))
            {
                lastUrl = url;
                return true;
            }

            Uri uri = Uri.parse(url);
            return shouldHandleUri(view, uri);
        }
        
        @Override
        public void onLoadResource(WebView view,
                                   String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returns whatever the default implementation gives, so requests are not intercepted
            // here.
            WebResourceResponse webResponse = super.shouldInterceptRequest(view, url);

            return webResponse;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is not stored, so refresh and Retry keep aiming at the page that failed.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
            updateRefreshItem();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the loading state started in onPageStarted and collapses the refresh item that
            // updateRefreshItem expanded.
            loading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }

            // Persists cookies from memory to storage after each page.
            CookieSyncManager.getInstance().sync();

            if (url.equals("about:blank")) {
                // Clearing history on the blank page also drops the entries before it, so Back no
                // longer returns to the failed page.
                view.clearHistory();
            }
        }

        /**
         * Returning true tells the system the loss was handled, so the app process is not killed.
         * The dead WebView is detached and destroyed; with webView null afterwards, the back key,
         * refresh, lifecycle calls and onDestroy all skip it.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Drop the WebView whose render process is gone.
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }

            return true;
        }
    }

    /**
     * Handles storage quota requests and geolocation prompts from pages.
     */
    final class ChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, final String databaseIdentifier,
                                            long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Set quota to twice the estimated size.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Grants right away, without remembering the choice, only when both location permissions
         * are already held. Otherwise the callback and origin are stored and permission is
         * requested, directly or after a rationale dialog. onRequestPermissionsResult then answers
         * the stored callback.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            if (geolocationEnabled) {
                // Check whether we have permission to access the device's exact (fine) location. 
                String fineLocationPermission = android.Manifest.permission.ACCESS_FINE_LOCATION;
                if (ContextCompat.checkSelfPermission(Website_1608057478_499d0c347a.this, fineLocationPermission) == PackageManager.PERMISSION_GRANTED) {
                    // Also check coarse location permission
                    String coarseLocationPermission = android.Manifest.permission.ACCESS_COARSE_LOCATION;

                    if (ContextCompat.checkSelfPermission(Website_1608057478_499d0c347a.this, coarseLocationPermission) == PackageManager.PERMISSION_GRANTED) {
                        // Permission granted
                        callback.invoke(origin, true, false);

                        return;
                    }
                }

                // Save current callback in case we need it for later.

                pendingGeoCallback = callback;
                pendingGeoOrigin = origin;

                // The rationale dialog is shown when the system reports that either permission was
                // declined before.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057478_499d0c347a.this,
                                                                        android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057478_499d0c347a.this,
                                                                        android.Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    String message = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener ynListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK requests both permissions with code 1 and leaves the answer
                                // to onRequestPermissionsResult; Cancel denies the pending request
                                // at once.
                                switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Website_1608057478_499d0c347a.this,
                                                                      locationPermissions,
                                                                      1);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    pendingGeoCallback.invoke(pendingGeoOrigin,
                                                              false,
                                                              false);
                                    break;
                                }
                            }
                        };
        
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // User cancelled permission request, so cancel request.
                                pendingGeoCallback.invoke(pendingGeoOrigin,
                                                          false,
                                                          false);
                            }
                        };

                    new AlertDialog.Builder(Website_1608057478_499d0c347a.this).setMessage(message)
                    .setPositiveButton(android.R.string.ok, ynListener)
                    .setNegativeButton(android.R.string.cancel, ynListener)
                    .setOnCancelListener(cancelListener)
                    .create()
                    .show();

                }
                else {
                    ActivityCompat.requestPermissions(Website_1608057478_499d0c347a.this,
                                                      locationPermissions,
                                                      1);
                }
            }
            else {
                // With geolocation turned off, every origin is denied and the choice is not
                // remembered.
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * For code 1 with a pending callback, access counts as granted only when the results are
     * non-empty and every entry is granted. For example, [GRANTED, DENIED] gives false, and an
     * empty array from an interrupted request also gives false. The callback is answered once,
     * both pending fields are cleared, and super is skipped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
        case 1: {
            if (pendingGeoCallback != null && pendingGeoOrigin != null) {
                boolean grantedPermission = (grantResults.length > 0);

                for (int i = 0; grantedPermission && (i < grantResults.length); i++) {
                    grantedPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }

                pendingGeoCallback.invoke(pendingGeoOrigin,
                                          grantedPermission,
                                          false);
                pendingGeoCallback = null;
                pendingGeoOrigin = null;

                return;
            }

            break;
        }
        default:
            break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called from onPageStarted and from onCreateOptionsMenu; onPageFinished undoes it by
     * collapsing the same item.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        // Loading currentUrl rather than reloading means that after an error the failed page comes
        // back instead of the blank page. reload() is used only when no page has started yet.
        if (id == R.id.refresh) {
            if (webView != null) {
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                }
                else {
                    webView.reload();
                }
            }
            
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the WebView through reflection and restarts cookie syncing; resumed is set last
        // so error dialogs are allowed again.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses onResume: pauses the WebView, stops cookie syncing and blocks error dialogs.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class finishes; it is already null when the
        // render process handler destroyed it earlier.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
