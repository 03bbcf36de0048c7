/*
 * Wraps a root view and one secondary view, with kind naming which layout's root type the binding
 * was built for. getRoot casts primary to that type, so a binding created with the wrong kind
 * fails when its root is read, not when it is built. The static inflate and bind methods each
 * check one layout's required children and throw NullPointerException naming the first missing ID,
 * producing kinds 0 and 2 respectively.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.util3.ViewFinder;

import com.google.android.material.appbar.MaterialToolbar;

import travel.ticketless.app.ui.views.DisruptionRowView;
import travel.nornerio.app.ui.views.EditablePlaceRowView;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.ItemRowView;
import travel.nornerio.app.ui.views.JourneySegmentDetailsDestinationView;
import travel.nornerio.app.ui.views.JourneySegmentDetailsMobilityView;
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView;
import travel.nornerio.app.ui.views.PlaceRowView;
import travel.nornerio.app.ui.views.ProductVariantView;
import travel.nornerio.app.ui.views.ProductView;
import travel.nornerio.app.ui.views.TicketInfoItemView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by several layouts; {@code kind} tells which root view type it holds.
 */
public final class MultiViewBinding implements ViewBinding {

    /**
     * getRoot handles 0 to 14; any other value returns primary uncast.
     */
    public final int kind;

    public final View primary;

    public final View secondary;

    public MultiViewBinding(final View primary,
                            final View secondary,
                            final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The root view (primary), as the list rows read it. */
    public final View getView() {
        return primary;
    }

    /** Kind 9 (favourite place row): the editable place row view (primary). */
    public final View getPlaceRowView() {
        return primary;
    }

    /**
     * Each cast only checks the type and returns the same view; for instance, a kind 4 binding
     * whose primary is not an InlineErrorView throws ClassCastException here.
     */
    @Override
    public final View getRoot() {
        switch(kind) {
            case 0:
                return (ConstraintLayout)primary;
            case 1:
                return (ItemRowView)primary;
            case 2:
                return (FrameLayout)primary;
            case 3:
                return (DisruptionRowView)primary;
            case 4:
                return (InlineErrorView)primary;
            case 5:
                return (JourneySegmentDetailsDestinationView)primary;
            case 6:
                return (JourneySegmentDetailsMobilityView)primary;
            case 7:
                return (JourneySegmentDetailsTransitView)primary;
            case 8:
                return (PlaceRowView)primary;
            case 9:
                return (EditablePlaceRowView)primary;
            case 10:
                return (FrameLayout)primary;
            case 11:
                return (TicketInfoItemView)primary;
            case 12:
                return (ProductView)primary;
            case 13:
                return (ProductVariantView)primary;
            case 14:
                return (WebView)primary;
            default:
                return primary;
        }
    }

    public static MultiViewBinding inflate(final LayoutInflater inflater,
                                           final ViewGroup parent) {

        // The parent supplies layout parameters but the view is not attached, so the returned root
        // is not yet a child of parent.
        final View root = inflater.inflate(2131558502, parent, false);
        // id always holds the ID under check, so the error names the first missing child; if the
        // first two children are found and the toolbar is not, id holds the third ID when control
        // reaches the throw.
        int id = 2131362127;
        // The first two children must exist but are not stored; only the toolbar is kept, as
        // secondary.
        if ((FragmentContainerView)ViewFinder.findChildViewById(root, 2131362127) != null) {
            id = 2131363366;
            if ((TextView)ViewFinder.findChildViewById(root, 2131363366) != null) {
                id = 2131363381;
                MaterialToolbar toolbar = (MaterialToolbar)ViewFinder.findChildViewById(root, 2131363381);
                if (toolbar != null) {
                    return new MultiViewBinding((ConstraintLayout)root, toolbar, 0);
                }
            }
        }
        // Reached only when one of the required children is null.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static MultiViewBinding bind(final View rootView) {

        final TextView textView = (TextView)ViewFinder.findChildViewById(rootView, 2131363239);
        if (textView == null) {
            String name = rootView.getResources().getResourceName(2131363239);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The cast to FrameLayout throws ClassCastException if rootView is another type, after the
        // TextView check has already passed.
        return new MultiViewBinding((FrameLayout)rootView, textView, 2);
    }

}
