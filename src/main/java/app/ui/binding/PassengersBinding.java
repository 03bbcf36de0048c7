/*
 * Holds a passengers layout's confirm button and list under a ConstraintLayout root, as final
 * references fixed at construction.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by ViewSetupLambda.kt, which checks the layout's views by id.
 */
public final class PassengersBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton confirm;
    public final RecyclerView list;

    public PassengersBinding(ConstraintLayout root, MaterialButton confirm, RecyclerView list) {
        this.root = root;
        this.confirm = confirm;
        this.list = list;
    }

    /**
     * Covariant override: returns the ConstraintLayout itself rather than a plain View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
