/*
 * Shows one web page in a WebView inside the app's activity framework. The page is either a file
 * from this page's asset folder, named by the launching intent, or a default URL from resources.
 * PageWebViewClient decides for each navigation whether the WebView loads it or it goes to another
 * app as an intent. It also records the last real page URL in lastUrl, which refresh and error
 * retry both use. PageChromeClient answers geolocation prompts by parking the WebView's callback
 * in geoCallback and geoOrigin until onRequestPermissionsResult settles the request made with code
 * 1. The lifecycle methods pause and resume the WebView and cookie syncing, set the resumed flag
 * that gates dialogs, and save and restore WebView state.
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
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Custompage_1619883539_bca0f8ac0d extends AndromoActivity {
    /**
     * Both location permissions are always requested together under request code 1, and
     * onRequestPermissionsResult allows location only when every returned result is granted.
     */
    private static String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Shared by all instances; isParentReachable asks it about the "material" parent.
     */
    private static AndromoActivity.ParentActivityChecker parentChecker = new AndromoActivity.ParentActivityChecker();

    /**
     * Holds the WebView's pending geolocation callback between the prompt and the permission
     * result; onRequestPermissionsResult sets it back to null after answering.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    /**
     * Origin that goes with geoCallback, set and cleared together with it.
     */
    private String geoOrigin = null;
    WebView webView;
    MenuItem refreshItem;
    /**
     * URL of the last page that started loading, never about:blank; refresh and the retry dialog
     * reload it, and showRetryDialog compares failures against it.
     */
    private String lastUrl;
    /**
     * True from onPageStarted until onPageFinished, so onCreateOptionsMenu can show the loading
     * state if the menu is built mid-load.
     */
    private boolean pageLoading = false;
    /**
     * True between onResume and onPause; the retry dialog is shown only while it holds.
     */
    private boolean resumed;
    /**
     * While false, onCreate leaves the WebView's geolocation setting untouched and
     * PageChromeClient denies every location prompt.
     */
    private boolean geolocationEnabled = false;
    /**
     * -1 marks the theme as not yet resolved, so onCreate resolves it once.
     */
    int theme = -1;
    private int unusedMode = -1;
    /**
     * When true, links that are not web URIs leave the WebView through another app; it also
     * decides whether sms links take their own branch.
     */
    private boolean externalLinks = true;
    /**
     * Drives five zoom and viewport settings together in onCreate.
     */
    private boolean zoomEnabled = true;

    final class PageWebViewClient extends WebViewClient {
        /**
         * Last URL this client handled, whether loaded or sent out as an intent; the about:blank
         * branch reads it to retry.
         */
        String pendingUrl = "";

        /**
         * Returns true when the WebView must not load the URI itself because it was sent to
         * another app or reported in a toast, and false to let the WebView load it. Checks run in
         * order: app URIs, tel, sms (only with externalLinks off), mailto, geo, market,
         * vnd.youtube, then one of two branches chosen by externalLinks.
         */
        private boolean handleUri(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String uriString = uri.toString();
            boolean andromoUri = UriUtils.isAppUri(uri);
            // App URIs are always consumed, even when opening them fails; a toast then names the
            // URI.
            if (andromoUri) {
                if (!IntentHelper.openAppUri(Custompage_1619883539_bca0f8ac0d.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                this.pendingUrl = uri.toString();
                return true;
            }
            // tel links use the DIAL action, so the dialer shows the number without calling it.
            if ("tel".equals(scheme)) {
                launchIntent("android.intent.action.DIAL", IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }
            // With externalLinks on, sms and smsto skip this branch and go through the
            // external-link branch below.
            if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchUri(IntentFactory.buildUri(uri, 5432), scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }
            // URIs that UriUtils.isWebUri accepts load in the WebView. Any other URI is converted
            // with IntentFactory.toExternalUri and opened by another app.
            if (externalLinks) {
                String str = null;
                Uri uri2 = null;
                boolean resolved = false;
                // An exception thrown while converting leaves resolved false, so control reaches
                // the toast branch below.
                try {
                    if (UriUtils.isWebUri(uri)) {
                        this.pendingUrl = uriString;
                        return false;
                    }
                    uri2 = IntentFactory.toExternalUri(uri);
                    str = uri2.toString();
                    resolved = true;
                } catch (Exception e) {
                }
                // Even when no app can open the converted URI, the link is consumed and
                // remembered; a toast reports the missing app.
                if (resolved) {
                    try {
                        try {
                            IntentHelper.openUrl(view.getContext(), str);
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        this.pendingUrl = str;
                        return true;
                    } catch (Exception e3) {
                    }
                }
                // The link could not be opened externally: report it to the user
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                } else if (uri2 != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri2)), Toast.LENGTH_SHORT).show();
                    this.pendingUrl = str;
                    return true;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                this.pendingUrl = uriString;
                return true;
            } else if ("file:///android_asset/webkit/".equals(uriString)) {
                return false;
            } else {
                if ("about:blank".equalsIgnoreCase(uriString)) {
                    // A blank page after an intent link: retry the previous link or reload the previous page
                    boolean chainedIntent = false;
                    // Example: after a mailto link, pendingUrl holds the mailto URI set by
                    // launchIntent, so a following blank page sends it through handleUri again;
                    // after an ordinary page, that page is reloaded instead.
                    Uri parse = Uri.parse(this.pendingUrl);
                    if (parse != null) {
                        String scheme2 = parse.getScheme();
                        // Any scheme in this list counts as an intent link and is dispatched again
                        // rather than loaded.
                        if ("andromo".equals(scheme2) || "tel".equals(scheme2) || "mailto".equals(scheme2) || "geo".equals(scheme2) || "market".equals(scheme2) || "vnd.youtube".equals(scheme2) || "sms".equals(scheme2) || "smsto".equals(scheme2)) {
                            chainedIntent = true;
                        }
                    }
                    if (chainedIntent) {
                        handleUri(view, parse);
                    } else {
                        view.loadUrl(this.pendingUrl);
                    }
                    return true;
                }
                // Everything else loads in the WebView and is remembered for the about:blank
                // retry.
                this.pendingUrl = uriString;
                return false;
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer overload; it runs the same logic as the String overload, with the URI already
            // parsed.
            return handleUri(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed, so the WebView loads nothing.
            if (url == null || url.equals("")) {
                this.pendingUrl = url;
                return true;
            }
            return handleUri(view, Uri.parse(url));
        }

        /**
         * Records the URI before starting the activity, so a following about:blank can find it;
         * any exception gives a toast and false.
         */
        private boolean launchUri(Uri uri, String scheme) {
            this.pendingUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                Custompage_1619883539_bca0f8ac0d.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Same pattern as launchUri, with a caller-chosen action; an errorMessageId of 0 turns off
         * the failure toast.
         */
        private boolean launchIntent(String action, Uri uri, int errorMessageId) {
            this.pendingUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                Custompage_1619883539_bca0f8ac0d.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorMessageId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Older callback, which gives only the failing URL; both overloads pass the URL to
            // showRetryDialog.
            showRetryDialog(webView, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // This overload also fires for subresources; showRetryDialog keeps only failures of
            // the main page by comparing the URL with lastUrl.
            showRetryDialog(webView, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The blank page loaded after an error must not overwrite lastUrl, or retry and
            // refresh would reload the blank page.
            if (!url.equals("about:blank")) {
                lastUrl = url;
            }
            pageLoading = true;
            // Shows the loading state on the refresh item, if the menu exists yet.
            refreshMenuItem();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the loading state that refreshMenuItem started, then flushes cookies to
            // storage.
            pageLoading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            // Clearing history on the blank error page leaves canGoBack false, so Back then leaves
            // the activity through onKeyDown.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The crashed WebView is removed from its parent and destroyed, and the field is set
            // to null; other methods check for null before using it. Returning true tells the
            // system the app handled the loss.
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showRetryDialog(final WebView webView, String failingUrl) {
            // Only a failure of the current main page (its URL equals lastUrl) replaces the page
            // with about:blank and offers a retry; other failed resources are ignored.
            if (lastUrl != null && lastUrl.equals(failingUrl)) {
                webView.loadUrl("about:blank");
                // The dialog is shown only while the activity is resumed and not finishing, so it
                // never opens over a paused or closing activity.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder a2 = new android.support.v7.app.AlertDialog.Builder(Custompage_1619883539_bca0f8ac0d.this);
                    a2.setTitle("No Internet connection");
                    a2.setMessage("Please check your connection and try again.");
                    a2.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // lastUrl is read at click time, so Retry loads whatever page started
                            // most recently.
                            if (lastUrl != null) {
                                webView.loadUrl(lastUrl);
                            }
                        }
                    });
                    a2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    a2.create().show();
                }
            }
        }
    }

    final class PageChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentSize, long spaceNeeded, long quotaUpdateSize, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the space asked for; for example, a request needing 5 MB gets a 10 MB
            // quota.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // If both permissions are already held, location is allowed at once; the last
                // argument false means the WebView does not keep the decision and asks again next
                // time.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1619883539_bca0f8ac0d.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1619883539_bca0f8ac0d.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                    return;
                }
                // Stored so the rationale dialog or onRequestPermissionsResult can answer the
                // WebView later.
                geoCallback = callback;
                geoOrigin = origin;
                // If the system says the user should get an explanation, it is shown in a dialog
                // before any request is made.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1619883539_bca0f8ac0d.this, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1619883539_bca0f8ac0d.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                    String permissionRequest = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel denies location at once; OK makes the runtime request, and
                            // its answer arrives in onRequestPermissionsResult.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    Custompage_1619883539_bca0f8ac0d.this.geoCallback.invoke(Custompage_1619883539_bca0f8ac0d.this.geoOrigin, false, false);
                                    return;
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Custompage_1619883539_bca0f8ac0d.this, Custompage_1619883539_bca0f8ac0d.locationPermissions, 1);
                                    return;
                                default:
                                    return;
                            }
                        }
                    };
                    // Dismissing the dialog without a button also denies location, so the
                    // WebView's prompt is still answered.
                    DialogInterface.OnCancelListener cl = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Custompage_1619883539_bca0f8ac0d.this.geoCallback.invoke(Custompage_1619883539_bca0f8ac0d.this.geoOrigin, false, false);
                        }
                    };
                    new android.support.v7.app.AlertDialog.Builder(Custompage_1619883539_bca0f8ac0d.this).setMessage(permissionRequest).setPositiveButton(android.R.string.ok, buttonClickListener).setNegativeButton(android.R.string.cancel, buttonClickListener).setOnCancelListener(cl).create().show();
                    return;
                }
                // No explanation needed, so the runtime request is made directly.
                ActivityCompat.requestPermissions(Custompage_1619883539_bca0f8ac0d.this, locationPermissions, 1);
                return;
            } else {
                // With geolocation disabled, every prompt is denied and nothing is stored.
                callback.invoke(origin, false, false);
            }
        }
    }

    // Checks that a navigation page resolves to a location inside this page's asset folder
    private static boolean isAssetPage(String page) {
        // Example: page "/sub/a.html" gives path
        // "/android_asset/Custompage_1619883539_bca0f8ac0d/sub/a.html", which is accepted, while
        // "/../x.html" is rejected. getPath decodes percent escapes, so encoded dot segments are
        // caught too, and backslashes count as separators.
        String path = Uri.parse("file:///android_asset/Custompage_1619883539_bca0f8ac0d" + page).getPath();
        if (path == null) {
            return false;
        }
        for (String segment : path.replace('\\', '/').split("/")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    // Calls a WebView lifecycle method by name, ignoring it where unavailable
    private void invokeWebViewMethod(String methodName) {
        // Looks up a public no-argument WebView method by name and calls it; lookup and call
        // failures are caught, and nothing happens when webView is null.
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
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1619883539_bca0f8ac0d_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected boolean isParentReachable() {
        // Asks the shared checker whether the "material" parent can be reached.
        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Parent activity class names come from a string-array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the theme only on the first pass, while the field still holds -1.
        if (this.theme == -1) {
            this.theme = ThemeResolver.resolve(this);
        }
        setToolbarTitle(R.string.Custompage_1619883539_bca0f8ac0d_activity_title);
        // The CookieSyncManager instance must exist before onPageFinished, onPause and onResume
        // call getInstance on it.
        CookieSyncManager.createInstance(this);
        // The view must come from the webview_main layout that setContentView inflates.
        this.webView = findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new PageChromeClient());
        // The WebView's geolocation setting is switched on only when the flag is on; otherwise it
        // keeps its default.
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's own data directory, built from its package name.
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // From Lollipop on, mixed content uses compatibility mode and third-party cookies are
        // accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // With zoomEnabled, pinch zoom works without on-screen zoom buttons, and pages open zoomed
        // out to their wide viewport.
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        // Downloads are handed to a VIEW intent that carries the MIME type; if no app takes it,
        // the URL is opened through IntentHelper.openUrl.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    Custompage_1619883539_bca0f8ac0d.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(Custompage_1619883539_bca0f8ac0d.this.webView.getContext(), url);
                }
            }
        });
        String page = "";
        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            // The extra names a page inside this page's asset folder.
            page = dataIntent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }
        // A page that fails isAssetPage is reset to empty, so the default content loads instead.
        if (page != null && !page.equals("") && !isAssetPage(page)) {
            page = "";
        }
        // With no page, a saved state (for example after rotation) restores the WebView's history;
        // otherwise the default content URL from resources loads.
        if (page == null || page.equals("")) {
            if (savedInstanceState != null) {
                this.webView.restoreState(savedInstanceState);
            } else {
                this.webView.loadUrl(getString(R.string.Custompage_1619883539_bca0f8ac0d_webview_content));
            }
        } else {
            // Uses the same prefix that isAssetPage checked, so the URL loaded is the one that was
            // validated.
            this.webView.loadUrl("file:///android_asset/Custompage_1619883539_bca0f8ac0d" + page);
        }
        // Loads the content ad into contentAdLayout; onDelayedAdLoad repeats this.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept for refreshMenuItem and onPageFinished; it stays null if the menu lacks the refresh
        // item.
        this.refreshItem = menu.findItem(R.id.refresh);
        // A page that began loading before the menu existed still gets its loading state shown.
        if (this.pageLoading) {
            refreshMenuItem();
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
        // The WebView can be null here after its render process was lost.
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and leaves the activity only when
        // there is no history left.
        if (keyCode != KeyEvent.KEYCODE_BACK || this.webView == null || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item is handled here; all other items go to the superclass.
        if (item.getItemId() != R.id.refresh) {
            return super.onOptionsItemSelected(item);
        }
        // Reloads lastUrl rather than the current URL, so after an error it reloads the failed
        // page and not the blank page.
        if (this.webView != null) {
            if (this.lastUrl != null) {
                this.webView.loadUrl(this.lastUrl);
            } else {
                this.webView.reload();
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView by reflection and stops cookie syncing, then clears resumed so no
        // retry dialog appears while paused.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        this.resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with other request codes, or with no pending geolocation callback, go to the
        // superclass.
        if (requestCode != 1 || this.geoCallback == null || this.geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Location is allowed only if every requested permission was granted
        boolean granted = grantResults.length > 0;
        // An empty result array, as from an interrupted request, skips this loop and leaves
        // granted false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // The callback is answered once and then cleared, so a later result with code 1 goes to
        // the superclass.
        this.geoCallback.invoke(this.geoOrigin, granted, false);
        this.geoCallback = null;
        this.geoOrigin = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView and cookie syncing, then sets resumed so retry dialogs may show.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.webView != null) {
            // The saved state is restored in onCreate only when the intent names no navigation
            // page.
            this.webView.saveState(outState);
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

    protected final void refreshMenuItem() {
        // Expanding the item's action view shows the loading state; onPageFinished collapses it
        // again.
        if (this.refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(this.refreshItem);
        }
    }
}
