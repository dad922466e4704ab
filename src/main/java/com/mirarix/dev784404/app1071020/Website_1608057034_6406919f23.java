/*
 * Hosts one WebView screen and routes the links its pages open. On creation it loads a bundled
 * asset page named by an intent extra, or else restores saved state, or else loads a default URL
 * from resources. GeoChromeClient answers storage quota and geolocation prompts, keeping a pending
 * geolocation answer in geoCallback and geoOrigin until onRequestPermissionsResult settles it
 * under request code 1. UrlWebViewClient tracks loads: onPageStarted records reloadUrl and shows
 * the refresh item's progress view, and onPageFinished hides it again. Errors on the current page
 * swap in about:blank and offer a retry, while handleUrl hands non-web schemes to other apps and
 * keeps lastUrl so a later about:blank navigation can replay it. Lifecycle callbacks forward pause
 * and resume to the WebView and stop or start cookie syncing.
 */
package com.mirarix.dev784404.app1071020;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.widget.Toast;

import com.mirarix.dev784404.app1071020.AdConfig;

import java.lang.reflect.InvocationTargetException;

public class Website_1608057034_6406919f23 extends AndromoActivity {
    /**
     * One checker is shared by every instance, and isParentReachable asks it with the string
     * "material".
     */
    private static AndromoActivity.ParentActivityChecker parentNavigationHelper = new AndromoActivity.ParentActivityChecker();
    WebView webView;
    MenuItem refreshItem;
    int themeId = -1;
    private int lastRequestCode = -1;
    /**
     * URL of the latest page start other than about:blank. Refresh loads it, and only errors for
     * this exact URL trigger the no-connection dialog.
     */
    private String reloadUrl;
    /**
     * When true, handleUrl skips the sms branch and sends every non-web link to another app; it
     * starts false.
     */
    private boolean externalAppsOnly = false;
    /**
     * Set between page start and page finish, so onCreateOptionsMenu can show the indicator if it
     * runs after a load has already begun.
     */
    private boolean loading = false;
    /**
     * Gates both the WebView geolocation setting and the prompt handler; while it is false, every
     * location request from a page is denied.
     */
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Pending geolocation answer, held while the system permission request or the rationale dialog
     * is open.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    /**
     * True between onResume and onPause; the no-connection dialog is shown only during that
     * window.
     */
    private boolean resumed;

    /**
     * Calls a public no-argument WebView method by name through reflection. It does nothing when
     * webView is null, for example after the render process died, and it swallows lookup, access
     * and invocation failures.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                //noinspection JavaReflectionMemberAccess
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
                //ignore
            } catch (IllegalAccessException e) {
                //ignore
            } catch (InvocationTargetException e) {
                //ignore
            }
        }
    }

    /**
     * Before the options menu exists refreshItem is null and this does nothing, which is why the
     * loading flag is kept for onCreateOptionsMenu.
     */
    protected final void showLoadingIndicator() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608057034_6406919f23_activity_title);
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
        return parentNavigationHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both location permissions are requested together under request code 1, the code that
     * onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means not resolved yet, so the theme is resolved only once.
        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }
        setToolbarTitle(R.string.Website_1608057034_6406919f23_activity_title);

        // The sync manager must exist before onResume and onPause call getInstance to start and
        // stop syncing.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new GeoChromeClient());
        // Geolocation is switched on in the settings only when the flag allows it; the chrome
        // client checks the same flag again per prompt.
        if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new UrlWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookie acceptance are set only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // One flag drives zoom support, overview mode and wide viewport together, while the
        // on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads go to an app that can view the URL with its MIME type. When no such app
        // exists, the URL is opened through IntentHelper instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(browserIntent);
                } catch (android.content.ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });
        String page = "";
        final Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }
        if (page == null || page.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website_1608057034_6406919f23_webview_content));
            }
        } else {
            String url = "file:///android_asset/Website_1608057034_6406919f23".concat(page);
            webView.loadUrl(url);
        }
        // The content ad is requested here and again from onDelayedAdLoad.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        // The item is kept for the load indicator, and if a page is already loading its action
        // view is expanded at once.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            showLoadingIndicator();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public void onDestroy() {
        // webView is null here if onRenderProcessGone already destroyed and dropped it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and leaves the activity only when there is no
        // earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.refresh:
                if (webView != null) {
                    // Refresh loads reloadUrl when it is known, so after an error has swapped in
                    // about:blank it returns to the failed page rather than reloading the blank
                    // one.
                    if (reloadUrl != null) {
                        webView.loadUrl(reloadUrl);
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
        // Forwarding by reflection means a missing WebView method simply does nothing.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a pending callback and origin is handled here; every other
        // result goes to the superclass. An empty grantResults array denies location.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            // Location is allowed only when every requested permission was granted
            boolean allow = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allow = false;
                    break;
                }
            }
            // The page is answered without retaining the decision. The callback is then cleared so
            // a later result cannot reuse it.
            geoCallback.invoke(geoOrigin, allow, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // This saved WebView state is what onCreate restores when no page extra is given.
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

    final class GeoChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                            long estimatedSize, long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {
            // Each quota overrun grants twice the estimated size; for example, an estimate of 5 MB
            // yields a quota of 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // When geolocation is off, the origin is denied at once and nothing is stored.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }
            // Location is allowed immediately only when both permissions are already granted.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608057034_6406919f23.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608057034_6406919f23.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
            } else {
                // Stored so onRequestPermissionsResult can answer the page after the asynchronous
                // system prompt.
                geoCallback = callback;
                geoOrigin = origin;
                // The permissions are requested directly unless the system says a rationale should
                // be shown for either one. In that case a dialog explains first: OK requests the
                // permissions, while Cancel or dismissing the dialog denies the origin.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057034_6406919f23.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057034_6406919f23.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(Website_1608057034_6406919f23.this, locationPermissions, 1);
                } else {
                    String description = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Website_1608057034_6406919f23.this, locationPermissions, 1);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                            }
                        }
                    };
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            geoCallback.invoke(geoOrigin, false, false);
                        }
                    };
                    android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(Website_1608057034_6406919f23.this);
                    alertBuilder.setMessage(description);
                    alertBuilder.setPositiveButton(android.R.string.ok, listener);
                    alertBuilder.setNegativeButton(android.R.string.cancel, listener);
                    alertBuilder.setOnCancelListener(cancelListener);
                    alertBuilder.create().show();
                }
            }
        }
    }

    /**
     * Tracks page loads and decides, link by link, whether the WebView loads a URL or another app
     * opens it.
     */
    final class UrlWebViewClient extends WebViewClient {
        /**
         * Last URL routed by handleUrl or dispatched as an intent; it starts empty, and the
         * about:blank replay uses it.
         */
        String lastUrl = "";

        /**
         * Errors for subresources also arrive through this callback, which is why
         * showNoInternetDialog compares the URL with reloadUrl.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String url = request.getUrl().toString();
            showNoInternetDialog(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showNoInternetDialog(view, failingUrl);
        }

        /**
         * After the renderer dies, the WebView is detached from its parent, destroyed and nulled.
         * Returning true reports the crash as handled, and other methods in this class guard
         * against the null webView.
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

        /**
         * Acts only when the failing URL is the current main page. It replaces the page with
         * about:blank and shows the dialog only while the activity is resumed and not finishing.
         * Retry loads reloadUrl, which onPageStarted does not overwrite with about:blank.
         */
        private void showNoInternetDialog(final WebView view, String failingUrl) {
            if (reloadUrl != null && reloadUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(Website_1608057034_6406919f23.this);
                    alertBuilder.setTitle("No Internet connection");
                    alertBuilder.setMessage("Please check your connection and try again.");
                    alertBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (reloadUrl != null) {
                                view.loadUrl(reloadUrl);
                            }
                        }
                    });
                    alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertBuilder.create().show();
                }
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Clears the loading flag and indicator and flushes cookies. Once about:blank
            // finishes, history is cleared so Back cannot return to the blank error page.
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is never recorded, so Refresh and Retry still target the real page after
            // an error.
            if (!url.equals("about:blank")) {
                reloadUrl = url;
            }
            loading = true;
            showLoadingIndicator();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final Uri url = request.getUrl();
            return handleUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // A null or empty URL is consumed without loading anything.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            return handleUrl(view, Uri.parse(url));
        }

        /**
         * Returns true when the link was handled outside the WebView and false to let the WebView
         * load it. The checks run in order: app URIs, tel, sms and smsto (skipped when
         * externalAppsOnly is set), mailto, geo, market, vnd.youtube, then the externalAppsOnly
         * branch, the asset webkit URL, the about:blank replay, and finally an ordinary load with
         * lastUrl updated.
         */
        private boolean handleUrl(final WebView view, final Uri url) {
            final String scheme = url.getScheme();
            final String finalUrl = url.toString();

            // App URIs are opened through IntentHelper, a toast reports any failure, and lastUrl
            // still records the URI.
            if (UriUtils.isAppUri(url)) {
                if (!IntentHelper.openAppUri(Website_1608057034_6406919f23.this, url)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(url)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = url.toString();
                return true;
            }
            if ("tel".equals(scheme)) {
                // Phone links open the dialer with the number filled in; the call is not placed
                // automatically.
                startIntent(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(url), 5432), R.string.dialer_not_available);
                return true;
            }
            if (!externalAppsOnly && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                startExternalIntent(IntentFactory.buildUri(url, 5432), scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(url, 5418), R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(url, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(url, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(url, 5383), R.string.no_app_found_to_open_url);
                return true;
            }
            // With externalAppsOnly set, web URIs still load in the WebView, and anything else is
            // converted and opened externally. If any step throws, a toast names the converted URI
            // when one was built and the original URI otherwise.
            if (externalAppsOnly) {
                Uri uri = null;
                String browseUrl = null;
                try {
                    if (UriUtils.isWebUri(url)) {
                        lastUrl = finalUrl;
                        return false;
                    }
                    uri = IntentFactory.toExternalUri(url);
                    browseUrl = uri.toString();
                    try { IntentHelper.openUrl(view.getContext(), browseUrl); } catch (android.content.ActivityNotFoundException e) { Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show(); }
                    lastUrl = browseUrl;
                    return true;
                } catch (Exception e) {
                    // ignore
                }
                if (UriUtils.isWebUri(url)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(url))), Toast.LENGTH_SHORT).show();
                } else {
                    if (uri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = browseUrl;
                        return true;
                    }
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(url)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = finalUrl;
                return true;
            }
            // The asset webkit URL is always left to the WebView and is not recorded in lastUrl.
            if ("file:///android_asset/webkit/".equals(finalUrl)) {
                return false;
            }
            if ("about:blank".equalsIgnoreCase(finalUrl)) {
                // Back on the blank error page: replay the last URL that was handled
                Uri uri = Uri.parse(lastUrl);
                boolean lastUrlSchemeHandled = false;
                if (uri != null) {
                    final String lastUrlScheme = uri.getScheme();
                    lastUrlSchemeHandled = "andromo".equals(lastUrlScheme) ||
                            "tel".equals(lastUrlScheme) ||
                            "mailto".equals(lastUrlScheme) ||
                            "geo".equals(lastUrlScheme) ||
                            "market".equals(lastUrlScheme) ||
                            "vnd.youtube".equals(lastUrlScheme) ||
                            "sms".equals(lastUrlScheme) ||
                            "smsto".equals(lastUrlScheme);
                }
                // Last URLs in one of the listed schemes are dispatched again through handleUrl,
                // and any other last URL is reloaded in the WebView. For example, an http last URL
                // falls outside the list, so it is simply loaded again.
                if (lastUrlSchemeHandled) {
                    handleUrl(view, uri);
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            }
            lastUrl = finalUrl;
            return false;
        }

        /**
         * lastUrl is recorded before the attempt so the about:blank replay can find it, and
         * IntentHelper builds the intent for the given sms scheme. Any failure shows a toast and
         * returns false.
         */
        private boolean startExternalIntent(final Uri uri, final String scheme) {
            lastUrl = uri.toString();
            try {
                final Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        private boolean startIntent(final String action, final Uri uri, final int errorMessageResource) {
            // lastUrl is set before starting so the about:blank replay can dispatch the intent
            // again. An errorMessageResource of 0 fails without a toast.
            lastUrl = uri.toString();
            try {
                final Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorMessageResource != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageResource, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
    }
}
