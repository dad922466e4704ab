package com.mirarix.dev784404.app1071020;

import android.app.ListActivity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the app's screens and actions by title and opens the tapped one as an andromo:// link does.
 */
public class LauncherActivity extends ListActivity {
    private String[] classes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classes = getResources().getStringArray(R.array.activity_000_classes);
        String[] titles = new String[classes.length];
        for (int i = 0; i < classes.length; i++) {
            // A missing title resource makes getIdentifier return 0, and getString(0) then throws,
            // so every listed class needs its title string.
            titles[i] = getString(getResources().getIdentifier(classes[i] + "_activity_title", "string", getPackageName()));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The list position indexes classes directly, since titles were built in the same order;
        // the result of openAppUri is ignored, so a failed open does nothing visible.
        IntentHelper.openAppUri(this, Uri.parse("andromo://" + classes[position]));
    }
}
