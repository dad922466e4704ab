/*
 * Shows one WebView screen that loads an in-app asset page named by an intent extra, a saved
 * WebView state, or a default URL from resources, in that order of preference. Taps on links go
 * through NavigationClient, which sends special schemes to dialer, mail, map, store and other apps
 * and keeps ordinary pages in the WebView. NavigationClient also keeps currentUrl and pageLoading
 * up to date; these drive the refresh item's loading animation and the error handling, which swaps
 * a failed page for about:blank and offers a retry dialog. ChromeClient turns WebView geolocation
 * prompts into runtime permission requests, whose answer comes back through
 * onRequestPermissionsResult via the stored geoCallback and geoOrigin.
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
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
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
import java.lang.reflect.Method;

/**
 * Activity whose lifecycle callbacks pause and resume the WebView and start or stop cookie
 * syncing, so page state and cookies follow the screen's visibility.
 */
public class Website_1608058030_8ed5f4fe4d extends AndromoActivity {

    protected String getActivityTitleForAnalytics() {
        return this.getString(R.string.Website_1608058030_8ed5f4fe4d_activity_title);
    }

    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    public String[] getParentClassNamesArray() {
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    protected boolean isDetailActivity() {
        return false;
    }

    /**
     * Reachability is asked of the shared static checker, passing this activity and the string
     * "material".
     */
    protected boolean isParentReachable() {
        return parentActivityChecker.isReachable(this, "material");
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of -1 means it has not been resolved yet, so ThemeResolver runs only when
        // nothing has set a theme.
        if (this.theme == -1) {
            this.theme = ThemeResolver.resolve(this);
        }

        this.setToolbarTitle(R.string.Website_1608058030_8ed5f4fe4d_activity_title);

        // Creating the sync manager here must come before the CookieSyncManager.getInstance calls
        // in onResume, onPause and onPageFinished, which need an existing instance.
        CookieSyncManager.createInstance(this);
        this.webView = this.findViewById(R.id.webView1);

        this.webView.setWebChromeClient(new Website_1608058030_8ed5f4fe4d.ChromeClient());
        // Geolocation is switched on in the WebView only when the flag is set; otherwise
        // ChromeClient denies every prompt anyway.
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }

        this.webView.setWebViewClient(new Website_1608058030_8ed5f4fe4d.NavigationClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, for example
        // "/data/data/<package>/databases/".
        this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance();
        CookieManager.setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookies are set only on Lollipop and newer platform
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // zoomEnabled starts true, so all four zoom settings below are switched on with it; the
        // on-screen zoom buttons stay hidden, which leaves pinch zoom only.
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        // A download is not saved by the WebView; it is handed to any app that can view the URL
        // with its MIME type, and if no app accepts it, IntentHelper.openUrl tries to open the
        // plain URL.
        webView.setDownloadListener(new android.webkit.DownloadListener() {
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), mimetype);

                try {
                    Website_1608058030_8ed5f4fe4d.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(Website_1608058030_8ed5f4fe4d.this.webView.getContext(), url);
                }
            }
        });
        String destination = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, which the check below treats the
            // same as an empty string.
            destination = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }

        String destinationUrl = null;
        if (destination != null && !destination.equals("")) {
            String url = "file:///android_asset/Website_1608058030_8ed5f4fe4d" + destination;
            // The built URL is used only if it keeps the file scheme and the /android_asset/
            // prefix and has no ".." segment.
            if (isWithinAssetFolder(url)) {
                destinationUrl = url;
            }
        }

        // A valid asset destination wins over a saved state, and the default page from resources
        // loads only when neither is present.
        if (destinationUrl != null) {
            this.webView.loadUrl(destinationUrl);
        } else if (savedInstanceState != null) {
            this.webView.restoreState(savedInstanceState);
        } else {
            this.webView.loadUrl(this.getString(R.string.Website_1608058030_8ed5f4fe4d_webview_content));
        }

        // The content ad goes into contentAdLayout here and again in onDelayedAdLoad.
        AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        this.refreshItem = menu.findItem(R.id.refresh);
        // A page may have started loading before the menu existed, so the animation starts here to
        // catch up with onPageStarted.
        if (this.pageLoading) {
            this.startRefreshAnimation();
        }

        return super.onCreateOptionsMenu(menu);
    }

    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    public void onDestroy() {
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks WebView history first and leaves the activity only when
        // none remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.refresh) {
            return super.onOptionsItemSelected(item);
        } else {
            if (this.webView != null) {
                // currentUrl never holds about:blank, so after a failed load replaced the page
                // with a blank one, refresh reloads the page that failed rather than the blank
                // placeholder.
                if (this.currentUrl != null) {
                    this.webView.loadUrl(this.currentUrl);
                } else {
                    this.webView.reload();
                }
            }

            return true;
        }
    }

    public void onPause() {
        super.onPause();
        // The WebView's own onPause is called through reflection; if the method is missing or
        // fails, the call does nothing.
        this.invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        // Clearing resumed stops handleLoadError from showing its dialog while the activity is in
        // the background.
        this.resumed = false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches both requestPermissions calls in ChromeClient, and a result is
        // consumed here only while a geolocation prompt is pending; any other result goes to the
        // base class.
        if (requestCode == 1 && this.geoCallback != null && this.geoOrigin != null) {
            // Granted only if there are results and every one of them is granted
            boolean granted = false;
            // The third argument of invoke is the retain flag, so passing false means the WebView
            // does not remember this decision for the origin.
            boolean saveChoice = false;
            if (grantResults.length > 0) {
                granted = true;

                for (int index = 0; index < grantResults.length; ++index) {
                    int result = grantResults[index];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }

            this.geoCallback.invoke(this.geoOrigin, granted, saveChoice);
            // Clearing the pending prompt makes a later result with code 1 fall through to the
            // base class instead of answering a prompt a second time.
            this.geoCallback = null;
            this.geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onResume() {
        super.onResume();
        this.invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        // Setting resumed allows load-error dialogs again now that the activity is in the
        // foreground.
        this.resumed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.webView != null) {
            // The saved history and page are what onCreate restores when no asset destination is
            // given.
            this.webView.saveState(outState);
        }

    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    protected void setContentView() {
        // onCreate looks up webView1 and contentAdLayout in this layout.
        this.setContentView(R.layout.webview_main);
    }

    // Checks that a file URL points into the app's asset folder
    private static boolean isWithinAssetFolder(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme()) || path == null || !path.startsWith("/android_asset/")) {
            return false;
        }
        for (String segment : uri.getPathSegments()) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    // Calls a no-argument WebView method by reflection; failures are ignored
    private void invokeWebViewMethod(String methodName) {
        if (this.webView != null) {
            try {
                // getMethod only finds public methods, so a name that is not a public no-argument
                // WebView method ends in NoSuchMethodException and is skipped.
                Method method = WebView.class.getMethod(methodName);
                method.invoke(this.webView);
            } catch (NoSuchMethodException ignored) {
                ;
            } catch (IllegalAccessException ignored) {
                ;
            } catch (InvocationTargetException ignored) {
                ;
            }

        }
    }

    protected final void startRefreshAnimation() {
        if (this.refreshItem != null) {
            // Expanding the action view shows the loading state; onPageFinished collapses it
            // again.
            android.support.v4.view.MenuItemCompat.expandActionView(this.refreshItem);
        }

    }

    WebView webView;
    MenuItem refreshItem;
    int theme = -1;
    /**
     * The -1 starting value is the same "not set" convention used by theme.
     */
    private int pendingIndex = -1;
    /**
     * When set, links that are not web links go to outside apps through
     * IntentFactory.toExternalUri, and the special sms branch in handleUrl is skipped.
     */
    private boolean externalHandling;
    private boolean pageLoading;
    /**
     * The URL of the last page that started loading, other than about:blank; refresh, retry and
     * error detection compare against it.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause; only then may a load-error dialog be shown.
     */
    private boolean resumed;
    private boolean geolocationEnabled;
    private boolean zoomEnabled = true;
    /**
     * Callback and origin of a geolocation prompt that is waiting for a runtime permission answer;
     * both are set together and cleared together in onRequestPermissionsResult.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    /**
     * Fine and coarse location are always requested together, under request code 1.
     */
    private static String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private static com.mirarix.dev784404.app1071020.AndromoActivity.ParentActivityChecker parentActivityChecker = new com.mirarix.dev784404.app1071020.AndromoActivity.ParentActivityChecker();

    final class ChromeClient extends WebChromeClient {
        private ChromeClient() {
        }

        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota is raised to twice the estimate, for example an estimated 5 MB is granted
            // 10 MB.
            quotaUpdater.updateQuota(2L * estimatedSize);
        }

        public final void onGeolocationPermissionsShowPrompt(final String origin, GeolocationPermissions.Callback callback) {
            if (Website_1608058030_8ed5f4fe4d.this.geolocationEnabled) {
                // Both fine and coarse location must already be granted
                // to allow at once.
                if (ContextCompat.checkSelfPermission(Website_1608058030_8ed5f4fe4d.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Website_1608058030_8ed5f4fe4d.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    // The prompt is stored because the permission answer arrives later, in
                    // onRequestPermissionsResult.
                    Website_1608058030_8ed5f4fe4d.this.geoCallback = callback;
                    Website_1608058030_8ed5f4fe4d.this.geoOrigin = origin;
                    // When the system gives no reason to show a rationale for either permission,
                    // the request goes straight to the system; otherwise a dialog explains the
                    // need first.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058030_8ed5f4fe4d.this, "android.permission.ACCESS_FINE_LOCATION") && !ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058030_8ed5f4fe4d.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                        ActivityCompat.requestPermissions(Website_1608058030_8ed5f4fe4d.this, Website_1608058030_8ed5f4fe4d.locationPermissions, 1);
                    } else {
                        // Explain why location is needed before asking again
                        String msg = Website_1608058030_8ed5f4fe4d.this.getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog, int which) {
                                // BUTTON_NEGATIVE denies; BUTTON_POSITIVE
                                // repeats the system request.
                                switch(which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        Website_1608058030_8ed5f4fe4d.this.geoCallback.invoke(Website_1608058030_8ed5f4fe4d.this.geoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Website_1608058030_8ed5f4fe4d.this, Website_1608058030_8ed5f4fe4d.locationPermissions, 1);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        // Dismissing the dialog without a button denies the prompt, the same as
                        // the negative button.
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            public final void onCancel(DialogInterface dialog) {
                                Website_1608058030_8ed5f4fe4d.this.geoCallback.invoke(Website_1608058030_8ed5f4fe4d.this.geoOrigin, false, false);
                            }
                        };
                        (new AlertDialog.Builder(Website_1608058030_8ed5f4fe4d.this)).setMessage(msg).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(cancelListener).create().show();
                    }
                }
            } else {
                // With geolocation switched off, every prompt is denied and the choice is not
                // retained.
                callback.invoke(origin, false, false);
            }

        }
    }

    final class NavigationClient extends WebViewClient {
        private NavigationClient() {
        }

        public final void onLoadResource(WebView view, String url) {
        }

        /**
         * Finishing a load clears pageLoading, stops the refresh animation and flushes cookies to
         * storage.
         */
        public final void onPageFinished(WebView view, String url) {
            Website_1608058030_8ed5f4fe4d.this.pageLoading = false;
            if (Website_1608058030_8ed5f4fe4d.this.refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(Website_1608058030_8ed5f4fe4d.this.refreshItem);
            }

            CookieSyncManager.getInstance().sync();
            // Clearing history after the blank error page means Back does not step onto that
            // placeholder.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }

        }

        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is not recorded, so currentUrl keeps the page that failed and the retry
            // paths can reload it.
            if (!url.equals("about:blank")) {
                Website_1608058030_8ed5f4fe4d.this.currentUrl = url;
            }

            Website_1608058030_8ed5f4fe4d.this.pageLoading = true;
            Website_1608058030_8ed5f4fe4d.this.startRefreshAnimation();
        }

        /**
         * The older and the request-based error callbacks both end in handleLoadError with the
         * failing URL as a string.
         */
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            this.handleLoadError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Uri failingUri = request.getUrl();
            this.handleLoadError(view, failingUri.toString());
        }

        /**
         * The WebView is taken out of its parent, destroyed and nulled, and every other use of
         * webView in this class first checks for null; returning true reports that the app handled
         * the lost renderer.
         */
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (Website_1608058030_8ed5f4fe4d.this.webView != null) {
                ((android.view.ViewGroup) Website_1608058030_8ed5f4fe4d.this.webView.getParent()).removeView(Website_1608058030_8ed5f4fe4d.this.webView);
                Website_1608058030_8ed5f4fe4d.this.webView.destroy();
                Website_1608058030_8ed5f4fe4d.this.webView = null;
            }

            return true;
        }

        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Both overloads route through handleUrl; a true result stops the WebView from loading the
         * URL itself.
         */
        @TargetApi(Build.VERSION_CODES.N)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return this.handleUrl(view, uri);
        }

        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && !url.equals("")) {
                Uri uri = Uri.parse(url);
                return this.handleUrl(view, uri);
            } else {
                // An empty or null URL is recorded as lastUrl and never loaded.
                this.lastUrl = url;
                return true;
            }
        }

        /**
         * Schemes are checked in order: app URIs, tel, sms and smsto (only when externalHandling
         * is off), mailto, geo, market, vnd.youtube, and then the fallback. Each scheme branch
         * records lastUrl and returns true, so the WebView never loads those links. In the
         * fallback with externalHandling on, web URIs stay in the WebView and others go to an
         * outside app. With it off, the webkit asset URL passes through without touching lastUrl,
         * about:blank triggers a retry, and anything else loads in the WebView.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            boolean conditionResult;
            boolean handled;
            if (UriUtils.isAppUri(uri)) {
                conditionResult = IntentHelper.openAppUri(Website_1608058030_8ed5f4fe4d.this, uri);
                if (!conditionResult) {
                    Toast.makeText(Website_1608058030_8ed5f4fe4d.this.getApplicationContext(), Website_1608058030_8ed5f4fe4d.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                this.lastUrl = uri.toString();
                handled = true;
            } else if ("tel".equals(scheme)) {
                // tel links are turned into a dial URI and opened with ACTION_DIAL, which shows
                // the number in the dialer without calling it.
                this.launchIntent("android.intent.action.DIAL", IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                handled = true;
            } else if (!Website_1608058030_8ed5f4fe4d.this.externalHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                this.launchExternal(IntentFactory.buildUri(uri, 5432), scheme);
                handled = true;
            } else if ("mailto".equals(scheme)) {
                this.launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
                handled = true;
            } else if ("geo".equals(scheme)) {
                this.launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                handled = true;
            } else if ("market".equals(scheme)) {
                this.launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                handled = true;
            } else if ("vnd.youtube".equals(scheme)) {
                this.launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
                handled = true;
            } else {
                Uri intentUri;
                if (Website_1608058030_8ed5f4fe4d.this.externalHandling) {
                    String intentUrl = null;
                    Uri modifiedIntentUri = null;

                    try {
                        // Web links return false so the WebView loads them itself while lastUrl
                        // still records them.
                        if (UriUtils.isWebUri(uri)) {
                            this.lastUrl = url;
                            handled = false;
                            return handled;
                        }

                        modifiedIntentUri = IntentFactory.toExternalUri(uri);
                        intentUrl = modifiedIntentUri.toString();

                        try {
                            IntentHelper.openUrl(view.getContext(), intentUrl);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Website_1608058030_8ed5f4fe4d.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }

                        this.lastUrl = intentUrl;
                        handled = true;
                        return handled;
                    } catch (Exception e) {
                        String rawUri = null;
                        if (UriUtils.isWebUri(uri)) {
                            rawUri = UriUtils.formatForDisplay(UriUtils.toDisplayString(uri));
                        } else if (modifiedIntentUri != null) {
                            rawUri = UriUtils.toDisplayString(modifiedIntentUri);
                            Toast.makeText(Website_1608058030_8ed5f4fe4d.this.getApplicationContext(), Website_1608058030_8ed5f4fe4d.this.getString(R.string.failed_to_open_url, rawUri), Toast.LENGTH_SHORT).show();
                            this.lastUrl = intentUrl;
                            handled = true;
                            return handled;
                        } else {
                            rawUri = UriUtils.toDisplayString(uri);
                        }

                        Toast.makeText(Website_1608058030_8ed5f4fe4d.this.getApplicationContext(), Website_1608058030_8ed5f4fe4d.this.getString(R.string.failed_to_open_url, rawUri), Toast.LENGTH_SHORT).show();
                        this.lastUrl = url;
                        handled = true;
                        return handled;
                    }
                } else if (!"file:///android_asset/webkit/".equals(url)) {
                    if ("about:blank".equalsIgnoreCase(url)) {
                        // A blank page replaced a failed load; retry the last URL
                        conditionResult = false;
                        intentUri = Uri.parse(this.lastUrl);
                        if (intentUri != null) {
                            String intentScheme = intentUri.getScheme();
                            // If lastUrl used a scheme that the branches above handle, it is sent
                            // through handleUrl again, so "tel:123" reopens the dialer instead of
                            // being loaded as a page; any other lastUrl is loaded in the WebView.
                            if ("andromo".equals(intentScheme) || "tel".equals(intentScheme) || "mailto".equals(intentScheme) || "geo".equals(intentScheme) || "market".equals(intentScheme) || "vnd.youtube".equals(intentScheme) || "sms".equals(intentScheme) || "smsto".equals(intentScheme)) {
                                conditionResult = true;
                            }
                        }

                        if (conditionResult) {
                            this.handleUrl(view, intentUri);
                        } else {
                            view.loadUrl(this.lastUrl);
                        }

                        handled = true;
                    } else {
                        this.lastUrl = url;
                        handled = false;
                    }
                } else {
                    handled = false;
                }
            }

            return handled;
        }

        private boolean launchExternal(Uri uri, String scheme) {
            // lastUrl is recorded before the launch, so it is set even when no app accepts the
            // intent.
            this.lastUrl = uri.toString();

            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                Website_1608058030_8ed5f4fe4d.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(Website_1608058030_8ed5f4fe4d.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * A launch failure shows errorMessage as a toast unless errorMessage is 0, and the method
         * returns false.
         */
        private boolean launchIntent(String action, Uri data, int errorMessage) {
            this.lastUrl = data.toString();

            try {
                Intent intent = new Intent(action, data);
                Website_1608058030_8ed5f4fe4d.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorMessage != 0) {
                    Toast.makeText(Website_1608058030_8ed5f4fe4d.this.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }

                return false;
            }
        }

        /**
         * Holds the most recent link handled by this client, starting as the empty string; the
         * about:blank retry in handleUrl reads it.
         */
        String lastUrl = "";

        /**
         * Only a failure of the main page, the one whose URL equals currentUrl, blanks the view,
         * so a failing image or script is ignored. The dialog appears only while the activity is
         * resumed and not finishing, so it is never attached to a screen in the background or
         * closing. Retry reloads currentUrl, which still names the failed page because about:blank
         * is never recorded.
         */
        private void handleLoadError(final WebView view, String failedUrl) {
            final String destPageUrl = Website_1608058030_8ed5f4fe4d.this.currentUrl;
            if (destPageUrl != null && destPageUrl.equals(failedUrl)) {
                view.loadUrl("about:blank");
                if (Website_1608058030_8ed5f4fe4d.this.resumed && !Website_1608058030_8ed5f4fe4d.this.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608058030_8ed5f4fe4d.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            if (Website_1608058030_8ed5f4fe4d.this.currentUrl != null) {
                                view.loadUrl(Website_1608058030_8ed5f4fe4d.this.currentUrl);
                            }

                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

            }
        }
    }
}
