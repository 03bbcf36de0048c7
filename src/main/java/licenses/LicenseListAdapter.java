/*
 * Shows license entries in a list. Its row layout and text view are both found by name in the
 * activity's resourcesHolder, with Resources in first and the package name in second, rather than
 * through generated ids. The adapter starts with an empty list, and each row displays the t field
 * of its item.
 */
package licenses;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.internal.oss_licenses.zze;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.util.ArrayList;

public final class LicenseListAdapter extends ArrayAdapter {

    public final OssLicensesMenuActivity activity;

    public LicenseListAdapter(OssLicensesMenuActivity activity, Context context) {
        // Layout and view ids are looked up by name in resourcesHolder's resources and package; an unknown name
        // yields id 0.
        super(context, ((Resources) activity.resourcesHolder.first).getIdentifier("libraries_social_licenses_license", "layout", (String) activity.resourcesHolder.second), ((Resources) activity.resourcesHolder.first).getIdentifier("license", "id", (String) activity.resourcesHolder.second), new ArrayList());
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        OssLicensesMenuActivity ossLicensesMenuActivity = this.activity;
        // A recycled row is reused as is, and only its text is replaced below.
        if (view == null) {
            // Inflates from resourcesHolder's resources, not the app's own, so the layout must exist there.
            view = ossLicensesMenuActivity.getLayoutInflater()
                                    .inflate(((Resources) ossLicensesMenuActivity.resourcesHolder.first).getXml(((Resources) ossLicensesMenuActivity.resourcesHolder.first).getIdentifier("libraries_social_licenses_license", "layout", (String) ossLicensesMenuActivity.resourcesHolder.second)),
                            viewGroup, false);
        }
        // The id is looked up again on every call, with the same name and package the constructor
        // passed to ArrayAdapter.
        TextView textView = view.findViewById(((Resources) ossLicensesMenuActivity.resourcesHolder.first).getIdentifier("license", "id", (String) ossLicensesMenuActivity.resourcesHolder.second));
        // Every item must be a zze; any other type throws ClassCastException here.
        textView.setText(((zze) this.getItem(i)).t);
        return view;
    }
}
