/*
 * Holds a constraint layout root and one recycler view stored as uriRecyclerViewPluralsLabels.
 * getRoot hands back the layout, so the list is reached through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView uriRecyclerViewPluralsLabels;

    public RecyclerBinding(ConstraintLayout rootView, RecyclerView uriRecyclerViewPluralsLabels) {
        this.rootView = rootView;
        this.uriRecyclerViewPluralsLabels = uriRecyclerViewPluralsLabels;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
