package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of route_lozenge_view: the lozenge icon and the route name text; the int is the kind tag
 * its caller passes (0).
 */
public final class RouteLozengeBinding implements ViewBinding {

    public final View root;
    public final ImageView icon;
    public final TextView text;

    public RouteLozengeBinding(View root, ImageView icon, TextView text, int kind) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
