package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding built by ViewBindingDispatcher.kt, which checks the layout's views by id.
 */
public final class CustomLinksListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView customLinkList;

    public CustomLinksListBinding(ConstraintLayout root, RecyclerView linksView) {
        this.root = root;
        this.customLinkList = linksView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
