/*
 * Shows one web page in a WebView inside the activity shell. onCreate sets up the view, installs a
 * page client and a chrome client, and picks the start page: an asset path from the launch intent
 * first, then saved state, then a string resource. For each navigation, the page client decides
 * whether the WebView loads the URL or hands it to another app through an intent. It records
 * lastUrl so that a later about:blank load can be sent back through the same checks. The clients
 * and lifecycle methods share currentUrl, loading and resumed to drive the refresh item, the retry
 * dialog and reloads.
 */
package com.mirarix.dev784404.app1071020;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website_1608060537_b8e1d56665 extends AndromoActivity {
    /**
     * Shared by all instances; isParentReachable asks it whether the parent screen can be reached.
     */
    private static AndromoActivity.ParentActivityChecker helper = new AndromoActivity.ParentActivityChecker();
    WebView webView;
    MenuItem refreshItem;
    /**
     * The URL of the last page that started loading, other than about:blank. The refresh item and
     * the retry dialog reload this URL, so it must keep pointing at the real page even while the
     * blank error page is shown.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause. showConnectionError reads it and shows its dialog only
     * while the activity is in the foreground.
     */
    private boolean resumed;
    int themeId = -1;

    private int pendingIndex = -1;
    private boolean useFallbackIntents = false;
    /**
     * Set in onPageStarted and cleared in onPageFinished. onCreateOptionsMenu reads it so that a
     * load begun before the menu existed still starts the refresh animation.
     */
    private boolean loading = false;
    /**
     * When false, onGeolocationPermissionsShowPrompt denies every origin at once, and onCreate
     * leaves WebView geolocation off.
     */
    private boolean geolocationEnabled = false;
    /**
     * Passed unchanged to all four zoom and viewport settings in onCreate, so one flag turns zoom
     * on or off together with wide-viewport overview layout.
     */
    private boolean zoomEnabled = true;

    /**
     * The callback and origin of the location prompt waiting for the runtime permission answer.
     * They are set together and cleared after onRequestPermissionsResult invokes the callback.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * Both location permissions are requested together, and onRequestPermissionsResult grants only
     * if every entry comes back granted.
     */
    private static String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Rejects any path with a ".." segment so a page name from the intent cannot leave the asset
     * folder. For example, "/a/../b" splits into "", "a", "..", "b" and returns false. A URL with
     * no path also returns false.
     */
    private static boolean isWithinAssetFolder(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        for (String segment : path.split("/")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it. If the method is missing,
     * cannot be accessed or throws, the failure is ignored. It does nothing once webView is null,
     * for example after onRenderProcessGone has destroyed it.
     */
    private void callWebViewMethod(String name) {
        if (webView == null) return;
        
        try {
            Method method = WebView.class.getMethod(name);
            method.invoke(webView);
        } catch (NoSuchMethodException ex) {
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex) {
        }
    }

    /**
     * Routes navigations. handleUrlLoad returns true when the URL was handled here (an intent, a
     * toast or a redirected load) and false when the WebView should load it itself. lastUrl holds
     * the last URL routed, which lets an about:blank load be sent back to it.
     */
    final class PageClient extends WebViewClient {
        String lastUrl = "";

        /**
         * Marks the URI as the last routed URL before trying, so lastUrl changes even when no app
         * can take the intent. Returns false only after showing the "no app found" toast.
         */
        private boolean openWithIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();

            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ex) {    
            }

            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            return false;
        }

        /**
         * Starts an activity for the given action and URI. On failure it shows errorResId as a
         * toast; passing 0 means no toast is shown.
         */
        private boolean startViewIntent(String action, Uri uri, int errorResId) {
            lastUrl = uri.toString();
            
            try {
                startActivity(new Intent(action, uri));
                return true;
            } catch (Exception ex) {
            }
            
            if (errorResId != 0) {
                Toast.makeText(getApplicationContext(), errorResId, Toast.LENGTH_SHORT).show();
            }
            
            return false;
        }

        /**
         * The checks run in a fixed order: app URIs, then tel, then sms and smsto (only when
         * fallback intents are off), then mailto, geo, market and vnd.youtube, then the fallback
         * path, and last the about:blank and plain-URL cases. Because tel is checked before
         * useFallbackIntents, it always goes to the dialer.
         */
        private boolean handleUrlLoad(WebView view, Uri uri) {
            String scheme = uri.getScheme();

            String url = uri.toString();

            // App URIs never reach the WebView. The method returns true even when opening fails,
            // so the failure is only reported by a toast.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Website_1608060537_b8e1d56665.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();

                return true;
            }

            if ("tel".equals(scheme)) {
                startViewIntent(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432),
                        R.string.dialer_not_available);
                return true;
            }

            // With fallback intents on, sms and smsto skip this branch and are handled by the
            // generic fallback block further down.
            if (!useFallbackIntents) {
                if ("sms".equals(scheme) || "smsto".equals(scheme)) {
                    openWithIntent(IntentFactory.buildUri(uri, 5432), scheme);
                    return true;
                }
            }

            if ("mailto".equals(scheme)) {
                startViewIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                startViewIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                startViewIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                startViewIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // Everything not matched above ends here when fallback intents are on. Web URIs go to
            // the WebView. Anything else is converted to an external URI and opened, and if that
            // fails a toast shows either the converted URI or the original one.
            if (useFallbackIntents) {
                String fallbackUrl = null;
                Uri fallbackUri = null;
                
                try {
                    if (UriUtils.isWebUri(uri)) { // HTTP URLs are loaded by the WebView itself.
                        lastUrl = url;
                        return false;
                    }

                    fallbackUri = IntentFactory.toExternalUri(uri);
                    
                    if (fallbackUri != null) {
                        fallbackUrl = fallbackUri.toString();

                        try {
                            IntentHelper.openUrl(view.getContext(), fallbackUrl);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }

                        lastUrl = fallbackUrl;

                        return true;
                    }
                } catch (Exception ex) {
                }

                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                } else {
                    if (fallbackUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(fallbackUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = fallbackUrl;
                        return true;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    }
                }

                lastUrl = url;
                
                return true;
            }

            // This exact asset URL is left for the WebView to load without being recorded in
            // lastUrl.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            }
            
            // about:blank is never loaded as a page itself. If the previous URL used one of the
            // external schemes, it is routed again through this method; otherwise the WebView
            // reloads the previous URL. lastUrl is left unchanged on this path.
            if ("about:blank".equalsIgnoreCase(url)) {
                Uri lastUri = Uri.parse(lastUrl);

                boolean useLastUrl = false;
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    
                    // This list matches the schemes handled by the intent branches above. A scheme
                    // added there has to be added here too, or a blank load after it would go to
                    // view.loadUrl.
                    useLastUrl = "andromo".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme)
                            || "geo".equals(lastScheme) || "market".equals(lastScheme)
                            || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                }

                if (useLastUrl) {
                    handleUrlLoad(view, lastUri);
                } else {
                    view.loadUrl(lastUrl);
                }

                return true;
            }

            // Ordinary URLs are recorded and loaded by the WebView.
            lastUrl = url;

            return false;
        }

        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed: it is recorded in lastUrl and the load is blocked.
            if (url == null || "".equals(url)) {
                lastUrl = url;
                return true;
            }

            return handleUrlLoad(view, Uri.parse(url));
        }

        /**
         * The request-based overload used on newer platform levels; both overloads share
         * handleUrlLoad.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlLoad(view, request.getUrl());
        }


        @Override
        public void onLoadResource(WebView view, String url) {
        }
    
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Leaving currentUrl alone for about:blank keeps the retry and refresh target on the
            // failed page after showConnectionError swaps in the blank page.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
            startRefreshAnimation();
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        
        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the spinner started by onPageStarted and writes the session's cookies to
            // storage.
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            // After the blank error page has loaded, the back history is cleared, so Back cannot
            // return to the blank page or the page that failed.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        
        /**
         * Returning true tells the platform the app has handled the loss of the renderer. The
         * broken view is taken out of the layout and destroyed, and webView is set to null, which
         * the null checks in the lifecycle and menu methods rely on.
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
         * Reacts only when the failing URL is the current page, so failed sub-resources such as
         * images do not replace the page. The blank page is loaded in every such case, but the
         * dialog needs the activity to be resumed and not finishing.
         */
        private void showConnectionError(final WebView webView, String url) {
            if (currentUrl != null && currentUrl.equals(url)) {
                webView.loadUrl("about:blank");
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Website_1608060537_b8e1d56665.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry reloads currentUrl, which still names the failed page
                                // because onPageStarted skipped about:blank.
                                if (currentUrl != null) {
                                    webView.loadUrl(currentUrl);
                                }
                            }
                        });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showConnectionError(view, failingUrl);
        }

        /**
         * The request-based error callback on newer platform levels passes the request URL as a
         * string to the same handler.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            
            showConnectionError(view, request.getUrl().toString());
        }
    }

    final class ChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Each quota request is answered with twice the estimated size, for example 5 MB
            // estimated gives a 10 MB quota.
            quotaUpdater.updateQuota(2 * estimatedSize);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (!geolocationEnabled) {
                // The last argument is false in every invoke here, so the answer is not remembered
                // and the page is asked again next time.
                callback.invoke(origin, false, false);
                return;
            }
                
            int fine = android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608060537_b8e1d56665.this, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarse = android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608060537_b8e1d56665.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                
            if (fine == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
                return;
            }
                
            // Saved for the permission result or the dialog handlers, which answer the page later.
            pendingGeoCallback = callback;
            pendingGeoOrigin = origin;
            
            // showRationale ends true when a rationale should be shown for either permission, and
            // the explanation dialog then comes before the request. Otherwise the system request
            // is made directly.
            boolean showRationale = true;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1608060537_b8e1d56665.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1608060537_b8e1d56665.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    showRationale = false;
                }
            }
            
            if (!showRationale) {
                // Request code 1 is the value onRequestPermissionsResult checks to find this
                // geolocation request.
                ActivityCompat.requestPermissions(Website_1608060537_b8e1d56665.this, locationPermissions, 1);
            } else {
                String explanation = getString(R.string.location_permission_request);
                DialogInterface.OnClickListener handler = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                        case Dialog.BUTTON_POSITIVE:
                            ActivityCompat.requestPermissions(Website_1608060537_b8e1d56665.this, locationPermissions, 1);
                            break;
                        case Dialog.BUTTON_NEGATIVE:
                            // Declining the explanation dialog denies the page without asking the
                            // system.
                            pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            break;
                        }
                    }
                };
                
                DialogInterface.OnCancelListener onCancel = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog with Back or by tapping outside counts as a
                        // decline. pendingGeoCallback is still set at that point.
                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                    }
                };
                
                new android.support.v7.app.AlertDialog.Builder(Website_1608060537_b8e1d56665.this).setMessage(explanation).
                        setPositiveButton(android.R.string.ok, handler).setNegativeButton(android.R.string.cancel, handler).
                        setOnCancelListener(onCancel).
                        create().show();
            }
        }
    }

    @Override
    public String[] getParentClassNamesArray() {
        // The parent screen candidates come from a string-array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    protected boolean isParentReachable() {
        return helper.isReachable(this, "material");
    }

    
	protected boolean isDetailActivity() {
        return false;
    }
	
	protected String getActivityTypeForAnalytics() {
		return "Website";	
	}
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1608060537_b8e1d56665_activity_title);
	}
	
	@Override
    protected boolean getHandleCustomWindowColor() { return false; }

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected void setContentView() {
        setContentView(R.layout.webview_main);
	}
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first because the shell calls setContentView, which has to happen
		// before findViewById below.
		super.onCreate(savedInstanceState);
        
        // The theme is resolved only once, while themeId still holds its -1 default.
        if (themeId == -1) {
            // The theme is resolved only once, while themeId still holds its -1 default.
            themeId = ThemeResolver.resolve(this);
        }
        setToolbarTitle(R.string.Website_1608060537_b8e1d56665_activity_title);
        
        // Must run before any CookieSyncManager.getInstance call in onPageFinished, onPause or
        // onResume.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);

        // Both clients are attached before any load starts so the first navigation already passes
        // through handleUrlLoad and the error handling.
        webView.setWebChromeClient(new ChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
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

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Turning display controls off keeps pinch zoom but hides the on-screen zoom buttons.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // Downloads are offered to any app that views the URL's MIME type. If none is found, the
        // URL is opened through IntentHelper instead.
        webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String angString, String mimetype, long contentLength) {
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                    downloadIntent.setDataAndType(Uri.parse(url), mimetype);
                    try {
                        startActivity(downloadIntent);
                    } catch (ActivityNotFoundException ex) {
                        IntentHelper.openUrl(webView.getContext(), url);
                    }
                }});
        
        String page = "";
        Intent startIntent = this.getIntent();
        if (startIntent != null) {
            // getStringExtra returns null when the extra is absent, and the null check below
            // covers that.
            page = startIntent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
        }
        
        String assetUrl = null;
        if (page != null && !page.equals("")) {
            String url = "file:///android_asset/Website_1608060537_b8e1d56665" + page;
            if (isWithinAssetFolder(url)) {
                assetUrl = url;
            }
        }
        
        // An asset page from the intent overrides any saved state. Saved state is used only when
        // no valid page was given, and the string resource URL is used last.
        if (assetUrl != null) {
            webView.loadUrl(assetUrl);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            String initialUrl = getString(R.string.Website_1608060537_b8e1d56665_webview_content);
            webView.loadUrl(initialUrl);
        }

        AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
			
        // onPageStarted may already have run while refreshItem was still null, so the loading flag
        // starts the animation here.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            startRefreshAnimation();
        }
            
		return super.onCreateOptionsMenu(menu);
	}

    protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
            if (webView != null) {
                if (currentUrl != null) {
                    // Loading currentUrl rather than calling reload() matters after a connection
                    // error: the view then shows about:blank, and reload() would just reload the
                    // blank page.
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
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        // Only the geolocation request, and only while its callback is pending, is handled here.
        // Any other request code goes to the superclass.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
                boolean grant = false;
                // An empty result array, as when the request is interrupted, leaves grant false,
                // so the page is denied.
                if (grantResults.length > 0) {
                    boolean allGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted) {
                        grant = true;
                    }
                }
                pendingGeoCallback.invoke(pendingGeoOrigin, grant, false);
                // Cleared so a later result with code 1 and no pending prompt goes to the
                // superclass instead of invoking a stale callback.
                pendingGeoCallback = null;
                pendingGeoOrigin = null;
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
    }
        
    @Override
	public void onStart() {
		super.onStart();
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Saves the WebView's history; onCreate restores it with restoreState when no asset
            // page is requested.
            webView.saveState(outState);
        }
    }

	@Override
	public void onPause() {
		super.onPause();

        // Pauses the WebView through reflection and stops cookie syncing. resumed becomes false,
        // so connection errors from now on load the blank page without a dialog.
        callWebViewMethod("onPause");
        
        CookieSyncManager.getInstance().stopSync();
        
        resumed = false;
    }

	@Override
	public void onResume() {
		super.onResume();

        callWebViewMethod("onResume");
        
        CookieSyncManager.getInstance().startSync();

        resumed = true;
    }

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		// The WebView is destroyed before super.onDestroy. The check covers a view already
		// destroyed and set to null in onRenderProcessGone.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
        super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  { 
		// Back first walks the WebView's own history and falls through to the activity only when
		// there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) { 
			webView.goBack(); 
			return true; 
		} 
		return super.onKeyDown(keyCode, event); 
	}

    @Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();

		// Loads the content ad into the same container used in onCreate.
		AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}
}
