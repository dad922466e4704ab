/*
 * Copies a bundled PDF asset, whose name comes from a string resource, into internal storage and
 * hands it to a viewer through a FileProvider content URI. runIntent drives the path in order:
 * resolve the name, ensure a folder, copy the asset, build the URI, then ask PackageManager
 * whether any default activity handles application/pdf. If one does, an implicit view intent with
 * a read grant is started. Otherwise, or if that start fails, an intent pinned to one reader
 * package is tried, and when that package is absent a dialog offers a device-specific store link.
 * The class keeps no state between calls.
 */
package com.mirarix.dev784404.app1071020;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Pdf_1608056158_ea37090128  {
    /**
     * Prints and swallows any IOException, so the finally block in createProviderFile still closes
     * the second stream after the first fails; streams that never opened are null and skipped.
     */
    private void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean createActivityFolder(Context context) {
        // The folder is named after the class under the internal files directory; only its success
        // flag is used, as a gate in runIntent.
        File folder = new File(context.getFilesDir() + File.separator + "Pdf_1608056158_ea37090128");
        if (!folder.exists()) {
            return folder.mkdirs();
        }
        return true;
    }

    /**
     * Returns true only after the whole asset is written; any IOException while opening, reading
     * or writing yields false once the streams are closed.
     */
    private boolean createProviderFile(Context context, String assetName, File file) {
        // The asset name is also the target file name; an old copy is removed so each run writes
        // the file fresh.
        if (file.exists()) file.delete();
        InputStream in = null;
        OutputStream out = null;
        try {

            in = context.getAssets().open(assetName);
            out = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, ending the loop; a 2500-byte asset is copied as
            // chunks of 1024, 1024 and 452 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // finally also runs after the return true above, so both streams are closed on success
            // and failure alike.
            close(in);
            close(out);
        }
        return false;
    }

    /**
     * No permission flag is set here; this intent serves the handler query and the Adobe launch,
     * which adds the read grant.
     */
    private Intent getBasePDFIntent(Uri _uri) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(_uri, "application/pdf");
        target.addCategory(Intent.CATEGORY_DEFAULT);
        return target;
    }

    /**
     * Same as the base intent plus the read grant, so whichever viewer the system picks can open
     * the content URI.
     */
    private Intent getDataAndTypePDFIntent(Uri _uri) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(_uri, "application/pdf");
        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.addCategory(Intent.CATEGORY_DEFAULT);
        return target;
    }

    boolean isPdfReaderInstalled(Context context, Uri _uri) {
        if (context == null) {
            return false;
        }
        Intent target = getBasePDFIntent(_uri);
        // MATCH_DEFAULT_ONLY keeps only activities accepting CATEGORY_DEFAULT, the ones an
        // implicit startActivity can resolve, so an empty list means the generic path would fail.
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }

    void openUsingAdobe(final Context context, final Uri _uri) {
        if (context == null && _uri == null) {
            return;
        }
        final Intent target = getBasePDFIntent(_uri);
        // Only this one package can receive the intent; addFlags below keeps existing flags and
        // adds the read grant.
        target.setPackage("com.adobe.reader");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            try {
                AlertDialog.Builder errorDialog = new AlertDialog.Builder(context);
                errorDialog.setTitle("Adobe Reader")
                        .setMessage()
                        .setCancelable(true)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String packagename = "com.adobe.reader";

                                // Offer Adobe Reader in the store that matches the device
                                if (IntentHelper.isAmazonDevice()) {
                                    String amazonId = "amzn://apps/android?p=" + packagename;
                                    String amazonWeb = "http://www.amazon.com/gp/mas/dl/android?p=" + packagename;
                                    IntentHelper.openStoreLink(context, amazonId, amazonWeb);
                                } else if (IntentHelper.isSamsungDevice()) {
                                    // On this branch the helper builds the store link itself, and
                                    // the web fallback is a search page rather than the package
                                    // page.
                                    packagename = IntentHelper.getSamsungAppsUri(packagename);
                                    String samsungId = packagename;
                                    String samsungWeb = "http://www.samsungapps.com/topApps/search.as?q=PDF";
                                    IntentHelper.openStoreLink(context, samsungId, samsungWeb);
                                } else {
                                    String play_uri = "market://details?id=" + packagename;
                                    String google_uri = "https://play.google.com/store/apps/details?id=" + packagename;
                                    IntentHelper.openStoreLink(context, play_uri, google_uri);
                                }
                            }
                        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                errorDialog.create().show();
            } catch (ActivityNotFoundException notFound) {
                // Shown only if building or showing the dialog raises ActivityNotFoundException.
                Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Lets the system choose any PDF handler; if none starts, control passes to openUsingAdobe, so
     * both failures end in the same dialog.
     */
    void openUsingGenericViewer(Context context, Uri _uri) {
        if (context == null && _uri == null) {
            return;
        }
        final Intent target = getDataAndTypePDFIntent(_uri);
        try {
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            openUsingAdobe(context, _uri);
        }
    }

    public void runIntent(Context context) {
        String PDFName = context.getApplicationContext().getResources().getString(R.string.Pdf_1608056158_ea37090128_pdf);
        // An empty resource name means there is no asset to show, so nothing happens.
        if ("".equals(PDFName)) return;
        boolean PDFFolderExists = createActivityFolder(context);
        if(!PDFFolderExists) return;
        // The file lands in the root of the files directory; the folder created above is not part
        // of its path.
        File PDFfile = new File(context.getFilesDir(), PDFName);
        boolean isPDFCopied = createProviderFile(context, PDFName, PDFfile);
        if(isPDFCopied){
            // The authority must match a FileProvider the app declares, and the file must lie
            // under that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri data =  FileProvider.getUriForFile(context, "com.mirarix.dev784404.app1071020", PDFfile);
            // With at least one matching handler the generic viewer is used; with none, the pinned
            // reader package is tried directly.
            boolean pdfReaderInstalled = isPdfReaderInstalled(context, data);
            if (pdfReaderInstalled) {
                openUsingGenericViewer(context, data);
            } else {
                openUsingAdobe(context, data);
            }
        }
    }

}
