/*
 * Binds a remove-ads layout: four buttons, four Groups and two title texts under a
 * ConstraintLayout root. Each Group is a ConstraintLayout helper that applies visibility to all
 * the views it references, so each state named by a Group can be shown or hidden as one unit.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class RemoveAdsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton buyButton;
    public final MaterialButton cancelButton;
    public final MaterialButton purchasedBackupBackButton;
    public final MaterialButton purchasedCancelButton;
    public final Group notPurchasedGroup;
    public final Group alreadyPurchasedBackupGroup;
    public final Group purchasedGroup;
    public final Group savingGroup;
    public final TextView notPurchasedTitleText;
    public final TextView purchasedGroupTitleText;

    /**
     * Arguments are positional, with runs of one type: four MaterialButtons, then four Groups,
     * then two TextViews. Swapping two within a run compiles and binds the wrong view without any
     * error.
     */
    public RemoveAdsBinding(ConstraintLayout root, MaterialButton buyButton, MaterialButton cancelButton, MaterialButton purchasedBackupBackButton, MaterialButton purchasedCancelButton, Group notPurchasedGroup, Group alreadyPurchasedBackupGroup, Group purchasedGroup, Group savingGroup, TextView notPurchasedTitleText, TextView purchasedGroupTitleText) {
        this.root = root;
        this.buyButton = buyButton;
        this.cancelButton = cancelButton;
        this.purchasedBackupBackButton = purchasedBackupBackButton;
        this.purchasedCancelButton = purchasedCancelButton;
        this.notPurchasedGroup = notPurchasedGroup;
        this.alreadyPurchasedBackupGroup = alreadyPurchasedBackupGroup;
        this.purchasedGroup = purchasedGroup;
        this.savingGroup = savingGroup;
        this.notPurchasedTitleText = notPurchasedTitleText;
        this.purchasedGroupTitleText = purchasedGroupTitleText;
    }

    /**
     * Returns the ConstraintLayout root typed, not widened to View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
