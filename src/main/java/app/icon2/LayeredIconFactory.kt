/*
 * Builds a marker icon as a LayerIconDrawable from an icon descriptor: an optional elevated
 * background shape, a foreground of either text or an icon drawable, and an optional arrow rotated
 * to the descriptor's angle. createLayeredIcon computes pixel sizes from the widget size's dp
 * values, adds the layers that are present, then insets each one. For SizedIcon the drawable is
 * taller, and every bottom inset grows by the icon inset so layers stay clear of the pointer drawn
 * under the background. When both foreground and arrow exist they split the height, and the angle
 * decides which one sits on top.
 */
package app.icon2

import travel.nornerio.app.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RotateDrawable
import android.util.TypedValue
import app.compat.colorStateList
import app.font.FontLoader
import app.icon.IconProvider
import app.math.toNearestInt
import app.math.toPixelInt
import app.shape.ShapeAppearanceBuilder
import app.shape.PointerEdgeTreatment
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.shape.MaterialShapeDrawable
import app.ui.text.LayerIconDrawable
import app.ui.text.TextDrawable
import app.util2.contrastingTextColor
import app.util2.resolveDrawable
import app.util2.toPx
import app.util3.IconDescriptor
import app.widget.size.BlankIcon
import app.widget.size.IconFactory
import app.widget.size.Large36Size
import app.widget.size.MarkerOptions2
import app.widget.size.Medium24Size
import app.widget.size.Medium28Size
import app.widget.size.SizedIcon
import app.widget.size.Small16Size
import app.widget.size.Small20Size
import app.widget.size.Tiny8Size
import app.widget.size.WidgetSize
import app.widget.size.XLarge44Size
import co.zenbevo.android.lib.icon_api.impl.IconManagerImpl

@Suppress("MagicNumber")
internal class LayeredIconFactory(
    private val context: Context,
    private val iconProvider: IconProvider
) : IconFactory {

    companion object

    /**
     * Insets a layer equally on all sides; for a SizedIcon the bottom also gets the icon inset,
     * rounded to pixels, to keep the layer above the pointer.
     */
    private fun insetLayer(
        layerIconDrawable: LayerIconDrawable,
        sizedIcon: IconDescriptor,
        layerIndex: Int,
        insetPx: Int
    ) {
        layerIconDrawable.setLayerInset(
            layerIndex,
            insetPx,
            insetPx,
            insetPx,
            if (sizedIcon is SizedIcon) getIconInsetPx(sizedIcon.size).toPixelInt() + insetPx else insetPx
        )
    }

    /**
     * Works like insetLayer but with per-side insets, used when foreground and arrow share the
     * icon; only the bottom gets the SizedIcon extension.
     */
    private fun insetLayerPadded(
        layerIconDrawable: LayerIconDrawable,
        sizedIcon: IconDescriptor,
        layerIndex: Int,
        leftPx: Int,
        topPx: Int,
        rightPx: Int,
        bottomPx: Int
    ) {
        layerIconDrawable.setLayerInset(
            layerIndex,
            leftPx,
            topPx,
            rightPx,
            if (sizedIcon is SizedIcon) bottomPx + getIconInsetPx(sizedIcon.size).toPixelInt() else bottomPx

        )
    }

    /** The layered icon for [request], under the name MultiTypeCallback kind 3 calls. */
    fun load(request: IconDescriptor): LayerIconDrawable = createLayeredIcon(request)

    override fun createLayeredIcon(widget: IconDescriptor): LayerIconDrawable {

        val displayMetrics = this.context.resources.displayMetrics

        // MarkerOptions2 gets a plain rounded rectangle, SizedIcon adds a pointer on its bottom
        // edge, and BlankIcon has no background, so no background layer is added.
        val backgroundShape = when (widget) {
            is MarkerOptions2 -> ShapeAppearanceBuilder().apply {
                setAllCornerSizes(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        widget.size.spacing,
                        displayMetrics
                    )
                )
            }.build().let { MaterialShapeDrawable(it) }

            is SizedIcon -> ShapeAppearanceBuilder().apply {
                setAllCornerSizes(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        widget.size.spacing,
                        displayMetrics
                    )
                )
                // Both pointer arguments derive from the icon inset, the second being four thirds
                // of it; e.g. size 24 dp at density 2 gives 5 dp, so 10 px and about 13.3 px.
                setBottomEdge(PointerEdgeTreatment(
                    getIconInsetPx(widget.size),
                    (getIconInsetPx(widget.size) * 1.3333334f)
                ))
            }.build().let { MaterialShapeDrawable(it) }

            is BlankIcon -> null
        }

        // Only the 44 dp size gets the larger elevation of 10; every other size uses 4.
        val hasShadow = widget.widgetSize() == XLarge44Size.XLARGE_44

        backgroundShape?.apply {
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            setFillColor(ColorStateList.valueOf(widget.color()))
            setElevation(
                if (hasShadow) {
                    10f
                } else {
                    4f
                }
            )
            setStrokeColor(colorStateList(context, R.color.grey_light))
        }

        // Text is dropped for the three smallest sizes, so those fall back to the icon drawable
        // below.
        val text = widget.text()
            ?.takeIf {
                when (widget.widgetSize()) {
                    Tiny8Size.TINY_8 -> false
                    Small16Size.SMALL_16 -> false
                    Small20Size.SMALL_20 -> false
                    else -> true
                }
            }

        val foregroundImage = if (text != null) {

            // Sizes not listed here get a text size of 0.
            val textSizeSp = when (widget.widgetSize()) {
                XLarge44Size.XLARGE_44 -> 18f
                Large36Size.LARGE_36 -> 16f
                Medium28Size.MEDIUM_28 -> 14f
                Medium24Size.MEDIUM_24 -> 12f
                else -> 0f
            }

            TextDrawable(
                context,
                text,
                textSizeSp,
                widget.color().contrastingTextColor(context),
                checkNotNull(FontLoader.loadFont(R.font.inter_tight_extrabold, context))
            )
        } else {

            // An icon name takes precedence and is loaded through IconManagerImpl, so iconProvider
            // must be that type or the cast throws. Otherwise the resource drawable is mutated
            // before tinting, so the tint does not reach other users of the same resource.
            widget.iconName()?.let {
                (iconProvider as IconManagerImpl).loadDrawable(it)
            } ?: context.resolveDrawable(widget.iconResId())?.mutate()?.apply {
                DrawableCompat.setTint(this, widget.color().contrastingTextColor(context))
            }
        }

        // The arrow exists only when an angle is given and the resource is a RotateDrawable, and
        // its level encodes the angle. For example, 90 degrees gives 4 steps and level 2500, while
        // 360 gives 16 steps and level 10000, which is reset to 0. Angles below 0 or above 360
        // throw.
        val pointerOverlay = widget.angle()?.toInt()?.let {
            (context.resolveDrawable(R.drawable.ic_rotate)?.mutate() as? RotateDrawable)
                ?.apply {
                    // 16 steps of 22.5 degrees, 625 level units each; a full turn wraps to level 0
                    level = if (it < 0 || it >= 361) {
                        throw IllegalArgumentException("Invalid angle provided!")
                    } else {
                        val rotateAngle = (it / 22.5).toNearestInt() * 625
                        if (rotateAngle == 10000) 0 else rotateAngle
                    }
                    DrawableCompat.setTint(this, widget.color().contrastingTextColor(context))
                }
        }

        // The background inset is 2 dp in pixels, nudged up by one float step before truncation.
        val backgroundShapeInsetPx = Math.nextUp(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                displayMetrics
            )
        ).toInt()
        // Foreground and arrow sit inside the background inset plus the size's padding.
        val layerInsetPx = Math.nextUp(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                widget.widgetSize().padding.toFloat(),
                displayMetrics
            )
        ).toInt() + backgroundShapeInsetPx
        // iconSizePx is the padded width less the layer inset on both sides, and it sets the split
        // insets below.
        val iconSizePx =
            getPaddedSizePx(widget.widgetSize()) - (layerInsetPx * 2)
        val layerIconDrawableWidth = getPaddedSizePx(widget.widgetSize())
        // A SizedIcon adds the icon inset to the height, giving room for the pointer under the
        // background.
        val layerIconDrawableHeight = if (widget is SizedIcon) {
            getPaddedSizePx(widget.size) + getIconInsetPx(widget.size).toPixelInt()
        } else getPaddedSizePx(widget.widgetSize())

        return LayerIconDrawable(layerIconDrawableWidth, layerIconDrawableHeight).apply {
            // Each index is null when its part is absent, so the inset steps below skip missing
            // layers.
            val backgroundLayerIndex = backgroundShape?.let { addLayer(it) }
            val foregroundLayerIndex = foregroundImage?.let { addLayer(it) }
            val arrowLayerIndex = pointerOverlay?.let { addLayer(it) }

            backgroundLayerIndex?.let { insetLayer(this, widget, it, backgroundShapeInsetPx) }

            // Angles from 91 to 270 degrees point the arrow downwards, below the foreground
            val showPointerToBottom = widget.angle()?.toInt()?.let { IntRange(91, 270).contains(it) } == true

            // With both layers present, each is narrowed by a quarter of the icon size per side
            // and pushed off one half vertically; e.g. iconSizePx 40 and layerInsetPx 6 give X 16
            // and Y 26.
            val layerInsetX = iconSizePx / 4 + layerInsetPx
            val layerInsetY = iconSizePx / 2 + layerInsetPx
            val currentLayerInsetPx = layerInsetPx

            // On its own, the foreground uses the plain inset; with an arrow, it takes the top
            // half when the arrow points down and the bottom half otherwise.
            if (foregroundLayerIndex != null) {
                if (arrowLayerIndex == null) {
                    insetLayer(this, widget, foregroundLayerIndex, currentLayerInsetPx)
                } else {
                    if (showPointerToBottom) {
                        insetLayerPadded(
                            this,
                            widget,
                            foregroundLayerIndex,
                            layerInsetX,
                            currentLayerInsetPx,
                            layerInsetX,
                            layerInsetY
                        )
                    } else {
                        insetLayerPadded(
                            this,
                            widget,
                            foregroundLayerIndex,
                            layerInsetX,
                            layerInsetY,
                            layerInsetX,
                            currentLayerInsetPx
                        )
                    }
                }
            }

            // The arrow mirrors the foreground: it takes the bottom half when pointing down, the
            // top half otherwise, or the full area when there is no foreground.
            arrowLayerIndex?.let {
                if (foregroundLayerIndex == null) {
                    insetLayer(this, widget, it, currentLayerInsetPx)
                } else {
                    if (showPointerToBottom) {
                        insetLayerPadded(
                            this,
                            widget,
                            it,
                            layerInsetX,
                            layerInsetY,
                            layerInsetX,
                            currentLayerInsetPx
                        )
                    } else {
                        insetLayerPadded(
                            this,
                            widget,
                            it,
                            layerInsetX,
                            currentLayerInsetPx,
                            layerInsetX,
                            layerInsetY
                        )
                    }
                }
            }
        }
    }

    /**
     * The icon inset is a quarter of the size minus 1 dp, in pixels; e.g. 44 dp gives 10 dp.
     */
    private fun getIconInsetPx(widgetSize: WidgetSize): Float {
        val iconInsetDp = widgetSize.sizeDp / 4f - 1f
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconInsetDp,
            displayMetrics
        )
    }

    /**
     * The padded size is the size plus 2 dp, each converted to pixels by toPx.
     */
    private fun getPaddedSizePx(widgetSize: WidgetSize): Int = with(context.resources.displayMetrics) {
        widgetSize.sizeDp.toPx(this) + 2.toPx(this)
    }
}
