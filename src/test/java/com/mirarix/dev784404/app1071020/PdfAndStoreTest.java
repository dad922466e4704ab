package com.mirarix.dev784404.app1071020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PdfAndStoreTest {
    private static final String[] PDFS = {"Pdf_1608055998_665b715bba", "Pdf_1608056052_6d5085dfd9",
            "Pdf_1608056158_ea37090128", "Pdf_1608056203_a672f29c25", "Pdf_1608056280_6f0e3cd8b4",
            "Pdf_1608056355_b4dea143c6", "Pdf_1608056446_b5cb993014", "Pdf_1608056536_ecb4f0b8c7"};
    /** One action of each of the two near-identical groups. */
    private static final String[] GROUPS = {PDFS[0], PDFS[4]};
    /**
     * Link target of the store action; openPlayWithSublink replaces its _sublink string resource.
     */
    private static final String PLAY = "Googleplay_1608067417_83371b9809";

    private final Application app = RuntimeEnvironment.getApplication();
    private final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    private final String manufacturer = Build.MANUFACTURER;

    @After
    public void restoreManufacturerAndProviderRoots() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        // FileProvider keeps each authority's roots, while each test has a new files folder
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private void open(String name) {
        // Fails at once unless openAppUri reports that it handled the link, so a wrong name fails
        // here rather than at a later intent check.
        assertTrue(IntentHelper.openAppUri(launcher, Uri.parse("andromo://" + name)));
    }

    private Intent next() {
        // Removes and returns the oldest recorded activity start, or null when none is left, so
        // successive calls check started intents in order.
        return shadowOf(app).getNextStartedActivity();
    }

    private void register(String name, IntentFilter filter) {
        // Registers a fake activity in the viewer.app package; CATEGORY_DEFAULT is added because
        // implicit activity starts only resolve filters that carry that category.
        ComponentName component = new ComponentName("viewer.app", name);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private void registerPdfViewer() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/pdf");
        register("viewer.app.Pdf", filter);
    }

    private void registerScheme(String name, String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Matches VIEW for any URI with this scheme; the tests use it to play a store app (market)
        // or a browser (http, https).
        filter.addDataScheme(scheme);
        register(name, filter);
    }

    /** Runs the action with no viewer and no Adobe Reader, so that the install dialog shows. */
    private AlertDialog installDialog(String name) {
        // With checking on and nothing registered yet, neither a viewer nor the reader app
        // resolves, so the action must fall through to the dialog.
        shadowOf(app).checkActivities(true);
        open(name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Adobe Reader", shadowOf(dialog).getTitle());
        return dialog;
    }

    private static void yes(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertController delivers button clicks through a Handler message, so idling the main
        // looper is what runs the listener before the caller reads the started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] read(InputStream in) throws IOException {
        // Takes ownership of the stream and closes it after reading its whole content, even if
        // reading fails.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void everyPdfActionOpensItsOwnPdfInAViewer() throws Exception {
        registerPdfViewer();
        for (String name : PDFS) {
            open(name);
            // The expected file name comes from the same string resource the action reads, e.g.
            // PDFS[0] looks up "Pdf_1608055998_665b715bba_pdf".
            String asset = app.getString(app.getResources().getIdentifier(name + "_pdf", "string", app.getPackageName()));
            Intent view = next();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The action is expected to serve its own copy of the asset through a FileProvider
            // whose authority is the package name and whose root is named files.
            assertEquals(Uri.parse("content://" + app.getPackageName() + "/files/" + asset), view.getData());
            assertEquals("application/pdf", view.getType());
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // No target package, so the system picks among viewers; the reader fallback below sets
            // one.
            assertNull(view.getPackage());
            // Reading the copy back through the content resolver checks that it matches the asset
            // byte for byte; the name labels which action failed.
            assertArrayEquals(name, read(app.getAssets().open(asset)),
                    read(new FileInputStream(app.getContentResolver().openFileDescriptor(view.getData(), "r").getFileDescriptor())));
        }
    }

    @Test
    public void withNoViewerThePdfGoesToAdobeReader() {
        // With no viewer registered, the action finds no match and addresses the fallback reader
        // package directly; activity checks are off, so that start is recorded even though nothing
        // is installed.
        for (String name : GROUPS) {
            open(name);
            Intent adobe = next();
            assertEquals(name, "com.adobe.reader", adobe.getPackage());
            assertEquals(Intent.ACTION_VIEW, adobe.getAction());
            assertEquals("application/pdf", adobe.getType());
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, adobe.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    @Test
    public void installDialogYesOpensAdobeReaderInPlay() {
        // Registered before installDialog turns checking on, so the market link is the only thing
        // that resolves.
        registerScheme("viewer.app.Store", "market");
        for (String name : GROUPS) {
            yes(installDialog(name));
            assertEquals(name, Uri.parse("market://details?id=com.adobe.reader"), next().getData());
        }
    }

    @Test
    public void installDialogYesOpensTheAmazonOrSamsungStoreOnTheirDevices() {
        String[][] stores = {{"Amazon", "amzn://apps/android?p=com.adobe.reader"},
                {"samsung", "samsungapps://ProductDetail/com.adobe.reader"}};
        for (String name : GROUPS) {
            for (String[] store : stores) {
                ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", store[0]);
                AlertDialog dialog = installDialog(name);
                // Checking goes off after the dialog shows, so the manufacturer store URI, which
                // no registered activity handles, is still recorded as started.
                shadowOf(app).checkActivities(false);
                yes(dialog);
                // Build.MANUFACTURER changes on every pass and is only restored by the @After
                // method, so each pass must set it before installDialog.
                assertEquals(name, Uri.parse(store[1]), next().getData());
            }
        }
    }

    @Test
    public void installDialogYesWithoutStoreOpensTheWebPage() {
        // Only an https handler exists, so the market link cannot start and the code falls back to
        // the web page.
        registerScheme("viewer.app.Browser", "https");
        for (String name : GROUPS) {
            yes(installDialog(name));
            assertEquals(name, Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader"), next().getData());
        }
    }

    @Test
    public void googlePlayActionOpensTheMarketLink() {
        // Activity checks are off here, so the market intent is recorded without any store
        // installed.
        open(PLAY);
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), next().getData());
    }

    @Test
    public void googlePlayActionWithoutStoreOpensThePlayWebPage() {
        // This action's web fallback is expected on http, whereas the install dialog's is on
        // https, so a handler for the other scheme would not catch it.
        shadowOf(app).checkActivities(true);
        registerScheme("viewer.app.Browser", "http");
        open(PLAY);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()), next().getData());
    }

    /** Runs the Google Play action from the launcher with the sublink in place of the configured one. */
    private void openPlayWithSublink(String sublink) {
        // A Resources object over the same assets and configuration that answers differently only
        // for the sublink id; every other string falls through to the real values.
        Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.Googleplay_1608067417_83371b9809_sublink ? sublink : super.getString(id);
            }
        };
        // The action is expected to read its strings through
        // getApplicationContext().getResources(), so the override sits on the application context
        // that the wrapper below hands back.
        Context appContext = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        // Called directly so the action receives the wrapped context; startActivity and toasts
        // still reach the launcher through the wrapper.
        new Googleplay_1608067417_83371b9809().runIntent(new ContextWrapper(launcher) {
            @Override
            public Context getApplicationContext() {
                return appContext;
            }
        });
    }

    @Test
    public void googlePlayActionOnAmazonOpensTheAmazonStoreElseItsWebPage() {
        // With checks off, the manufacturer store link is recorded as started even though no store
        // is installed.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Amazon");
        open(PLAY);
        assertEquals(Uri.parse("amzn://apps/android?p=" + app.getPackageName()), next().getData());

        // Second half: checks on and only an http handler, so the store app link fails and the
        // store's web page is opened instead.
        shadowOf(app).checkActivities(true);
        registerScheme("viewer.app.Browser", "http");
        open(PLAY);
        assertEquals(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + app.getPackageName()), next().getData());
    }

    @Test
    public void googlePlayActionOnAmazonToastsWhenTheSublinkNamesNoApp() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Amazon");
        // An id parameter with no value names no app; on this manufacturer the expected result is
        // a toast and no start.
        openPlayWithSublink("details?id=");
        assertNull(next());
        assertEquals(app.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googlePlayActionOnSamsungOpensTheSamsungStoreAndNothingForNoApp() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        open(PLAY);
        assertEquals(Uri.parse("samsungapps://ProductDetail/" + app.getPackageName()), next().getData());

        // A developer-page sublink carries no app id; here the expected result is silence, with
        // neither a start nor a toast, unlike the other manufacturer above.
        openPlayWithSublink("developer?id=Maker");
        assertNull(next());
        assertNull(ShadowToast.getLatestToast());
    }
}
