/*
 * Hosts one WebView screen that starts on a bundled asset page, a saved WebView state, or a
 * configured start URL, and decides for each link whether the view loads it or another app opens
 * it. The inner UrlLoadingClient makes that choice in handleUrlLoad and remembers the last URL it
 * handled. It also shares pageLoading, currentUrl and refreshItem with the activity to drive the
 * refresh action view, and it swaps a failed current page for about:blank and shows a retry
 * dialog. ChromeClient answers geolocation prompts, holding the WebView callback in
 * pendingGeoCallback and pendingGeoOrigin until onRequestPermissionsResult receives request code
 * 1. The lifecycle methods pause, resume, save and destroy the WebView and start or stop cookie
 * syncing.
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
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Website_1608058325_57df339e3f extends AndromoActivity {
	/**
	 * Static, so every instance of this activity shares one checker; isParentReachable queries it
	 * with the "material" key.
	 */
	private static AndromoActivity.ParentActivityChecker parentChecker = new AndromoActivity.ParentActivityChecker();
	WebView webView;
	int themeId = -1;
	private int pendingIndex = -1;
	/**
	 * Read twice in handleUrlLoad: while false, sms and smsto links go to startIntentFromUri;
	 * while true, those links and every other non-special link take the generic fallback branch
	 * instead.
	 */
	private boolean useFallbackHandling = false;
	/**
	 * Set true in onPageStarted and false in onPageFinished; onCreateOptionsMenu reads it so that
	 * a menu built during a load still shows the refresh animation.
	 */
	private boolean pageLoading = false;
	
	/**
	 * True between onResume and onPause; showRetryDialog only shows its dialog while this is true.
	 */
	private boolean resumed;
	
	/**
	 * The URL of the last page that started loading, skipping about:blank. The refresh item and
	 * the Retry button both reload it, and showRetryDialog compares failing URLs against it.
	 */
	private String currentUrl;
	
	/**
	 * Stays null until onCreateOptionsMenu runs, so every use checks for null first.
	 */
	MenuItem refreshItem;

    /**
     * Both flags are read in onCreate; geolocationEnabled is also read on each prompt in
     * ChromeClient.
     */
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

	@SuppressWarnings("JavaReflectionMemberAccess")
	private void invokeWebViewMethod(String method) {
		if (webView != null) {
			try {
				WebView.class.getMethod(method).invoke(webView);
			} catch (NoSuchMethodException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			} catch (InvocationTargetException e) {
				// Ignore
			}
		}
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1608058325_57df339e3f_activity_title);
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
		// The array resource lists the parent activities that this screen can navigate up to.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// The theme is resolved only once per instance, while themeId is still -1.
		if (themeId == -1) {
			themeId = ThemeResolver.resolve(this);
		}
		
		setToolbarTitle(
				R.string.Website_1608058325_57df339e3f_activity_title);		
		
		// The sync manager must exist before onPause, onResume and onPageFinished call
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		
		webView = findViewById(R.id.webView1);
        
        webView.setWebChromeClient(new ChromeClient());
        
        // Enable geolocation if available
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        
        webView.setWebViewClient(new UrlLoadingClient());
        
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, so each app installation gets its own
        // directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        
        // Enable webview cookies and DOM storage
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookie acceptance only exist from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        	webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        	CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
        
        // One flag drives pinch zoom, overview mode and wide viewport together; the on-screen zoom
        // buttons stay hidden in every case.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
		// A download is first offered to any app that views the URL with its MIME type. If no such
		// activity exists, IntentHelper.openUrl gets the URL instead.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String url, final String user_agent, final String content_disposition, final String mime_type, final long content_length) {
				Intent browserIntent=new Intent(Intent.ACTION_VIEW);
				browserIntent.setDataAndType(Uri.parse(url), mime_type);
				try {
					startActivity(browserIntent);
				}
				catch(final ActivityNotFoundException ex) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
			}   
		});
    	
    	Intent intent = getIntent();
    	String pageName = "";
    	if (intent != null) {
    		pageName = intent.getStringExtra("com.mirarix.dev784404.app1071020.NAVIGATION_PAGE");
    	}
        if (pageName != null && !pageName.equals("")) {
        	pageName = "file:///android_asset/Website_1608058325_57df339e3f" + pageName;
            webView.loadUrl(pageName);            
        }
        else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);      
        }
        else {
            webView.loadUrl(getString(R.string.Website_1608058325_57df339e3f_webview_content));
        }

		// The content ad is loaded here and loaded again in onDelayedAdLoad.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		
		// Kept so that page callbacks can expand and collapse the refresh action view later.
		refreshItem = menu.findItem(R.id.refresh);
		
		// Check if a page is currently loading
		if (pageLoading) {
			startRefreshAnimation();			
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Expanding the refresh item's action view serves as the loading indicator. onPageStarted can
	 * run before the menu exists, which is why refreshItem may be null here and why
	 * onCreateOptionsMenu catches up through pageLoading.
	 */
	protected final void startRefreshAnimation() {
		if (refreshItem != null) {
			MenuItemCompat.expandActionView(refreshItem);			
		}
	}
	
	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }


	@Override
	public void onDestroy() {
		
		if (webView != null) {
			// The WebView is destroyed before super.onDestroy; the null check covers the case
			// where onRenderProcessGone already destroyed and dropped it.
			webView.destroy();
		}
		super.onDestroy();
	}
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through the WebView history first. It only reaches the default
        // handling when there is no history or no WebView.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
			return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

        final int itemId = item.getItemId();
        switch (itemId) {
			case R.id.refresh:
			    if (webView != null) {
			        // Loading currentUrl, rather than calling reload, returns to the real page
			        // after a failure has replaced it with about:blank. reload is only used when
			        // no page has started yet.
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
		// Pauses the WebView, stops cookie syncing and clears resumed, so no retry dialog opens
		// while the activity is paused.
		invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Request code 1 is the location permission request
		if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
			// Permission is granted only when at least one result exists and every result is
			// PERMISSION_GRANTED. An empty array, as from a cancelled request, denies it. For
			// example, {GRANTED, DENIED} leads to false.
			boolean allow = false;
			if (grantResults.length > 0) {
				allow = true;
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						allow = false;
						break;
					}
				}
			}
			
			// The third argument, false, asks WebView not to remember the decision; clearing both
			// pending fields afterwards means a later result with code 1 falls through to super.
			pendingGeoCallback.invoke(pendingGeoOrigin, allow, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		}
		else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		invokeWebViewMethod("onResume");
        // Mirrors onPause in the opposite order: resume the WebView, restart cookie syncing, then
        // set resumed.
        CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

    // Save our webpage bundle
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // onCreate restores this state only when no navigation page extra is present.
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
	 * Routes every link the WebView is about to follow and reacts to page start, finish, error and
	 * renderer-loss events.
	 */
	final class UrlLoadingClient extends WebViewClient {	
		/**
		 * The most recent URL handled, including those handed to other apps; the about:blank
		 * branch retries it.
		 */
		String lastUrl = "";

		/**
		 * Records the URI as lastUrl before trying, so a retry can repeat it even when no app
		 * accepts it. Any exception from startActivity returns false, and the toast is shown only
		 * when toastResource is non-zero.
		 */
		private boolean startActivityOrToast(String action, Uri uri, int toastResource) {
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception ex) {					
				if (toastResource != 0) {
					Toast.makeText(getApplicationContext(), toastResource, Toast.LENGTH_SHORT).show();
				}
				return false;
			}				
		}
		
		/**
		 * Same pattern, but IntentHelper builds the intent from the scheme, and a failure always
		 * shows the no-app toast.
		 */
		private boolean startIntentFromUri(Uri uri, String protocol) {
			lastUrl = uri.toString();
			try {
				Intent intent = IntentHelper.createIntent(uri, protocol);
				startActivity(intent);
				return true;
			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();				
				return false;
			}				
		}

        /**
         * Returns true when the link is consumed (handed to another app, reported, or retried) and
         * false to let the WebView load it itself. The checks run in order: app URIs, fixed
         * schemes, the fallback branch, the asset URL, about:blank, and finally the default.
         */
        private boolean handleUrlLoad(WebView view, Uri uri) {
        	String protocol = uri.getScheme();
        	String urlString = uri.toString();

			// App URIs are always consumed, even when opening fails; the failure only adds a
			// toast.
			if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Website_1608058325_57df339e3f.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			}
        	
            // tel links open the dialer with ACTION_DIAL, which shows the number without placing a
            // call.
            if ("tel".equals(protocol)) {         
            	startActivityOrToast(Intent.ACTION_DIAL, IntentFactory.buildUri(UriUtils.toDialUri(uri),
                        5432), R.string.dialer_not_available);
                return true;
            }           
            else if ((!useFallbackHandling) && ("sms".equals(protocol) || "smsto".equals(protocol))) {
            	startIntentFromUri(IntentFactory.buildUri(uri, 5432), protocol);
                return true;
            }           
            else if ("mailto".equals(protocol)) {   
            	startActivityOrToast(Intent.ACTION_VIEW, IntentFactory.buildUri(uri,
                        5418), R.string.no_email_clients_configured);
                return true;
            }           
            else if ("geo".equals(protocol)) {   
            	startActivityOrToast(Intent.ACTION_VIEW, IntentFactory.buildUri(uri,
                        5418), R.string.no_app_found_to_open_map_location);
                return true;
            }           
            else if ("market".equals(protocol)) {
            	startActivityOrToast(Intent.ACTION_VIEW, IntentFactory.buildUri(uri,
                        5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            else if ("vnd.youtube".equals(protocol)) {
            	startActivityOrToast(Intent.ACTION_VIEW, IntentFactory.buildUri(uri,
                        5383), R.string.no_app_found_to_open_url);
                return true;
            }
            else if (useFallbackHandling) {
            	Uri intentUri = null;
            	String intentUriString = null;
            	boolean appSpecificLink = false;
            	
            	try {
            		appSpecificLink = UriUtils.isWebUri(uri);
            		if (appSpecificLink) {
                    	lastUrl = urlString;
                    	return false;
            		}
            		
            		intentUri = IntentFactory.toExternalUri(uri);
            		intentUriString = intentUri.toString();
            		
            		try {
            			IntentHelper.openUrl(view.getContext(), intentUriString);                		
            		} catch (ActivityNotFoundException e) {
            			Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            		}
            		
                	lastUrl = intentUriString;
                	return true;
            	} catch (Exception ex) {	            		
        			// In the catch branch, the toast names the converted URI if conversion
        			// succeeded before the failure, and otherwise the original URI; either way the
        			// link is consumed.
        			if (UriUtils.isWebUri(uri)) {
	            		Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
        			}    
        			else if (intentUri != null) {
        				Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(intentUri)), Toast.LENGTH_SHORT).show();
        				lastUrl = intentUriString;
        				return true;
        			}
        			else {
            			Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();       				
        			}
	            		
	            	lastUrl = urlString;
	            	return true;
            	}	            	
            }
            else if ("file:///android_asset/webkit/".equals(urlString)) {
            	return false;
            }
            else if ("about:blank".equalsIgnoreCase(urlString)){
            	// Retry the last URL; links with an external scheme go through the handling above again
            	boolean isSpecialScheme = false;
            	// An about:blank navigation is never loaded here; it is replaced by a retry of
            	// lastUrl. For example, a lastUrl of "tel:123" is sent through handleUrlLoad again
            	// and reopens the dialer, while an http lastUrl is simply loaded. The recursion
            	// ends because a special-scheme URI never reaches this branch.
            	Uri lastLoadUrl = Uri.parse(lastUrl);
            	if (lastLoadUrl != null) {
	            	String currUrlProtocol = lastLoadUrl.getScheme();
	            	isSpecialScheme = "andromo".equals(currUrlProtocol) || 
		            	"tel".equals(currUrlProtocol) || "mailto".equals(currUrlProtocol) || "geo".equals(currUrlProtocol) 
		            	|| "market".equals(currUrlProtocol) || "vnd.youtube".equals(currUrlProtocol) || "sms".equals(currUrlProtocol) 
		            	|| "smsto".equals(currUrlProtocol);
            	}
            	if (isSpecialScheme) {
            		handleUrlLoad(view, lastLoadUrl);
            		return true;
            	}
            	else {
            		view.loadUrl(lastUrl);
            		return true;
            	}
            }
            else {
	            // Any other URL loads in the WebView and becomes the new lastUrl.
	            lastUrl = urlString;
	            return false;            	
            }
        }

		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {			
			// Legacy overload: a null or empty URL is swallowed (it returns true) and stored as
			// lastUrl.
			if (url != null && !url.equals("")) {
				return handleUrlLoad(view, Uri.parse(url));
			}
			else {				
				lastUrl = url;
				return true;
			}
        }    
        
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The API 24 overload gets the URL as a Uri from the request and sends it to the same
            // routing.
            return handleUrlLoad(view, request.getUrl());
		}		
		
		@Override
		public void onLoadResource(final WebView view, final String url) {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is skipped so that currentUrl keeps pointing at the page that failed,
			// which refresh and Retry then reload.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}
			pageLoading = true;
			startRefreshAnimation();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Stops the loading indicator and flushes cookies to storage.
			pageLoading = false;
			if (refreshItem != null) {
				MenuItemCompat.collapseActionView(refreshItem);			
			}
            CookieSyncManager.getInstance().sync();
	        // Clearing history on the blank placeholder empties the back list, so the back key
	        // then leaves the activity instead of returning to the blank page.
	        if (url.equals("about:blank")) {
	        	view.clearHistory();
	        }

		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
			// Both error overloads hand the failing URL to showRetryDialog, which ignores URLs
			// other than currentUrl.
			String url = request.getUrl().toString();

			this.showRetryDialog(view, url);
			
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String url) {
			this.showRetryDialog(view, url);
		}
		
		@TargetApi(Build.VERSION_CODES.O)
		@Override
		public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
			// Removes the dead WebView from its parent, destroys it and nulls the field, so later
			// null checks skip it. Returning true tells the platform the app has handled the loss,
			// so the app process is not killed.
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
		
		private void showRetryDialog(final WebView view, final String failUrl) {
			// Only a failure of the current page itself reacts here. That page is replaced by
			// about:blank, and a dialog is shown only while the activity is resumed and not
			// finishing. Retry reloads currentUrl; Cancel leaves the blank page in place.
			if (Website_1608058325_57df339e3f.this.currentUrl != null && Website_1608058325_57df339e3f.this.currentUrl.equals(failUrl)) {
				view.loadUrl("about:blank");
				
				if (Website_1608058325_57df339e3f.this.resumed && !Website_1608058325_57df339e3f.this.isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608058325_57df339e3f.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							if (Website_1608058325_57df339e3f.this.currentUrl != null) {
								view.loadUrl(Website_1608058325_57df339e3f.this.currentUrl);
							}
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}
		}
		
	}
	
	/**
	 * Filled in when a location prompt needs a runtime permission request, and cleared when
	 * onRequestPermissionsResult delivers code 1.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;
	/**
	 * Both permissions are requested together under request code 1, which
	 * onRequestPermissionsResult matches.
	 */
	private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
	
	final class ChromeClient extends WebChromeClient {

		@Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				if (ContextCompat.checkSelfPermission(Website_1608058325_57df339e3f.this,
						Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(Website_1608058325_57df339e3f.this,
								Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					// Already have the location permission so just approve
					callback.invoke(origin, true, false);			
				}		
				else {
					// Ask for location permission
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;
					// If the system says no rationale is needed, the permission is requested
					// directly. Otherwise a rationale dialog appears first: OK requests the
					// permission, while Cancel or dismissing the dialog denies the origin.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058325_57df339e3f.this,
									Manifest.permission.ACCESS_FINE_LOCATION) &&
							!ActivityCompat.shouldShowRequestPermissionRationale(Website_1608058325_57df339e3f.this,
									Manifest.permission.ACCESS_COARSE_LOCATION)) {
						ActivityCompat.requestPermissions(Website_1608058325_57df339e3f.this,
								locationPermissions, 1);
					}
					else {
						String permissionRationale = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch(which){
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Website_1608058325_57df339e3f.this,
												locationPermissions, 1);
										break;

									case DialogInterface.BUTTON_NEGATIVE:
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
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
						
						AlertDialog.Builder builder = new AlertDialog.Builder(Website_1608058325_57df339e3f.this);
						builder.setMessage(permissionRationale).setPositiveButton(android.R.string.ok, dialogListener)
							.setNegativeButton(android.R.string.cancel, dialogListener)
							.setOnCancelListener(cancelListener);
						builder.create().show();					
					}
				}
			}			
			else {
				// Block geolocation requests as geolocation is disabled
				callback.invoke(origin, false, false);			
			}
		    
        }
       
        /* (non-Javadoc)
         * @see android.webkit.WebChromeClient#onExceededDatabaseQuota(java.lang.String, java.lang.String, long, long, long, android.webkit.WebStorage.QuotaUpdater)
         */
		@Override
		public void onExceededDatabaseQuota(String url,
				String databaseIdentifier, long quota,
				long estimatedDatabaseSize, long totalQuota,
				WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the estimated size; for example, an estimate of 5 MB becomes a 10 MB
			// quota.
			quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
		}
	}

}
