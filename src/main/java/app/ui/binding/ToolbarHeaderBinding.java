/*
 * Holds a linear layout root with a title text view and a Material toolbar. getRoot returns the
 * layout, and the title and toolbar are reached through their public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarHeaderBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;
    public final TextView title;
    public final MaterialToolbar toolbar;

    public ToolbarHeaderBinding(LinearLayout rootView, TextView title, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
