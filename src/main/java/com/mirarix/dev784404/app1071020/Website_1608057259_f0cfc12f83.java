/*
 * Shows one web page inside a WebView and decides, for each navigation, whether the WebView loads
 * it or another app opens it. onCreate configures the WebView and attaches WebPageClient, which
 * handles navigation, errors and loading state, and WebChromePermissionClient, which handles
 * storage quota and geolocation prompts. It then loads an asset page named by an intent extra, the
 * saved state, or a URL from resources. WebPageClient writes currentUrl and loading, which the
 * refresh menu item and the no-connection dialog read. A geolocation prompt that needs runtime
 * permission keeps its callback and origin in fields until onRequestPermissionsResult answers it
 * under request code 1.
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

public class Website_1608057259_f0cfc12f83 extends AndromoActivity
{
	WebView webView;
	MenuItem refreshMenuItem;

	/**
	 * -1 means the theme is not resolved yet; onCreate resolves it only while it still holds -1.
	 */
	int themeId = -1;
	private int pendingRequestCode = -1;
	/**
	 * Chooses between the two halves of handleUrl. When true, non-web URIs are handed to other
	 * apps, and sms links skip startIntentForUri. When false, web URLs stay in the WebView and
	 * about:blank triggers recovery.
	 */
	private boolean useExternalHandler = false;
	private boolean loading = false;
	/**
	 * While false, every page geolocation request is denied at once, and onCreate leaves WebView
	 * geolocation switched off.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * Both permissions are requested together under request code 1, and the prompt counts as
	 * allowed only when both are granted.
	 */
	private static String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
	/**
	 * Last non-blank URL that started loading. Retry and refresh reload it, and load errors for
	 * any other URL are ignored.
	 */
	private String currentUrl;
	/**
	 * True only between onResume and onPause; the no-connection dialog is shown only while it
	 * holds.
	 */
	private boolean resumed;
	/**
	 * Drives five zoom and viewport settings at once in onCreate.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Set only while a runtime permission request or rationale dialog is outstanding; cleared
	 * after onRequestPermissionsResult answers it.
	 */
	private GeolocationPermissions.Callback pendingLocationCallback = null;
	private String pendingLocationOrigin = null;

	/**
	 * Calls a public no-argument WebView method by name through reflection. A missing method,
	 * access failure or exception thrown by the method is swallowed, so the call simply does
	 * nothing. It is also skipped when webView is null, as it is after the render process is gone.
	 */
	private void invokeWebViewMethod(String methodName) {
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
	final class WebPageClient extends WebViewClient
	{
		// Track the last loaded URL for recovery
		String lastLoadedUrl = "";


		/**
		 * Reacts only to a failure of currentUrl itself. Errors for other URLs, and errors before
		 * any page has started, leave the page as it is.
		 */
		private void showNoConnectionDialog(final WebView view, String url) {
			if (Website_1608057259_f0cfc12f83.this.currentUrl == null) {
				return;
			}
			if (!Website_1608057259_f0cfc12f83.this.currentUrl.equals(url)) {
				// Not the current URL
				return;
			}

			// Blanks the broken page. onPageStarted does not store about:blank as currentUrl, so
			// Retry still has the real address, and onPageFinished clears history so Back cannot
			// return to the blank page.
			view.loadUrl("about:blank");
			// Showing a window for a paused or finishing activity can fail, so the page is blanked
			// but no dialog appears in that case.
			if (Website_1608057259_f0cfc12f83.this.resumed && !Website_1608057259_f0cfc12f83.this.isFinishing()) {

				final AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608057259_f0cfc12f83.this);

				builder.setTitle("No Internet connection");
				builder.setMessage("Please check your connection and try again.");
				builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// currentUrl is read when Retry is tapped rather than captured now, so it
						// reloads whatever page started most recently.
						if (Website_1608057259_f0cfc12f83.this.currentUrl != null) {
							view.loadUrl(Website_1608057259_f0cfc12f83.this.currentUrl);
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
		 * Records the URL as lastLoadedUrl before trying, so about:blank recovery can replay it.
		 * Any exception from startActivity ends in a toast, unless the resource id is 0, and a
		 * false result; the callers in handleUrl ignore that result.
		 */
		private boolean startIntentWithFallback(String action, Uri url, int errorMessageResId)
		{
			lastLoadedUrl = url.toString();
			try
			{

				//noinspection MissingPermission
				Intent intent = new Intent(action, url);

				startActivity(intent);
			} catch (Exception e)
			{
				if (errorMessageResId != 0)
				{
					Toast.makeText(getApplicationContext(), errorMessageResId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
			return true;
		}

		/**
		 * Like startIntentWithFallback, but IntentHelper builds the intent from the scheme, and a
		 * failure always shows the same no-app toast.
		 */
		private boolean startIntentForUri(Uri url, String scheme)
		{
			lastLoadedUrl = url.toString();

			try
			{

				Intent intent = IntentHelper.createIntent(url, scheme);

				startActivity(intent);
			} catch (Exception e)
			{
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}

			return true;
		}

		/**
		 * Returns true when the URI was dealt with here and the WebView must not load it, false to
		 * let the WebView load it. Checks run in a fixed order: app URIs, tel, sms (only when
		 * useExternalHandler is false), mailto, geo, market, vnd.youtube, then the
		 * useExternalHandler branch.
		 */
		private boolean handleUrl(WebView view, Uri uri)
		{
			String scheme = uri.getScheme();
			String url = uri.toString();

			// App URIs count as handled even when opening fails, so the WebView never tries to
			// load them.
			if (UriUtils.isAppUri(uri))
			{
				if (!IntentHelper.openAppUri(Website_1608057259_f0cfc12f83.this, uri))
				{
					Toast.makeText(Website_1608057259_f0cfc12f83.this.getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastLoadedUrl = uri.toString();
				return true;
			}

			// tel links always go to the dialer through ACTION_DIAL, whatever useExternalHandler
			// is.
			if ("tel".equals(scheme))
			{
				startIntentWithFallback(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			}

			// With useExternalHandler set, sms and smsto links skip this case and reach the
			// generic external branch below.
			if (!useExternalHandler)
			{
				if ("sms".equals(scheme) || "smsto".equals(scheme))
				{
					Uri parsedUrl = uri;
					Uri altUrl = IntentFactory.buildUri(parsedUrl, 5432);
					startIntentForUri(altUrl, scheme);
					return true;
				}
			}

			if ("mailto".equals(scheme))
			{
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			}

			if ("geo".equals(scheme))
			{
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}

			if ("market".equals(scheme))
			{
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}

			if ("vnd.youtube".equals(scheme))
			{
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}

			// Web URIs return false so the WebView loads them. Any other URI is converted and
			// opened in another app; a missing app gives a toast but still counts as handled.
			if (useExternalHandler)
			{
				Uri alternativeNativeUri = null;
				String alternativeUrl = null;

				try
				{
					if (UriUtils.isWebUri(uri))
					{
						this.lastLoadedUrl = url;
						return false;
					} else
					{
						alternativeNativeUri = IntentFactory.toExternalUri(uri);
					}

					try
					{
						alternativeUrl = alternativeNativeUri.toString();
						try
						{
							IntentHelper.openUrl(view.getContext(), alternativeUrl);
						} catch (ActivityNotFoundException e)
						{
							Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}

						lastLoadedUrl = alternativeUrl;
						return true;
					} catch (Exception e)
					{
						// do nothing
					}
				} catch (Exception e)
				{
					// Do nothing
				}

				// Reached only when a step above threw. The toast names the converted URI when one
				// was obtained and the original otherwise, and the result is always true.
				if (UriUtils.isWebUri(uri))
				{
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
				} else if (alternativeNativeUri != null)
				{
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(alternativeNativeUri)), Toast.LENGTH_SHORT).show();
					lastLoadedUrl = alternativeUrl;
					return true;

				} else
				{
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastLoadedUrl = url;
				return true;
			} else
			{
				// The internal webkit asset URL loads in the WebView without being recorded as
				// lastLoadedUrl.
				if ("file:///android_asset/webkit/".equals(url))
				{

					return false;
				} else if ("about:blank".equalsIgnoreCase(url))
				{
					// Try to recover

					Uri navigateUri = Uri.parse(lastLoadedUrl);

					boolean isCustomHandledScheme = false;

					if (navigateUri != null)
					{
						scheme = navigateUri.getScheme();

						if ("andromo".equals(scheme)
								|| "tel".equals(scheme)
								|| "mailto".equals(scheme)
								|| "geo".equals(scheme)
								|| "market".equals(scheme)
								|| "vnd.youtube".equals(scheme)
								|| "sms".equals(scheme)
								|| "smsto".equals(scheme))
						{
							// Handled by us
							isCustomHandledScheme = true;
						}
					}


					if (isCustomHandledScheme)
					{
						handleUrl(view, navigateUri);
					} else
					{
						view.loadUrl(lastLoadedUrl);
					}

					return true;
				} else
				{
					// Ordinary page: remember it for recovery and let the WebView load it.
					lastLoadedUrl = url;
					return false;
				}
			}
		}
		@Override
		public void onLoadResource(WebView view, String url) {
		}
		/**
		 * Ends the loading state started in onPageStarted and stops the refresh indicator. It also
		 * flushes cookies to storage so they outlive the process.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			Website_1608057259_f0cfc12f83.this.loading = false;
			if (Website_1608057259_f0cfc12f83.this.refreshMenuItem != null) {
				MenuItemCompat.collapseActionView(refreshMenuItem);
			}
			
			CookieSyncManager.getInstance().sync();

			// Clears history on the blank error page so Back does not step through it.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		/**
		 * about:blank is skipped so blanking after an error keeps currentUrl on the failed page.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (!url.equals("about:blank")) {
				Website_1608057259_f0cfc12f83.this.currentUrl = url;
			}
			Website_1608057259_f0cfc12f83.this.loading = true;
			showRefreshLoading();
		}
		/**
		 * Older error callback; the failing URL is compared with currentUrl inside
		 * showNoConnectionDialog.
		 */
		@Override
		public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
			showNoConnectionDialog(view, failingUrl);
		}
		/**
		 * This callback also fires for subresources such as images. The URL match in
		 * showNoConnectionDialog keeps a failed subresource from blanking the whole page.
		 */
		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error) {

			String url = request.getUrl().toString();
			showNoConnectionDialog(view, url);
		}
		/**
		 * Detaches and destroys the dead WebView and nulls the field. The null checks in back-key
		 * handling, refresh, lifecycle calls, state saving and onDestroy then skip it. Returning
		 * true keeps the app process alive.
		 */
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail){
			if (webView != null) {
				((android.view.ViewGroup) webView.getParent()).removeView(webView);
				webView.destroy();
				webView = null;
			}
			// Report the crash as handled so the app keeps running
			return true;
		}
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
														  String url)
		{
			return super.shouldInterceptRequest(view, url);
		}
		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public boolean shouldOverrideUrlLoading(WebView view,
												WebResourceRequest request) {
			// Newer navigation callback; goes straight to handleUrl with the request URI.
			return handleUrl(view, request.getUrl());
		}
		
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view,
												String url) {
			// A null or empty URL is consumed without loading anything.
			if (url == null || url.equals(""))
			{
				this.lastLoadedUrl = url;
				return true;
			} else {
				Uri uri = Uri.parse(url);
				return handleUrl(view, uri);
			}
		}
	}

	final class WebChromePermissionClient extends WebChromeClient
	{
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
		{
			// Grants twice the estimated size each time the quota runs out; an estimate of 5 MB
			// gives a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}
		//////
		// HTML5 Geolocation support - Begin
		//////
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

			// The last argument to invoke is false in every call, so the WebView does not keep the
			// answer and asks again on the next request.
			if (!geolocationEnabled) {
				// Geolocation disabled. Invoke the callback without permissions.
				callback.invoke(origin, false, false);
				return;
			}

			boolean hasFinePermission = ContextCompat.checkSelfPermission(Website_1608057259_f0cfc12f83.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
			boolean hasCoarsePermission = ContextCompat.checkSelfPermission(Website_1608057259_f0cfc12f83.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

			// Both permissions must already be granted; having only one still leads to a request.
			if (hasFinePermission && hasCoarsePermission) {
				// Permissions are already granted. Just allow and return.
				callback.invoke(origin, true, false);
				return;
			}

			// Request permissions asynchronously
			// Store the pending callback

			pendingLocationCallback = callback;
			// Stored before any request so onRequestPermissionsResult or the dialog can answer it.
			// A second prompt before the first is answered replaces the earlier callback.
			pendingLocationOrigin = origin;

			boolean showRationale = false;

			// A rationale is shown if the system asks for one for either permission.
			if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057259_f0cfc12f83.this, Manifest.permission.ACCESS_FINE_LOCATION)
			|| ActivityCompat.shouldShowRequestPermissionRationale(Website_1608057259_f0cfc12f83.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
				// Show rationale popup before asking for permission
				showRationale = true;
			}

			if (!showRationale) {
				// Permission prompt can be shown without a rationale
				ActivityCompat.requestPermissions(Website_1608057259_f0cfc12f83.this, locationPermissions, 1);
			} else {
				String rationale = getString(R.string.location_permission_request);

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
							case DialogInterface.BUTTON_POSITIVE:
								// Prompt for permission
								ActivityCompat.requestPermissions(Website_1608057259_f0cfc12f83.this, locationPermissions, 1);

								break;

							// Refusing the rationale denies the page at once. OK leaves the
							// callback pending until onRequestPermissionsResult.
							case DialogInterface.BUTTON_NEGATIVE:
								// Invoke the callback to the JavaScript WebView client
								Website_1608057259_f0cfc12f83.this.pendingLocationCallback.invoke(Website_1608057259_f0cfc12f83.this.pendingLocationOrigin, false, false);
								break;
						}

					}
				};

				// Dismissing the rationale with Back or an outside tap also denies the page.
				DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// The user cancelled - invoke the standard cancel callback
						Website_1608057259_f0cfc12f83.this.pendingLocationCallback.invoke(Website_1608057259_f0cfc12f83.this.pendingLocationOrigin, false, false);
					}
				};

				AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(Website_1608057259_f0cfc12f83.this);
				dlgAlert.setMessage(rationale)
						.setPositiveButton(android.R.string.ok, dialogClickListener)
						.setNegativeButton(android.R.string.cancel, dialogClickListener)
						.setOnCancelListener(cancelListener)
						.create()
						.show();

			}
		}
		//////
		// HTML5 Geolocation support - End
		//////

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
    protected boolean isToolbarEnabled() {
        return true;
    }
    @Override
    protected boolean isDetailActivity() {
        return false;
    }
    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1608057259_f0cfc12f83_activity_title);
    }
    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
	@Override
	protected boolean isParentReachable()
    {
        return parentChecker.isReachable(this, "material");
    }
    private static ParentActivityChecker parentChecker = new ParentActivityChecker();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resolved only once, so a value already set is kept.
		if (this.themeId == -1)
		{
			this.themeId = ThemeResolver.resolve(this);
		}
		
	setToolbarTitle(R.string.Website_1608057259_f0cfc12f83_activity_title);
		

		// Start the CookieSyncManager
		CookieSyncManager.createInstance(this);
		// Get the  WebView
		this.webView = this.findViewById(R.id.webView1);
		
		// Create the WebChromeClient to handle HTML5 geolocation
		webView.setWebChromeClient(new WebChromePermissionClient());
		
		// WebView geolocation is turned on only with the flag. Otherwise pages see no location
		// support, and the chrome client denies prompts anyway.
		if (geolocationEnabled) {
			// Enable geolocation
			webView.getSettings().setGeolocationEnabled(true);
			
		}
		
		// Set the WebViewClient to our inner custom WebViewClient
		webView.setWebViewClient(new WebPageClient());
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled( true );
		// Web SQL databases go into the app's own databases directory, built from the package
		// name.
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath( databasePath );
		webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
		// Mixed-content mode and third-party cookie settings exist only from Lollipop onward.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
		{
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		// Plugin state is set only above ECLAIR_MR1.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// Set up Zoom
		webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
		// Zooming works by gesture, while the on-screen zoom buttons stay hidden.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(this.zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
		webView.getSettings().setUseWideViewPort(this.zoomEnabled);
		
		// Set DownloadListener...
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimetype);
				
				try {
					startActivity(i);
				} catch (ActivityNotFoundException ex) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
			}
		});
		
		// Path we want to load, if specified...
		String filePath = "";
		
		// Check to see if we are passed a filePath
		Intent intent = this.getIntent();
		if (intent != null)
		{
			// The extra is a path inside this activity's asset folder.
			filePath = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
		}
		
		// An asset path from the intent wins over saved state, which wins over the resource URL.
		// So after a rotation, an asset page reloads instead of restoring its history.
		if ((filePath != null) && !filePath.equals(""))
		{
			filePath = "file:///android_asset/Website_1608057259_f0cfc12f83" + filePath;
			webView.loadUrl(filePath);
		} else {
			// Attempt to restore state
			if (savedInstanceState != null) 
			{
				webView.restoreState(savedInstanceState);
			} else {
                // Load URL from resources
                webView.loadUrl(getString(R.string.Website_1608057259_f0cfc12f83_webview_content));
            }
		}
		
		// ADS
		LinearLayout adTag = findViewById(R.id.contentAdLayout);

		// Load the ad
		AdLoader.loadAd(this, adTag, AdConfig.CONTENT);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back steps through WebView history first; only with no history left does the activity
	    // handle it.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
	        // The webView is navigable
	    	webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		// Loading may have begun before the menu existed, so the indicator is expanded now when a
		// page is still loading.
		this.refreshMenuItem = menu.findItem(R.id.refresh);

		if (this.loading) {
			showRefreshLoading();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    switch (item.getItemId())
	    {
	    	case R.id.refresh:
				if (this.webView != null) {
					// Loads currentUrl rather than calling reload, because after an error the
					// WebView is showing about:blank.
					if (this.currentUrl != null) {
						this.webView.loadUrl(this.currentUrl);
					} else {
						this.webView.reload();
					}
				}
				return true;
	    	default:
				return super.onOptionsItemSelected(item);
	    }
	}
	/**
	 * Expanding the refresh action view shows loading; onPageFinished collapses it. Nothing
	 * happens before the menu is created.
	 */
	protected final void showRefreshLoading() {
		if (this.refreshMenuItem != null)
		{
			MenuItemCompat.expandActionView(this.refreshMenuItem);
		}
	}
	@Override
	protected void setContentView()
	{
		setContentView(R.layout.webview_main);
	}
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (this.webView != null)
		{
			// Pairs with restoreState in onCreate, which is used only when no asset path came with
			// the intent.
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
	@Override
	public void onResume() {
		super.onResume();
		// Pauses and resumes WebView work together with the activity, and starts or stops cookie
		// syncing with it.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		this.resumed = true;
	}
	@Override
	public void onPause() {
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		this.resumed = false;
	}
	@Override
	public void onDestroy() {
		if (this.webView != null) {
			this.webView.destroy();
		}
		super.onDestroy();
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Other request codes, or a result with no pending callback, go to the default handler.
		if (requestCode != 1 || this.pendingLocationCallback == null || this.pendingLocationOrigin == null) {
			// Allow the default handler to process this...
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}

		boolean success = true;

		// An empty result means the request was interrupted, which counts as denied.
		if (grantResults.length == 0) {
			// No results, the request was aborted
			success = false;
		}

		for(int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				success = false;
			}
		}

		// Call the pending location callback.
		// If any permissions were not granted, or the request was aborted, the false boolean will cancel the request.
		this.pendingLocationCallback.invoke(this.pendingLocationOrigin, success, false);
		// Cleared after answering so a later result cannot invoke the same callback twice.
		this.pendingLocationCallback = null;
		this.pendingLocationOrigin = null;
	}
	
	
	@Override
	public void onDelayedAdLoad()
	{
		// Loads the content ad into the same layout onCreate used.
		super.onDelayedAdLoad();
		
		// ADS
		LinearLayout adTag = findViewById(R.id.contentAdLayout);

		// Load the ad
		AdLoader.loadAd(this, adTag, AdConfig.CONTENT);
	}
	
	@Override
	public void onBackPressed()
	{
		
		
		
		super.onBackPressed();
	}

}
