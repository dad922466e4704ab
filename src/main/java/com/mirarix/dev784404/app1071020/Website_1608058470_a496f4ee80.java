/*
 * Hosts one in-app web page screen: it configures a WebView, loads either a bundled asset page
 * named by the starting intent or a default page, and routes link clicks to other apps by scheme.
 * WebPageClient decides per navigation whether the WebView loads a URL or an Intent is fired,
 * recording the last handled URL in lastUrl so an about:blank navigation can replay it. Page
 * lifecycle callbacks share currentUrl, loading and resumed with the activity to drive the refresh
 * spinner, error dialog and retry. Geolocation prompts are parked in pendingGeoCallback and
 * pendingGeoOrigin until onRequestPermissionsResult answers them with request code 1.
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

import com.mirarix.dev784404.app1071020.AdConfig;

import java.lang.reflect.InvocationTargetException;

public class Website_1608058470_a496f4ee80 extends AndromoActivity {
	/**
	 * A value of -1 means no theme has been resolved yet; onCreate fills it in once.
	 */
	int themeId = -1;
	/**
	 * Both location permissions are requested together, and the WebView is granted geolocation
	 * only when both are held.
	 */
	private static String[] locationPermissions = {
		android.Manifest.permission.ACCESS_FINE_LOCATION,
		android.Manifest.permission.ACCESS_COARSE_LOCATION };

	private static AndromoActivity.ParentActivityChecker parentChecker = new AndromoActivity.ParentActivityChecker();
	private boolean resumed;
	private int lastState = -1;
	private boolean openExternally = false;
	MenuItem refreshItem;
	WebView webView;
	/**
	 * True between onPageStarted and onPageFinished; onCreateOptionsMenu reads it to restart the
	 * spinner if the menu is built mid-load.
	 */
	private boolean loading = false;
	/**
	 * When false, every geolocation prompt from a page is answered with a denial and the WebView
	 * setting is left off.
	 */
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Held from the geolocation prompt until the permission result or dialog choice answers it;
	 * the result handler clears both fields after invoking.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;
	/**
	 * URL of the last real page started; about:blank is never stored here, so refresh and retry
	 * reload the page rather than the blank placeholder.
	 */
	private String currentUrl;

	private static boolean isWithinAssetFolder(String url) {
		String path = Uri.parse(url).getPath();
		if (path == null) {
			return false;
		}
		for (String segment : path.split("[/\\\\]")) {
			if ("..".equals(segment)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Calls a public no-argument WebView method by name through reflection; a missing method or a
	 * failing call is swallowed, and nothing happens once webView has been cleared.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
				// Ignore
			}
		}
	}

	/**
	 * Expanding the refresh item's action view shows the loading indicator; onPageFinished
	 * collapses it. It is a no-op until the options menu has been built.
	 */
	protected final void startRefreshAnimation() {
		if (this.refreshItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(this.refreshItem);
		}
	}

	final class WebChromeHandler extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedSize,
				long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the size the page asked for, so an estimate of 5,000,000 bytes sets the
			// quota to 10,000,000.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			if (Website_1608058470_a496f4ee80.this.geolocationEnabled) {
				// Both fine and coarse location must already be granted to allow the origin at
				// once; the false argument means the grant is not retained across sessions.
				if ((android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608058470_a496f4ee80.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED)
						&& (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1608058470_a496f4ee80.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED)) {
					callback.invoke(origin, true, false);
				} else {
					// The callback and origin are stored before any request so that
					// onRequestPermissionsResult or the dialog listeners can answer the same
					// prompt later.
					Website_1608058470_a496f4ee80.this.pendingGeoCallback = callback;
					Website_1608058470_a496f4ee80.this.pendingGeoOrigin = origin;
					// If the system advises a rationale for either permission, a dialog explains
					// first; OK starts the request, while Cancel or dismissing denies the origin.
					if ((ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058470_a496f4ee80.this, android.Manifest.permission.ACCESS_FINE_LOCATION))
							|| (ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058470_a496f4ee80.this, android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
						DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									ActivityCompat.requestPermissions(Website_1608058470_a496f4ee80.this, Website_1608058470_a496f4ee80.locationPermissions, 1);
									break;
								case DialogInterface.BUTTON_NEGATIVE:
									Website_1608058470_a496f4ee80.this.pendingGeoCallback.invoke(Website_1608058470_a496f4ee80.this.pendingGeoOrigin, false, false);
								}
							}
						};
						String message = Website_1608058470_a496f4ee80.this.getString(R.string.location_permission_request);
						DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialogInterface) {
								Website_1608058470_a496f4ee80.this.pendingGeoCallback.invoke(Website_1608058470_a496f4ee80.this.pendingGeoOrigin, false, false);
							}
						};
						new android.support.v7.app.AlertDialog.Builder(Website_1608058470_a496f4ee80.this).setMessage(message).setPositiveButton(android.R.string.ok, onClickListener).setNegativeButton(android.R.string.cancel, onClickListener).setOnCancelListener(onCancelListener).create().show();
					} else {
						// No rationale needed, so the permission request is made directly; request
						// code 1 is what onRequestPermissionsResult checks for.
						ActivityCompat.requestPermissions(Website_1608058470_a496f4ee80.this, Website_1608058470_a496f4ee80.locationPermissions, 1);
					}
				}
			} else {
				callback.invoke(origin, false, false);
			}
		}
	}

	final class WebPageClient extends WebViewClient {
		/**
		 * Last URL this client handled or tried to hand off; an about:blank navigation replays it
		 * in handleUrl.
		 */
		String lastUrl = "";

		/**
		 * Only errors for the main page are acted on: a failing URL that differs from currentUrl,
		 * such as a subresource, is ignored. The WebView is blanked first, and the dialog is shown
		 * only while the activity is resumed and not finishing, since showing it otherwise is not
		 * wanted.
		 */
		private void handleLoadError(WebView view, String url) {
			if ((Website_1608058470_a496f4ee80.this.currentUrl == null) || (!Website_1608058470_a496f4ee80.this.currentUrl.equals(url))) {
				return;
			}
			view.loadUrl("about:blank");
			if ((!Website_1608058470_a496f4ee80.this.resumed) || (Website_1608058470_a496f4ee80.this.isFinishing())) {
				return;
			}
			android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(Website_1608058470_a496f4ee80.this);
			dialogBuilder.setTitle("No Internet connection");
			dialogBuilder.setMessage("Please check your connection and try again.");
			dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					if (Website_1608058470_a496f4ee80.this.currentUrl != null) {
						view.loadUrl(Website_1608058470_a496f4ee80.this.currentUrl);
					}
				}
			});
			dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			});
			dialogBuilder.create().show();
		}

		/**
		 * Records the URI in lastUrl before trying, then starts the Intent built by IntentHelper;
		 * any exception shows a toast and returns false.
		 */
		private boolean launchExternalUri(Uri uri, String scheme) {
			Intent intent = null;
			this.lastUrl = uri.toString();
			try {
				intent = IntentHelper.createIntent(uri, scheme);
				Website_1608058470_a496f4ee80.this.startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(Website_1608058470_a496f4ee80.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();

				return false;
			}

			return true;
		}

		/**
		 * Decides a navigation: returning true keeps the WebView from loading the URI, false lets
		 * it load. Cases are checked in order, so app URIs win first, then tel, sms and smsto when
		 * not opening externally, mailto, geo, market and vnd.youtube, then the open-externally
		 * rule, then special URLs. Each handled case updates lastUrl.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();
			if (UriUtils.isAppUri(uri)) {
				// A failed app URI still returns true, so the WebView never tries to load it; only
				// a toast reports the failure.
				if (!IntentHelper.openAppUri(Website_1608058470_a496f4ee80.this, uri)) {
					Toast.makeText(Website_1608058470_a496f4ee80.this.getApplicationContext(), Website_1608058470_a496f4ee80.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();

				}

				this.lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {
				launchIntent("android.intent.action.DIAL", IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);

				return true;
			} else if ((!Website_1608058470_a496f4ee80.this.openExternally) && (("sms".equals(scheme)) || ("smsto".equals(scheme)))) {
				launchExternalUri(IntentFactory.buildUri(uri, 5432), scheme);

				return true;
			} else if ("mailto".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);

				return true;
			} else if ("geo".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);

				return true;
			} else if ("market".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);

				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);

				return true;
			} else if (Website_1608058470_a496f4ee80.this.openExternally) {
				String externalUrl = null;
				Uri externalUri = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						this.lastUrl = url;
						return false;
					}
					externalUri = IntentFactory.toExternalUri(uri);
					externalUrl = externalUri.toString();
				} catch (Exception ex) {
				}
				// externalUri is still null when building it failed; skip opening then
				if (externalUri != null) {
					try {
						// The inner catch turns a missing handler into a toast but still returns
						// true; any other exception falls through to the failure toasts below.
						try {
							IntentHelper.openUrl(view.getContext(), externalUrl);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(Website_1608058470_a496f4ee80.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}

						this.lastUrl = externalUrl;
						return true;
					} catch (Exception ex2) {
					}
				}
				// Failure path: a web URI reports its display form, a converted URI reports that
				// form and is recorded, and otherwise the original URI is reported.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(Website_1608058470_a496f4ee80.this.getApplicationContext(), Website_1608058470_a496f4ee80.this.getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();

				} else if (externalUri != null) {
					Toast.makeText(Website_1608058470_a496f4ee80.this.getApplicationContext(), Website_1608058470_a496f4ee80.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();

					this.lastUrl = externalUrl;
					return true;
				} else {
					Toast.makeText(Website_1608058470_a496f4ee80.this.getApplicationContext(), Website_1608058470_a496f4ee80.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				this.lastUrl = url;
				return true;
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(url)) {
				Uri uriLast = Uri.parse(this.lastUrl);
				boolean lastUriKnown = false;
				if (uriLast != null) {
					String lastUriScheme = uriLast.getScheme();
					// These are the schemes handled by the branches above, plus "andromo", so
					// replaying one re-runs the matching Intent rather than loading it as a page.
					lastUriKnown = ("andromo".equals(lastUriScheme)) || ("tel".equals(lastUriScheme)) || ("mailto".equals(lastUriScheme)) || ("geo".equals(lastUriScheme)) || ("market".equals(lastUriScheme)) || ("vnd.youtube".equals(lastUriScheme)) || ("sms".equals(lastUriScheme)) || ("smsto".equals(lastUriScheme));
				}

				if (lastUriKnown) {
					handleUrl(view, uriLast);
				} else {
					view.loadUrl(this.lastUrl);
				}

				return true;
			} else {
				this.lastUrl = url;
			}
			return false;
		}

		/**
		 * Records the URI in lastUrl, then starts an Intent with the given action. Any failure
		 * returns false, with a toast only when errorStringResource is not 0.
		 */
		private boolean launchIntent(String action, Uri uri, int errorStringResource) {
			Intent intent = null;
			this.lastUrl = uri.toString();
			try {
				intent = new Intent(action, uri);
				Website_1608058470_a496f4ee80.this.startActivity(intent);
			} catch (Exception e) {
				if (errorStringResource != 0) {
					Toast.makeText(Website_1608058470_a496f4ee80.this.getApplicationContext(), errorStringResource, Toast.LENGTH_SHORT).show();
				}

				return false;
			}

			return true;
		}

		public final void onLoadResource(WebView view, String url) {
		}

		public final void onPageFinished(WebView view, String url) {
			Website_1608058470_a496f4ee80.this.loading = false;
			if (Website_1608058470_a496f4ee80.this.refreshItem != null) {
				android.support.v4.view.MenuItemCompat.collapseActionView(Website_1608058470_a496f4ee80.this.refreshItem);
			}

			// Flushes cookies to storage after each page, which pairs with the start and stop sync
			// calls in onResume and onPause.
			CookieSyncManager.getInstance().sync();
			// After the error path loads about:blank, history is cleared so canGoBack in onKeyDown
			// no longer steps back into the failed page.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (!url.equals("about:blank")) {
				Website_1608058470_a496f4ee80.this.currentUrl = url;
			}
			Website_1608058470_a496f4ee80.this.loading = true;
			Website_1608058470_a496f4ee80.this.startRefreshAnimation();
		}

		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			handleLoadError(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		public final void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
			handleLoadError(view, req.getUrl().toString());
		}

		/**
		 * The crashed WebView is detached, destroyed and nulled out, which is why other methods
		 * check webView for null. Returning true tells the system the app handled the loss, so the
		 * app process is not killed.
		 */
		public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			if (Website_1608058470_a496f4ee80.this.webView != null) {
				((android.view.ViewGroup) Website_1608058470_a496f4ee80.this.webView.getParent()).removeView(Website_1608058470_a496f4ee80.this.webView);
				Website_1608058470_a496f4ee80.this.webView.destroy();
				Website_1608058470_a496f4ee80.this.webView = null;
			}
			return true;
		}

		public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@TargetApi(Build.VERSION_CODES.N)
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri uri = request.getUrl();
			return handleUrl(view, uri);
		}

		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is blocked by returning true and stored as lastUrl; other URLs
			// go through the same handleUrl as the newer overload.
			if ((url != null) && (!url.equals(""))) {
				Uri uri = Uri.parse(url);
				return handleUrl(view, uri);
			}
			this.lastUrl = url;
			return true;
		}
	}

	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1608058470_a496f4ee80_activity_title);
	}

	protected String getActivityTypeForAnalytics() {
		return "Website";
	}

	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	protected boolean isDetailActivity() {
		return false;
	}

	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	protected boolean isToolbarEnabled() {
		return true;
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resolves the theme only while themeId still holds the unset value -1.
		if (this.themeId == -1) {
			this.themeId =ThemeResolver.resolve(this);
		}
		setToolbarTitle(R.string.Website_1608058470_a496f4ee80_activity_title);

		// CookieSyncManager must exist before the getInstance calls in onPageFinished, onPause and
		// onResume.
		CookieSyncManager.createInstance(this);

		this.webView = findViewById(R.id.webView1);

		// Clients are attached before any loadUrl below so that the first navigation already goes
		// through WebPageClient.
		this.webView.setWebChromeClient(new WebChromeHandler());
		if (this.geolocationEnabled) {
			this.webView.getSettings().setGeolocationEnabled(true);
		}
		this.webView.setWebViewClient(new WebPageClient());

		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true); 
		// Storage lives under the app's own databases folder, built from the package name.
		this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance();
		CookieManager.setAcceptFileSchemeCookies(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// The single zoomEnabled flag drives zoom support, pinch zoom and wide-viewport overview
		// together, while the on-screen zoom buttons stay hidden.
		this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
		this.webView.getSettings().setDisplayZoomControls(false);
		this.webView.getSettings().setSupportZoom(this.zoomEnabled);
		this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
		this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
		// A download is first offered to any app that views this URL and MIME type; with none
		// installed it falls back to opening the URL through IntentHelper.
		this.webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent i = new Intent("android.intent.action.VIEW");
				i.setDataAndType(Uri.parse(url), mimetype);
				try {
					Website_1608058470_a496f4ee80.this.startActivity(i);
				} catch (ActivityNotFoundException e) {
					IntentHelper.openUrl(Website_1608058470_a496f4ee80.this.webView.getContext(), url);
				}

			}
		});
		String url = "";
		Intent startingIntent = getIntent();
		if (startingIntent != null) {
			url = startingIntent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
		}
		// With no page extra, a saved state restores the prior WebView history; otherwise the
		// configured default page is loaded.
		if ((url == null) || (url.equals(""))) {
			if (savedInstanceState != null) {
				this.webView.restoreState(savedInstanceState);
			} else {
				this.webView.loadUrl(getString(R.string.Website_1608058470_a496f4ee80_webview_content));
			}
		} else {
			url = "file:///android_asset/Website_1608058470_a496f4ee80" + url;
			// A path that climbs out with ".." is not loaded; the default page is shown instead.
			if (isWithinAssetFolder(url)) {
				this.webView.loadUrl(url);
			} else {
				this.webView.loadUrl(getString(R.string.Website_1608058470_a496f4ee80_webview_content));
			}
		}
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		// The refresh item is kept so the page callbacks can show and hide its loading indicator.
		this.refreshItem = menu.findItem(R.id.refresh);
		if (this.loading) {
			startRefreshAnimation();
		}
		return super.onCreateOptionsMenu(menu);
	}

	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	public void onDestroy() {
		// The WebView may already be null if its render process crashed and it was destroyed
		// there.
		if (this.webView != null) {
			this.webView.destroy();
		}
		super.onDestroy();
	}

	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
		// Back steps through the WebView's history first, and only reaches the activity when there
		// is none or the WebView is gone.
		if ((iKeyCode == KeyEvent.KEYCODE_BACK) && this.webView != null && (this.webView.canGoBack())) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(iKeyCode, event);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.refresh) {
			if (this.webView != null) {
				// Reloads currentUrl rather than the visible page, so after an error the real page
				// is fetched again instead of about:blank.
				if (this.currentUrl != null) {
					this.webView.loadUrl(this.currentUrl);
				} else {
					this.webView.reload();
				}

			}

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void onPause() {
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();

		// Cleared so handleLoadError does not show its dialog while the activity is in the
		// background.
		this.resumed = false;
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 1 with a pending prompt is handled here; anything else goes to the
		// superclass.
		if ((requestCode != 1) || (this.pendingGeoCallback == null) || (this.pendingGeoOrigin == null)) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}
		// An empty result (cancelled request) counts as denied
		boolean allowed = grantResults.length > 0;
		// Every result must be PERMISSION_GRANTED. A single denial denies the origin.
		if (grantResults.length > 0) {
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					allowed = false;
					break;
				}
			}
		}
		this.pendingGeoCallback.invoke(this.pendingGeoOrigin, allowed, false);
		this.pendingGeoCallback = null;
		this.pendingGeoOrigin = null;
	}

	public void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		this.resumed = true;
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this.webView != null) {
			this.webView.saveState(outState);
		}
	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}

	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}
}
