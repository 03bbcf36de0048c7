/*
 * Builds a stop picker from an inflated layout, styles it from XML attributes, and draws a route
 * marker beside the two stop labels. The marker is a ring at the origin, a filled dot at the
 * destination and evenly spaced small dots between them. Construction inflates and checks the
 * child views first. Then, only when attributes are given, it reads colors, texts and the
 * background shape, and sets the enabled state last. setEnabled is the one place that recolors the
 * stop texts and toggles the caption, clicks and focus, and onDraw reads the same enabled flag to
 * pick the dot color. Dot positions are recomputed on every draw from the laid-out stop text
 * views, so they follow layout and right-to-left changes.
 */
package travel.nornerio.app.ui.views

import travel.nornerio.app.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ScreenBinding
import androidx.core.content.ContextCompat as ServiceLocator
import kotlin.math.roundToInt
import res.StyleableAttrs
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.util2.ThemeColors
import app.util3.ViewFinder
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * Origin and destination picker that draws a dotted line between the two stop labels.
 */
class StopPickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * As the first property it is initialized before the colors and before the init block, so
     * setupView and setEnabled can already reach the child views.
     */
    private val binding: ScreenBinding = inflateBinding()

    /**
     * Stop text color while enabled and highlighted; the default comes from a color resource
     * through ContextCompat and attribute index 5 can replace it.
     */
    @ColorInt
    private var activeColor = ServiceLocator.getColor(context, 2131100354)

    /**
     * Used for the stop texts and for the dots while disabled; attribute index 3 can replace the
     * default.
     */
    @ColorInt
    private var inactiveColor = ServiceLocator.getColor(context, 2131100353)

    /**
     * Stop text color while enabled and not highlighted, and the caption's text color; attribute
     * index 7 can replace it.
     */
    @ColorInt
    private var textColor = ServiceLocator.getColor(context, 2131100355)

    /**
     * Resource id read from the layout attributes.
     */
    var stopIconResId = 0

    /**
     * When `true`, the origin and destination texts use the active color instead of the text color while enabled.
     */
    var highlighted = false

    private var originAttributeText: String? = null

    private var destinationAttributeText: String? = null

    /**
     * Backed by the caption view, which setEnabled shows only while the picker is disabled.
     */
    var hint: CharSequence?
        get() = binding.caption.text
        set(value) {
            binding.caption.text = value
        }

    /**
     * Backed by the footer text view; the origin ring is placed from that view's start margin and
     * first line.
     */
    var originText: CharSequence?
        get() = (binding.footer as TextView).text
        private set(value) {
            (binding.footer as TextView).text = value
        }

    /**
     * Backed by the subtitle text view; the destination dot is placed from that view's start
     * margin and first line.
     */
    var destinationText: CharSequence?
        get() = (binding.subtitle as TextView).text
        private set(value) {
            (binding.subtitle as TextView).text = value
        }

    /**
     * Shared by every circle in onDraw; its style, width and color are set again at the start of
     * each draw, so the FILL style left from the previous frame does not carry over.
     */
    private val dotPaint = Paint().apply {
        isAntiAlias = true
    }

    init {
        // Required for the dot paint to get drawn:
        setWillNotDraw(false)
        // Without attributes setupView is skipped, so setEnabled is not called here and the texts,
        // caption and click state keep whatever the layout gives them.
        attrs?.let { setupView(it) }
    }

    // Inflates the layout and fails with the name of the first view that is missing.
    private fun inflateBinding(): ScreenBinding {
        LayoutInflater.from(context).inflate(2131558810, this)
        var missingId = 2131361920
        val logo = ViewFinder.findChildViewById<View>(this, 2131361920)
        if (logo != null) {
            missingId = 2131362248
            val labelText = ViewFinder.findChildViewById(this, 2131362248) as TextView?
            if (labelText != null) {
                missingId = 2131362251
                val subtitle = ViewFinder.findChildViewById(this, 2131362251) as TextView?
                if (subtitle != null) {
                    missingId = 2131362266
                    val divider = ViewFinder.findChildViewById<View>(this, 2131362266)
                    if (divider != null) {
                        missingId = 2131362482
                        val caption = ViewFinder.findChildViewById(this, 2131362482) as TextView?
                        if (caption != null) {
                            missingId = 2131362824
                            val header = ViewFinder.findChildViewById(this, 2131362824) as TextView?
                            if (header != null) {
                                missingId = 2131362825
                                val footer = ViewFinder.findChildViewById(this, 2131362825) as TextView?
                                if (footer != null) {
                                    return ScreenBinding(this, logo, labelText, subtitle, divider, caption, header, footer)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource entry name of the view that was not found, for
        // the exception message.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun setupView(attrs: AttributeSet) {
        // The numeric indexes below are positions in the StyleableAttrs.STOP_PICKER_VIEW array;
        // the TypedArray is recycled at the end of this block and must not be read after that.
        context.obtainStyledAttributes(attrs, StyleableAttrs.STOP_PICKER_VIEW).apply {
            // The origin and destination texts are written straight to the views; a missing
            // attribute leaves the layout's own text.
            getString(8)?.let {
                originAttributeText = it
                (binding.footer as TextView).text = it
            }
            getString(2)?.let {
                destinationAttributeText = it
                (binding.subtitle as TextView).text = it
            }
            getString(6)?.let {
                hint = it
            }
            // Each color falls back to the current field value, so a missing attribute keeps the
            // resource default.
            inactiveColor = getColor(3, inactiveColor)
            activeColor = getColor(5, activeColor)

            textColor = getColor(7, textColor)
            // The caption color is applied only here, once, from the value just read.
            binding.caption.setTextColor(textColor)

            // Stays 0 when the attribute is absent.
            stopIconResId = getResourceId(4, 0)

            // Background drawable with the given tint and stroke color:
            val backgroundColor: ColorStateList = getColorStateList(1)
                ?: ServiceLocator.getColor(context, android.R.color.transparent).let { ColorStateList.valueOf(it) }
            // When given, the stroke color also tints the logo view; when absent strokeColor is
            // null and the logo tint is not touched.
            val strokeColor = getColorStateList(9)?.also {
                binding.logo.backgroundTintList = it
            }
            // Falls back to 1dp converted to pixels for the display density, for example 3px at
            // density 3.
            val strokeWidth: Float = getDimension(
                10, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
                )
            )
            // Ripple color from the theme:
            val rippleColor = ThemeColors.resolveColorAttr(R.attr.colorControlHighlight, context)

            // Built from the theme's small-component shape style and shape overlay; either id is 0
            // when the theme does not set the attribute.
            val rectangularShape = ShapeAppearanceModel
                .builder(context, getBoxShape(), getBoxShapeOverlay())
                .build()
            val background: Drawable = MaterialShapeDrawable().apply {
                setFillColor(backgroundColor)
                setShapeAppearanceModel(rectangularShape)
                setStroke(strokeWidth, strokeColor)
            }
            // A ripple drawable uses the mask drawable as a mask for the ripple:
            val mask = MaterialShapeDrawable().apply {
                setShapeAppearanceModel(rectangularShape)
            }
            // The ripple and the shaped background go on the header view, not on this layout; the
            // mask uses the same shape model, so the ripple is clipped to the same corners.
            binding.header.background = RippleDrawable(ColorStateList.valueOf(rippleColor), background, mask)

            // This goes through the setEnabled override, which applies the colors read above to
            // the stop texts and sets click and focus. It must stay after those reads.
            isEnabled = getBoolean(0, false) // disabled by default
            recycle()
        }
    }

    /**
     * Reads one theme attribute and recycles the array inside also, so the id is still returned
     * after the array is released; 0 when unset.
     */
    @StyleRes
    private fun getBoxShape(): Int = context.obtainStyledAttributes(intArrayOf(R.attr.shapeAppearanceSmallComponent)).run {
        getResourceId(0, 0).also {
            recycle()
        }
    }

    /**
     * Same pattern as getBoxShape, for the shape overlay attribute.
     */
    @StyleRes
    private fun getBoxShapeOverlay(): Int = context.obtainStyledAttributes(intArrayOf(R.attr.shapeAppearanceOverlay)).run {
        getResourceId(0, 0).also {
            recycle()
        }
    }

    /**
     * Puts the ring halfway across the origin text's start margin: with a 32px margin x is 16 in
     * left-to-right, and in right-to-left it is header.right minus 16, measured from the header's
     * right edge.
     */
    private fun getOriginHorizontalCenter(): Float {
        return if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.header.right - ((binding.footer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) / 2f
        } else {
            ((binding.footer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) / 2f
        }
    }

    /**
     * Middle of the origin text's first line: a top of 40px plus half of a 20px line height gives
     * 50, so the ring stays level with the first line even when the text wraps.
     */
    private fun getOriginVerticalCenter(): Float {
        return binding.footer.top.toFloat() + (binding.footer as TextView).lineHeight / 2f
    }

    /**
     * Same rule as getOriginHorizontalCenter, using the destination text's start margin.
     */
    private fun getDestinationHorizontalCenter(): Float {
        return if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.header.right - ((binding.subtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) / 2f
        } else {
            ((binding.subtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) / 2f
        }
    }

    /**
     * Same rule as getOriginVerticalCenter, using the destination text's top and line height.
     */
    private fun getDestinationVerticalCenter(): Float {
        return binding.subtitle.top.toFloat() + (binding.subtitle as TextView).lineHeight / 2f
    }

    /**
     * Order matters because the paint changes between circles: the origin ring is drawn with
     * STROKE, then FILL is set for the destination dot and all small dots.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val originHorizontalCenter = getOriginHorizontalCenter()
        val originVerticalCenter = getOriginVerticalCenter()
        val destinationHorizontalCenter = getDestinationHorizontalCenter()
        val destinationVerticalCenter = getDestinationVerticalCenter()
        dotPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
            )
            // Enabled dots take the theme's colorControlActivated rather than activeColor;
            // disabled dots use inactiveColor.
            color = if (isEnabled) {
                ThemeColors.resolveColorAttr(R.attr.colorControlActivated, context)
            } else {
                inactiveColor
            }
        }
        // Origin: a ring of 4dp radius with a 2dp stroke.
        canvas.drawCircle(
            // center:
            originHorizontalCenter,
            originVerticalCenter,
            // radius:
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
            ),
            // paint:
            dotPaint
        )
        dotPaint.apply {
            style = Paint.Style.FILL
        }
        // Destination: a filled dot of 5dp radius.
        canvas.drawCircle(
            // center:
            destinationHorizontalCenter,
            destinationVerticalCenter,
            // radius:
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics
            ),
            // paint:
            dotPaint
        )
        // Small dots between the two stops:
        val startPositionY = originVerticalCenter + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.resources.displayMetrics
        )
        // The chain starts 3.5dp below the origin center and ends 3.5dp above the destination
        // center, which keeps the small dots clear of the two stop markers; midItemSpace is the
        // target spacing.
        val midItemSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics
        )
        val horizontalDistance = destinationHorizontalCenter - originHorizontalCenter
        val verticalDistance = (destinationVerticalCenter - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.resources.displayMetrics
        )) - startPositionY
        // Straight-line length of that span; the dots follow the line between the two centers,
        // which is vertical when both start margins are equal.
        val distance = sqrt((verticalDistance * verticalDistance + horizontalDistance * horizontalDistance).toDouble())
        // At density 1 with both centers at x 16 and y 20 and 80, the start is 23.5,
        // verticalDistance is 76.5 minus 23.5, which is 53, and 53 / 5 - 1 = 9.6 floors to 9
        // segments of about 5.89px.
        val numberOfDotsBetweenTwoPlaces = floor(distance / midItemSpace - 1)
        val horizontalOffsetPerItem = horizontalDistance / numberOfDotsBetweenTwoPlaces
        val verticalOffsetPerItem = verticalDistance / numberOfDotsBetweenTwoPlaces
        var canvasPositionX = originHorizontalCenter + horizontalOffsetPerItem
        var canvasPositionY = startPositionY + verticalOffsetPerItem
        val movements = mutableListOf<Pair<Float, Float>>()
        // Runs from 1 until the segment count, so 9 segments give 8 dots at y 29.4 through 70.6;
        // the ninth step would land on the end point 76.5, which is left empty.
        for (i in 1 until numberOfDotsBetweenTwoPlaces.roundToInt()) {
            movements.add(canvasPositionX.toFloat() to canvasPositionY.toFloat())
            canvasPositionX += horizontalOffsetPerItem
            canvasPositionY += verticalOffsetPerItem
        }
        // Each small dot has a 1.5dp radius and uses the paint's current FILL style and color.
        movements.forEach { (positionX, positionY) ->
            // draw a small dot here:
            canvas.drawCircle(
                // center:
                positionX,
                positionY,
                // radius:
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.resources.displayMetrics
                ),
                // paint:
                dotPaint
            )
        }
    }

    /**
     * Runs from setupView and from any caller. The caption is shown only while disabled, and the
     * logo, header and this view all take the same enabled state, with clicks and focus following
     * it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.caption.visibility = if (!enabled) View.VISIBLE else View.GONE
        binding.logo.isEnabled = enabled
        binding.header.isEnabled = enabled
        isClickable = enabled
        isFocusable = enabled
        // highlighted is read only here, so changing it takes effect on the next setEnabled call;
        // disabled texts use inactiveColor either way.
        if (highlighted) {
            (binding.subtitle as TextView).setTextColor(if (isEnabled) activeColor else inactiveColor)
            (binding.footer as TextView).setTextColor(if (isEnabled) activeColor else inactiveColor)
        } else {
            (binding.subtitle as TextView).setTextColor(if (isEnabled) textColor else inactiveColor)
            (binding.footer as TextView).setTextColor(if (isEnabled) textColor else inactiveColor)
        }
    }
}
