// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity from Google Play
// services (play-services-oss-licenses), which no registry serves: the open-source licences screen,
// a list of the licences the app bundles. Here no licence data is bundled, so the list is empty;
// a tapped licence is reported to onLicenseClicked, which does nothing. Own code, not the library's.
package com.google.android.gms.oss.licenses;

import android.content.res.Resources;
import android.util.Pair;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    /** The resources the licence layouts come from, and their package. */
    public Pair<Resources, String> resourcesHolder;
    /** The licence list. */
    public ListView listView;
    /** The licence list's adapter. */
    public ArrayAdapter<?> adapter;

    /** A licence of the list was tapped. */
    public void onLicenseClicked(int position) {
    }
}
