/*
 * Shows a web page inside a WebView and sends links that the page cannot handle itself to other
 * apps. onCreate sets up the WebView and chooses what to load: a bundled asset page named by an
 * intent extra, then saved state, then a configured start URL. WebPageClient.handleUrl decides for
 * each navigation whether the WebView loads it or an intent opens it elsewhere. currentUrl, set in
 * onPageStarted, is the target for both the refresh item and the error dialog's Retry. The loading
 * flag and refreshItem keep the loading indicator right whether the menu is built before or after
 * a page starts. Geolocation prompts store their callback and origin in fields that
 * onRequestPermissionsResult completes under request code 1.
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
import java.net.URI;
import java.net.URISyntaxException;

public class Website_1608057346_0d4a4c6722 extends AndromoActivity {
	
	/**
	 * -1 means the theme has not been resolved yet; onCreate resolves it only while it still holds
	 * -1.
	 */
	int themeId = -1;
	WebView webView;
	MenuItem refreshItem;
	/**
	 * Holds the last URL whose load started, other than about:blank. Refresh and Retry reload it,
	 * and handleLoadError compares each failing URL against it.
	 */
	private String currentUrl;
	/**
	 * True between onResume and onPause; handleLoadError shows its dialog only while this is set.
	 */
	private boolean resumed;
	
	private int pendingRequestCode = -1;
	/**
	 * When true, sms links skip the intent branch, and non-web URIs are converted and opened
	 * outside the WebView.
	 */
	private boolean externalHandling = false;
	/**
	 * Set in onPageStarted and cleared in onPageFinished, so onCreateOptionsMenu can restart the
	 * indicator if the menu is built mid-load.
	 */
	private boolean loading = false;
	private boolean geolocationEnabled = false;
	/**
	 * One switch that drives all five zoom and viewport settings in onCreate.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Callback and origin are held from the geolocation prompt until the permission result
	 * arrives, then both are cleared.
	 */
	private GeolocationPermissions.Callback pendingCallback = null;
	private String pendingOrigin = null;
	/**
	 * Both location permissions are requested together under request code 1, which
	 * onRequestPermissionsResult matches.
	 */
	private static String[] locationPermissions = {
      "android.permission.ACCESS_FINE_LOCATION",
      "android.permission.ACCESS_COARSE_LOCATION"
	};
	
	private static AndromoActivity.ParentActivityChecker parentChecker = new AndromoActivity.ParentActivityChecker();
	
	/**
	 * Resolves "." and ".." segments through java.net.URI before a prefix test, so a path that
	 * climbs out is rejected. Example:
	 * "/android_asset/Website_1608057346_0d4a4c6722/../other/x.html" normalizes to
	 * "/android_asset/other/x.html", which does not start with the base, so the result is false.
	 */
	private static boolean isWithinAssetFolder(String url, String basePath) {
		String path = Uri.parse(url).getPath();
		// A URL with no path part counts as outside the folder.
		if (path == null) {
			return false;
		}
		try {
			String normalized = new URI("file", null, path, null).normalize().getPath();
			return normalized != null && normalized.startsWith(basePath);
		}
		catch (URISyntaxException e) {
			// A path that java.net.URI cannot accept also counts as outside the folder.
			return false;
		}
	}
	
	/**
	 * Looks up a public no-argument WebView method by name and calls it. It does nothing once
	 * webView has been set to null, and any reflection failure is ignored without a trace.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null)
		try {
			Method method = WebView.class.getMethod(name);
			method.invoke(webView);
		}
		catch (NoSuchMethodException e) {
		}
		catch (IllegalAccessException iae) {
		}
		catch (InvocationTargetException ite) {
		}
	}

	
	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1608057346_0d4a4c6722_activity_title);
	}
	
	@Override
	protected String getActivityTypeForAnalytics() {
		return "Website";
	}
	
	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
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
	protected boolean isParentReachable() {
		// Whether the parent can be reached is decided by the static checker shared by all
		// instances, keyed by the literal "material".
		return parentChecker.isReachable(this, "material");
	}
	
	@Override
	protected void setContentView() {
	  // The layout must provide webView1 and contentAdLayout, because onCreate looks up both.
	  super.setContentView(R.layout.webview_main);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (themeId == -1) {
			themeId = ThemeResolver.resolve(this);
		}
		super.setToolbarTitle(R.string.Website_1608057346_0d4a4c6722_activity_title);
		
		// The cookie sync singleton is created here, before onResume, onPause and onPageFinished
		// call getInstance on it.
		CookieSyncManager.createInstance(this);

		webView = findViewById(R.id.webView1);
		// The chrome client handles database quota and geolocation prompts. It is attached before
		// the geolocation setting so it is in place before any page loads.
		webView.setWebChromeClient(new ChromeClient());
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new WebPageClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Web SQL databases go under the app's own databases directory, built from the package
		// name.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
		// Mixed-content mode and third-party cookies need API 21 or higher.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
		}
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// Built-in controls enable pinch zoom when zoomEnabled is set, and display controls off
		// hides the on-screen zoom buttons.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// A download is handed to any app that can view the URL with the reported MIME type. If
		// none exists, IntentHelper.openUrl gets the bare URL instead.
		webView.setDownloadListener(new DownloadListener() {
           @Override
           public void onDownloadStart(String url,
                                       String userAgent,
                                       String contentDisposition,
                                       String mimetype,
                                       long contentLength) {
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setDataAndType(Uri.parse(url), mimetype);
               try {
                   startActivity(intent);
               } catch (ActivityNotFoundException ex) {
            	   IntentHelper.openUrl(webView.getContext(), url);
               }
           }
		});

		String page = "";
		Intent intent = this.getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent, and the check below treats
			// null the same as empty.
			page = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
		}
			
		if (page != null && ! page.equals("")) {
			String url = "file:///android_asset/Website_1608057346_0d4a4c6722".concat(page);
			if (isWithinAssetFolder(url, "/android_asset/Website_1608057346_0d4a4c6722")) {
				webView.loadUrl(url);
			}
			else {
				webView.loadUrl(this.getString(R.string.Website_1608057346_0d4a4c6722_webview_content));
			}
		}
		else if (savedInstanceState != null) {
			// Saved state is restored only when no page was requested, so an explicit page always
			// replaces the restored history.
			webView.restoreState(savedInstanceState);
		}
		else {
			webView.loadUrl(this.getString(R.string.Website_1608057346_0d4a4c6722_webview_content));
		}
		
		LinearLayout bannerLayout = findViewById(R.id.contentAdLayout);
		// The banner loads here once, and again when onDelayedAdLoad fires.
		AdLoader.loadAd(this, bannerLayout, AdConfig.CONTENT);
	}
	
	final class ChromeClient extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(String url,
		                        			String databaseIdentifier,
		                        			long currentQuota,
		                        			long estimatedSize,
		                        			long totalUsedQuota,
		                        			WebStorage.QuotaUpdater quotaUpdater
		                        			) {
		    // Grants twice the size the page asked for. Example: an estimate of 5 MB is answered
		    // with a 10 MB quota.
		    estimatedSize *= 2;
		    quotaUpdater.updateQuota(estimatedSize);
		}
		
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				if (ActivityCompat.checkSelfPermission(Website_1608057346_0d4a4c6722.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
					ActivityCompat.checkSelfPermission(Website_1608057346_0d4a4c6722.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					// The third argument false means the WebView does not remember this grant, so
					// a later request from the origin asks again.
					callback.invoke(origin, true, false);
				}
				else {
					// Save the reference to the callback so we can use it in onRequestPermissionResult
					pendingCallback = callback;
					pendingOrigin = origin;
					
					// A rationale is shown when either permission needs one. OK starts the
					// request, and both Cancel and dismissing the dialog deny through the stored
					// fields.
					if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057346_0d4a4c6722.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
						ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057346_0d4a4c6722.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
						
						String rationale = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									// Request the permission
									ActivityCompat.requestPermissions(Website_1608057346_0d4a4c6722.this,
											  locationPermissions, 1);
									break;
									
								case DialogInterface.BUTTON_NEGATIVE:
									// Tell the browser the request is denied
									pendingCallback.invoke(pendingOrigin, false, false);
									break;
								}
							}
						};
						
						// Covers the dialog being closed by back or an outside tap, which neither
						// button listener sees.
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								// Tell the browser the request is denied
								pendingCallback.invoke(pendingOrigin, false, false);
							}
						};
						
						AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608057346_0d4a4c6722.this);
						builder.setMessage(rationale).setPositiveButton(android.R.string.ok, listener);
						builder.setNegativeButton(android.R.string.cancel, listener);
						builder.setOnCancelListener(cancelListener);
						AlertDialog dialog = builder.create();
						dialog.show();
					}
					else {
						// Request the permission
						ActivityCompat.requestPermissions(Website_1608057346_0d4a4c6722.this,
										  locationPermissions, 1);
					}
				}
			}
			else {
				// Tell the browser permission is denied, and don't cache result
				callback.invoke(origin, false, false);
			}
		}
	}
	
	/**
	 * lastUrl records the last URI routed through handleUrl, including those sent to other apps,
	 * so an about:blank navigation can replay it.
	 */
	final class WebPageClient extends WebViewClient {
		String lastUrl = "";
		
		/**
		 * lastUrl is recorded before the attempt, so the replay works even when the launch fails.
		 * The scheme string is passed as the intent action, and any failure shows a toast and
		 * returns false.
		 */
		private boolean launchIntent(Uri uri, String action) {
			lastUrl = uri.toString();
			
			try {
				Intent intent = IntentHelper.createIntent(uri, action);
				startActivity(intent);
			}
			catch (Exception ex) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
			
			return true;
		}
		
		/**
		 * A message id of 0 suppresses the toast on failure. handleUrl ignores the boolean this
		 * returns.
		 */
		private boolean launchWithFallback(String action, Uri uri, int fallbackMessageId) {
			lastUrl = uri.toString();
			
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
			}
			catch (Exception ex) {
				if (fallbackMessageId != 0) {
					Toast.makeText(getApplicationContext(), fallbackMessageId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
			
			return true;
		}
		
		private void handleLoadError(final WebView view, String url) {
			// Only a failure of the main page, the one matching currentUrl, blanks the view and
			// prompts. Errors for subresources are ignored.
			if (currentUrl != null && currentUrl.equals(url)) {
				view.loadUrl("about:blank");
				
				// No dialog is shown while paused or finishing. Because onPageStarted skips
				// about:blank, currentUrl still names the failed page for Retry.
				if (resumed && ! isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608057346_0d4a4c6722.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (currentUrl != null) {
								view.loadUrl(currentUrl);
							}
						}});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}});
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		}
		
		/**
		 * Returning true keeps the WebView from loading the URI; returning false lets the WebView
		 * load it. App links are tested first, so they always open through IntentHelper.openAppUri
		 * and never in this WebView.
		 */
		private boolean handleUrl(WebView view, final Uri uri) {
			final String scheme = uri.getScheme();
			final String url = uri.toString();

			// App URIs are tested before every scheme check, so they never reach the WebView even
			// when externalHandling is set.
			boolean isAppLink = UriUtils.isAppUri(uri);
			if (isAppLink) {
				if (! IntentHelper.openAppUri(Website_1608057346_0d4a4c6722.this, uri)) {
					Toast.makeText(getApplicationContext(),
								   getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
								   Toast.LENGTH_SHORT).show();
				}
				
				lastUrl = uri.toString();
				return true;
			}
			
			if("tel".equals(scheme)) {
				// tel links are rebuilt as dial URIs and opened with ACTION_DIAL, which fills in
				// the number without placing the call.
				launchWithFallback(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			}
			
			if (!externalHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				launchIntent(IntentFactory.buildUri(uri, 5432), scheme);
				return true;
			}
			
			if ("mailto".equals(scheme)) {
				launchWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			}
			
			if ("geo".equals(scheme)) {
				launchWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}
			
			if ("market".equals(scheme)) {
				launchWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}
			
			if ("vnd.youtube".equals(scheme)) {
				launchWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}
			
			// In external mode, http and https stay in the WebView, and any other URI is converted
			// and opened by another app.
			if (externalHandling) {
				Uri convertedUri = null;
				
				try {
					// Let the WebView load this URI itself
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}

					convertedUri = IntentFactory.toExternalUri(uri);
					String strippedUrl = convertedUri.toString();
					try {
						IntentHelper.openUrl(view.getContext(), strippedUrl);
					}
					catch (ActivityNotFoundException ex) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					
					lastUrl = strippedUrl;
					return true;
				}
				catch (Exception e) {
					if (UriUtils.isWebUri(uri)) {
						Toast.makeText(getApplicationContext(),
									   getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
									   Toast.LENGTH_SHORT).show();
					}
					else if (convertedUri != null) {
						Toast.makeText(getApplicationContext(),
								       getString(R.string.failed_to_open_url, UriUtils.toDisplayString(convertedUri)),
								       Toast.LENGTH_SHORT).show();
						lastUrl = convertedUri.toString();
						return true;
					}
					else {
						Toast.makeText(getApplicationContext(),
									   getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
									   Toast.LENGTH_SHORT).show();
					}

					lastUrl = url;
					return true;
				}
			}
			
			// This exact asset URL is always loaded inside the WebView.
			if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			}
			
			// A navigation to about:blank replays the previous URI instead. Example: after tapping
			// "mailto:a@b", lastUrl holds that URI, so it goes back through handleUrl and reopens
			// the mail app; an https lastUrl is simply loaded. The initial empty lastUrl has no
			// scheme, so it takes the loadUrl path.
			if ("about:blank".equalsIgnoreCase(url)) {
				// Re-handle or reload the last URL instead of the blank page
				Uri backUri = Uri.parse(lastUrl);
				boolean handledLocally = false;
				if (backUri != null) {
					String backScheme = backUri.getScheme();
					if ("andromo".equals(backScheme) ||
						"tel".equals(backScheme) ||
						"mailto".equals(backScheme) ||
						"geo".equals(backScheme) ||
						"market".equals(backScheme) ||
						"vnd.youtube".equals(backScheme) ||
						"sms".equals(backScheme) ||
						"smsto".equals(backScheme)) {
						handledLocally = true;
					}
				}
				
				if (handledLocally) {
					handleUrl(view, backUri);
				}
				else {
					view.loadUrl(lastUrl);
				}
				
				return true;
			}
			
			// Every other URI is recorded and left for the WebView to load.
			lastUrl = url;
			return false;
		}
		
		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri uri = request.getUrl();
			return handleUrl(view, uri);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is blocked but still recorded as lastUrl.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}
			
			Uri uri = Uri.parse(url);
			return handleUrl(view, uri);
		}
		
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is never recorded as the current page, so refresh and Retry keep
			// pointing at the real page.
			if (! url.equals("about:blank")) {
				currentUrl = url;
			}
			
			loading = true;
			startLoadingIndicator();
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			loading = false;
			
			if (refreshItem != null) {
				// Collapsing the refresh item's action view ends the loading indicator that
				// startLoadingIndicator expanded.
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
			}
			
			// Cookies are written to storage after each page finishes.
			CookieSyncManager.getInstance().sync();
			
			if (url.equals("about:blank")) {
				// Clearing history after the blank error page leaves canGoBack false, so the back
				// key leaves the activity.
				view.clearHistory();
			}
		}
		
		@Override
		public void onLoadResource(WebView view, String url) {
		}
		
		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
			String url = request.getUrl().toString();
			
			handleLoadError(view, url);
		}
		
		@Override
		public void onReceivedError(final WebView view, int errorCode, String description, String url) {
			handleLoadError(view, url);
		}
		
		@Override
	    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			
			if (webView != null) { 		 
				((android.view.ViewGroup) webView.getParent()).removeView(webView);
				webView.destroy(); 		 
				webView = null;
			}
			
	        return true;
	    }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key walks the WebView's history first, and reaches the activity only when there
		// is nothing left to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

	    // Inflate menu resource file.
	    inflater.inflate(R.menu.webview_options_menu, menu);
	    // The menu can be built after a page has started loading, which is why the loading flag is
	    // checked next.
	    refreshItem = menu.findItem(R.id.refresh);
	    
	    // Start loading indicator if still loading
	    if (loading) {
	    	startLoadingIndicator();
	    }
	    
        return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Expands the refresh item's action view to show a load in progress. It does nothing before
	 * the menu exists.
	 */
	protected final void startLoadingIndicator() {
	    if (refreshItem != null) {
	    	android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
	    }
	}
	
	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		
		LinearLayout bannerLayout = findViewById(R.id.contentAdLayout);
		// Reloads the banner into the same layout that onCreate used.
		AdLoader.loadAd(this, bannerLayout, AdConfig.CONTENT);
	}
	
	@Override
	public void onDestroy() {
		if (webView != null) {
			// The WebView is destroyed before the activity's own teardown. The null check covers a
			// renderer that has already gone.
			webView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh loads currentUrl rather than calling reload, so after an error it returns to the
		// failed page and not the blank one. reload is used only when no page has started yet.
		if (item.getItemId() == R.id.refresh) {
			if (webView != null) {
				if (currentUrl != null) {
					webView.loadUrl(currentUrl);
				}
				else {
					webView.reload();
				}
			}
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView through reflection, stops cookie syncing and clears resumed, which
		// stops error dialogs from appearing.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// The request is approved only when results are present and every entry is granted.
		// Example: fine granted and coarse denied gives false. Empty results, as from an
		// interrupted request, also give false.
		if (requestCode == 1 && pendingCallback != null && pendingOrigin != null) {
			boolean approved = false;
			if (grantResults.length > 0) {
				approved = true;
				for (int grantResult : grantResults) {
			        if (grantResult != PackageManager.PERMISSION_GRANTED) {
			        	approved = false;
			        	break;
			        }
			    }
			}

			pendingCallback.invoke(pendingOrigin, approved, false);
			// The stored fields are cleared so a later result with code 1 cannot reuse a stale
			// callback.
			pendingCallback = null;
			pendingOrigin = null;
	    }
		else {
	    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This mirrors onPause: the WebView resumes, cookie syncing restarts and error dialogs are
		// allowed again.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	  super.onSaveInstanceState(savedInstanceState);
	  // Save the state of the WebView
	  if (webView != null) {
		  // The WebView's history is saved into the same bundle that onCreate passes to
		  // restoreState.
		  webView.saveState(savedInstanceState);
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
