/*
 * Hosts a WebView that shows a bundled asset page or a configured URL inside a toolbar activity,
 * with a refresh menu item, an ad slot and analytics labels. onCreate configures the view,
 * attaches ActivityChromeClient for storage quota and geolocation prompts and
 * ActivityWebViewClient for URL routing, load errors and renderer crashes, then picks the first
 * page. The clients and the activity share state: currentUrl, loading, resumed, refreshMenuItem,
 * and a pending geoCallback/geoOrigin pair that onRequestPermissionsResult completes. Lifecycle
 * callbacks forward pause and resume to the view and stop or start cookie syncing. After a
 * renderer crash the webView field is null, so later uses check it first.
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
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website_1608057146_b1407f4735 extends AndromoActivity {

	WebView webView;

	/**
	 * Both location permissions are requested together under request code 1, the code
	 * onRequestPermissionsResult matches.
	 */
	private static String[] locationPermissions = new String[] {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };

	private static AndromoActivity.ParentActivityChecker parentActivityChecker = new AndromoActivity.ParentActivityChecker();

	/**
	 * Last non-blank URL whose load started, set in onPageStarted. Refresh reloads it, and
	 * handleLoadError compares against it to tell a failed main page from a failed subresource.
	 */
	private String currentUrl;
	/**
	 * Stays null until onCreateOptionsMenu runs, so every animation call checks it first.
	 */
	MenuItem refreshMenuItem;
	/**
	 * True between onResume and onPause; the connection-error dialog is shown only while this is
	 * true.
	 */
	private boolean resumed;
	private int lastPosition = -1;
	/**
	 * When false, sms and smsto links get their own intent. When true, they and every other
	 * unmatched non-web scheme go through IntentFactory.toExternalUri in handleUrl.
	 */
	private boolean customSchemeHandling = false;
	/**
	 * Set by onPageStarted and cleared by onPageFinished. It lets onCreateOptionsMenu start the
	 * animation when the menu is built after a load has already begun.
	 */
	private boolean loading = false;

	/**
	 * With false, settings leave geolocation off and the chrome client denies every prompt.
	 * zoomEnabled drives all zoom and viewport settings in onCreate.
	 */
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * Saved while a permission request or rationale dialog is pending; onRequestPermissionsResult
	 * invokes and then clears the callback and origin.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;

	int themeId = -1;


	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	// Calls a WebView method by reflection, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public methods with no parameters, which fits the onPause
				// and onResume calls made here.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	// Returns true if the decoded path of the URL has no "." or ".." segments.
	private static boolean hasNoDotSegments(String url) {
		// Uri.getPath returns the decoded path, so percent-encoded dots are checked as plain dots.
		// A null path, as for an opaque URI, is rejected.
		String path = Uri.parse(url).getPath();
		if (path == null) {
			return false;
		}
		for (String segment : path.replace('\\', '/').split("/")) {
			if (segment.equals(".") || segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The expanded action view of the refresh item serves as the loading indicator; onPageFinished
	 * collapses it.
	 */
	protected final void startRefreshAnimation() {
		if (refreshMenuItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
		}
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Website";
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1608057146_b1407f4735_activity_title);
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
	protected boolean isParentReachable() {
		return parentActivityChecker.isReachable(this, "material");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// -1 marks the theme as unresolved, so it is resolved only once.
		if (themeId == -1) {
			themeId = ThemeResolver.resolve(this);
		}

		setToolbarTitle(R.string.Website_1608057146_b1407f4735_activity_title);

		CookieSyncManager.createInstance(this);

		// The view comes from the layout that setContentView() supplies, webview_main.
		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new ActivityChromeClient());

		// Enabling geolocation in settings alone does not grant it: ActivityChromeClient still
		// asks for the runtime permissions on each prompt.
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new ActivityWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name. For package com.example it is
		// /data/data/com.example/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

		webView.getSettings().setDomStorageEnabled(true);

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance();
		CookieManager.setAcceptFileSchemeCookies(true);

		// Mixed-content mode and third-party cookies are set only on Lollipop and later, the level
		// this guard checks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView,
					true);
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// One flag sets built-in zoom, zoom support, overview mode and wide viewport together,
		// while on-screen zoom buttons stay hidden either way.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimeType);

				// Downloads go to an app matching the URL and MIME type. If none exists, the URL
				// is opened by IntentHelper.openUrl instead.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
			}
		});

		String initialPage = "";

		Intent myIntent = getIntent();
		if (myIntent != null) {
			initialPage = myIntent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
		}

		String initialUrl = null;
		// A null or empty extra leaves initialUrl null, as does a path that hasNoDotSegments
		// rejects.
		if (initialPage != null && !initialPage.equals("")) {
			String url = "file:///android_asset/Website_1608057146_b1407f4735" + initialPage;
			if (hasNoDotSegments(url)) {
				initialUrl = url;
			}
		}

		// A valid intent page comes first, then saved state, then the string-resource URL. When
		// the activity is recreated with the same intent, the extra page loads again instead of
		// the saved history.
		if (initialUrl != null) {
			webView.loadUrl(initialUrl);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			String url = getString(R.string.Website_1608057146_b1407f4735_webview_content);
			webView.loadUrl(url);
		}

		// onDelayedAdLoad repeats this same call into contentAdLayout.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		// A load that began before the menu existed set loading already, so the animation starts
		// here.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (loading) {
			startRefreshAnimation();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;

	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();

		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);

	}

	@Override
	public void onDestroy() {
		// webView is null here if onRenderProcessGone already destroyed it.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first. onPageFinished clears history on about:blank,
		// so from the error page Back falls through to the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == R.id.refresh) {
			if (webView != null) {
				// currentUrl is used instead of reload() because after a failed load the view
				// shows about:blank, which onPageStarted never records. Refresh therefore retries
				// the failed page rather than the blank one.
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

		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Only code 1 with a pending callback is handled here; anything else goes to the
		// superclass. An empty result array counts as denial. For example, [GRANTED, DENIED] gives
		// false. The third invoke argument, false, tells the view not to retain the decision.
		if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
			boolean allGranted = true;
			if (grantResults.length > 0) {
				for (int i : grantResults) {
					if (i != PackageManager.PERMISSION_GRANTED) {
						allGranted = false;
						break;
					}
				}
			} else {
				allGranted = false;
			}

			geoCallback.invoke(geoOrigin, allGranted, false);
			// Clearing the pair keeps a later result from answering the same prompt twice.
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
			// The saved history is what onCreate restores when no valid intent page is given.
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

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}


	final class ActivityChromeClient extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier,
				long currentQuota, long estimatedSize, long totalUsedQuota,
				WebStorage.QuotaUpdater quotaUpdater) {
			// The granted quota is twice the estimate. For example, an estimated 5 MB gives a 10
			// MB quota.
			quotaUpdater.updateQuota(2 * estimatedSize);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(
				final String origin,
				final GeolocationPermissions.Callback callback) {

			// When both permissions are already held, the origin is allowed at once and nothing is
			// stored.
			if (geolocationEnabled) {
				if (ContextCompat.checkSelfPermission(
						Website_1608057146_b1407f4735.this,
						Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(
								Website_1608057146_b1407f4735.this,
								Manifest.permission.ACCESS_COARSE_LOCATION)
								== PackageManager.PERMISSION_GRANTED) {
					callback.invoke(origin, true, false);
					return;
				}

				// Stored before asking, because the answer arrives later through
				// onRequestPermissionsResult or the dialog listeners.
				geoCallback = callback;
				geoOrigin = origin;

				// When neither permission needs a rationale, the request goes straight out.
				// Otherwise a dialog comes first: OK requests, while Cancel or dismissing denies.
				if (!ActivityCompat.shouldShowRequestPermissionRationale(
						Website_1608057146_b1407f4735.this,
						Manifest.permission.ACCESS_FINE_LOCATION)
						&& !ActivityCompat.shouldShowRequestPermissionRationale(
								Website_1608057146_b1407f4735.this,
								Manifest.permission.ACCESS_COARSE_LOCATION)) {

					ActivityCompat.requestPermissions(
							Website_1608057146_b1407f4735.this,
							locationPermissions,
							1);
				} else {

					String geoPermissionRequestMessage = getString(
							R.string.location_permission_request);

					DialogInterface.OnClickListener onClickListener =
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								ActivityCompat.requestPermissions(
										Website_1608057146_b1407f4735.this,
										locationPermissions, 1);
								break;

							case DialogInterface.BUTTON_NEGATIVE:
								geoCallback.invoke(geoOrigin, false, false);
								break;
							}
						}
					};

					DialogInterface.OnCancelListener onCancelListener =
							new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							geoCallback.invoke(geoOrigin, false, false);
						}
					};

					new AlertDialog.Builder(Website_1608057146_b1407f4735.this)
					.setMessage(geoPermissionRequestMessage)
					.setPositiveButton(android.R.string.ok, onClickListener)
					.setNegativeButton(android.R.string.cancel, onClickListener)
					.setOnCancelListener(onCancelListener)
					.create().show();
				}
			} else {
				// With geolocation disabled, every origin is denied.
				callback.invoke(origin, false, false);
			}
		}
	}


	final class ActivityWebViewClient extends WebViewClient {

		/**
		 * Last URL handled in the view or handed to another app. The about:blank branch of
		 * handleUrl re-dispatches or reloads it.
		 */
		String lastUrl = "";

		private void handleLoadError(final WebView view, final String failingUrl) {

			// Only a failure of the current page replaces the content; subresource failures are
			// ignored. onPageStarted does not overwrite currentUrl with about:blank, so Retry
			// targets the failed URL.
			if ((currentUrl != null) && (currentUrl.equals(failingUrl))) {
				view.loadUrl("about:blank");
				// When the activity is paused or finishing, the blank page stays and no prompt
				// appears.
				if (resumed && !isFinishing()) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							Website_1608057146_b1407f4735.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");

					builder.setPositiveButton("Retry",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if (currentUrl != null) {
								view.loadUrl(currentUrl);
							}
						}
					});

					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});

					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		}

		private boolean launchIntentForUri(final Uri uri, final String scheme) {
			// Recorded before launching so that a later about:blank load can dispatch this URI
			// again. Any launch failure shows a toast and returns false.
			lastUrl = uri.toString();

			try {
				Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		/**
		 * Returns true when the navigation is taken outside the view or suppressed, false to let
		 * the WebView load it. App URIs and fixed schemes are checked before the
		 * customSchemeHandling branch, so tel, mailto, geo, market and vnd.youtube keep their own
		 * intents either way.
		 */
		private boolean handleUrl(final WebView view, final Uri uri) {
			final String scheme = uri.getScheme();
			final String url = uri.toString();

			if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Website_1608057146_b1407f4735.this, uri)) {
					Toast.makeText(
							getApplicationContext(),
							getString(R.string.failed_to_open_url, UriUtils
									.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {

				launchIntent(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			} else if (!customSchemeHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {

				launchIntentForUri(IntentFactory.buildUri(uri, 5432), scheme);
				return true;
			} else if ("mailto".equals(scheme)) {

				launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {

				launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {

				launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {

				launchIntent(Intent.ACTION_VIEW, IntentFactory.buildUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			} else if (customSchemeHandling) {
				Uri newUri = null;
				String newUrl = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}

					newUri = IntentFactory.toExternalUri(uri);

					newUrl = newUri.toString();
					try {
						IntentHelper.openUrl(view.getContext(), newUrl);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(
								getApplicationContext(),
								R.string.no_app_found_to_open_url,
								Toast.LENGTH_SHORT).show();
					}
					lastUrl = newUrl;
					return true;
				} catch (Exception e) {
					if (UriUtils.isWebUri(uri)) {
						Toast.makeText(
								getApplicationContext(),
								getString(R.string.failed_to_open_url,
										UriUtils.formatForDisplay(
												UriUtils.toDisplayString(uri))),
										Toast.LENGTH_SHORT).show();
					} else if (newUri != null) {
						Toast.makeText(
								getApplicationContext(),
								getString(R.string.failed_to_open_url,
										UriUtils.toDisplayString(newUri)),
										Toast.LENGTH_SHORT).show();
						lastUrl = newUrl;
						return true;
					} else {
						Toast.makeText(
								getApplicationContext(),
								getString(
										R.string.failed_to_open_url,
										UriUtils.toDisplayString(uri)),
										Toast.LENGTH_SHORT).show();
					}

					lastUrl = url;
					return true;
				}
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(url)) {
				// A blank page replaces a failed load: re-handle or reload the previous URL.
				final Uri lastUri = Uri.parse(lastUrl);
				boolean isSpecialScheme = false;
				if (lastUri != null) {
					String lastScheme = lastUri.getScheme();
					if ("andromo".equals(lastScheme) || "tel".equals(lastScheme) ||
							"mailto".equals(lastScheme) || "geo".equals(lastScheme) ||
							"market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) ||
							"sms".equals(lastScheme) || "smsto".equals(lastScheme))
					{
						isSpecialScheme = true;
					}
				}
				if (isSpecialScheme) {
					handleUrl(view, lastUri);
				} else {
					view.loadUrl(lastUrl);
				}
				return true;
			} else {

				// Every other URL loads in the view and becomes lastUrl.
				lastUrl = url;


				return false;

			}
		}

		/**
		 * Works like launchIntentForUri but with an explicit action. An errorMessageResId of 0
		 * suppresses the toast.
		 */
		private boolean launchIntent(final String action, final Uri uri, final int errorMessageResId) {
			lastUrl = uri.toString();

			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (errorMessageResId != 0) {
					Toast.makeText(getApplicationContext(), errorMessageResId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		}


		@Override
		public void onLoadResource(WebView view, String url) {

		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// Ends the loading state from onPageStarted, collapses the indicator and flushes
			// cookies.
			loading = false;
			if (refreshMenuItem != null) {

				android.support.v4.view.MenuItemCompat.collapseActionView(refreshMenuItem);
			}
			CookieSyncManager.getInstance().sync();

			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is skipped so that currentUrl keeps pointing at a page that failed and
			// was replaced.
			if (!url.equals("about:blank")) currentUrl = url;

			loading = true;
			startRefreshAnimation();

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Both error overloads feed handleLoadError. The request-based one also reports
			// subresource failures, which its currentUrl check filters out.
			handleLoadError(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			handleLoadError(view, request.getUrl().toString());
		}

		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

			// Returning true reports the renderer crash as handled, so the app process is not
			// killed. The view is unusable afterwards; the null checks in invokeWebViewMethod,
			// refresh, onKeyDown and onSaveInstanceState cover that state.
			if (webView != null) {
				((android.view.ViewGroup) webView.getParent()).removeView(webView);
				webView.destroy();
				webView = null;
			}
			return true;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

			return super.shouldInterceptRequest(view, url);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// The request URL goes to handleUrl unchanged; its return value decides whether the
			// view loads it.
			return handleUrl(view, request.getUrl());


		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {


			// A null or empty URL is consumed without loading and still recorded as lastUrl.
			if ((url == null) || url.equals("")) {
				lastUrl = url;
				return true;
			}

			return handleUrl(view, Uri.parse(url));
		}
	}

}
