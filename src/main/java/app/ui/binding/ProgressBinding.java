package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

/**
 * View binding of a layout with a determinate progress bar, whose value the operator list's
 * animator (OperatorListAction kind 4) sets on each frame.
 */
public final class ProgressBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final ProgressBar progressBar;

    public ProgressBinding(View root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
