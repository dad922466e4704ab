/*
 * Hosts one WebView screen. onCreate configures the view's scripting, storage, cookie, zoom and
 * download settings, then loads either an asset page named in the launching intent, the saved
 * WebView state, or the page from a string resource. The chrome client grants storage quota and
 * turns geolocation prompts into runtime permission requests, parking the pending callback in
 * geoCallback and geoOrigin until onRequestPermissionsResult answers. The view client records
 * currentUrl and lastUrl, hands non-web schemes to other apps, and offers a retry dialog when the
 * current page fails. Lifecycle callbacks forward pause and resume to the WebView and to cookie
 * syncing.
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
import java.lang.reflect.Method;

public class Website_1608057841_b3ee991461 extends AndromoActivity {
    /**
     * Shared by every instance of this activity; isParentReachable queries it with the "material"
     * key.
     */
    private static AndromoActivity.ParentActivityChecker parentActivityChecker = new AndromoActivity.ParentActivityChecker();

    /**
     * Fine and coarse location are always requested together under request code 1, the only code
     * onRequestPermissionsResult treats as a geolocation answer.
     */
    private static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Inner class, so it reads and writes the activity's geolocation fields and uses the activity
     * as the context for permission checks and dialogs.
     */
    final class WebsiteChromeClient extends WebChromeClient {
        /**
         * The current and total quotas are ignored, so an estimatedSize of 5,000,000 bytes grants
         * 10,000,000 bytes.
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

            // request twice the estimated database size.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Answers the page's location prompt at once when the feature is off or both permissions
         * are already held; otherwise it stores the callback and asks the user, and the answer
         * arrives later through the dialog listeners or onRequestPermissionsResult.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // Both permissions must be granted; holding only coarse location still leads to a
                // request.
                boolean hasPermissions = (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608057841_b3ee991461.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608057841_b3ee991461.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

                if (hasPermissions) {
                    // Third argument false means the grant is not retained, so the WebView asks
                    // again on a later prompt.
                    callback.invoke(origin, true, false);
                    return;
                }

                // Stored on the activity so listeners and onRequestPermissionsResult can answer
                // after this method returns; a second prompt before then replaces the first pair.
                geoCallback = callback;
                geoOrigin = origin;

                // The rationale dialog is used only when the platform reports the user declined
                // before; a first request goes straight to the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057841_b3ee991461.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057841_b3ee991461.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    String message = getString(R.string.location_permission_request);

                    final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Request code 1 must match the check in
                                    // onRequestPermissionsResult, or the stored callback is never
                                    // answered.
                                    ActivityCompat.requestPermissions(Website_1608057841_b3ee991461.this,
                                            locationPermissions,
                                            1);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Declining the rationale denies the page without showing the
                                    // system prompt.
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                            }
                        }
                    };

                    // Without this, dismissing the dialog by back or an outside tap would leave
                    // the page's request unanswered.
                    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            geoCallback.invoke(geoOrigin, false, false);
                        }
                    };

                    new android.support.v7.app.AlertDialog.Builder(Website_1608057841_b3ee991461.this)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, clickListener)
                            .setNegativeButton(android.R.string.cancel, clickListener)
                            .setOnCancelListener(onCancelListener)
                            .create()
                            .show();
                } else {
                    ActivityCompat.requestPermissions(Website_1608057841_b3ee991461.this,
                            locationPermissions,
                            1);
                }
            } else {
                // Geolocation is off for this screen, so every origin is refused without asking.
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * Inner class that tracks navigation for the activity: it updates currentUrl and the loading
     * flag and keeps its own lastUrl for the about:blank replay in handleUrl.
     */
    final class WebsiteWebViewClient extends WebViewClient {
        /**
         * Last URL routed by handleUrl or the launch helpers, including ones sent to other apps;
         * starts empty.
         */
        String lastUrl = "";

        /**
         * Reacts only when the failing URL is the page in currentUrl, so failed sub-resources such
         * as images do not blank the page.
         */
        private void showRetryDialog(final WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                // Replaces the error page; onPageStarted skips about:blank, so currentUrl still
                // holds the failed page for Retry and refresh.
                view.loadUrl("about:blank");

                // The dialog is shown only while the activity is in the foreground and not
                // finishing.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(Website_1608057841_b3ee991461.this);
                    dialogBuilder.setTitle("No Internet connection");
                    dialogBuilder.setMessage("Please check your connection and try again.");
                    dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                // Reloads the page that failed; the blank placeholder is never
                                // reloaded here.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }
            }

        }

        WebsiteWebViewClient() {
            super();
        }

        @Override
        public final void onLoadResource(WebView webView, String url) {
        }

        /**
         * Returns the base class response unchanged, so every request loads through the WebView's
         * normal path.
         */
        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse resp =
                    super.shouldInterceptRequest(view, url);
            return resp;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keeping about:blank out of currentUrl preserves the real page for showRetryDialog,
            // the refresh item and error matching.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // onCreateOptionsMenu reads this flag when the menu is built after loading has begun.
            loading = true;
            updateRefreshItem();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            loading = false;

            if (refreshItem != null) {
                // Undoes the expansion done by updateRefreshItem when the page started.
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // Pushes cookies set by the page to persistent storage after each load.
            CookieSyncManager.getInstance().sync();

            if (url.equals("about:blank")) {
                // After showRetryDialog swaps in the blank page, this removes the back entries, so
                // the back key leaves the screen instead of returning to the failed page.
                view.clearHistory();
            }
        }

        @SuppressWarnings({"deprecation"})
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An empty or null target is recorded and cancelled rather than loaded.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }

            // Pre-API-24 path; the string is parsed so both overloads share handleUrl.
            Uri uri = Uri.parse(url);
            return handleUrl(view, uri);
        }

        /**
         * Routes a URL to an in-app handler, an external app or the WebView.
         * @param view view.
         * @param uri uri.
         * @return true if intercept.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // App URIs are always intercepted; a failed open shows a toast instead of loading the
            // URI in the WebView.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Website_1608057841_b3ee991461.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // Dial rather than call, so the user confirms the number in the dialer.
                launchIntent(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432),
                        R.string.dialer_not_available);
                return true;
            } else if (!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchExternal(IntentFactory.buildUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418),
                        R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418),
                        R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432),
                        R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383),
                        R.string.no_app_found_to_open_url);
                return true;
            } else {
                // When external opening is on, web URIs still load in the WebView, and any other
                // scheme is converted by IntentFactory and opened in another app.
                if (openExternally) {
                    Uri intentUri = null;
                    try {
                        if (UriUtils.isWebUri(uri)) {
                            lastUrl = url;
                            return false;
                        }
                        intentUri = IntentFactory.toExternalUri(uri);
                        url = intentUri.toString();
                        try {
                            IntentHelper.openUrl(view.getContext(), url);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        lastUrl = url; // needed for about:blank browser back button check
                        return true;
                    } catch (Exception ex) {
                        if (UriUtils.isWebUri(uri)) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                                    UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        } else if (intentUri != null) {
                            // Shows the converted URI, since that is the one the user would have
                            // been sent to.
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(intentUri)), Toast.LENGTH_SHORT).show();
                            lastUrl = url;
                            return true;
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        }
                        lastUrl = url;
                        return true;
                    }
                }
                // This exact URL is left to the WebView without updating lastUrl.
                if ("file:///android_asset/webkit/".equals(url)) {
                    return false;
                }
                // When about:blank is loaded, go back to the last URL instead: re-handle it if it
                // used one of the intercepted schemes, otherwise load it in the WebView.
                if ("about:blank".equalsIgnoreCase(url)) {
                    Uri lastUri = Uri.parse(lastUrl);
                    boolean valid = false;
                    if (lastUri != null) {
                        String lastScheme = lastUri.getScheme();
                        // The schemes matched here are the ones the branches above intercept, so
                        // replaying them reopens the external app rather than loading them in the
                        // WebView.
                        valid = "andromo".equals(lastScheme) || "tel".equals(lastScheme) ||
                                "mailto".equals(lastScheme) || "geo".equals(lastScheme) ||
                                "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) ||
                                "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                    }
                    if (valid) {
                        // The result is ignored; the blank navigation itself is cancelled either
                        // way by the return below.
                        handleUrl(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                    return true;
                }
                // Plain web navigation: recorded, then loaded by the WebView through the false
                // return.
                lastUrl = url;
            }
            return false;
        }

        /**
         * API 24 and later path with the same routing as the string overload.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            return handleUrl(view, url);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload also fires for sub-resources, which showRetryDialog filters out by
            // comparing with currentUrl.
            showRetryDialog(view, request.getUrl().toString());
        }

        /**
         * Removes and destroys the crashed view and nulls the field; the null checks in the
         * activity's other methods then skip it. onCreate does not check it.
         */
        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
            // Returning true keeps the app process running after the renderer exits.
            return true; // signal that the crash has been handled
        }

        /**
         * Builds an external intent for the URI and launches it.
         *
         * @param uri    uri.
         * @param scheme scheme.
         * @return true if successful.
         */
        private boolean launchExternal(Uri uri, String scheme) {
            // Set before launching, so lastUrl changes even when no app can handle the URI.
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Composes a new Intent with the given action and launches it.
         *
         * @param action          action.
         * @param uri             uri.
         * @param failureResource failure resource.
         * @return true if successful.
         */
        private boolean launchIntent(String action, Uri uri, int failureResource) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                // A zero resource suppresses the toast; every call site in handleUrl passes a
                // message.
                if (failureResource != 0) {
                    Toast.makeText(getApplicationContext(), failureResource, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it; lookup, access and
     * invocation failures are ignored, and nothing happens once the view is gone.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(name);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    WebView webView;
    MenuItem refreshItem;
    /**
     * -1 marks an unresolved theme; onCreate resolves it only while it still holds that value.
     */
    int themeId = -1;

    /**
     * URL of the last non-blank page that started loading; null until the first page starts.
     */
    private String currentUrl;
    private int pendingRequestCode = -1;
    private boolean openExternally = false;
    /**
     * True between onResume and onPause; showRetryDialog shows its dialog only while this is true.
     */
    private boolean resumed;
    /**
     * Set by onPageStarted, cleared by onPageFinished.
     */
    private boolean loading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Pending geolocation answer, set by the chrome client and cleared after
     * onRequestPermissionsResult invokes it.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608057841_b3ee991461_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        // Asks the shared checker whether a parent screen can be reached for this activity.
        return parentActivityChecker.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The back key is first offered to onKeyDown, which steps back through WebView history
        // before this runs.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website_1608057841_b3ee991461_activity_title);

        CookieSyncManager.createInstance(this);//Creates a new CookieSyncManager. Used to synchronize the cookie manager with the WebView Cookie jar. Make sure to call sync() every time a cookie is added to theCookieManager to send the cookie value to the persistent memory.

        webView = findViewById(R.id.webView1);
        // The chrome client must be set for geolocation prompts and quota requests to reach this
        // activity.
        webView.setWebChromeClient(new WebsiteChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebsiteWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // support for local html5 storage API
        webView.getSettings().setDatabaseEnabled(true);
        // Storage path is built from the package name under the app's private data folder.
        webView.getSettings().setDatabasePath("/data/data/"+this.getPackageName()+"/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content and third-party cookie settings exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // The single zoomEnabled flag drives pinch zoom, overview mode and wide viewport together;
        // the on-screen zoom buttons stay hidden either way.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are handed to an app that views the URL's MIME type; if none exists,
        // IntentHelper opens the URL instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent,
                                              String contentDisposition, String mimetype,
                                              long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // The startup page is chosen in order: an asset page named in the intent, then the saved
        // WebView state, then the default page from resources.
        String startupUri = "";
        Intent intent = getIntent();
        if (intent != null) {
            String navigationPage = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
            if (navigationPage != null && !navigationPage.equals("") && isInsideAssetFolder(navigationPage)) {
                startupUri = "file:///android_asset/" + "Website_1608057841_b3ee991461" + navigationPage;
            }
        }

        if (startupUri != null && !startupUri.equals("")) {
            webView.loadUrl(startupUri);
        }
        else{
            if (savedInstanceState != null) {
                // Saved state is used only when the intent names no asset page, which always loads
                // fresh.
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(this.getString(R.string.Website_1608057841_b3ee991461_webview_content));
            }
        }

        // Code block for adding ads to WebView.
        LinearLayout adContainerLayout = findViewById(R.id.contentAdLayout);
        // Also loaded again by onDelayedAdLoad into the same container.
        AdLoader.loadAd(this, adContainerLayout, AdConfig.CONTENT);
    }

    /**
     * Percent-escapes are decoded before splitting on slash and backslash, so encoded separators
     * and dots are checked too; "/a/../b" splits into "", "a", "..", "b" and is rejected, while
     * "/a/b.html" passes.
     */
    private static boolean isInsideAssetFolder(String page) {
        String decoded = Uri.decode(page);
        for (String segment : decoded.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept so page callbacks can expand and collapse it.
        refreshItem = menu.findItem(R.id.refresh);

        // A page that started before the menu existed found no item to expand, so it is expanded
        // now.
        if (loading) {
            updateRefreshItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Code block for adding ads to WebView.
        LinearLayout adContainerLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adContainerLayout, AdConfig.CONTENT);
    }

    @Override
    public void onDestroy() {
        // The field is null here if onRenderProcessGone already destroyed the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Adds back button functionality to the web view navigation.
     * For example, when user clicks "back" have webview go to previous
     * internal page instead of webview exiting.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates WebView history while there is any; otherwise the key goes to the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Prefers currentUrl so that after an error swaps in about:blank, refresh
                    // reloads the real page.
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
        // Pauses the WebView's own processing and stops background cookie syncing while the
        // activity is hidden.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only a geolocation answer with a pending callback is handled here; other request codes,
        // or a code 1 with nothing pending, go to the base class.
        if (requestCode != 1 || geoCallback == null || geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Granted only if the result is non-empty and every entry is granted; an empty array, as
        // from an interrupted request, denies, and [GRANTED, DENIED] also denies.
        boolean locationPermissionGranted = grantResults.length > 0;
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = false;
                }
            }
        }

        geoCallback.invoke(geoOrigin, locationPermissionGranted, false);

        // Cleared so a later result with code 1 cannot answer a stale prompt.
        geoCallback = null;
        geoOrigin = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resumes the WebView and cookie syncing and marks the activity as in the
        // foreground.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // onCreate restores this state only when the intent names no asset page.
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

    /**
     * Expands the refresh item's action view while a page loads; onPageFinished collapses it, and
     * nothing happens before the menu is built.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    protected void setContentView() {
        // The layout must provide the webView1 and contentAdLayout views that onCreate looks up.
        setContentView(R.layout.webview_main);
    }

}
