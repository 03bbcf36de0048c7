/*
 * Holds the views of several row layouts in five generic slots, root, second, third, fourth and
 * label, with kind recording which layout filled them. Each constructor maps its arguments into
 * the slots in its own order, so one slot can hold a TextView for one layout and a button or
 * layout for another. The typed getters cast a slot to what one particular layout stores there,
 * and getRoot casts root for some kinds, so callers must use only the getters that match the
 * binding's kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by several row layouts; {@code kind} tells which layout it was created for.
 */
public final class MultiRowBinding implements ViewBinding {

    /**
     * Passed in by the first four constructors and fixed at 3, 11 or 6 by the last three.
     */
    public final int kind;

    public final View root;

    public final View fourth;

    public final View second;

    public final View third;

    public final View label;

    public MultiRowBinding(final int kind,
                           final View rootView,
                           final View ignoredView,
                           final View fourthView,
                           final View secondView,
                           final View thirdView,
                           final TextView labelView) {
        this.kind = kind;
        this.root = rootView;
        this.fourth = fourthView;
        this.second = secondView;
        this.third = thirdView;
        this.label = labelView;
    }

    /**
     * Arguments three to five go to label, second and third, in that order.
     */
    public MultiRowBinding(final View rootView,
                           final View fourthView,
                           final View labelView,
                           final TextView secondTextView,
                           final TextView thirdTextView,
                           final int kind) {
        this.kind = kind;
        this.root = rootView;
        this.fourth = fourthView;
        this.label = labelView;
        this.second = secondTextView;
        this.third = thirdTextView;
    }

    /**
     * Unlike the overload above, arguments three to five go to second, third and label; the
     * trailing boolean only selects this overload and is not stored.
     */
    public MultiRowBinding(final View rootView,
                           final View fourthView,
                           final View secondView,
                           final TextView thirdTextView,
                           final TextView labelTextView,
                           final int kind,
                           final boolean flag) {
        this.kind = kind;
        this.root = rootView;
        this.fourth = fourthView;
        this.second = secondView;
        this.third = thirdTextView;
        this.label = labelTextView;
    }

    /**
     * The ImageView goes to third, and the two arguments after it go to label and second.
     */
    public MultiRowBinding(final View rootView,
                           final View fourthView,
                           final ImageView thirdImageView,
                           final View labelView,
                           final TextView secondTextView,
                           final int kind) {
        this.kind = kind;
        this.root = rootView;
        this.fourth = fourthView;
        this.third = thirdImageView;
        this.label = labelView;
        this.second = secondTextView;
    }

    /**
     * Always kind 3, so getRoot casts root to ConstraintLayout, which the parameter type
     * guarantees will succeed.
     */
    public MultiRowBinding(final ConstraintLayout rootView,
                           final TextView secondTextView,
                           final MaterialButton fourthButton,
                           final MaterialButton labelButton,
                           final TextView thirdTextView) {
        this.kind = 3;
        this.root = rootView;
        this.second = secondTextView;
        this.fourth = fourthButton;
        this.label = labelButton;
        this.third = thirdTextView;
    }

    /**
     * Kind 11 reaches getRoot's default branch, which casts to ConstraintLayout; the parameter
     * type keeps that cast valid.
     */
    public MultiRowBinding(final ConstraintLayout rootView,
                           final ConstraintLayout thirdLayout,
                           final MaterialButton fourthButton,
                           final MaterialButton labelButton,
                           final TextView secondTextView) {
        this.kind = 11;
        this.root = rootView;
        this.third = thirdLayout;
        this.fourth = fourthButton;
        this.label = labelButton;
        this.second = secondTextView;
    }

    /**
     * Kind 6 makes getRoot return root uncast, so any View is accepted as root here.
     */
    public MultiRowBinding(final View rootView,
                           final TextView secondTextView,
                           final TextView thirdTextView,
                           final ImageView fourthImageView,
                           final TextView labelTextView) {
        this.kind = 6;
        this.root = rootView;
        this.second = secondTextView;
        this.third = thirdTextView;
        this.fourth = fourthImageView;
        this.label = labelTextView;
    }

    /** Kind 7 (row_editable_place): the place's text field. */
    public final TextView getEditText() {
        // Throws ClassCastException if label holds a view that is not a TextView, as a binding
        // built for another layout may.
        return (TextView) label;
    }

    /** Kind 1 (journey result row): the row's container, the root. */
    public final View getContainer() {
        return root;
    }

    /** The fourth view, which the product header uses as its info button. */
    public final View getButtonInfo() {
        return fourth;
    }

    /** Kind 0 (item_agency): the agency's name, subtitle, initials badge and action button. */
    public final TextView getAgencyName() {
        return (TextView) third;
    }

    /**
     * Part of the kind 0 group above; like the other typed getters, each cast succeeds only when
     * the slot holds that type.
     */
    public final TextView getSubtitle() {
        return (TextView) label;
    }

    public final TextView getAgencyComps() {
        return (TextView) second;
    }

    public final MaterialButton getAgencyAction() {
        return (MaterialButton) fourth;
    }

    /**
     * Kinds 0 to 3 and every kind above 10 cast root to ConstraintLayout and throw
     * ClassCastException for any other view; kinds 4 to 10 return it as is. For example, kind 6
     * from the last constructor with a plain View root returns that View, while the same View
     * built with kind 2 fails here.
     */
    @Override
    public final View getRoot() {
        switch(kind) {
            case 0:
                return (ConstraintLayout)root;
            case 1:
                return (ConstraintLayout)root;
            case 2:
                return (ConstraintLayout)root;
            case 3:
                return (ConstraintLayout)root;
            case 4:
                return root;
            case 5:
                return root;
            case 6:
                return root;
            case 7:
                return root;
            case 8:
                return root;
            case 9:
                return root;
            case 10:
                return root;
            default:
                return (ConstraintLayout)root;
        }
    }


    /**
     * The journey destination row's views, inflated into [parent]; typed, as
     * JourneySegmentDetailsDestinationView sets their text and tint.
     */
    public static JourneyDestinationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The result is a JourneyDestinationBinding, not a MultiRowBinding, so it carries no kind
        // and none of the slots above.
        return JourneyDestinationBinding.inflate(inflater, parent);
    }
}
