/*
 * Holds a frame layout root and the Material progress bar inside it. getRoot returns the frame,
 * and the progress bar is reached through its public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ProgressFrameBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialProgressBar progress;

    public final FrameLayout root;

    public ProgressFrameBinding(FrameLayout frameLayout, MaterialProgressBar materialProgressBar) {
        this.root = frameLayout;
        this.progress = materialProgressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
