/*
 * Binds a reservation confirmation layout inside a NestedScrollView root: a confirm button, a
 * check box, a Group, two reservation item views and a label.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.ui.views.ReservationItemView;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class ReservationConfirmationBinding implements androidx.viewbinding.ViewBinding {

    public final NestedScrollView root;
    public final MaterialButton confirmButton;
    public final CheckBox checkBox;
    public final Group group;
    public final ReservationItemView firstItem;
    public final TextView label;
    public final ReservationItemView secondItem;

    /**
     * Order matters: the label sits between the two ReservationItemView arguments, and swapping
     * firstItem with secondItem still compiles because they share a type.
     */
    public ReservationConfirmationBinding(NestedScrollView root, MaterialButton confirmButton, CheckBox checkBox, Group group, ReservationItemView firstItem, TextView label, ReservationItemView secondItem) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.group = group;
        this.firstItem = firstItem;
        this.label = label;
        this.secondItem = secondItem;
    }

    /**
     * Returns the NestedScrollView root typed, so its scrolling methods are reachable without a
     * cast.
     */
    @Override
    public final NestedScrollView getRoot() {
        return root;
    }
}
