/*
 * Runs a full-screen WebView page inside an AndromoActivity: onCreate configures scripting,
 * storage, cookies, zoom and downloads, then loads a bundled asset page named in the start intent,
 * restored state, or a URL from a string resource. PageWebViewClient records currentUrl and the
 * loading flag as pages start and finish, and drives the refresh menu item's action view. It
 * routes each navigation through handleUrlOverride, and on a failed main-page load it blanks the
 * page and offers a retry. PageChromeClient answers quota and geolocation prompts, parking an
 * unanswered prompt in geoCallback/geoOrigin until onRequestPermissionsResult settles it.
 * Lifecycle methods forward pause and resume to the WebView and cookie syncing, and keep the
 * resumed flag that gates the error dialog.
 */
package com.mirarix.dev784404.app1071020;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class Website_1608058722_56b4518d68 extends AndromoActivity {

	/**
	 * Assigned in onCreate and set to null by onRenderProcessGone, which is why later methods
	 * check it before use.
	 */
	WebView webView;
	/**
	 * True between onResume and onPause; handleLoadFailure shows its retry dialog only while this
	 * is set.
	 */
	private boolean resumed;
	
	/**
	 * Holds the last URL whose load started, other than about:blank, so after a failure it still
	 * names the page that failed; refresh and retry reload it.
	 */
	private String currentUrl;
	private int pendingIndex = -1;
	/**
	 * While false, sms/smsto links take their own branch in handleUrlOverride and the catch-all
	 * external branch is skipped.
	 */
	private boolean externalSchemeMode = false;
	/**
	 * Set by onPageStarted and cleared by onPageFinished; onCreateOptionsMenu reads it to expand
	 * the refresh item if the menu is built mid-load.
	 */
	private boolean loading = false;
	MenuItem refreshMenuItem;
	/**
	 * While false, onCreate leaves WebView geolocation off and PageChromeClient denies every
	 * prompt.
	 */
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Holds a geolocation prompt waiting on the runtime permission request with code 1, together
	 * with geoOrigin; both are cleared once answered.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;
	private static String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
	private static AndromoActivity.ParentActivityChecker parentChecker = new AndromoActivity.ParentActivityChecker();

	// Invokes a no-argument WebView method by name, ignoring failures.
	private void callWebViewMethod(String methodName) {
	    if (webView != null) {
	        Method method = null;
			try {
				method = WebView.class.getMethod(methodName);
		    	method.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
	    }
	}

	/**
	 * Expands the refresh item's action view as a loading indicator; onPageFinished collapses it,
	 * and it is skipped until the options menu exists.
	 */
	protected final void updateRefreshIcon() {
		if (refreshMenuItem != null)
			android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1608058722_56b4518d68_activity_title);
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

	/**
	 * The value -1 marks the theme as not yet resolved.
	 */
	int themeId = -1;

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

	@Override
	public void onBackPressed() {
	    // Back navigation within page history is handled earlier in onKeyDown, so this only runs
	    // the default behaviour.
	    super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is resolved only while the field still holds its initial -1.
		if (themeId == -1)
			themeId = ThemeResolver.resolve(this);

		setToolbarTitle(R.string.Website_1608058722_56b4518d68_activity_title);
		
		// Initialize the cookie sync manager used by the WebView.
		CookieSyncManager.createInstance(this);

		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient());

		// Enable Geolocation. (This requires ACCESS_FINE/COARSE_LOCATION permissions.)
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new PageWebViewClient());
		
		// Enable Java Script.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Places the WebView databases under the app's own data directory, built from its package
		// name.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// Enable Cookies.
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.setAcceptFileSchemeCookies(true);

		// For Android 5.0
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Compatibility mode lets a secure page load some insecure content rather than
			// blocking all of it.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
		}

		// Enable Plugins.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			// Plugin state is set only above API level 7.
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// Enable Zoom
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Hides the on-screen zoom buttons while pinch zoom stays available whenever zoomEnabled
		// is true.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		// Download file click handling!
		webView.setDownloadListener(new DownloadListener() {

			// Offers the download URL and MIME type to any app that can view them; if none exists,
			// the URL goes to IntentHelper.openUrl instead. The other arguments are ignored.
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
	            try {
	            	startActivity(intent);
	            } catch (ActivityNotFoundException e) {
	            	IntentHelper.openUrl(webView.getContext(), url);
	            }
			}});

		// getStringExtra may return null, so the check below handles both null and empty.
		String url = "";

		// Check to see if we have been passed a page (filename) to immediately display?
		Intent startIntent = getIntent();
		if (startIntent != null) {
			url = startIntent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
		}

		if (url != null && !url.equals("")) {
			String fileUrl = "file:///android_asset/Website_1608058722_56b4518d68".concat(String.valueOf(url));
			webView.loadUrl(fileUrl);
		} else if (savedInstanceState != null) {
			// Saved WebView state is restored only when no page was named in the intent, so an
			// explicit page takes priority.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website_1608058722_56b4518d68_webview_content));
		}

		// Load advertisement into ad view.
		LinearLayout layout = findViewById(R.id.contentAdLayout);
		AdLoader.loadAd(this, layout, AdConfig.CONTENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		// Kept so page-load callbacks can expand and collapse its action view later.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (loading)
			updateRefreshIcon();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		// Reloads the ad into the same layout that onCreate fills.
		super.onDelayedAdLoad();

		// Load advertisement into contentAdLayout layout.
		LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
		AdLoader.loadAd(this, contentAdLayout, AdConfig.CONTENT);
	}

	@Override
	public void onDestroy() {
	    if (webView != null) {
	        webView.destroy();
	    }
	    super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    
		// Check if the key event was the Back button and if there's history.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				// Reloading currentUrl instead of calling reload() matters after a failure,
				// because the WebView then shows about:blank and reload() would only repeat the
				// blank page.
				if (currentUrl != null)
					webView.loadUrl(currentUrl);
				else
					webView.reload();
			}
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
	    super.onPause();

	    callWebViewMethod("onPause");

	    // Stops background cookie syncing while paused; onResume restarts it.
	    CookieSyncManager.getInstance().stopSync();
	    
		resumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		boolean handled = false;

		// Code 1 matches both requests made by PageChromeClient; other codes, or no parked prompt,
		// go to the superclass.
		if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
			boolean allow = false;
			// Grants only if results exist and all of them are granted: [GRANTED, DENIED] gives
			// false, and an empty array from an interrupted request gives false.
			if (grantResults.length > 0) {
				allow = true;
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						allow = false;
						break;
					}
				}
			}

			// The last argument false asks the WebView not to remember the decision, so the page
			// is asked again next time.
			geoCallback.invoke(geoOrigin, allow, false);
			// Clearing the parked prompt sends any later result with code 1 to the superclass.
			geoCallback = null;
			geoOrigin = null;
			handled = true;
		}

		if (!handled) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
	    super.onResume();

	    callWebViewMethod("onResume");
	    
	    CookieSyncManager.getInstance().startSync();

	    resumed = true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the page history that onCreate restores when no page extra is given.
		super.onSaveInstanceState(outState);
		if (webView != null)
			webView.saveState(outState);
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
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	// Custom WebChromeClient that handles database quota and geolocation prompts.
	final class PageChromeClient extends WebChromeClient {
		
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the estimated size, so an estimated 5 MB gives a 10 MB quota; the other
			// sizes are ignored.
			quotaUpdater.updateQuota(estimatedSize*2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// The prompt is granted at once only when both location permissions are held;
			// otherwise it is parked and a runtime request starts.
			if (geolocationEnabled) {
				// Android 6.0 check for ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION permissions.
				if ((ContextCompat.checkSelfPermission(Website_1608058722_56b4518d68.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
					(ContextCompat.checkSelfPermission(Website_1608058722_56b4518d68.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
					callback.invoke(origin, true, false);
				} else {
					geoCallback = callback;
					geoOrigin = origin;

					// Android 6.0. We need to request location permissions from the user.
					if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058722_56b4518d68.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
						ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058722_56b4518d68.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
						
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							    switch (which) {
							    case DialogInterface.BUTTON_POSITIVE:
									// The result arrives in onRequestPermissionsResult, which
									// answers the parked prompt.
									ActivityCompat.requestPermissions(Website_1608058722_56b4518d68.this, locationPermissions, 1);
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
								// Dismissing the dialog with back or an outside tap denies the
								// prompt, as Cancel does.
								geoCallback.invoke(geoOrigin, false, false);
							}
						};

						String msg = getString(R.string.location_permission_request);
						AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608058722_56b4518d68.this);
						builder.setMessage(msg).setPositiveButton(android.R.string.ok, listener)
							.setNegativeButton(android.R.string.cancel, listener)
							.setOnCancelListener(cancelListener).create().show();
					} else {
						// No rationale is needed, so the request goes straight to the system.
						ActivityCompat.requestPermissions(Website_1608058722_56b4518d68.this, locationPermissions, 1);
					}
				}
			} else {
				callback.invoke(origin, false, false);
			}
		}
	}

	// Custom WebViewClient that handles tel:, mailto: and other special Uris.
	final class PageWebViewClient extends WebViewClient {
		/**
		 * Records the last URL allowed or handed off; a later about:blank navigation replays it.
		 */
		String lastUrl = "";

		/**
		 * Acts only when the failing URL equals currentUrl, so errors for other resources are
		 * ignored. The page is blanked, and the dialog appears only if the activity is resumed and
		 * not finishing. Retry reloads currentUrl, which still holds the failed URL because
		 * onPageStarted skips about:blank.
		 */
		private void handleLoadFailure(final WebView view, String url) {
			// Failure on current page load, show alert with try again prompt.
			if (currentUrl != null && currentUrl.equals(url)) {
				view.loadUrl("about:blank");
				
				if (resumed && !isFinishing()) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(Website_1608058722_56b4518d68.this);
					dialog.setTitle("No Internet connection");
					dialog.setMessage("Please check your connection and try again.");
					dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							if (currentUrl != null) {
								view.loadUrl(currentUrl);
							}
						}
					});
					dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							_dialog.dismiss();
						}
					});
					dialog.create().show();
				}
			}
		}

		/**
		 * Records lastUrl before trying, so it is set even if no app handles the intent; any
		 * exception gives a toast and false.
		 */
		private boolean launchIntentForUri(Uri uri, String scheme) {
			lastUrl = uri.toString();

			try {
				Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}

			return true;
		}

		/**
		 * Returning true keeps the WebView from loading the URI; false lets it load. App URIs are
		 * checked first, then fixed schemes, then the external catch-all, the webkit asset path
		 * and about:blank, before the default of loading it.
		 */
		private boolean handleUrlOverride(WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();

			if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Website_1608058722_56b4518d68.this, uri))
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				lastUrl = uri.toString();
				return true;

			// tel
			} else if ("tel".equals(scheme)) {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call.
				Uri u = IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432);
				launchIntent(Intent.ACTION_DIAL, u, R.string.dialer_not_available);
				return true;

			// sms
			} else if (!externalSchemeMode && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				Uri u = IntentFactory.buildUri(uri, 5432);
				launchIntentForUri(u, scheme);
				return true;

			// mailto
			} else if ("mailto".equals(scheme)) {
				Uri u = IntentFactory.buildUri(uri, 5418);
				launchIntent(Intent.ACTION_VIEW, u, R.string.no_email_clients_configured);
				return true;

			// geo
			} else if ("geo".equals(scheme)) {
				Uri u = IntentFactory.buildUri(uri, 5418);
				launchIntent(Intent.ACTION_VIEW, u, R.string.no_app_found_to_open_map_location);
				return true;

			// market
			} else if ("market".equals(scheme)) {
				Uri u = IntentFactory.buildUri(uri, 5432);
				launchIntent(Intent.ACTION_VIEW, u, R.string.no_app_found_to_open_market_link);
				return true;

			// vnd.youtube
			} else if ("vnd.youtube".equals(scheme)) {
				Uri u = IntentFactory.buildUri(uri, 5383);
				launchIntent(Intent.ACTION_VIEW, u, R.string.no_app_found_to_open_url);
				return true;

			// Other Uris: try to open them outside the WebView.
			} else if (externalSchemeMode) {
				String invalidUrl = null;
				Uri parsedUri = null;

				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}

					parsedUri = IntentFactory.toExternalUri(uri);
					invalidUrl = parsedUri.toString();

					// Attempt to open url as a web url.
					try {
						IntentHelper.openUrl(view.getContext(), invalidUrl);
					} catch (ActivityNotFoundException _e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastUrl = invalidUrl;
					return true;
				} catch (Exception _e) {
				}

				// Picks the toast text. A non-null parsedUri means conversion worked and a later
				// step threw, so the converted form is shown and recorded as lastUrl.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
				} else if (parsedUri != null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(parsedUri)), Toast.LENGTH_SHORT).show();
					lastUrl = invalidUrl;
					return true;
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = url;
				return true;
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(url)) {
				Uri u = null;
				boolean override = false;
				if ((u = Uri.parse(lastUrl)) != null) {
					String s = u.getScheme();
					override |= "andromo".equals(s);
					override |= "tel".equals(s);
					override |= "mailto".equals(s);
					override |= "geo".equals(s);
					override |= "market".equals(s);
					override |= "vnd.youtube".equals(s);
					override |= "sms".equals(s) || "smsto".equals(s);
				}
				if (!override)
					view.loadUrl(lastUrl);
				else
					handleUrlOverride(view, u);
				return true;
			}
			
			// Any URI not matched above is recorded and loaded normally.
			lastUrl = url;
			return false;
		}

		/**
		 * An errorMessageId of 0 suppresses the toast; false reports that the intent could not be
		 * started.
		 */
		private boolean launchIntent(String action, Uri u, int errorMessageId) {
			lastUrl = u.toString();
			
			try {
				Intent intent = new Intent(action, u);
				startActivity(intent);
			} catch (Exception e) {
				if (errorMessageId != 0)
					Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();

				return false;
			}

			return true;
		}

		@Override
		public void onLoadResource(WebView view, String  url) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Ends the loading state and collapses the refresh indicator, then flushes cookies to
			// storage.
			loading = false;

			if (refreshMenuItem != null)
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshMenuItem);

			CookieSyncManager.getInstance().sync();

			if (url.equals("about:blank")) {
				// History is cleared after the blank page shown on failure, so Back does not step
				// through it.
				view.clearHistory();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is not recorded, so refresh and retry keep targeting the last real page.
			if (!url.equals("about:blank"))
				currentUrl = url;
			loading = true;
			updateRefreshIcon();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String url) {
			// Legacy error callback; it and the request-based overload below both go through
			// handleLoadFailure.
			handleLoadFailure(view, url);
		}

		@TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			handleLoadFailure(view, request.getUrl().toString());
		}

		@TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// The render process is gone; release the WebView and report the crash as handled.
			if (webView != null) {
				((android.view.ViewGroup) webView.getParent()).removeView(webView);
				// Detaches and destroys the dead WebView and clears the field; later calls are
				// guarded by null checks.
				webView.destroy();
				webView = null;
			}

			// Returning true tells the system the app handled the loss, so the app is not killed
			// along with the renderer.
			return true;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		    return super.shouldInterceptRequest(view, url);
		}

		@TargetApi(Build.VERSION_CODES.N)
        @Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Newer API path; the URI comes straight from the request.
			return handleUrlOverride(view, request.getUrl());
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is recorded and blocked rather than loaded.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}

			Uri uri = Uri.parse(url);
			return handleUrlOverride(view, uri);
		}
	}
}
