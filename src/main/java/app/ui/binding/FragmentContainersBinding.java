/*
 * Holds two FragmentContainerView references; the first is the root returned by getRoot and the
 * second is kept beside it, both stored exactly as passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainersBinding implements ViewBinding {

    public final FragmentContainerView first;

    public final FragmentContainerView second;

    public FragmentContainersBinding(final FragmentContainerView rootView,
                                     final FragmentContainerView bodyFrameLayout) {
        this.first = rootView;
        this.second = bodyFrameLayout;
    }

    @Override
    public final View getRoot() {
        return first;
    }

}
