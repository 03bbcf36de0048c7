/*
 * Painter that fills its draw area with one packed long color, using the alpha and ColorFilter
 * that the Painter apply hooks store on it; it reports TextFieldSize.UNSPECIFIED as its intrinsic
 * size, and equals, hashCode and toString go by the color alone.
 */
package compose.painter;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import drawing.DrawUtils;

import geometry.TextFieldSize;

import androidx.compose.ui.graphics.ColorFilter;
import graphics.Renderer;

import hashing.LongHash;

public final class ColorPainter extends PackedSizePainter {
    public float alpha;
    public ColorFilter colorFilter;
    public final long intrinsicSize;
    public final long color;

    public ColorPainter(long color) {
        this.color = color;
        // Alpha starts fully opaque and the filter starts null until the apply hooks set them.
        this.alpha = 1.0f;
        this.intrinsicSize = TextFieldSize.UNSPECIFIED;
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only color is compared, so two painters differing just in alpha or filter are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPainter)) {
            return false;
        }
        long longValue = ((ColorPainter) obj).color;
        return Renderer.areEqual(this.color, longValue);
    }

    @Override
    public final long getIntrinsicSize_NH_jbRc() {
        return this.intrinsicSize;
    }

    @Override
    public final int hashCode() {
        int seed = Renderer.HASH_SEED;
        return LongHash.hash(this.color);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // Uses whatever alpha and filter were stored last by applyAlpha and applyColorFilter.
        DrawUtils.drawColor(drawScope, this.color, 0L, 0L, this.alpha, this.colorFilter, 86);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ColorPainter(color=");
        sb.append(Renderer.describe(this.color));
        sb.append(')');
        return sb.toString();
    }
}
