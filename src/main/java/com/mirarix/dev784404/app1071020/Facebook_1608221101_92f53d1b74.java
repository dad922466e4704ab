/*
 * Shows a configured page in a WebView and decides, link by link, whether the WebView loads it or
 * another app opens it. Tel, mailto, geo, market and vnd.youtube links always go to other apps,
 * and app URIs go through IntentHelper.openAppUri. Load errors on the current page replace it with
 * about:blank and offer a retry dialog. Geolocation prompts are answered through a
 * runtime-permission flow. currentUrl, lastUrl, loading and resumed carry state between the
 * WebView callbacks, the menu and the lifecycle methods. onCreate attaches the clients before
 * loading anything, so the first navigation already goes through them.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Facebook_1608221101_92f53d1b74 extends AndromoActivity {

    /**
     * Static, so every instance of this activity shares one checker; isParentReachable asks it
     * with the "material" key.
     */
    private static AndromoActivity.ParentActivityChecker parentHelper = new AndromoActivity.ParentActivityChecker();
    MenuItem refreshItem;
    /**
     * Last URL whose load started, other than about:blank; the retry dialog and the refresh item
     * reload it.
     */
    private String currentUrl;


    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    private class PageChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size rather than the exact amount, so a small growth does
            // not trigger another request; an estimate of 1,000,000 bytes gives a quota of
            // 2,000,000.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Every path in this branch eventually answers the callback: at once, through
            // onRequestPermissionsResult, or through the dialog listeners.
            if (geolocationEnabled) {
                // Both location permissions must already be granted to allow at once; retain is
                // false, so the WebView asks again on a later visit.
                if (ContextCompat.checkSelfPermission(Facebook_1608221101_92f53d1b74.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Facebook_1608221101_92f53d1b74.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                    return;
                }

                // remember the request until the permission result arrives
                pendingGeoCallback = callback;
                pendingGeoOrigin = origin;

                // When the system sees no need for a rationale, the permission request goes out
                // directly and the answer arrives in onRequestPermissionsResult.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(Facebook_1608221101_92f53d1b74.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(Facebook_1608221101_92f53d1b74.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(Facebook_1608221101_92f53d1b74.this, locationPermissions, REQUEST_LOCATION);
                    return;
                }

                // explain the request before asking for the permission again
                String message = getString(R.string.location_permission_request);
                // Cancel denies through the stored callback. OK repeats the permission request,
                // whose answer arrives in onRequestPermissionsResult.
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Facebook_1608221101_92f53d1b74.this, locationPermissions, REQUEST_LOCATION);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // Dismissing the dialog without a button also denies, so the page is not left
                // waiting for an answer.
                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                    }
                };
                new AlertDialog.Builder(Facebook_1608221101_92f53d1b74.this).setMessage(message)
                        .setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener)
                        .setOnCancelListener(cancelListener).create().show();
                return;
            }
            // With geolocation off, the origin is denied at once and nothing is stored.
            callback.invoke(origin, false, false);
        }
    }

    final class PageWebViewClient extends WebViewClient {

        /**
         * Last link this client launched, let through or recorded; the about:blank branch of
         * handleUrl uses it to recover.
         */
        private String lastUrl = "";


        /**
         * Acts only when the failing URL is the page in currentUrl, so a failed image or script
         * with its own URL leaves the page alone. Loading about:blank hides the error page, and
         * onPageStarted skips about:blank, so Retry still reloads the failed URL. The dialog is
         * built only while the activity is resumed and not finishing.
         */
        private void showNoInternetDialog(final WebView view, String url) {
            if (currentUrl != null && currentUrl.equals(url)) {
                view.loadUrl("about:blank");
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Facebook_1608221101_92f53d1b74.this);
                    dialogBuilder.setTitle("No Internet connection");
                    dialogBuilder.setMessage("Please check your connection and try again.");
                    dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // A null or empty URL is consumed and nothing loads; lastUrl takes that value.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            return handleUrl(view, Uri.parse(url));
        }

        /**
         * Newer request-based callback; it sends the request URI through the same routing as the
         * string variant.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Returns true when the link is consumed here and false when the WebView should load it.
         * Checks run in a fixed order: app URIs, tel, sms (only when not opening externally),
         * mailto, geo, market, vnd.youtube, then the openExternally branch, the asset directory,
         * about:blank, and finally a plain load. A scheme placed after the openExternally branch
         * is never reached while that flag is true.
         */
        private boolean handleUrl(final WebView view, final Uri uri) {
            final String scheme = uri.getScheme();
            final String urlString = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Facebook_1608221101_92f53d1b74.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // always open telephone links in dialer
            if ("tel".equals(scheme)) {
                // UriUtils.toDialUri reshapes the link before IntentFactory.buildUri. ACTION_DIAL
                // only opens the dialer with the number filled in; it places no call.
                Uri dialUri = IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432);
                launchIntent(Intent.ACTION_DIAL, dialUri, R.string.dialer_not_available);
                return true;
            }

            if (!openExternally) {
                // only open sms links in sms client when not opening externally - otherwise they'll be handled below
                if ("sms".equals(scheme) || "smsto".equals(scheme)) {
                    openWithIntent(IntentFactory.buildUri(uri, 5432), scheme);
                    return true;
                }
            }

            // always open email links in email client
            if ("mailto".equals(scheme)) {
                Uri mailTo = IntentFactory.buildUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, mailTo, R.string.no_email_clients_configured);
                return true;
            }

            // always open maps locations in map app
            if ("geo".equals(scheme)) {
                Uri geoUri = IntentFactory.buildUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                return true;
            }

            // always open market links in market app
            if ("market".equals(scheme)) {
                Uri marketUri = IntentFactory.buildUri(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                return true;
            }

            // always open youtube links in youtube app
            if ("vnd.youtube".equals(scheme)) {
                Uri youTubeUri = IntentFactory.buildUri(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, youTubeUri, R.string.no_app_found_to_open_url);
                return true;
            }

            // open all external links in the browser
            if (openExternally) {
                // Web URIs still load in the WebView. Any other URI is converted with
                // IntentFactory.toExternalUri and handed to IntentHelper.openUrl. A missing app
                // only shows a toast; any other exception falls through to the error toasts below.
                Uri otherLaunchUri = null;
                String urlToOpen = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        // this link should be handled by the
                        // WebView - not launched in an external browser
                        this.lastUrl = urlString;
                        return false;
                    }
                    otherLaunchUri = IntentFactory.toExternalUri(uri);

                    urlToOpen = otherLaunchUri.toString();

                    try {
                        IntentHelper.openUrl(view.getContext(), urlToOpen);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = urlToOpen;
                    return true;
                } catch (Exception e) {
                    // ignored for now - this failure is handled below
                }

                // Picks the toast text. If conversion had produced a URI, that URI is shown and
                // urlToOpen is recorded. Otherwise the original link is shown, formatted for
                // display when it is a web URI.
                String errorMsgFormat;
                Object formatParam;
                if (UriUtils.isWebUri(uri)) {
                    formatParam = UriUtils.formatForDisplay(UriUtils.toDisplayString(uri));
                    errorMsgFormat = getString(R.string.failed_to_open_url, formatParam);
                } else if (otherLaunchUri != null) {
                    formatParam = UriUtils.toDisplayString(otherLaunchUri);
                    String errorMsg = getString(R.string.failed_to_open_url, formatParam);
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    lastUrl = urlToOpen;
                    return true;
                } else {
                    formatParam = UriUtils.toDisplayString(uri);
                    errorMsgFormat = getString(R.string.failed_to_open_url, formatParam);
                }
                Toast.makeText(getApplicationContext(), errorMsgFormat, Toast.LENGTH_SHORT).show();
                lastUrl = urlString;
                return true;
            }

            // this is a link to an HTML file in the webkit directory, so let webview handle it
            if ("file:///android_asset/webkit/".equals(urlString)) {
                // Only this exact directory URL matches; a file inside that directory takes the
                // general path at the end.
                return false;
            }

            // this prevents "about:blank" being returned from navigating onwards after
            // trying to handle a custom URL
            if ("about:blank".equalsIgnoreCase(urlString)) {
                // Recovers when navigation lands on about:blank after a custom-scheme link. If
                // lastUrl has one of the listed schemes, that link is routed through handleUrl
                // again. Otherwise lastUrl is reloaded in the WebView. For example, after a mailto
                // link, lastUrl starts with "mailto:", so the mail intent is launched again
                // instead of showing a blank page.
                Uri lastUrlAsUri = Uri.parse(lastUrl);
                boolean lastUrlWasUnavailableScheme = false;
                if (lastUrlAsUri != null) {
                    String lastUrlScheme = lastUrlAsUri.getScheme();
                    lastUrlWasUnavailableScheme = ("andromo".equals(lastUrlScheme) ||
                            "tel".equals(lastUrlScheme) ||
                            "mailto".equals(lastUrlScheme) ||
                            "geo".equals(lastUrlScheme) ||
                            "market".equals(lastUrlScheme) ||
                            "vnd.youtube".equals(lastUrlScheme) ||
                            "sms".equals(lastUrlScheme) ||
                            "smsto".equals(lastUrlScheme));
                }
                if (lastUrlWasUnavailableScheme) {
                    // handle the last link with its own URL scheme again
                    handleUrl(view, lastUrlAsUri);
                } else {
                    // reload the last URL
                    view.loadUrl(lastUrl);
                }
                return true;
            }

            // this is a link to somewhere on the internet - let's show it!
            lastUrl = urlString;
            return false;
        }

        /**
         * Records the URI in lastUrl before launching, so about:blank recovery can find it even
         * when launching fails. Any exception becomes a toast, unless the message id is 0. Returns
         * whether an activity was started.
         */
        private boolean launchIntent(String action, Uri uri, int noAppFoundMessage) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (noAppFoundMessage != 0) {
                    Toast.makeText(getApplicationContext(), noAppFoundMessage, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Same pattern as launchIntent, but IntentHelper.createIntent builds the intent from the
         * URI and its scheme, and a failure always shows the generic no-app toast.
         */
        private boolean openWithIntent(Uri uri, String scheme) {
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

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // about:blank is not recorded, so after showNoInternetDialog blanks the page,
            // currentUrl still names the page that failed.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // The flag lets onCreateOptionsMenu show the indicator when the menu is built after
            // loading has started.
            loading = true;
            updateRefreshItem();
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            // Collapsing the refresh item's action view undoes the expansion made in
            // updateRefreshItem.
            loading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }

            // Pushes cookies to persistent storage at each page end, on top of the periodic sync
            // started in onResume.
            CookieSyncManager.getInstance().sync();
            // Clearing history on the blank page makes canGoBack false, so the back key falls
            // through to the activity instead of returning into the error state.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        /**
         * Both error callbacks pass the failing URL as a string to showNoInternetDialog, which
         * compares it with currentUrl.
         */
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            showNoInternetDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            showNoInternetDialog(view, request.getUrl().toString());
            return;
        }

        /**
         * After a renderer crash the dead WebView is detached and destroyed, and the field is
         * nulled; every method that uses webView checks for null. Returning true tells the system
         * the crash was handled, so the app process is not killed.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
            return;
        }
    }

    /**
     * Becomes null after onRenderProcessGone and is never recreated in this activity.
     */
    WebView webView;
    /**
     * True from onResume until onPause; gates the no-internet dialog.
     */
    private boolean resumed;
    /**
     * -1 means not yet resolved; onCreate resolves it once.
     */
    int themeId = -1;


    private int pendingId = -1;
    /**
     * Options read by the routing and setup code: openExternally sends non-web links to other
     * apps, geolocationEnabled gates location prompts, and zoomEnabled drives four of the zoom
     * settings in onCreate.
     */
    private boolean openExternally = false;
    private boolean loading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * Looks up a public no-argument WebView method by name and calls it. A missing method or a
     * failed call is ignored silently, and nothing happens when webView is null. onPause and
     * onResume use it to forward lifecycle events.
     */
    private void callWebViewMethod(String name) {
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

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isParentReachable() {
        return parentHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Facebook_1608221101_92f53d1b74_activity_title);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolves the theme only when no value has been set.
        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Facebook_1608221101_92f53d1b74_activity_title);

        // Must run before any CookieSyncManager.getInstance() call in onPageFinished, onPause or
        // onResume, since getInstance throws when no instance has been created.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);

        // Both clients are attached before any loadUrl, so the first page already goes through
        // handleUrl and the error handling.
        webView.setWebChromeClient(new PageChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // cookies and DOM storage
        webView.getSettings().setDatabaseEnabled(true);
        // Storage path built from the package name, for example "/data/data/" + package +
        // "/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookies exist only from API 21; older devices keep
        // their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // One flag turns zoom, overview mode and wide viewport on or off together; the on-screen
        // zoom buttons stay hidden either way.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download is first offered to any app that views its URL and MIME type. If no activity
        // matches, IntentHelper.openUrl opens the URL instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // A non-empty NAVIGATION_PAGE extra picks a bundled asset page. It is appended to the
        // asset root with no separator added, so "/about.html" yields root + "/about.html".
        String navPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navPage = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }

        // Saved state is restored only when no navigation page was requested; a fresh start loads
        // the URL from the string resource.
        if (navPage == null || navPage.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Facebook_1608221101_92f53d1b74_webview_content));
            }
        } else {
            String rootUrl = "file:///android_asset/Facebook_1608221101_92f53d1b74";
            String urlToLoad = rootUrl + navPage;
            webView.loadUrl(urlToLoad);
        }

        // Loads the content ad once here; onDelayedAdLoad loads it again later into the same
        // layout.
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, com.mirarix.dev784404.app1071020.AdConfig.CONTENT);
    }

    /**
     * Expands the refresh item's action view to mark loading; onPageFinished collapses it. Nothing
     * happens until the menu exists.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // The menu can be created after onPageStarted has already run, so the loading flag is
        // checked here to show the indicator.
        if (loading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, com.mirarix.dev784404.app1071020.AdConfig.CONTENT);
    }

    @Override
    public void onDestroy() {
        // Skipped when a renderer crash already destroyed the WebView and nulled the field.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; only when it cannot go back does the key
        // reach the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            if (webView != null) {
                // Reloads currentUrl instead of calling reload(), because after a load error the
                // WebView shows about:blank and reload() would only reload the blank page.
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
    public void onPause() {
        super.onPause();
        callWebViewMethod("onPause");
        // Cookie syncing stops while the activity is paused and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();
        this.resumed = false;
    }

    /**
     * The same pair is requested from the first prompt and from the rationale dialog.
     */
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Set when a permission request starts and cleared once the result is delivered; a second
     * prompt before the result replaces the first.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Allows only when at least one result came back and every result is granted. An empty
        // result, as from an interrupted request, denies; {GRANTED, DENIED} also denies. The
        // pending pair is then cleared, so a later result cannot answer a stale prompt.
        if (requestCode == REQUEST_LOCATION &&
                pendingGeoCallback != null &&
                pendingGeoOrigin != null) {
            boolean allowed = false;
            if (grantResults.length > 0) {
                allowed = true;
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                        break;
                    }
                }
            }
            pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false);
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            // Other request codes, or results with nothing pending, go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back/forward state; onCreate restores it only when no navigation
        // page was passed in.
        if (webView != null) {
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
}
