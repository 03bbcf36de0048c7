package app.render;

/**
 * Polled before each frame by ViewPreDrawListener; true holds the draw back.
 */
public interface DrawReadyCheck {
    /**
     * If still pending, return true (onPreDraw will return false) otherwise false
     * (onPreDraw will return true).
     */
    boolean isPending();
}
