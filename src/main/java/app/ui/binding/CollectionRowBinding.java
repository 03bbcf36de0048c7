/*
 * Binds a row of up to four views, a title and a horizontal collection under a kind tag. The
 * six-argument constructor fixes kind 1, while the seven-argument one takes kind from the caller.
 * The icon getters cast the second and third views to AppCompatImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import travel.nornerio.app.ui.views.HorizontalCollectionView;

public final class CollectionRowBinding implements androidx.viewbinding.ViewBinding {

    public final View collection;
    public final View first;
    public final View second;
    public final View third;
    public final TextView title;
    public final int kind;
    public final View root;

    /**
     * Arguments are stored by position, not by name: txt goes to first, imageView to second, txt2
     * to title and imageView2 to third.
     */
    public CollectionRowBinding(View view, TextView txt, TextView imageView, TextView txt2, TextView imageView2, HorizontalCollectionView horizontalCollectionView) {
        this.kind = 1;
        this.root = view;
        this.first = txt;
        this.second = imageView;
        this.title = txt2;
        this.third = imageView2;
        this.collection = horizontalCollectionView;
    }

    @Override
    public final View getRoot() {
        if (this.kind != 0) {
            return this.root;
        }
        // Kind 0 casts root to ConstraintLayout, so a kind-0 binding needs that type of root or
        // getRoot throws ClassCastException; other kinds return root uncast.
        return (ConstraintLayout) this.root;
    }

    public CollectionRowBinding(int kind, View view, View view2, View view3, View view4, View view5, TextView textView) {
        this.kind = kind;
        this.root = view;
        this.third = view2;
        this.first = view3;
        this.second = view4;
        this.collection = view5;
        this.title = textView;
    }

    /**
     * The journey header's views (kind 1's), inflated into [parent]; typed, as LanveNoHeaderView
     * reads their text and the segments' row.
     */
    public static JourneyHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return JourneyHeaderBinding.inflate(inflater, parent);
    }

    /** Kind 2 (PlaceRowView's row): the end icon, bound as third. */
    public AppCompatImageView getIconEnd() {
        // After the kind-1 constructor, third holds a TextView, and this cast would throw
        // ClassCastException. Call it only on bindings whose third view is an AppCompatImageView.
        return (AppCompatImageView) this.third;
    }

    /** Kind 2 (PlaceRowView's row): the leading icon, bound as second. */
    public AppCompatImageView getImageIcon() {
        return (AppCompatImageView) this.second;
    }
}
