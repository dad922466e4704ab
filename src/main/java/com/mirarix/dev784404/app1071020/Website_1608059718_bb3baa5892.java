/*
 * Hosts a single WebView that shows either a page from a bundled asset folder named by the
 * launching intent, the restored previous state, or a default content URL. PageWebViewClient
 * tracks the page being loaded in the activity's currentUrl and isLoading fields, and drives the
 * refresh menu item and a retry dialog from them. It also diverts non-web schemes such as tel,
 * mailto and geo to other apps through intents. ChromeWebClient and onRequestPermissionsResult
 * share the geoCallback and geoOrigin fields, so that a WebView location prompt can wait for the
 * runtime permission answer. The lifecycle methods pause and resume the WebView and cookie
 * syncing, and set isResumed, which gates the retry dialog.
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

public class Website_1608059718_bb3baa5892 extends AndromoActivity {
    /**
     * Request code that onRequestPermissionsResult matches to link a permission answer back to the
     * pending WebView geolocation prompt.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * When true, handleUrl sends any non-web URI out through IntentFactory.toExternalUri, and
     * sms/smsto links take that path instead of their own branch.
     */
    private boolean handleExternalSchemes = false;

    WebView webView;
    /**
     * The last real page URL started. about:blank is never stored here, so retry and refresh can
     * still reload the page that failed.
     */
    private String currentUrl;
    private boolean isLoading = false;
    MenuItem refreshMenuItem;
    private boolean isResumed;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * These hold a geolocation prompt that is waiting for a runtime permission answer. They are
     * set in onGeolocationPermissionsShowPrompt and cleared after onRequestPermissionsResult
     * invokes the callback.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    private int childIndex = -1;

    /**
     * Calls a public no-argument WebView method by name through reflection. It does nothing when
     * the WebView has been destroyed, and it drops any lookup or invocation exception, so a
     * missing method is skipped without failing the lifecycle callback.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch(NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            }
        }
    }

    final class PageWebViewClient extends WebViewClient {
        /**
         * The last URL that handleUrl acted on. The about:blank branch reads it back to replay
         * that URL once the WebView has returned to the blank page.
         */
        String lastUrl = "";

        /**
         * Show a dialog with a retry button when WebView fails to load the URL. Will not show if
         * retry URL is no longer same as current URL
         */
        private void showRetryDialog(final WebView view, String url) {
            // only react to errors of the page currently being loaded
            if (currentUrl != null && currentUrl.equals(url)) {
                // The failed page is replaced with a blank page before the dialog opens.
                // onPageStarted leaves currentUrl untouched for about:blank, so Retry can still
                // reload the original URL.
                view.loadUrl("about:blank");
                // A dialog is only shown while the activity is in the foreground and not
                // finishing. Otherwise the blank page stays loaded and nothing is asked.
                if (isResumed && !isFinishing()) {
                    // show dialog asking whether we should retry
                    android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(Website_1608059718_bb3baa5892.this);
                    dialogBuilder.setTitle("No Internet connection");
                    dialogBuilder.setMessage("Please check your connection and try again.");

                    dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int id) {
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });

                    dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    dialogBuilder.create().show();
                }
            }
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            // Clearing isLoading here tells onCreateOptionsMenu not to re-expand the refresh item
            // if the menu is created later.
            isLoading = false;
            if (refreshMenuItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshMenuItem);
            }

            // flush cookies
            CookieSyncManager.getInstance().sync();

            // The blank error page clears the back history, so the back key in onKeyDown cannot
            // step back into the failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final void onReceivedError(final WebView view, final int errorCode,
                                          final String description, final String failingUrl) {
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            // On API 23 and up, this overload reports failures for every resource. showRetryDialog
            // still reacts only when the failing URL equals currentUrl.
            showRetryDialog(view, request.getUrl().toString());
        }

        @Override
        public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // about:blank comes from showRetryDialog, so skipping it keeps currentUrl pointing at
            // the real page for Retry and Refresh.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            isLoading = true;
            updateRefreshItem();
        }

        public final void onLoadResource(final WebView view, final String url) {
        }

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The renderer is gone, so this WebView cannot be used again. It is destroyed and
            // nulled, and the null checks in invokeWebViewMethod, onKeyDown, onSaveInstanceState
            // and refresh then skip it. Returning true reports the crash as handled, so the app
            // process is not killed.
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }

            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is not parsed. Returning true cancels the load, and the value is
            // recorded as lastUrl.
            if (url != null && !url.equals("")) {
                return handleUrl(view, Uri.parse(url));
            }

            lastUrl = url;
            return true;
        }

        /**
         * Builds the intent through IntentHelper with the scheme as its type. The URI is recorded
         * as lastUrl before launching. Any launch failure shows the fixed "no app found" toast and
         * returns false.
         */
        private boolean startIntentForUri(Uri uri, String type) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, type);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * Starts a plain intent with the given action and URI, and records the URI as lastUrl
         * first. A failure shows the given message, or no toast when the id is 0, and returns
         * false.
         */
        private boolean launchIntent(String type, Uri uri, int errorMessageId) {
            this.lastUrl = uri.toString();

            try {
                Intent dialIntent = new Intent(type, uri);
                startActivity(dialIntent);
                return true;
            } catch (Exception e) {
                if (errorMessageId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        private boolean handleUrl(WebView view, final Uri uri) {
            String scheme = uri.getScheme();
            // This local name shadows the field. Plain lastUrl below means this URI string, and
            // this.lastUrl means the field.
            final String lastUrl = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Website_1608059718_bb3baa5892.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                this.lastUrl = uri.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                // tel URIs are first converted by UriUtils.toDialUri, then opened with
                // ACTION_DIAL. The user sees the dialer with the number, and no call is placed.
                Uri telUri = IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432);
                launchIntent(Intent.ACTION_DIAL, telUri, R.string.dialer_not_available);
                return true;
            } else if (!handleExternalSchemes && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri smsUri = IntentFactory.buildUri(uri, 5432);
                startIntentForUri(smsUri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                Uri mailUri = IntentFactory.buildUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, mailUri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                Uri geoUri = IntentFactory.buildUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                Uri marketUri = IntentFactory.buildUri(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri youtubeUri = IntentFactory.buildUri(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
                return true;
            } else if (handleExternalSchemes) {
                Uri externalUri = null;
                String externalOpenUrl = null;
                try {
                    // URIs that UriUtils.isWebUri accepts stay in the WebView. The field is
                    // updated and false lets the page load.
                    if (UriUtils.isWebUri(uri)) {
                        this.lastUrl = lastUrl;
                        return false;
                    }

                    externalUri = IntentFactory.toExternalUri(uri);
                    externalOpenUrl = externalUri.toString();
                    // A missing handler app is caught here with a toast. The method still returns
                    // true, so the WebView never tries to load the non-web URI itself.
                    try {
                        IntentHelper.openUrl(view.getContext(), externalOpenUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    this.lastUrl = externalOpenUrl;
                    return true;
                } catch (Exception e) {
                    // The toast shows the best name available. If externalUri was built before the
                    // failure, that URI is shown and recorded, and the method returns true.
                    // Otherwise the original URI is shown.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                    } else if(externalUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                        this.lastUrl = externalOpenUrl;
                        return true;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    }
                    this.lastUrl = lastUrl;
                    return true;
                }
            } else if ("file:///android_asset/webkit/".equals(lastUrl)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(lastUrl)) {
                // back on about:blank: handle the previous URL again
                Uri previousUri = Uri.parse(this.lastUrl);
                boolean handle = false;
                if (previousUri != null) {
                    String previousScheme = previousUri.getScheme();
                    // Only the schemes handled by the branches above are replayed through
                    // handleUrl. Anything else, such as an http page, is loaded into the WebView
                    // directly.
                    handle = "andromo".equals(previousScheme) || "tel".equals(previousScheme)
                            || "mailto".equals(previousScheme) || "geo".equals(previousScheme)
                            || "market".equals(previousScheme) || "vnd.youtube".equals(previousScheme)
                            || "sms".equals(previousScheme) || "smsto".equals(previousScheme);
                }
                if (handle) {
                    handleUrl(view, previousUri);
                } else {
                    view.loadUrl(this.lastUrl);
                }
            } else {
                this.lastUrl = lastUrl;
                return false;
            }

            return true;
        }
    }

    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    final class ChromeWebClient extends WebChromeClient {
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page estimated it needs. For example, an estimated size of
            // 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // receives the callback when a location permission prompt is shown, call the callback to tell WebView if we allow the request
            // make sure geolocation is enabled, if it not just reply rejecting the request
            if (geolocationEnabled) {
                // first check permission
                boolean permToUse = android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608059718_bb3baa5892.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608059718_bb3baa5892.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                // Both fine and coarse location must already be granted. Then the origin is
                // allowed at once, and retain=false means WebView does not remember the decision.
                if (permToUse) {
                    callback.invoke(origin, true, false);
                } else {
                    // The callback and origin are stored because the answer comes later, either in
                    // onRequestPermissionsResult or in the dialog listeners below.
                    geoCallback = callback;
                    geoOrigin = origin;

                    // check whether we should explain request
                    boolean shouldExplain = ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059718_bb3baa5892.this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059718_bb3baa5892.this, Manifest.permission.ACCESS_COARSE_LOCATION);

                    if (!shouldExplain) {
                        // request permission, we can handle the result in onRequestPermissionsResult
                        ActivityCompat.requestPermissions(Website_1608059718_bb3baa5892.this, locationPermissions, REQUEST_LOCATION);
                    } else {
                        // explain request first
                        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                            // OK goes on to the system permission request. Cancel, and dismissing
                            // the dialog through cancelListener, both deny the origin right away.
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Website_1608059718_bb3baa5892.this, locationPermissions, REQUEST_LOCATION);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };

                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };

                        new android.support.v7.app.AlertDialog.Builder(Website_1608059718_bb3baa5892.this).setMessage(getString(R.string.location_permission_request))
                                .setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener).setOnCancelListener(cancelListener).create().show();
                    }
                }
            } else {
                // With geolocation turned off for this screen, every prompt is denied without
                // asking the user.
                callback.invoke(origin, false, false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // This only handles the location request while a prompt is pending. Any other request code
        // is passed to the base activity.
        if (requestCode == REQUEST_LOCATION && geoCallback != null && geoOrigin != null) {
            boolean granted = false;
            // An empty result array, as in a request interrupted before the user answered, leaves
            // granted false. Otherwise every entry must be granted. For example, {GRANTED, DENIED}
            // denies the origin.
            if (grantResults.length > 0) {
                granted = true;
                for(int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }

            geoCallback.invoke(geoOrigin, granted, false);
            // The pending prompt is cleared after its single answer so a later result cannot reuse
            // it.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is none left, or the WebView was
        // destroyed, does the key reach the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means the theme has not been resolved yet, so ThemeResolver runs only the first time.
        if(themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website_1608059718_bb3baa5892_activity_title);

        // The CookieSyncManager singleton must be created here before getInstance is called in
        // onPageFinished, onPause and onResume.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeWebClient());

        // geolocationEnabled starts false, so the WebView setting is only switched on if the field
        // was set to true beforehand.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        // android web api db
        webView.getSettings().setDatabaseEnabled(true);
        // Web database files are placed in the app's private databases folder, built from the
        // package name.
        String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);

        // enable dom storage
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // One flag drives all zoom-related settings. Pinch zoom still works while
        // setDisplayZoomControls(false) hides the on-screen buttons.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // download manager integration
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are handed to an app that views the URL with the server's MIME type.
                // If no app accepts that pair, the raw URL is opened instead.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // no app to open the download content, so open the URL
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // The NAVIGATION_PAGE extra is a path relative to the bundled asset folder. Because it is
        // checked first, a valid extra takes priority over restoring saved state.
        String navUri = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            navUri = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }

        // The extra is loaded only when isInAssetFolder accepts the combined URL. If it does not,
        // the screen falls back to restoring saved state or to the default content URL.
        if (navUri != null && !navUri.equals("")
                && isInAssetFolder("file:///android_asset/Website_1608059718_bb3baa5892" + navUri)) {
            String url = "file:///android_asset/Website_1608059718_bb3baa5892" + navUri;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website_1608059718_bb3baa5892_webview_content));
        }

        LinearLayout contentLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentLayout, AdConfig.CONTENT);
    }

    /**
     * Accepts only file URLs whose path starts with this screen's asset folder and whose path
     * segments have no ".." and no backslash. For example, the extra "/index.html" passes, while
     * "/../other/index.html" fails on its ".." segment.
     */
    private static boolean isInAssetFolder(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme()) || path == null
                || !path.startsWith("/android_asset/Website_1608059718_bb3baa5892")) {
            return false;
        }
        for (String segment : uri.getPathSegments()) {
            if ("..".equals(segment) || segment.contains("\\")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshMenuItem = menu.findItem(R.id.refresh);

        // The menu can be created after a page has already started loading. In that case, the
        // refresh item is expanded here to match isLoading.
        if (isLoading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The refresh item stays expanded from onPageStarted until onPageFinished collapses it.
     */
    protected final void updateRefreshItem() {
        if (refreshMenuItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.refresh) {
            if (webView != null) {
                // Refresh reloads currentUrl instead of calling reload(). After an error the
                // WebView shows about:blank, and reload() would only reload that blank page.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected boolean isParentReachable() {
        // The parent check goes through the shared static ParentActivityChecker, with "material"
        // as its argument.
        return helper.isReachable(this, "material");
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Once the base activity signals the delayed load, the content ad is loaded again into the
        // same layout used in onCreate.
        LinearLayout contentLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentLayout, AdConfig.CONTENT);
    }

    @Override
    public void onDestroy() {
        // The WebView may already have been destroyed and nulled by onRenderProcessGone, so the
        // null check prevents a second destroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // The saved WebView state is restored in onCreate only when no valid navigation extra
            // was passed.
            webView.saveState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The WebView is paused and cookie syncing stops while the activity is in the background.
        // Clearing isResumed makes showRetryDialog skip its dialog until onResume.
        invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();

        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // These steps mirror onPause: the WebView resumes, cookie syncing restarts, and retry
        // dialogs are allowed again.
        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();

        isResumed = true;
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
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    /**
     * Holds the resolved theme. onCreate replaces the -1 sentinel with the value from
     * ThemeResolver.
     */
    int themeId = -1;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608059718_bb3baa5892_activity_title);
    }

    /**
     * A single static checker is shared by all instances of this screen and used by
     * isParentReachable.
     */
    private static AndromoActivity.ParentActivityChecker helper = new AndromoActivity.ParentActivityChecker();

    @Override
    public String[] getParentClassNamesArray() {
        // The possible parent screens are read from a string-array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }
}
