package app.ui.text

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * An icon drawn as stacked layers (background shape, image, direction arrow) at a fixed size in
 * pixels; layers are added with addLayer and placed with setLayerInset.
 */
class LayerIconDrawable(private val width: Int, private val height: Int) : LayerDrawable(arrayOf<Drawable>()) {
    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height
}
