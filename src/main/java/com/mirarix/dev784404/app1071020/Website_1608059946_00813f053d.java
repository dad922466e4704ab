/*
 * Shows a WebView screen that loads either an asset page named by an intent extra or a start page
 * from string resources, and decides for each navigation whether the WebView loads the URL or
 * another app is started. CustomWebViewClient routes URLs by scheme, records currentUrl and
 * lastUrl, and shows a retry dialog when a top-level page fails to load. CustomWebChromeClient
 * answers geolocation prompts, parking a pending callback that onRequestPermissionsResult
 * completes under request code 1. Lifecycle methods pass pause and resume to the WebView, start
 * and stop cookie sync, and set the resumed flag the error dialog checks. pageLoading and
 * refreshMenuItem tie page start and finish to the refresh item's expanded state.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mirarix.dev784404.app1071020.AdConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website_1608059946_00813f053d extends AndromoActivity {
    /**
     * Stays null until onCreateOptionsMenu inflates the menu, so every use checks for null first.
     */
    MenuItem refreshMenuItem;
    /**
     * Assigned in onCreate and set back to null by onRenderProcessGone after it is destroyed,
     * which is why later lifecycle and menu code checks it for null.
     */
    WebView webView;

    /**
     * Both permissions are requested together under request code 1, and onRequestPermissionsResult
     * grants location only when every entry is granted.
     */
    private static String[] locationPermissions =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * -1 means no theme resolved yet; onCreate resolves it only in that case.
     */
    int themeId = -1;
    private int lastRequestCode = -1;

    /**
     * When true, sms links skip their own branch and land in the external branch of
     * handleUrlScheme, where every non-web URL is converted and handed to another app.
     */
    private boolean handleExternally = false;

    /**
     * Last URL reported by onPageStarted other than about:blank; used by refresh, by the Retry
     * button and to tell top-level failures from subresource failures.
     */
    private String currentUrl;
    /**
     * True from onPageStarted until onPageFinished, so a menu created mid-load can still show the
     * loading state.
     */
    private boolean pageLoading = false;
    /**
     * When false, the WebView geolocation setting is left untouched and every origin that asks for
     * location is denied.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives five WebView settings at once: built-in zoom, zoom support, overview mode and wide
     * viewport.
     */
    private boolean zoomEnabled = true;
    /**
     * True only between onResume and onPause; showOfflineDialog uses it to avoid showing a dialog
     * on a hidden activity.
     */
    private boolean resumed;

    /**
     * Held while the runtime permission request is pending and cleared once the result is
     * delivered; a second prompt before the result replaces the first pair.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    // Returns false if the path of the given URL contains a parent-directory segment
    private static boolean isInsideAssetFolder(String url) {
        // Only the path is checked, so ".." inside the query or fragment does not cause a
        // rejection.
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        // Tabs and line breaks are removed and backslashes turned into slashes before splitting,
        // so disguised forms still produce a ".." segment; for example "/a/..\\b" becomes
        // "/a/../b", splits into "", "a", "..", "b", and returns false.
        for (String segment : path.replaceAll("[\\t\\n\\r]", "").replace('\\', '/').split("/")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        // Only whole segments are compared, so a path such as "/a..b/c" is still accepted.
        return true;
    }

    // Calls a parameterless WebView method by name, ignoring it if unavailable
    private void invokeWebViewMethod(String methodName) {
        // Does nothing once the WebView is gone; the method is looked up by name, so a missing
        // method or one that throws is skipped without error.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * The expanded action view serves as the loading indicator; onPageFinished collapses it again.
     */
    protected final void updateRefreshMenuItem() {
        if (refreshMenuItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
        }
    }

    /**
     * Shared by every instance of the activity; isParentReachable queries it with the "material"
     * key.
     */
    private static ParentActivityChecker parentChecker = new ParentActivityChecker();

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608059946_00813f053d_activity_title);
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
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Only delegates; stepping back through WebView history is handled earlier, in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    final class CustomWebViewClient extends WebViewClient {
        /**
         * Starts empty and is updated whenever a URL is handled, so the about:blank branch can
         * replay the last real navigation.
         */
        String lastUrl = "";

        /**
         * Returns true when the app consumed the URL by starting an intent or showing a toast, and
         * false to let the WebView load it itself. Branches are tested in order and the first
         * match wins, so app URIs, tel, mailto and the other fixed schemes are dispatched even
         * when handleExternally is true.
         */
        private boolean handleUrlScheme(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // The URI is recorded in lastUrl even when opening it fails and only a toast appears.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Website_1608059946_00813f053d.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivityWithFallback(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!handleExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchExternalIntent(IntentFactory.buildUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                startActivityWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                startActivityWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                startActivityWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                startActivityWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            } else if (handleExternally) {
                String uriString = null;
                Uri newUri = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }
                    newUri = IntentFactory.toExternalUri(uri);
                    uriString = newUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), uriString);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    // Returns true even when no app was found, because the toast above has already
                    // told the user.
                    lastUrl = uriString;
                    return true;
                } catch (Exception e) {
                }
                // Reached only when an exception escaped conversion or opening; the toast names
                // the formatted original for web URIs, the converted URI if conversion finished
                // (recording it in lastUrl), or the original URI otherwise.
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                } else if (newUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(newUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = uriString;
                    return true;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = url;
                return true;
            } else if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                Uri uri2 = Uri.parse(lastUrl);
                boolean loadWithIntent = false;
                if (uri2 != null) {
                    String scheme2 = uri2.getScheme();
                    if ("andromo".equals(scheme2) || "tel".equals(scheme2) || "mailto".equals(scheme2) || "geo".equals(scheme2) || "market".equals(scheme2) || "vnd.youtube".equals(scheme2) || "sms".equals(scheme2) || "smsto".equals(scheme2)) {
                        loadWithIntent = true;
                    }
                }
                if (loadWithIntent) {
                    // uri2's scheme is never "about", so this recursive call cannot come back to
                    // the about:blank branch.
                    handleUrlScheme(view, uri2);
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            } else {
                // Any other URL is recorded and left for the WebView to load.
                lastUrl = url;
                return false;
            }
        }

        /**
         * lastUrl is set before the attempt, so it is recorded even when no app accepts the
         * intent; the caller ignores the returned value.
         */
        private boolean launchExternalIntent(Uri uri, String uriDescription) {
            lastUrl = uri.toString();
            try {
                startActivity(IntentHelper.createIntent(uri, uriDescription));
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Any exception from startActivity is caught; a failMessage of 0 suppresses the toast.
         */
        private boolean startActivityWithFallback(String action, Uri uri, int failMessage) {
            lastUrl = uri.toString();
            try {
                startActivity(new Intent(action, uri));
                return true;
            } catch (Exception e) {
                if (failMessage != 0) {
                    Toast.makeText(getApplicationContext(), failMessage, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Receives both error callbacks; it swaps the failed page for a blank one and offers to
         * reload currentUrl.
         */
        private void showOfflineDialog(final WebView view, String failingUrl) {

            // Only show dialog for top-level pages
            if (currentUrl == null || !currentUrl.equals(failingUrl)) {
                return;
            }

            // onPageStarted ignores about:blank, so currentUrl still holds the failed page for
            // Retry, and onPageFinished clears history so Back cannot return to the blank page.
            // The blank page is loaded even when the dialog is then skipped.
            view.loadUrl("about:blank");

            // Only show dialog if the activity is expected to be visible
            if (!resumed || isFinishing()) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608059946_00813f053d.this);
            builder.setTitle("No Internet connection");
            builder.setMessage("Please check your connection and try again.");
            // Retry reloads whatever currentUrl holds when it is tapped, not the failingUrl passed
            // in.
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    if (currentUrl != null) {
                        view.loadUrl(currentUrl);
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

        // ***** Overrides ***** //
        public final void onLoadResource(WebView webView, String str) {
        }

        /**
         * Clears the loading flag, collapses the refresh indicator and flushes cookies to storage
         * after each page.
         */
        public final void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (refreshMenuItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshMenuItem);
            }

            CookieSyncManager.getInstance().sync();

            // Dropping history after the blank page means onKeyDown cannot step back into the
            // failed page or the blank page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        /**
         * The refresh item is expanded here and collapsed in onPageFinished; about:blank does not
         * replace currentUrl.
         */
        public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            if (!str.equals("about:blank")) {
                currentUrl = str;
            }
            pageLoading = true;
            updateRefreshMenuItem();
        }

        /**
         * Older callback form; both overloads pass the failing URL to showOfflineDialog, which
         * ignores it unless it matches currentUrl.
         */
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showOfflineDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showOfflineDialog(view, request.getUrl().toString());
        }

        /**
         * Returning true keeps the app process alive after the renderer dies. The dead WebView is
         * detached and destroyed and the field set to null; no replacement view is created here,
         * so later callers find null.
         */
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if(Website_1608059946_00813f053d.this.webView != null){
                ((android.view.ViewGroup) Website_1608059946_00813f053d.this.webView.getParent()).removeView(Website_1608059946_00813f053d.this.webView);
                Website_1608059946_00813f053d.this.webView.destroy();
                Website_1608059946_00813f053d.this.webView = null;
            }
            return true;
        }

        public final WebResourceResponse shouldInterceptRequest(WebView view, String str) {
            return super.shouldInterceptRequest(view, str);
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlScheme(view, request.getUrl());
        }

        /**
         * A null or empty URL is consumed without loading and stored as lastUrl.
         */
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            return handleUrlScheme(webView, Uri.parse(url));
        }

    }

    /**
     * Handles storage quota requests and geolocation prompts coming from page scripts.
     */
    final class CustomWebChromeClient extends WebChromeClient {
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page estimated, for example 10 MB for a 5 MB estimate.
            quotaUpdater.updateQuota(2 * estimatedSize);
        }

        /**
         * Grants at once when both location permissions are held, denies at once when geolocation
         * is off, and otherwise parks the callback and asks for the runtime permissions, showing a
         * rationale first if the user has denied before.
         */
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // Check if we have the required runtime permissions
                if (ContextCompat.checkSelfPermission(Website_1608059946_00813f053d.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(Website_1608059946_00813f053d.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The last argument false means the WebView does not retain the decision, so
                    // the origin will ask again on a later request.
                    callback.invoke(origin, true, false);
                } else {
                    // Store the request so we can use it later, and prompt the user if necessary
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // Check if the user has previously denied the request, in which case we should inform them why
                    // this app needs location access.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059946_00813f053d.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Website_1608059946_00813f053d.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        // Inform the user why location is needed
                        String message = getString(R.string.location_permission_request);

                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Cancel and dismissing the dialog both deny the pending
                                        // origin; OK starts the runtime request, whose answer
                                        // arrives in onRequestPermissionsResult under code 1.
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Website_1608059946_00813f053d.this, locationPermissions, 1);
                                        break;
                                }
                            }
                        };

                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };

                        new AlertDialog.Builder(Website_1608059946_00813f053d.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, onClickListener)
                                .setNegativeButton(android.R.string.cancel, onClickListener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();
                    } else {
                        // Directly request permissions
                        ActivityCompat.requestPermissions(Website_1608059946_00813f053d.this, locationPermissions, 1);
                    }
                }
            } else {
                // With geolocation disabled every origin is refused without involving the user.
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * Sets up the WebView clients and settings before the first loadUrl, so the initial navigation
     * already passes through CustomWebViewClient.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (themeId == -1) {
            themeId = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website_1608059946_00813f053d_activity_title);

        // The CookieSyncManager instance must exist before onResume, onPause and onPageFinished
        // call getInstance on it.
        CookieSyncManager.createInstance(this);
        webView =  findViewById(R.id.webView1);

        WebChromeClient webChromeClient = new CustomWebChromeClient();
        webView.setWebChromeClient(webChromeClient);



        if(geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        CustomWebViewClient webViewClient = new CustomWebViewClient();
        webView.setWebViewClient(webViewClient);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        //enable sqlite persistence
        webView.getSettings().setDatabaseEnabled(true);
        // SQLite databases used by web pages are kept under the app's own databases directory,
        // built from the package name.
        String dbPath = "/data/data/"+getPackageName()+"/databases/";
        webView.getSettings().setDatabasePath(dbPath);

        webView.getSettings().setDomStorageEnabled(true);

        CookieManager cookieManager =  CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        cookieManager.getInstance();
        CookieManager.setAcceptFileSchemeCookies(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content and third-party cookie settings are applied only on API 21 and later,
            // where these methods exist.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Pinch zoom follows zoomEnabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are handed to an app that can view the URL with its MIME type; if none exists,
        // the URL is opened through IntentHelper.openUrl instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });


        String startPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            // Remains null when the extra is absent.
            startPage = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }

        // The extra is appended directly to the asset folder prefix, so it is expected to start
        // with "/"; "/page.html" loads that asset, while "/../x" is rejected by
        // isInsideAssetFolder and falls back to the restored state or the default page.
        if (startPage != null && !startPage.equals("")
                && isInsideAssetFolder("file:///android_asset/Website_1608059946_00813f053d" + startPage)) {
            String url = "file:///android_asset/Website_1608059946_00813f053d" + startPage;
            webView.loadUrl(url);
        } else {
            // A valid start page takes priority even when the activity is being recreated; saved
            // state is used only without one.
            if(savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website_1608059946_00813f053d_webview_content));
            }
        }


        // onDelayedAdLoad repeats this same ad load into the same layout.
        LinearLayout layout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, layout, AdConfig.CONTENT);

    }

    /**
     * If a page started loading before the menu existed, the refresh item is expanded right away,
     * since onPageStarted found refreshMenuItem null.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        refreshMenuItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
            updateRefreshMenuItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reloads the content ad into the same layout that onCreate used.
     */
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        LinearLayout layout = findViewById(R.id.contentAdLayout);

        AdLoader.loadAd(this, layout, AdConfig.CONTENT);

    }

    /**
     * webView is null here if the renderer process was lost earlier.
     */
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history while there is history to go back to; otherwise the
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) { //BACK Key Pressed and can go back
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Loads currentUrl rather than calling reload, because after an error the WebView is
        // showing about:blank; reload is used only before any page has started.
        if (item.getItemId() == R.id.refresh) {
            if (webView != null) {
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
        // Pauses the WebView and stops cookie sync; resumed turns false so no error dialog is
        // shown until onResume.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a parked callback is handled here; every other result goes to
        // the superclass.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            // Location is granted only if every requested permission was granted
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
            // Clearing both fields keeps a later result from invoking a callback that has already
            // been answered.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resumes the WebView, restarts cookie sync and allows the error dialog
        // again.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (webView != null) {
            // Stores the WebView back/forward list in the bundle that onCreate restores when no
            // start page is given.
            webView.saveState(bundle);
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
