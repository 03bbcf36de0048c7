/*
 * Builds one agency row. The constructor looks up nine child views by resource id, and a missing
 * one stops it with a NullPointerException naming that id. It then wraps the root layout, the two
 * buttons and three of the text views in a MultiRowBinding. Taps on the positive and negative
 * buttons go through mappers built with this holder and into the adapter's shared clickSubject.
 */
package app.agencies;

import app.dispatch5.DispatchTask;

import app.dispatch6.TaggedDispatcher;

import app.ui.binding.MultiRowBinding;

import app.util2.ViewClicks;

import app.util3.ViewFinder;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.zenbevo.android.lib.agencies_api.AgencyModel;

import com.google.android.material.button.MaterialButton;

public final class AgencyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the root layout, both buttons and the three text views, created once per holder in the
     * constructor.
     */
    public final MultiRowBinding binding;
    /**
     * Starts null and nothing in this class sets it, so readers must handle a holder that has not
     * been given an agency yet.
     */
    public AgencyModel agency;

    /**
     * The adapter's clickSubject must already exist, because both button streams subscribe to it
     * here. itemView must be a ConstraintLayout, or the cast when the binding is built throws
     * ClassCastException.
     */
    public AgencyViewHolder(AgencyAdapter adapter, View itemView) {
        super(itemView);

        View itemParent = itemView;

        // Every lookup below is required: a null result ends construction with an exception, so a
        // layout lacking any of these ids cannot produce a holder.
        Barrier title = (Barrier) ViewFinder.findChildViewById(itemParent, 2131361926);

        if (title == null) {
            // getResourceName turns the numeric id into its resource name, so the exception
            // message shows a readable identifier instead of a bare number.
            String stripe = itemView.getResources().getResourceName(2131361926);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        Barrier operator = (Barrier) ViewFinder.findChildViewById(itemParent, 2131361936);

        if (operator == null) {
            String stripe = itemView.getResources().getResourceName(2131361936);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        MaterialButton positiveButton = (MaterialButton) ViewFinder.findChildViewById(itemParent, 2131361973);

        if (positiveButton == null) {
            String stripe = itemView.getResources().getResourceName(2131361973);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        MaterialButton negativeButton = (MaterialButton) ViewFinder.findChildViewById(itemParent, 2131362022);

        if (negativeButton == null) {
            String stripe = itemView.getResources().getResourceName(2131362022);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        ImageView imageTrackView = (ImageView) ViewFinder.findChildViewById(itemParent, 2131362551);

        if (imageTrackView == null) {
            String stripe = itemView.getResources().getResourceName(2131362551);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        ImageView tickImage = (ImageView) ViewFinder.findChildViewById(itemParent, 2131362576);

        if (tickImage == null) {
            String stripe = itemView.getResources().getResourceName(2131362576);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        TextView textInputView = (TextView) ViewFinder.findChildViewById(itemParent, 2131363230);

        if (textInputView == null) {
            String stripe = itemView.getResources().getResourceName(2131363230);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        TextView locationInfoText = (TextView) ViewFinder.findChildViewById(itemParent, 2131363231);

        if (locationInfoText == null) {
            String stripe = itemView.getResources().getResourceName(2131363231);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        TextView lapText = (TextView) ViewFinder.findChildViewById(itemParent, 2131363232);

        if (lapText == null) {
            String stripe = itemView.getResources().getResourceName(2131363232);
            throw new NullPointerException("Missing required view with ID: ".concat(stripe));
        }

        binding = new MultiRowBinding(0, (ConstraintLayout) itemParent, positiveButton, negativeButton, textInputView,
            locationInfoText, lapText);

        // Both buttons feed the same subject. Each tap first passes through its own mapper, built
        // with this holder, and the subject receives the mapped value.
        ViewClicks.clicks(positiveButton).map(new TaggedDispatcher(3, this)).subscribe(adapter.clickSubject);

        // Same path as the positive button, but with a different mapper class and number.
        ViewClicks.clicks(negativeButton).map(new DispatchTask(6, this)).subscribe(adapter.clickSubject);
    }
}
