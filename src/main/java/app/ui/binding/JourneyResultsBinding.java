/*
 * Holds a ConstraintLayout root and thirteen views in final public fields. These are two node
 * button views, three material buttons, an image, a text view, an inline error view, a constraint
 * Group, a recycler view, a toolbar, a motion layout and a pull-to-refresh view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.NodeButtonView;
import travel.nornerio.app.ui.views.PullToRefreshView;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class JourneyResultsBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Declared with the fully qualified ConstraintLayout name, the same type getRoot returns.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final NodeButtonView nodeButtonView;
    public final ImageView imageView;
    public final InlineErrorView errorView;
    /**
     * A constraint Group controls the visibility of the views it references all at once, without
     * containing them.
     */
    public final Group group;
    public final RecyclerView recyclerView;
    public final MaterialButton materialButton;
    public final NodeButtonView nodeButtonView2;
    public final MaterialButton materialButton2;
    public final TextView textView;
    public final MaterialButton materialButton3;
    public final MaterialToolbar toolbar;
    public final MotionLayout motionLayout;
    public final PullToRefreshView refreshView;

    /**
     * The fourteen parameters repeat types (two NodeButtonView, three MaterialButton), so argument
     * position alone decides which numbered field receives each view.
     */
    public JourneyResultsBinding(androidx.constraintlayout.widget.ConstraintLayout root, NodeButtonView nodeButtonView, ImageView imageView, InlineErrorView errorView, Group group, RecyclerView recyclerView, MaterialButton materialButton, NodeButtonView nodeButtonView2, MaterialButton materialButton2, TextView textView, MaterialButton materialButton3, MaterialToolbar toolbar, MotionLayout motionLayout, PullToRefreshView refreshView) {
        this.root = root;
        this.nodeButtonView = nodeButtonView;
        this.imageView = imageView;
        this.errorView = errorView;
        this.group = group;
        this.recyclerView = recyclerView;
        this.materialButton = materialButton;
        this.nodeButtonView2 = nodeButtonView2;
        this.materialButton2 = materialButton2;
        this.textView = textView;
        this.materialButton3 = materialButton3;
        this.toolbar = toolbar;
        this.motionLayout = motionLayout;
        this.refreshView = refreshView;
    }

    /**
     * Returns the root unchanged, typed as ConstraintLayout.
     */
    @Override
    public final androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
