// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity from Google Play
// services (play-services-oss-licenses), which no registry serves: the open-source licences screen,
// a list of the libraries whose licences the app bundles (res/raw/third_party_license_metadata, one
// line a library: where its text starts in res/raw/third_party_licenses, its length, its name; written
// by libs/licenses.py). It runs the app's own copies of the library's screen code: app.compat.TaggedDelegate's
// onComplete lays the list out and hands it licenses.LicenseListAdapter and app.compat.LicenseItemClick;
// the entries load in the background as a licenses.AsyncTaskHost. A tapped library opens its licence
// (OssLicensesActivity). Own code, not the library's.
package com.google.android.gms.oss.licenses;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.TaggedDelegate;
import app.tasks.AsyncTaskRunner;
import com.google.android.gms.internal.oss_licenses.zze;
import com.google.android.gms.tasks.Tasks;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import licenses.AsyncTaskHost;

public class OssLicensesMenuActivity extends AppCompatActivity {
    /** The resources the licence layouts come from, and their package. */
    public Pair<Resources, String> resourcesHolder;
    /** The licence list. */
    public ListView listView;
    /** The licence list's adapter. */
    public ArrayAdapter<?> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(travel.nornerio.app.R.string.open_source_licences);
        // The licence layouts are this app's own here (no Play services package holds them).
        new TaggedDelegate(2, this).onComplete(Tasks.forResult(getPackageName()));
        AsyncTaskHost loader = new AsyncTaskHost(AsyncTask.THREAD_POOL_EXECUTOR) {
            @Override
            public Object loadInBackground() {
                return licences();
            }

            @Override
            @SuppressWarnings("unchecked")
            public void dispatchResult(Object result) {
                ((ArrayAdapter<zze>) adapter).addAll((List<zze>) result);
            }
        };
        loader.pending = new AsyncTaskRunner(loader);
        loader.executePending();
    }

    /** The bundled licences, in the metadata's order. */
    private List<zze> licences() {
        List<zze> entries = new ArrayList<>();
        int metadata = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(metadata), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int colon = line.indexOf(':'), space = line.indexOf(' ');
                if (colon < 0 || space < colon) continue;
                entries.add(new zze(line.substring(space + 1), Long.parseLong(line.substring(0, colon)),
                        Integer.parseInt(line.substring(colon + 1, space)), "third_party_licenses"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }

    /** A licence of the list was tapped: its text, on the licence screen. */
    public void onLicenseClicked(int position) {
        zze licence = (zze) adapter.getItem(position);
        startActivity(new Intent(this, OssLicensesActivity.class).putExtra(OssLicensesActivity.NAME, licence.t)
                .putExtra(OssLicensesActivity.OFFSET, licence.offset).putExtra(OssLicensesActivity.LENGTH, licence.length));
    }
}
