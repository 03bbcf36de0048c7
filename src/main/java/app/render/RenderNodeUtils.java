/*
 * Static one-line wrappers over RenderNode, View and WindowInsets.Builder methods added in API 29,
 * each passing its arguments unchanged to the platform call.
 */
package app.render;

import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

/**
 * Holds only static methods, so no instance is needed.
 */
public abstract class RenderNodeUtils {
    public static void setRotationX(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }

    public static void setScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    /**
     * Returns a new builder with no insets set; newInsetsBuilder below does the same.
     */
    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /** A builder of empty window insets (API 29). */
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    /**
     * Shifts the node's left and right bounds by the same number of pixels, so its width does not
     * change.
     */
    public static void offsetLeftAndRight(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean shouldClip) {
        renderNode.setClipToBounds(shouldClip);
    }

    public static void disableForceDark(View view) {
        // Stops the system from applying automatic dark theming to this view.
        view.setForceDarkAllowed(false);
    }

    /**
     * Always sets the flag to true and leaves the caller no choice; the returned boolean is the
     * RenderNode's report of whether the value changed.
     */
    public static boolean setHasOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static void setTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }

    public static void setScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void setAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }
}
