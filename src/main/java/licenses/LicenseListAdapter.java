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
        // Layout and view ids are looked up by name in u0's resources and package; an unknown name
        // yields id 0.
        super(context, ((Resources) activity.u0.first).getIdentifier("libraries_social_licenses_license", "layout", (String) activity.u0.second), ((Resources) activity.u0.first).getIdentifier("license", "id", (String) activity.u0.second), new ArrayList());
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        OssLicensesMenuActivity ossLicensesMenuActivity = this.activity;
        // Reuses the recycled view and inflates only when none is passed in.
        if (view == null) {
            // Inflates from u0's resources, not the app's own, so the layout must exist there.
            view = ossLicensesMenuActivity.getLayoutInflater()
                                    .inflate(((Resources) ossLicensesMenuActivity.u0.first).getXml(((Resources) ossLicensesMenuActivity.u0.first).getIdentifier("libraries_social_licenses_license", "layout", (String) ossLicensesMenuActivity.u0.second)),
                            viewGroup, false);
        }
        TextView textView = view.findViewById(((Resources) ossLicensesMenuActivity.u0.first).getIdentifier("license", "id", (String) ossLicensesMenuActivity.u0.second));
        // Items must be zze; a different item type makes the cast throw.
        textView.setText(((zze) this.getItem(i)).t);
        return view;
    }
}
