/*
 * Shows a web page in a WebView, chosen at creation from a bundled asset page named by an intent
 * extra, a saved instance state, or a default URL string resource. onCreate configures JavaScript,
 * storage, cookies, zoom and downloads before the first load. AppWebViewClient decides for every
 * navigation whether the view loads it or an outside app gets an intent, and tracks lastUrl and
 * lastNavigatedUrl so refresh, error retry and about:blank pages know what to load again. Page
 * start and finish toggle the loading flag behind the toolbar refresh item, and load errors swap
 * in a blank page plus a retry dialog. AppWebChromeClient handles geolocation prompts by parking
 * the callback and origin until onRequestPermissionsResult answers request code 1.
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

import java.lang.reflect.InvocationTargetException;

/**
 * <p>Activity showing a web page.</p>
 */
public class Website_1608059801_ca48094bd2 extends AndromoActivity {
    /**
     * Static, so every instance of this activity shares it; isParentReachable asks it about the
     * "material" key.
     */
    private static AndromoActivity.ParentActivityChecker reachabilityChecker = new AndromoActivity.ParentActivityChecker();

    /** Web view showing the page. */
    WebView webView;
    /** Option to refresh the web view (reload the page). */
    MenuItem refreshItem;

    /**
     * Both location permissions are requested together under request code 1, and
     * onRequestPermissionsResult grants geolocation only if every returned entry is granted.
     */
    private static String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The value -1 means "not initialized"; it is set in onCreate(). */
    int themeResId = -1;

    /** Last URL whose loading started, other than about:blank. */
    private String lastUrl;
    /** Flag indicating if the activity is currently resumed (onResume() called, but onPause() not yet called). */
    private boolean resumed;
    private int pendingCode = -1;

    /** Flag making links be opened outside the web view. */
    private boolean externalLinkMode = false;
    /** Flag enabled upon page load and reset upon page load finish. Used for the refresh item state. */
    private boolean loading = false;
    /** Flag indicating if the page is allowed to use the geolocation JS interface. */
    private boolean geolocationEnabled = false;
    /** Flag enabling zoom support in the web view. */
    private boolean zoomEnabled = true;
    /** Geolocation callback received from the web client while waiting user permission. Reset after each response. */
    private GeolocationPermissions.Callback geolocationCallback = null;
    /** Geolocation origin received from the web client while waiting user permission. Reset after each response. */
    private String geolocationOrigin = null;

    /** Calls the public no-argument method of the web view with the given name, if there is one. */
    private void invokeWebViewMethod(String methodName) {
        // webView is set to null by onRenderProcessGone, so after a renderer crash these lifecycle
        // calls do nothing.
        if (webView != null) {
            try {
                // The method is looked up by name at run time; a missing method, an access failure
                // or an exception thrown inside the call are all swallowed. Called with "onResume"
                // and "onPause".
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            }
        }
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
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
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608059801_ca48094bd2_activity_title);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isParentReachable() {
        return reachabilityChecker.isReachable(this, "material");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new instance always starts at -1, so the theme is resolved on each creation; the check
        // only keeps a value that is already set.
        if (themeResId == -1) {
            themeResId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website_1608059801_ca48094bd2_activity_title);

        // Must run before the CookieSyncManager.getInstance() calls in onResume, onPause and
        // onPageFinished, since getInstance fails when no instance was created.
        CookieSyncManager.createInstance(this);


        // Both clients are installed before any URL is loaded below, so the first page already
        // passes through AppWebViewClient's routing and page-state callbacks.
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new AppWebChromeClient());
        // Geolocation in the view follows geolocationEnabled; AppWebChromeClient checks the same
        // flag before asking for any permission.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new AppWebViewClient());
        // JavaScript may also open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // Enable storage for JavaScript
        webView.getSettings().setDatabaseEnabled(true);
        //noinspection deprecation
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        // Database storage is kept in the app's own databases folder, and DOM storage is enabled
        // alongside it.
        webView.getSettings().setDomStorageEnabled(true);

        // Allow cookies to be handled
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed content mode and third-party cookies exist from API 21; older devices skip both.
        // Compatibility mode lets a secure page load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Enable plugins
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            // setPluginState needs an API level above ECLAIR_MR1.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Configure zoom
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom, overview mode and the wide viewport all follow zoomEnabled, while the
        // on-screen zoom buttons are always hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Handle downloads that can be opened by an intent
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download URL and its MIME type go to any app that can view them; if none
                // can, IntentHelper.openUrl gets the same URL. Example: a link served as
                // application/pdf is offered to a PDF viewer.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        String page = "";
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }
        // getStringExtra returns null when the extra is absent, hence the null check; an empty
        // extra counts as missing.
        if (page != null && !page.equals("")) {
            String url = "file:///android_asset/Website_1608059801_ca48094bd2" + page;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            //noinspection ConstantConditions
            webView.loadUrl(getString(R.string.Website_1608059801_ca48094bd2_webview_content));
        }

        // Load ads
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");
        // Cookie syncing only runs while the activity is resumed; onPause stops it.
        CookieSyncManager.getInstance().startSync();

        // showErrorDialog reads this flag, so no dialog is shown while the activity is not in the
        // foreground.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();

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
        if (webView != null) {
            // Skipped when onRenderProcessGone has already destroyed the view and cleared the
            // field.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept for updateRefreshItem and onPageFinished. If a page began loading before the menu
        // existed, loading is already true, so the indicator is turned on at once.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle item selection
        switch (menuItem.getItemId()) {
            // lastUrl is loaded instead of calling reload(): after a failed load the view shows
            // about:blank, which reload() would just reload, while lastUrl never holds about:blank
            // and so returns to the failed page.
            case R.id.refresh:
                if (webView != null) {
                    if (lastUrl != null) {
                        webView.loadUrl(lastUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android back button support
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // History goes into the same bundle that onCreate passes to restoreState when no page
            // extra is given.
            webView.saveState(outState);
        }
    }

    /** Puts the toolbar refresh item into its loading state. */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            // The expanded action view serves as the loading indicator; onPageFinished collapses
            // it. refreshItem stays null until the options menu is created.
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1 is the geolocation request, and it is answered only while a callback and
        // origin are pending; any other result goes to the base class.
        if (requestCode != 1 || geolocationCallback == null || geolocationOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result, as from an interrupted request, counts as denied. Example: fine denied
        // and coarse granted gives false.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // The last argument is false, so the WebView does not remember the answer and the page is
        // asked again next time.
        geolocationCallback.invoke(geolocationOrigin, granted, false);
        // With both fields cleared, a late or repeated result falls into the base-class branch.
        geolocationCallback = null;
        geolocationOrigin = null;
    }

    @Override
    protected void setContentView() {
        // This layout must contain webView1 and contentAdLayout, which onCreate and
        // onDelayedAdLoad look up.
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Repeats the ad load from onCreate into the same container.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    /**
     * Routes every navigation in the view and reacts to page start, finish, load errors and
     * renderer crashes, sharing lastUrl, loading and resumed with the activity.
     */
    final class AppWebViewClient extends WebViewClient {

        /**
         * The last URL handleUrl routed, including ones sent to outside apps; starts empty. The
         * about:blank branch uses it to decide whether to re-dispatch or reload.
         */
        String lastNavigatedUrl = "";

        private void showErrorDialog(final WebView view, String url) {
            // Only an error for the main page URL acts; a failing resource with another URL, such
            // as an image on the page, is ignored.
            if (lastUrl != null && lastUrl.equals(url)) {
                // Replace the failed page with a blank one
                view.loadUrl("about:blank");
                // Also skips the dialog when the activity is finishing, since its window is going
                // away.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Website_1608059801_ca48094bd2.this);
                    alertDialogBuilder.setTitle("No Internet connection");
                    alertDialogBuilder.setMessage("Please check your connection and try again.");
                    alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Reads lastUrl when the button is pressed, so it loads whatever page
                            // started last by then.
                            if (lastUrl != null) {
                                view.loadUrl(lastUrl);
                            }
                        }
                    });
                    alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    alertDialogBuilder.create().show();
                }
            }
        }

        /** Launches an intent built for the given URI. If starting a new activity is successful returns true.
         * On failure the user is shown a message.
         * @param u URI for starting the new intent.
         * @param action scheme of the URI, used to build the intent.
         */
        private boolean launchIntent(Uri u, String action) {
            // Recorded before the attempt, so the about:blank branch can re-dispatch it even if
            // launching fails.
            lastNavigatedUrl = u.toString();
            Intent intent;
            try {
                // Any exception from building or starting the intent ends in the toast and a false
                // result.
                intent = IntentHelper.createIntent(u, action);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /** Handle URI.
         * @param view web view.
         * @param u source URI.
         * @return <code>true</code> if we handled the URI.
         */
        private boolean handleUrl(WebView view, Uri u) {
            // Branch order matters: app URIs, then tel, sms and smsto, mailto, geo, market and
            // vnd.youtube schemes, then the external-link catch-all, then the asset webkit URL,
            // about:blank and the default. true means the view must not load the URL itself.
            String url = u.toString();
            String scheme = u.getScheme();

            // The link is consumed even when opening fails; the user only sees a toast.
            if (UriUtils.isAppUri(u)) {
                if (!IntentHelper.openAppUri(Website_1608059801_ca48094bd2.this, u)) {
                    // Show feedback about the error
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(u)),
                            Toast.LENGTH_SHORT)
                            .show();
                }
                lastNavigatedUrl = u.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // Launch an Activity to handle the intent
                startActionIntent(
                        Intent.ACTION_DIAL,
                        IntentFactory.buildUri(UriUtils.toDialUri(u), 5432),
                        R.string.dialer_not_available);
                // tel links are consumed even without a dialer; startActionIntent then shows
                // dialer_not_available.
                return true;
            } else if (!externalLinkMode && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchIntent(IntentFactory.buildUri(u, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                // mailto and geo both use ACTION_VIEW and differ only in the message shown when no
                // app can handle them.
                startActionIntent(
                        Intent.ACTION_VIEW,
                        IntentFactory.buildUri(u, 5418),
                        R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                startActionIntent(
                        Intent.ACTION_VIEW,
                        IntentFactory.buildUri(u, 5418),
                        R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                startActionIntent(
                        Intent.ACTION_VIEW,
                        IntentFactory.buildUri(u, 5432),
                        R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                startActionIntent(
                        Intent.ACTION_VIEW,
                        IntentFactory.buildUri(u, 5383),
                        R.string.no_app_found_to_open_url);
                return true;
            } else if (externalLinkMode) {
                Uri intentUri = null;
                try {
                    if (UriUtils.isWebUri(u)) {
                        lastNavigatedUrl = url;
                        // Let the WebView handle it
                        return false;
                    }
                    // If this conversion throws, intentUri stays null and the error toast shows
                    // the original URI; if a later step throws, the toast shows the converted one.
                    intentUri = IntentFactory.toExternalUri(u);
                    url = intentUri.toString();
                    try {
                        // Open the link outside the web view
                        IntentHelper.openUrl(view.getContext(), url);
                    } catch (ActivityNotFoundException e) {
                        // Show to the user that no application has been found
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    // Set lastNavigatedUrl to this intent URL
                    lastNavigatedUrl = url;
                } catch (Exception ex) {
                    // Show feedback about the error
                    if (UriUtils.isWebUri(u)) {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(u))),
                                Toast.LENGTH_SHORT)
                                .show();
                    } else if (intentUri != null) {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.toDisplayString(intentUri)),
                                Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.toDisplayString(u)),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                    // Remember the failed url
                    lastNavigatedUrl = url;
                }
                return true;
            } else if ("file:///android_asset/webkit/".equals(url)) {
                // Let WebView handle it
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                // Reached after an error page or after a special link left the view blank: the
                // last routed URL is dispatched again.
                boolean handled = false;
                // If the last url has one of the schemes handled above, handle it again; otherwise load it in the web view
                u = Uri.parse(lastNavigatedUrl);
                if (u != null) {
                    scheme = u.getScheme();
                    // The scheme list mirrors the special-scheme branches above, so such links go
                    // back through handleUrl instead of loading into the view.
                    handled = "andromo".equals(scheme)
                            || "tel".equals(scheme)
                            || "mailto".equals(scheme)
                            || "geo".equals(scheme)
                            || "market".equals(scheme)
                            || "vnd.youtube".equals(scheme)
                            || "sms".equals(scheme)
                            || "smsto".equals(scheme);
                }
                if (handled) {
                    handleUrl(view, u);
                } else {
                    // Example: if the last routed URL was an https page, its scheme matches none
                    // of the list, so the page loads again; returning true stops about:blank
                    // itself.
                    view.loadUrl(lastNavigatedUrl);
                }
                return true;
            } else {
                // Let the WebView handle the request
                lastNavigatedUrl = url;
                // Every URL the view loads itself is recorded here for the about:blank branch.
                return false;
            }
        }

        /** Launches an intent with the provided URI and action. If starting a new activity is successful returns true. */
        private boolean startActionIntent(String action, Uri uri, int notFoundMessageResId) {
            // Recorded before the attempt, as in launchIntent. A message id of 0 shows no toast,
            // though every caller here passes a real one.
            lastNavigatedUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                // Ignore and optionally show info message to the user
                if (notFoundMessageResId != 0) {
                    Toast.makeText(getApplicationContext(), notFoundMessageResId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Null or empty URLs are swallowed, and lastNavigatedUrl takes that value.
            if (url == null || url.equals("")) {
                lastNavigatedUrl = url;
                return true;
            }

            return handleUrl(view, Uri.parse(url));
        }

        /**
         * API 24 variant; the request already carries a Uri, so there is no empty-string check.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Passes through to the default, so no request is intercepted.
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keeping about:blank out of lastUrl lets refresh and Retry target the real page.
            if (!url.equals("about:blank")) {
                lastUrl = url;
            }
            // The flag lets onCreateOptionsMenu restore the indicator if the menu is created after
            // loading began.
            loading = true;
            updateRefreshItem();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // Flush cookies
            CookieSyncManager.getInstance().sync();
            // This avoids having the user going through the list of browsed URLs if they press back while the last page is about:blank
            if (url.equals("about:blank")) {
                // With the history cleared, canGoBack() is false, so onKeyDown hands the back key
                // to the base handling.
                view.clearHistory();
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Both error overloads pass the failing URL to showErrorDialog, whose comparison with
            // lastUrl filters out sub-resource errors.
            showErrorDialog(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showErrorDialog(view, failingUrl);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The crashed view is removed and destroyed, and the null field makes later calls such
            // as onDestroy skip it; returning true tells the system the crash was handled so the
            // app keeps running.
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
            return true;
        }
    }

    /**
     * Answers the page's storage quota and geolocation requests, asking for location permissions
     * when needed.
     */
    final class AppWebChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Increase to twice the estimated size
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // With both permissions already held, the page is allowed at once, without any
                // dialog.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608059801_ca48094bd2.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608059801_ca48094bd2.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    callback.invoke(origin, true, false);
                } else {
                    // Permission not granted, ask for it
                    geolocationCallback = callback;
                    // Kept until onRequestPermissionsResult or the dialog below answers; a newer
                    // prompt overwrites an older pending one.
                    geolocationOrigin = origin;
                    // When no rationale is needed for either permission the request goes out
                    // directly; otherwise an explanation dialog comes first.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059801_ca48094bd2.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059801_ca48094bd2.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // No explanation needed, we can request the permission directly.
                        ActivityCompat.requestPermissions(Website_1608059801_ca48094bd2.this, locationPermissions, 1);
                    } else {
                        // Below is the permission request message shown to the user.
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK sends the same code-1 request; Cancel denies the page through
                                // the stored callback.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Ask for needed permissions
                                        ActivityCompat.requestPermissions(Website_1608059801_ca48094bd2.this, locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Deny geolocation to the page
                                        geolocationCallback.invoke(geolocationOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        // Covers the dialog being dismissed by back or an outside tap, which also
                        // denies the page.
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Deny geolocation to the page
                                geolocationCallback.invoke(geolocationOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder permissionRequestMessage = new AlertDialog.Builder(Website_1608059801_ca48094bd2.this);
                        permissionRequestMessage.setMessage(getString(R.string.location_permission_request))
                                .setPositiveButton(android.R.string.ok, onClickListener)
                                .setNegativeButton(android.R.string.cancel, onClickListener)
                                .setOnCancelListener(onCancelListener)
                                .create().show();
                    }
                }
            } else {
                // With geolocation off the page is always denied, and the answer is not
                // remembered.
                callback.invoke(origin, false, false);
            }
        }
    }
}
