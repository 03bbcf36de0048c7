// Stand-in for com.google.android.gms.oss.licenses.OssLicensesActivity from Google Play services
// (play-services-oss-licenses), which no registry serves: one library's licence, titled with the
// library's name, its text read from the app's res/raw/third_party_licenses where the licences list
// (OssLicensesMenuActivity) says it lies. Own code, not the library's.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class OssLicensesActivity extends AppCompatActivity {
    static final String NAME = "name", OFFSET = "offset", LENGTH = "length";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(NAME));
        byte[] text = new byte[getIntent().getIntExtra(LENGTH, 0)];
        try (InputStream licences = getResources().openRawResource(getResources().getIdentifier("third_party_licenses", "raw", getPackageName()))) {
            licences.skipNBytes(getIntent().getLongExtra(OFFSET, 0));
            new DataInputStream(licences).readFully(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        TextView view = new TextView(this);
        view.setText(new String(text, StandardCharsets.UTF_8));
        view.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
