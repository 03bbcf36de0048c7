package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollComposeBinding implements ViewBinding {

    public final NestedScrollView scroll;

    public final ComposeView compose;

    public ScrollComposeBinding(final NestedScrollView rootView,
                                final ComposeView composeView) {
        this.scroll = rootView;
        this.compose = composeView;
    }

    @Override
    public final View getRoot() {
        // The scroll view is the root; the ComposeView is held separately.
        return scroll;
    }

}
