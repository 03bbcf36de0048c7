/*
 * Holds back a view's drawing until the splash host's check is ready: on each pre-draw pass it
 * asks the check, cancels the draw while the check is pending, and once it is not, removes itself
 * and lets the draw proceed.
 */
package app.render;

import android.view.View;
import android.view.ViewTreeObserver;


public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final SplashScreenImpl host;
    public final View view;

    public ViewPreDrawListener(SplashScreenImpl host, View view, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                if (((DrawReadyCheck) host.check).isPending()) {
                    return false;
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                // Any kind other than 0 reads the check through the host viewed as a
                // ContentViewWatcher.
                if (((DrawReadyCheck) ((ContentViewWatcher) host).check).isPending()) {
                    return false;
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }

}
