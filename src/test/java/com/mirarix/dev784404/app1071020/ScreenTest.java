package com.mirarix.dev784404.app1071020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** The 20 WebView screens, each opened as the launcher opens it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Split on single spaces into one parameter each; every name must also be a class in
     * R.array.activity_000_classes and the prefix of its _activity_title and _webview_content
     * strings.
     */
    private static final String SCREENS = "Custompage_1619883539_bca0f8ac0d Facebook_1608221101_92f53d1b74"
            + " Website_1608057034_6406919f23 Website_1608057146_b1407f4735 Website_1608057259_f0cfc12f83"
            + " Website_1608057346_0d4a4c6722 Website_1608057478_499d0c347a Website_1608057841_b3ee991461"
            + " Website_1608058030_8ed5f4fe4d Website_1608058184_3551ddd985 Website_1608058325_57df339e3f"
            + " Website_1608058470_a496f4ee80 Website_1608058722_56b4518d68 Website_1608059245_598d90db5b"
            + " Website_1608059581_b20cbad63d Website_1608059718_bb3baa5892 Website_1608059801_ca48094bd2"
            + " Website_1608059946_00813f053d Website_1608060232_7a358bc974 Website_1608060537_b8e1d56665";
    /** The screens whose code refuses a navigation page with a ".." segment. */
    private static final List<String> PAGE_CHECKED = Arrays.asList("bca0f8ac0d", "b1407f4735", "0d4a4c6722",
            "499d0c347a", "b3ee991461", "8ed5f4fe4d", "a496f4ee80", "bb3baa5892", "00813f053d", "b8e1d56665");

    /**
     * Each array holds the one constructor argument, and the name template labels every run with
     * its screen name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.stream(SCREENS.split(" ")).map(name -> new Object[]{name}).toList();
    }

    private final String name;
    /**
     * True only for Custompage screens; the tests expect those to send unknown schemes to the
     * browser, treat smsto as a plain VIEW and skip the blank-page retry.
     */
    private final boolean externalLinks;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in by open and replaced on each call; null until then.
     */
    private Intent launch;
    private ActivityController<? extends Activity> controller;
    private Activity screen;
    private WebView webView;
    private WebViewClient client;

    public ScreenTest(String name) {
        this.name = name;
        this.externalLinks = name.startsWith("Custompage");
    }

    /** Opens the screen from the launcher: its row, or an andromo:// link with a page. */
    private Activity open(String page, Bundle savedState) throws Exception {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        if (page == null) {
            String[] rows = app.getResources().getStringArray(R.array.activity_000_classes);
            // The row position is the name's index in the classes array, so this relies on the
            // launcher listing rows in that order; a name missing from it gives index -1.
            shadowOf(launcher.get().getListView()).performItemClick(Arrays.asList(rows).indexOf(name));
        } else {
            assertTrue(IntentHelper.openAppUri(launcher.get(), Uri.parse("andromo://" + name + page)));
        }
        launch = shadowOf(app).getNextStartedActivity();
        // Rebuilds the started activity from its class name so it runs with exactly the intent the
        // launcher produced.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(cls, launch);
        // setup(savedState) creates, starts, restores and resumes with the bundle, as a recreated
        // activity would be.
        controller = savedState == null ? controller.setup() : controller.setup(savedState);
        screen = controller.get();
        webView = screen.findViewById(R.id.webView1);
        // Tests call this client's callbacks directly to simulate navigation and load errors.
        client = shadowOf(webView).getWebViewClient();
        return screen;
    }

    private Activity open() throws Exception {
        return open(null, null);
    }

    /**
     * Looks a string up by resource name; an unknown name gives id 0, for which getString throws
     * Resources.NotFoundException.
     */
    private String string(String resource) {
        return app.getString(app.getResources().getIdentifier(resource, "string", app.getPackageName()));
    }

    /**
     * The client's answer: true means the screen dealt with the link itself, and false lets the
     * WebView load it.
     */
    private boolean follow(String url) {
        return client.shouldOverrideUrlLoading(webView, request(url));
    }

    /**
     * A minimal main-frame GET with a gesture and no headers; only getUrl varies between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Consumes the next started intent; if nothing was started, this fails with a
     * NullPointerException rather than an assertion message.
     */
    private void assertStarted(String action, String data) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(Uri.parse(data), started.getData());
    }

    @Test
    public void opensWithItsTitleAndUrlAndUpLeadsToTheLauncher() throws Exception {
        ActionBar bar = open().getActionBar();
        assertEquals(string(name + "_activity_title"), bar.getTitle().toString());
        assertTrue(bar.isShowing());
        assertEquals(string(name + "_webview_content"), shadowOf(webView).getLastLoadedUrl());
        // Masks out only the up-arrow bit, since other display options may be set.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Up is expected to start the launcher explicitly and finish this screen.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appLinkWithPageOpensTheAssetPage() throws Exception {
        open("/sub/page.html", null);
        // The page path lands under the screen's own asset folder.
        assertEquals("file:///android_asset/" + name + "/sub/page.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageOutsideTheAssetFolderIsRefusedWhereChecked() throws Exception {
        open("/../other/page.html", null);
        String asset = "file:///android_asset/" + name + "/../other/page.html";
        // The last ten characters of the name select whether this screen rejects the path; a
        // rejecting screen keeps its configured start URL, and the others load the path as given.
        boolean checked = PAGE_CHECKED.contains(name.substring(name.length() - 10));
        assertEquals(checked ? string(name + "_webview_content") : asset, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void specialLinksGoToTheirApps() throws Exception {
        open();
        // tel becomes DIAL and smsto becomes SENDTO, except in external-links mode, where smsto is
        // a VIEW like the rest.
        String[][] links = {{"tel:555-0100", Intent.ACTION_DIAL}, {"mailto:a@example.com", Intent.ACTION_VIEW},
                {"geo:0,0?q=Berlin", Intent.ACTION_VIEW}, {"market://details?id=x.y", Intent.ACTION_VIEW},
                {"vnd.youtube:abc", Intent.ACTION_VIEW}, {"sms:555", Intent.ACTION_VIEW},
                {"smsto:555", externalLinks ? Intent.ACTION_VIEW : Intent.ACTION_SENDTO}};
        for (String[] link : links) {
            // true shows that the screen took over the link instead of loading it in the WebView.
            assertTrue(link[0], follow(link[0]));
            assertStarted(link[1], link[0]);
        }
    }

    @Test
    public void missingAppGivesTheScreensToast() throws Exception {
        open();
        // Checking on with no handlers registered makes every hand-off fail, so each scheme's own
        // failure toast is expected.
        shadowOf(app).checkActivities(true);
        String[][] links = {{"tel:555", "dialer_not_available"}, {"mailto:a@example.com", "no_email_clients_configured"},
                {"geo:0,0", "no_app_found_to_open_map_location"}, {"market://details?id=x.y", "no_app_found_to_open_market_link"},
                {"vnd.youtube:abc", "no_app_found_to_open_url"}, {"smsto:555", "no_app_found_to_open_url"}};
        for (String[] link : links) {
            assertTrue(link[0], follow(link[0]));
            // vnd.youtube and smsto share the generic no-app message.
            assertEquals(link[0], string(link[1]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void appLinkOpensAnotherScreenOrActionOrTellsItFailed() throws Exception {
        open();
        // Picks another target when this screen is the default one, so the link never points at
        // the current screen.
        String other = "Website_1608060537_b8e1d56665".equals(name) ? "Facebook_1608221101_92f53d1b74" : "Website_1608060537_b8e1d56665";
        assertTrue(follow("andromo://" + other));
        // Screen names double as class names in this package.
        assertEquals(getClass().getPackage().getName() + "." + other, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(follow("andromo://Googleplay_1608067417_83371b9809"));
        assertStarted(Intent.ACTION_VIEW, "market://details?id=" + app.getPackageName());
        // An unknown name starts nothing and toasts the failed URL through a format string.
        assertTrue(follow("andromo://NoSuchScreen"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.failed_to_open_url, "andromo://NoSuchScreen"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webLinksStayAndOtherLinksGoToTheBrowserInExternalMode() throws Exception {
        open();
        // false in both modes: the WebView itself loads https pages.
        assertFalse(follow("https://www.example.com/next"));
        // ftp is neither a web nor a special scheme; external mode hands it to VIEW, and the other
        // mode swallows it without starting anything.
        assertEquals(externalLinks, follow("ftp://example.com/file"));
        if (externalLinks) {
            assertStarted(Intent.ACTION_VIEW, "ftp://example.com/file");
        } else {
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void blankPageAfterAHandedOffLinkRetriesIt() throws Exception {
        open();
        if (externalLinks) {
            return; // in external-links mode the code has no retry
        }
        // The handed-off tel link is remembered; clearing the recorded starts ensures the DIAL
        // asserted next comes from the about:blank retry, not from the first hand-off.
        follow("tel:555");
        shadowOf(app).clearNextStartedActivities();
        assertTrue(follow("about:blank"));
        assertStarted(Intent.ACTION_DIAL, "tel:555");
    }

    @Test
    public void failedLoadOfTheCurrentPageOffersRetry() throws Exception {
        open();
        String url = "https://www.example.com/current";
        // onPageStarted records the current URL, and errors are matched against it.
        client.onPageStarted(webView, url, null);
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "offline"; }
        };
        // An error for a different URL, such as an image, must not raise the retry dialog.
        client.onReceivedError(webView, request("https://www.example.com/image.png"), error);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An error on the current page replaces it with about:blank and shows the dialog.
        client.onReceivedError(webView, request(url), error);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        // The positive button reloads the remembered URL once the looper has run the click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileLoading() throws Exception {
        open();
        RoboMenu menu = new RoboMenu(screen);
        // Built through the screen so the refresh item gets its action view.
        screen.onCreateOptionsMenu(menu);
        MenuItem refresh = menu.findItem(R.id.refresh);
        String url = "https://www.example.com/current";
        client.onPageStarted(webView, url, null);
        // A page start expands the refresh item's action view as a progress sign, and the finished
        // page collapses it again.
        assertTrue(refresh.isActionViewExpanded());
        client.onPageFinished(webView, url);
        assertFalse(refresh.isActionViewExpanded());
        // A direct loadUrl bypasses the client, so refresh still reloads the URL last seen by
        // onPageStarted.
        webView.loadUrl("https://www.example.com/elsewhere");
        assertTrue(screen.onOptionsItemSelected(refresh));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Framework Activity handles back on key up only after tracking the key down, so both halves
     * are dispatched.
     */
    private void pressBack() {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksTheHistoryThenLeaves() throws Exception {
        open();
        // Two entries allow exactly one goBack; the second press finds no history left and
        // finishes the screen.
        shadowOf(webView).pushEntryToHistory("https://www.example.com/1");
        shadowOf(webView).pushEntryToHistory("https://www.example.com/2");
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void afterTheRendererDiesTheViewLeavesTheLayoutAndBackLeaves() throws Exception {
        open();
        // true tells WebView that the app dealt with the dead renderer; a null detail must be
        // accepted.
        assertTrue(client.onRenderProcessGone(webView, null));
        // The dead WebView is expected to be detached from the layout.
        assertNull(webView.getParent());
        // Back must then finish the screen without going back through the dead view.
        pressBack();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadGoesToAnAppForItsTypeElseToTheBrowser() throws Exception {
        open();
        String url = "https://www.example.com/file.pdf";
        // With checks off, a VIEW intent typed with the download's MIME type is recorded even
        // though no app handles it.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(url), started.getData());
        assertEquals("application/pdf", started.getType());

        // Second half: checks on and only an https browser, so the typed intent fails and the code
        // retries with the URL alone and no type.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "", "", "application/x-unknown", 10);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(url), started.getData());
        assertNull(started.getType());
    }

    @Test
    public void locationRequestIsDeniedWhileGeolocationIsOff() throws Exception {
        open();
        // answer[0] records that the callback ran at all, and answer[1] records the allow value.
        boolean[] answer = new boolean[2];
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.example.com",
                new GeolocationPermissions.Callback() {
                    public void invoke(String origin, boolean allow, boolean retain) {
                        answer[0] = true;
                        answer[1] = allow;
                    }
                });
        // The callback must run synchronously, before onGeolocationPermissionsShowPrompt returns,
        // and must deny.
        assertTrue(answer[0]);
        assertFalse(answer[1]);
    }

    @Test
    public void savedStateComesBack() throws Exception {
        open();
        // A history entry gives the WebView state worth saving; the key check confirms the view
        // hierarchy was saved.
        shadowOf(webView).pushEntryToHistory("https://www.example.com/read");
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertTrue(saved.containsKey("android:viewHierarchyState"));
        // A second screen restored from the bundle must load the saved URL rather than its
        // configured start page.
        open(null, saved);
        assertEquals("https://www.example.com/read", shadowOf(webView).getLastLoadedUrl());
    }
}
