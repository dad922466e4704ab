/*
 * Copies a PDF shipped in the app's assets into internal storage and asks the system to display
 * it. runIntent drives the flow: it reads the asset name from a string resource, checks a folder,
 * copies the bytes with createProviderFile, wraps the copy in a FileProvider content URI and then
 * chooses a viewer. If a resolver query finds a PDF viewer, openUsingGenericViewer runs and falls
 * back to openUsingAdobe. openUsingAdobe targets one reader package and, when that package is
 * missing, offers a dialog that opens a store link.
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
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Pdf_1608056280_6f0e3cd8b4 {
	
	/**
	 * A null stream, left when opening failed, is skipped. Close errors are only printed, so the
	 * second close in the finally block still runs.
	 */
	private void close(Closeable byteStream) {
		if (byteStream == null)
			return;
		try {
			byteStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private boolean createActivityFolder(Context ctx){
	    File dir = new File(ctx.getFilesDir() + File.separator + "Pdf_1608056280_6f0e3cd8b4");
	    // True if the class-named folder already exists or mkdirs creates it; false makes
	    // runIntent stop before any copy.
	    return dir.exists() || dir.mkdirs();
	}
		
	/**
	 * Copies the named asset into file and returns true. Any IOException, such as a missing asset
	 * or a failed write, prints the trace and returns false.
	 */
	private boolean createProviderFile(Context ctx, String pdfAssetName, File file){
	    // Create a new file in app's internal storage.
		if (file.exists())
		    file.delete();

		InputStream is = null;
		OutputStream os = null;
		try {
		    is = ctx.getAssets().open(pdfAssetName);
		    os = new FileOutputStream(file);
	
		    byte[] buffer = new byte[1024];
		    int read;
		    // Chunked copy until read returns -1: a 2500-byte asset is written as 1024, 1024 and
		    // then 452 bytes.
		    while ((read = is.read(buffer)) > 0) {
		    	os.write(buffer, 0, read);
		    }
		    return true;	
		} catch (IOException e) {
		    e.printStackTrace();
		    return false;
		} finally {
			close(is);
			close(os);  
		}
	}
	
	private Intent getBasePDFIntent(Uri parsedUri) {
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setDataAndType(parsedUri, "application/pdf");
	    intent.addCategory(Intent.CATEGORY_DEFAULT);
	    return intent;
	}
	
	private Intent getDataAndTypePDFIntent(Uri parsedUri) {
	    Intent generic = new Intent(Intent.ACTION_VIEW);
	    generic.setDataAndType(parsedUri, "application/pdf");
	    // setFlags replaces any existing flags, leaving the read grant as the only flag, so the
	    // chosen viewer can open the content URI.
	    generic.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	    generic.addCategory(Intent.CATEGORY_DEFAULT);
	    return generic;
	}
	
	boolean isPdfReaderInstalled(Context context, Uri data) {
	    if (context != null) {
	        Intent intent = getBasePDFIntent(data);
	        PackageManager packageManager = context.getPackageManager();
	        // MATCH_DEFAULT_ONLY keeps only default-category activities, the set an implicit
	        // startActivity picks from. A null context skips the query and gives false.
	        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
	        return list != null && !list.isEmpty();
	    }
	    return false;
	}

	void openUsingAdobe(final Context context, Uri data) {
	    if (context != null || data != null) {
	        Intent intent = getBasePDFIntent(data);
	        // Naming the package means startActivity throws ActivityNotFoundException when that
	        // app is absent, rather than resolving to some other viewer.
	        intent.setPackage("com.adobe.reader");
	        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	        try {
	            context.startActivity(intent);
	        } catch (ActivityNotFoundException exe) {
	            try {
	            	// Offer to install Adobe Reader from the device's app store.
	            	android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
	                builder.setTitle("Adobe Reader")
	                .setMessage()
	                .setCancelable(true)
	                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                        // IntentHelper's device checks pick the store, tested in order with
	                        // the last branch as the default. Each call passes an app-scheme link
	                        // and a web fallback.
	                        if (IntentHelper.isAmazonDevice()) {
	                            IntentHelper.openStoreLink(context, "amzn://apps/android?p=com.adobe.reader", "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
	                        } else if (IntentHelper.isSamsungDevice()) {
	                            final String pdfApps = IntentHelper.getSamsungAppsUri("com.adobe.reader");
	                            IntentHelper.openStoreLink(context, pdfApps, "http://www.samsungapps.com/topApps/search.as?q=PDF");
	                        } else {
	                        	IntentHelper.openStoreLink(context, "market://details?id=com.adobe.reader", "https://play.google.com/store/apps/details?id=com.adobe.reader");
	                        }
	                    }
	                })
	                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                    }
	                });
	                builder.create().show();
	            } catch (ActivityNotFoundException anfe) {
	                // Used instead of the dialog when building or showing it raises
	                // ActivityNotFoundException.
	                Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
	            }
	        }
	    }
	}

	void openUsingGenericViewer(final Context context, Uri data) {
	    if (context != null || data != null) {
	        Intent generic = getDataAndTypePDFIntent(data);
	        try {
	            // If no activity accepts the read-granted intent, the same URI is handed to
	            // openUsingAdobe.
	            context.startActivity(generic);
	        } catch (ActivityNotFoundException e) {
	            openUsingAdobe(context, data);
	        }
	    }
	}
	
	public void runIntent(Context aCurContext){
		
		// The application context serves only the string lookup. Every later step, including the
		// dialog builder, gets the caller's context.
		Context ctx = aCurContext.getApplicationContext();
		
		String pdfAssetName = ctx.getResources().getString(R.string.Pdf_1608056280_6f0e3cd8b4_pdf);
		if ("".equals(pdfAssetName))
			return;
		
		if (!createActivityFolder(aCurContext))
			return;
		
		// The copy sits directly in the files directory under the asset name, not inside the
		// folder checked above; for example, guide.pdf becomes filesDir/guide.pdf.
		File publicDirectory = new File(aCurContext.getFilesDir(), pdfAssetName);

	    boolean result = createProviderFile(aCurContext, pdfAssetName, publicDirectory);
        if (result == true){
        	// The authority must match a FileProvider declared for the app, and the file must lie
        	// under a path that provider exposes.
        	Uri uriPdf = FileProvider.getUriForFile(aCurContext, "com.mirarix.dev784404.app1071020", publicDirectory);
        	// An empty query result skips the generic viewer and goes straight to the targeted
        	// reader and its install prompt.
        	if (isPdfReaderInstalled(aCurContext, uriPdf) == true){
        		openUsingGenericViewer(aCurContext, uriPdf);
        	}
        	else
        		openUsingAdobe(aCurContext, uriPdf);
        }
	}

}
