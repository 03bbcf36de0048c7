/*
 * Same shape as ComposePairBinding: two ComposeView references, the first returned as the root,
 * both stored as passed with no null checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposePairBinding2 implements ViewBinding {

    public final ComposeView first;

    public final ComposeView second;

    public ComposePairBinding2(final ComposeView rootView,
                               final ComposeView secondComposeView) {
        this.first = rootView;
        this.second = secondComposeView;
    }

    @Override
    public final View getRoot() {
        return first;
    }

}
