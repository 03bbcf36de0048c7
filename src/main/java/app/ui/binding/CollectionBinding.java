/*
 * One type serves three layouts. The two public constructors build kind 0 and kind 1 from views
 * the caller has already found, and the static bind looks up the eight kind 2 views itself. Every
 * route ends in the private constructor, which fills all fields and leaves the other kinds' fields
 * null, so callers must check kind before reading a group of views. getRoot returns the root of
 * whichever kind was built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import travel.nornerio.app.R;

/**
 * One binding class for three layouts, told apart by kind: 0 the horizontal collection view
 * (view_collection_horizontal, merged into the view itself), 1 the verification dialog
 * (verification_dialog_content) and 2 a single arrival row (item_arrival_single). The fields of
 * the other kinds stay null.
 */
public final class CollectionBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Always 0, 1 or 2, fixed by the constructor or bind call that made the object.
     */
    public final int kind;
    public final View root;

    /**
     * Kind 0 fields: the clear button and its group, the two scroll arrows with their backgrounds,
     * and the recycler.
     */
    public final MaterialButton buttonClear;
    public final Group groupButtonClear;
    public final ImageView arrowEnd;
    public final ImageView arrowStart;
    public final View imageBgArrowEnd;
    public final View imageBgArrowStart;
    public final View imageBgButtonClear;
    public final RecyclerView recycler;

    /**
     * Kind 1 fields: the dialog's error layout, its two buttons, the message and title texts, and
     * the toggle with its background and label.
     */
    public final View alertErrorViewLayout;
    public final MaterialButton alertPrimaryButton;
    public final MaterialButton alertSecondaryButton;
    public final TextView verificationDialogMessage;
    public final TextView verificationDialogTitle;
    public final SwitchMaterial verificationDialogToggle;
    public final View verificationDialogToggleBackground;
    public final TextView verificationDialogToggleLabel;

    /**
     * Kind 2 fields, the only group that bind fills.
     */
    public final ComposeView containerMonitoring;
    public final View routeLozenge;
    public final TextView textDestination;
    public final ImageView imageOccupancy;
    public final TextView textAmenities;
    public final TextView textGrouping;
    public final TextView textTime;
    public final ImageView imageRti;

    /**
     * Kind 0: root is the collection view that the layout is merged into.
     */
    public CollectionBinding(View root, MaterialButton buttonClear, Group groupButtonClear, ImageView arrowEnd, ImageView arrowStart, View imageBgArrowEnd, View imageBgArrowStart, View imageBgButtonClear, RecyclerView recycler) {
        // After the eight kind 0 views, passes eight nulls for the kind 1 fields and eight for the
        // kind 2 fields.
        this(0, root, buttonClear, groupButtonClear, arrowEnd, arrowStart, imageBgArrowEnd, imageBgArrowStart, imageBgButtonClear, recycler,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    /**
     * Kind 1: the dialog's root also holds the error view layout.
     */
    public CollectionBinding(ConstraintLayout root, View alertErrorViewLayout, MaterialButton alertPrimaryButton, MaterialButton alertSecondaryButton, TextView verificationDialogMessage, TextView verificationDialogTitle, SwitchMaterial verificationDialogToggle, View verificationDialogToggleBackground, TextView verificationDialogToggleLabel) {
        // The ConstraintLayout root is widened to View, and the kind 0 and kind 2 slots stay null.
        this(1, root, null, null, null, null, null, null, null, null,
                alertErrorViewLayout, alertPrimaryButton, alertSecondaryButton, verificationDialogMessage, verificationDialogTitle, verificationDialogToggle, verificationDialogToggleBackground, verificationDialogToggleLabel,
                null, null, null, null, null, null, null, null);
    }

    /**
     * Takes all twenty-four views in kind order, eight per kind. Because it is private, only the
     * two constructors and bind can set kind, so kind always matches the group that is filled.
     */
    private CollectionBinding(int kind, View root,
            MaterialButton buttonClear, Group groupButtonClear, ImageView arrowEnd, ImageView arrowStart, View imageBgArrowEnd, View imageBgArrowStart, View imageBgButtonClear, RecyclerView recycler,
            View alertErrorViewLayout, MaterialButton alertPrimaryButton, MaterialButton alertSecondaryButton, TextView verificationDialogMessage, TextView verificationDialogTitle, SwitchMaterial verificationDialogToggle, View verificationDialogToggleBackground, TextView verificationDialogToggleLabel,
            ComposeView containerMonitoring, View routeLozenge, TextView textDestination, ImageView imageOccupancy, TextView textAmenities, TextView textGrouping, TextView textTime, ImageView imageRti) {
        this.kind = kind;
        this.root = root;
        this.buttonClear = buttonClear;
        this.groupButtonClear = groupButtonClear;
        this.arrowEnd = arrowEnd;
        this.arrowStart = arrowStart;
        this.imageBgArrowEnd = imageBgArrowEnd;
        this.imageBgArrowStart = imageBgArrowStart;
        this.imageBgButtonClear = imageBgButtonClear;
        this.recycler = recycler;
        this.alertErrorViewLayout = alertErrorViewLayout;
        this.alertPrimaryButton = alertPrimaryButton;
        this.alertSecondaryButton = alertSecondaryButton;
        this.verificationDialogMessage = verificationDialogMessage;
        this.verificationDialogTitle = verificationDialogTitle;
        this.verificationDialogToggle = verificationDialogToggle;
        this.verificationDialogToggleBackground = verificationDialogToggleBackground;
        this.verificationDialogToggleLabel = verificationDialogToggleLabel;
        this.containerMonitoring = containerMonitoring;
        this.routeLozenge = routeLozenge;
        this.textDestination = textDestination;
        this.imageOccupancy = imageOccupancy;
        this.textAmenities = textAmenities;
        this.textGrouping = textGrouping;
        this.textTime = textTime;
        this.imageRti = imageRti;
    }

    /**
     * Returns root as a View because kinds 0 and 2 accept any View root; only the kind 1
     * constructor requires a ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Kind 2: binds a single arrival row. Throws NullPointerException naming the first view the
     * row lacks.
     */
    public static CollectionBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the code reaches the throw it holds the id
        // of the lookup that failed.
        int id = R.id.containerMonitoring;
        // findChildViewById searches the row's descendants for the id and yields null when none
        // matches.
        ComposeView containerMonitoring = ViewBindings.findChildViewById(rootView, id);
        // Each nested check drops straight to the throw as soon as one view is null. For example,
        // if textGrouping is absent, the first five lookups succeed and the throw runs with id
        // equal to R.id.textGrouping.
        if (containerMonitoring != null) {
            id = R.id.routeLozenge;
            View routeLozenge = ViewBindings.findChildViewById(rootView, id);
            if (routeLozenge != null) {
                id = R.id.textDestination;
                TextView textDestination = ViewBindings.findChildViewById(rootView, id);
                if (textDestination != null) {
                    id = R.id.imageOccupancy;
                    ImageView imageOccupancy = ViewBindings.findChildViewById(rootView, id);
                    if (imageOccupancy != null) {
                        id = R.id.textAmenities;
                        TextView textAmenities = ViewBindings.findChildViewById(rootView, id);
                        if (textAmenities != null) {
                            id = R.id.textGrouping;
                            TextView textGrouping = ViewBindings.findChildViewById(rootView, id);
                            if (textGrouping != null) {
                                id = R.id.textTime;
                                TextView textTime = ViewBindings.findChildViewById(rootView, id);
                                if (textTime != null) {
                                    id = R.id.imageRti;
                                    ImageView imageRti = ViewBindings.findChildViewById(rootView, id);
                                    if (imageRti != null) {
                                        // Reached only when all eight lookups succeed; the kind 0
                                        // and kind 1 slots are null.
                                        return new CollectionBinding(2, rootView, null, null, null, null, null, null, null, null,
                                                null, null, null, null, null, null, null, null,
                                                containerMonitoring, routeLozenge, textDestination, imageOccupancy, textAmenities, textGrouping, textTime, imageRti);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name, which concat appends to
        // the fixed message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
