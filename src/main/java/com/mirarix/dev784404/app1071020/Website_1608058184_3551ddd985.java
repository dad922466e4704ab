/*
 * Hosts one in-app browser screen. onCreate configures a WebView with JavaScript, storage,
 * cookies, zoom and a download handler, then loads one of three things: an asset page named by an
 * intent extra, the saved WebView state, or a URL from a string resource. The inner PageClient
 * decides for each navigation whether the WebView loads it or whether it goes to another app
 * through an intent. It also records the last and reload URLs, and replaces a failed main-page
 * load with a blank page and a retry dialog. ChromeClient grants database quota and links page
 * geolocation prompts to runtime location permissions; the pending callback is kept in fields that
 * onRequestPermissionsResult completes.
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
import android.widget.Toast;

import com.mirarix.dev784404.app1071020.AdConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website_1608058184_3551ddd985 extends AndromoActivity {

    //Constants
    private static final int LOCATION_REQUEST = 1;

    //Variables
    WebView webView;
    /**
     * Stays null until the options menu is built, so every user checks it before expanding or
     * collapsing the action view.
     */
    MenuItem refreshItem;
    /**
     * -1 means not yet resolved; onCreate fills it only while it still holds that value.
     */
    int theme = -1;

    //Private
    private String reloadUrl;
    private static AndromoActivity.ParentActivityChecker parentActivityChecker = new AndromoActivity.ParentActivityChecker();
    /**
     * True between onResume and onPause; showRetryDialog builds its dialog only while this is set.
     */
    private boolean resumed;
    private int state = -1;
    /**
     * When true, sms links skip their own branch in handleUrl and fall into the external branch.
     * There, web URIs still load in the view and other URIs are handed to other apps.
     */
    private boolean openExternally = false;
    /**
     * Set by onPageStarted and cleared by onPageFinished, so a menu created in the middle of a
     * load can start in the refreshing state.
     */
    private boolean loading = false;

    /**
     * Gates both the WebView setting in onCreate and the prompt handler; while false, every
     * geolocation prompt is denied.
     */
    private boolean geolocationEnabled = false;
    /**
     * One switch for built-in zoom, zoom support, overview mode and wide viewport.
     */
    private boolean zoomEnabled = true;
    /**
     * Pending geolocation request, held from the permission request until
     * onRequestPermissionsResult invokes it once and clears it together with geoOrigin.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    /**
     * Both permissions are requested together, and the result allows location only if every
     * returned entry is granted.
     */
    private static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608058184_3551ddd985_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return parentActivityChecker.isReachable(this, "material");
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh instance holds -1, so the theme is resolved once per instance.
        if (theme == -1) {
            theme = ThemeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website_1608058184_3551ddd985_activity_title);


        // The sync manager must exist before onResume and onPause call getInstance on it to start
        // and stop syncing.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        if (geolocationEnabled)
        {
          webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's own data directory, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookies are only set from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Zoom controls
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom follows zoomEnabled, but the on-screen zoom buttons are always hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // Add download listener
        webView.setDownloadListener(new DownloadListener() { 
            public void onDownloadStart(String downloadUrl, String userAgent,String contentDisposition, String mimetype, long contentLength) 
            { 
                // The WebView does not save downloads itself. The URL and MIME type go out as a
                // VIEW intent, and if no activity matches, the URL is passed to
                // IntentHelper.openUrl instead.
                Intent intent = new Intent(Intent.ACTION_VIEW); 
                intent.setDataAndType(Uri.parse(downloadUrl), mimetype);
                
                //Fallback: hand the link to the URL helper
                try 
                {
                  startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                  IntentHelper.openUrl(webView.getContext(), downloadUrl);
                }
            } 
        });

        String pageToLoad = "";
        Intent intent = getIntent();
        if (intent != null) {
            pageToLoad = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }
        if (pageToLoad != null && !pageToLoad.equals(""))
        {
            String url = "file:///android_asset/Website_1608058184_3551ddd985" + pageToLoad;
            webView.loadUrl(url);
        }
        else if (savedInstanceState != null)
        {
            // Brings back the back/forward list that onSaveInstanceState wrote into the bundle.
            webView.restoreState(savedInstanceState);
        }
        else
        {
          webView.loadUrl(getString(R.string.Website_1608058184_3551ddd985_webview_content));
        }

        // Load ads
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        // If a page started before the menu existed, onPageStarted found refreshItem null, so the
        // loading indicator is started here instead.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading)
        {
            startRefreshAnimation();
        }

        return super.onCreateOptionsMenu(menu);
    }

    protected final void startRefreshAnimation()
    {
        if (refreshItem != null)
        {
            // The expanded refresh action view acts as the loading indicator; onPageFinished
            // collapses it.
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }
    
    @Override
    public void onDelayedAdLoad() {
        // Repeats the content ad load into the same layout used in onCreate.
        super.onDelayedAdLoad();

        // Load ads
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }


    @Override
    public void onDestroy() {
        // The null check covers the case where onRenderProcessGone has already destroyed and
        // cleared the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; the default handling applies only when there is
        // nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void invokeWebView(String name)
    {
        if (webView != null)
        {
            try {
                // Looks up a public no-argument WebView method by name and calls it. Any lookup or
                // invocation exception is caught and ignored, so a missing method does nothing.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh)
        {
            if (webView != null)
            {
                // reloadUrl holds the last non-blank page started, so refresh reloads it even
                // after an error has replaced the view with about:blank. A plain reload is used
                // only if no page has started yet.
                if (reloadUrl != null)
                    webView.loadUrl(reloadUrl);
                else
                    webView.reload();
            }
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onPause() {

        super.onPause();

        //Call WebView.onPause() if available
        invokeWebView("onPause");

        // Cookie syncing runs only while the activity is resumed; onResume starts it again.
        CookieSyncManager.getInstance().stopSync();

        resumed = false;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only the location request while a callback is pending; anything else goes to the
        // superclass. For example, results {GRANTED, DENIED} give allow false, and an empty array
        // from a cancelled request also gives false.
        if (requestCode == LOCATION_REQUEST && geoCallback != null && geoOrigin != null) {
            boolean allow = true;
            if (grantResults.length > 0) {
                for(int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allow = false;
                        break;
                    }
                }
            } else {
                allow = false;
            }
            // The last argument false tells the WebView not to retain the decision, so the next
            // prompt asks again. Clearing both fields afterwards ensures the callback runs once.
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

        //Call WebView.onResume() if available
        invokeWebView("onResume");


        CookieSyncManager.getInstance().startSync();

        resumed = true;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null)
        {
            // Saves the WebView history so a recreated activity can restore it in onCreate.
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
     * WebViewClient that routes each navigation through handleUrl and tracks loading state for the
     * refresh item. It turns main-page load errors into a blank page plus a retry dialog, and
     * drops the view when its renderer dies.
     */
    final class PageClient extends WebViewClient {

        private void showRetryDialog(final WebView view, String failingUrl)
        {
            // Reacts only when the failing URL equals reloadUrl, meaning the page onPageStarted
            // recorded; errors on other resources are ignored.
            if (reloadUrl == null || !reloadUrl.equals(failingUrl))
              return;

            // Replaces the error page. onPageStarted skips about:blank, so reloadUrl keeps the
            // failed URL for Retry and refresh, and onPageFinished clears the history so Back
            // cannot land on the blank page.
            view.loadUrl("about:blank");

            // No dialog is attached to an activity that is paused or closing.
            if (resumed && !isFinishing()) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Website_1608058184_3551ddd985.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                              // Retry reloads whatever reloadUrl holds when the button is pressed,
                              // not just the URL that failed.
                              if (reloadUrl != null) {
                                view.loadUrl(reloadUrl);
                              }
                            }
                        });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
        }

        /**
         * Last URL handled, whether it was loaded or handed off. When a navigation to about:blank
         * arrives, handleUrl re-runs this URL instead of loading the blank page.
         */
        String lastUrl = "";

        /**
         * Records the URI, then starts the intent built by IntentHelper.createIntent. Returns true
         * if it started; any exception shows a toast and returns false.
         */
        private boolean openIntent(Uri uri, String scheme)  {
            this.lastUrl = uri.toString();
            try {
                Intent uriIntent = IntentHelper.createIntent(uri, scheme);
                startActivity(uriIntent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * The return value follows shouldOverrideUrlLoading: true stops the WebView from loading
         * the URI, false lets it load. The checks run in a fixed order, so with openExternally
         * set, an sms link reaches the external branch rather than the sms branch.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String urlStr = uri.toString();
            String scheme = uri.getScheme();

            boolean isSpecialUri = UriUtils.isAppUri(uri);
            if (isSpecialUri) {
                boolean result = IntentHelper.openAppUri(Website_1608058184_3551ddd985.this, uri);
                if (!result) {
                  Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                this.lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // tel links are converted to a dial URI and opened with ACTION_DIAL; the result of
                // openAction is ignored and the load is always blocked.
                final Uri number = UriUtils.toDialUri(uri);
                Uri telUri = IntentFactory.buildUri(number, 5432);
                openAction(Intent.ACTION_DIAL, telUri, R.string.dialer_not_available);
                return true;
            } else if (!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri smsUri = IntentFactory.buildUri(uri, 5432);
                openIntent(smsUri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                Uri emailUri = IntentFactory.buildUri(uri, 5418);
                openAction(Intent.ACTION_VIEW, emailUri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                Uri geoUri = IntentFactory.buildUri(uri, 5418);
                openAction(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                Uri marketUri = IntentFactory.buildUri(uri, 5432);
                openAction(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri youtubeUri = IntentFactory.buildUri(uri, 5383);
                openAction(Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
                return true;
            } else if (openExternally) {
                String externalUrl = null;
                boolean success = false;
                Uri fallbackUri = null;

                //First Fallback: Try a standard intent
                try {
                  if (UriUtils.isWebUri(uri)) {
                    this.lastUrl = urlStr;
                    return false;
                  } else {
                    fallbackUri = IntentFactory.toExternalUri(uri);
                    externalUrl = fallbackUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), externalUrl);
                    } catch (ActivityNotFoundException activityNotFoundEx) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    this.lastUrl = externalUrl;
                    success = true;
                  }
                } catch (Exception e) {

                }
                // success stays false only if something in the first attempt threw before it was
                // set. Each path of this fallback shows a toast and sets success, so the URI is
                // never loaded by the view.
                if (!success) {
                    //Second Fallback: show error message
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        this.lastUrl = urlStr;
                        success = true;
                    } else {
                        // A non-null fallbackUri means the conversion worked and a later step
                        // threw, so the converted form is shown and recorded.
                        if (fallbackUri != null) {
                          Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(fallbackUri)), Toast.LENGTH_SHORT).show();
                          this.lastUrl = externalUrl;
                          success = true;
                        } else {
                          Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                          this.lastUrl = urlStr;
                          success = true;
                        }
                    }
                }
                return success;
            }

            // This asset URL loads without updating lastUrl.
            if ("file:///android_asset/webkit/".equals(urlStr))
            {
              return false;
            } else if ("about:blank".equalsIgnoreCase(urlStr)) {

                // Instead of loading about:blank, the last handled URL is run again. For example,
                // a lastUrl of "tel:123" has a special scheme and goes back through handleUrl,
                // while an http URL is loaded into the view.
                boolean specialUri = false;
                Uri specialUrl = Uri.parse(this.lastUrl);
                if (specialUrl != null) {
                    String specialScheme = specialUrl.getScheme();
                    specialUri = "andromo".equals(specialScheme) || "tel".equals(specialScheme) || "mailto".equals(specialScheme)
                                || "geo".equals(specialScheme) || "market".equals(specialScheme) || "vnd.youtube".equals(specialScheme)
                                || "sms".equals(specialScheme) || "smsto".equals(specialScheme);
                }
                if (specialUri) {
                  handleUrl(view, specialUrl);
                } else {
                  view.loadUrl(lastUrl);
                }

                return true;
            } else {
              // Any other URL is recorded and left to the WebView to load.
              this.lastUrl = urlStr;
              return false;
            }
        }

        /**
         * Records the URI and starts an intent with the given action. On failure it shows the
         * message, unless messageId is 0, and returns false; the callers in handleUrl block the
         * load whatever the result.
         */
        private boolean openAction(String action, Uri uri, int messageId)  {
            this.lastUrl = uri.toString();
            boolean success = false;
            try {
                Intent myIntent = new Intent(action, uri);
                startActivity(myIntent);

                success = true;
            } catch (Exception e) {
                success = false;
                if (messageId != 0) {
                    Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();
                }
            }

            return success;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUrl(view, uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is recorded and blocked.
            if (url == null || url.equals(""))
            {
              this.lastUrl = url;
              return true;
            }
            else
            {
              Uri uri = Uri.parse(url);
              return handleUrl(view, uri);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url)
        {
          // Requests are not intercepted; the default response is returned.
          return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url)
        {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped so reloadUrl keeps pointing at the real page after an error.
            if (!url.equals("about:blank")) {
                reloadUrl = url;
            }
            loading = true;

            startRefreshAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;

          if (refreshItem != null)
          {
              android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
          }

            // Cookies are flushed after each finished page.
            CookieSyncManager.getInstance().sync();

            // Clears all history when the blank error page finishes, so Back cannot return to it.
            if (url.equals("about:blank")) {
              view.clearHistory();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error callbacks route to showRetryDialog, which ignores any URL other than
            // reloadUrl.
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showRetryDialog(view, request.getUrl().toString());
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The dead WebView is detached, destroyed and nulled; the null checks elsewhere then
            // skip it. Returning true reports the crash as handled, so the app process is not
            // killed.
            if (webView != null) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
            return true;
        }
    }

    /**
     * WebChromeClient that raises database quotas and answers page geolocation prompts, using
     * runtime permission state and the pending-callback fields shared with the activity.
     */
    final class ChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
        {
          // Grants twice the estimated size; for example, an estimate of 5 MB gets a 10 MB quota.
          quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled)
            {
                // If both location permissions are already held, the prompt is allowed at once.
                // Otherwise the callback is stored and the permissions are requested, directly or
                // after a rationale dialog.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608058184_3551ddd985.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                || android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608058184_3551ddd985.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                {
                    geoCallback = callback;
                    geoOrigin = origin;
                    boolean show = ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058184_3551ddd985.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                || ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058184_3551ddd985.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (!show) {
                        ActivityCompat.requestPermissions(Website_1608058184_3551ddd985.this, locationPermissions, LOCATION_REQUEST);
                    } else{
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK requests the permissions and Cancel denies. Dismissing the
                                // dialog also denies, through the cancel listener.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Website_1608058184_3551ddd985.this, locationPermissions, LOCATION_REQUEST);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Website_1608058184_3551ddd985.this);
                        builder.setMessage(message)
                               .setPositiveButton(android.R.string.ok, onClickListener)
                               .setNegativeButton(android.R.string.cancel, onClickListener)
                               .setOnCancelListener(onCancelListener).create().show();
                    }
                }
                else {
                    // Permission is already held, so the page gets location without a request;
                    // false means the WebView does not remember the choice.
                    callback.invoke(origin, true, false);
                }
            }
            else
            {
              callback.invoke(origin, false, false);
            }
        }
    }
}
