/*
 * Holds two compose views, with composeView stored as first and composeView2 as second, and
 * returns the first as the binding's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposePairBinding3 implements androidx.viewbinding.ViewBinding {

    public final ComposeView second;

    public final ComposeView first;

    public ComposePairBinding3(ComposeView composeView, ComposeView composeView2) {
        this.first = composeView;
        this.second = composeView2;
    }

    @Override
    public final View getRoot() {
        return this.first;
    }
}
