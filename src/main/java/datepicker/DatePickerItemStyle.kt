/*
 * Describes how one day cell in the picker is drawn, and also serves as a node in a singly linked
 * list of ranges. For drawing, fromStyle or the resource constructor reads a MaterialCalendarItem
 * style resource, and applyTo or applyNoValidation turns it into a text color plus an inset ripple
 * background on a TextView. For ranges, the untyped fields are reused: insets holds the start
 * Bound, textColor the end Bound and shapeAppearance the next node, so split can cut a range out
 * of the list by relinking nodes. The two uses share fields but not values, so the casts in each
 * method only hold for instances built for that use.
 */
package datepicker

import androidx.core.util.Preconditions
import com.google.android.material.R as MaterialR
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.TextView
import androidx.annotation.StyleRes
import app.ranges.Bound
import app.util2.ThemeColors
import app.attrs.StyleableAttrs

/**
 * Style of a date item. The same fields also back the nodes of a linked list of ranges
 * (start, end, next) that [split] cuts.
 */
class DatePickerItemStyle {
  /**
   * A Rect of pixel insets for a drawn style; for a range node, the inclusive start Bound.
   */
  val insets: Any?
  val fillColor: Any?
  val textColor: Any?
  val strokeColor: Any?
  val strokeWidth: Int
  /**
   * Mutable because split relinks nodes through it: a ShapeAppearanceModel for a drawn style, or
   * the next node for a range node, with null ending the list.
   */
  var shapeAppearance: Any? = null

  /**
   * Each inset must be zero or more; Preconditions throws IllegalArgumentException otherwise,
   * before any field is set.
   */
  constructor(
    backgroundColor: ColorStateList?,
    textColor: ColorStateList?,
    strokeColor: ColorStateList?,
    strokeWidth: Int,
    shapeAppearance: ShapeAppearanceModel,
    insets: Rect
  ) {
    Preconditions.checkArgumentNonnegative(insets.left)
    Preconditions.checkArgumentNonnegative(insets.top)
    Preconditions.checkArgumentNonnegative(insets.right)
    Preconditions.checkArgumentNonnegative(insets.bottom)
    this.insets = insets
    this.textColor = textColor
    fillColor = backgroundColor
    this.strokeColor = strokeColor
    this.strokeWidth = strokeWidth
    this.shapeAppearance = shapeAppearance
  }

  constructor(
    styleResId: Int,
    context: Context
  ) {
    require(styleResId != 0) { "Cannot create a DatePickerItemStyle with a styleResId of 0" }

    // The TypedArray is recycled at the end of this constructor, so every attribute must be read
    // before that point.
    val styledAttributes = context.obtainStyledAttributes(styleResId, MaterialR.styleable.MaterialCalendarItem)
    val insetLeft = styledAttributes.getDimensionPixelOffset(0, 0)
    require(insetLeft >= 0) { "Insets left cannot be negative!" }
    val insetTop = styledAttributes.getDimensionPixelOffset(2, 0)
    require(insetTop >= 0) { "Insets top cannot be negative!" }
    val insetRight = styledAttributes.getDimensionPixelOffset(1, 0)
    require(insetRight >= 0) { "Insets right cannot be negative!" }
    val insetBottom = styledAttributes.getDimensionPixelOffset(3, 0)
    require(insetBottom >= 0) { "Insets bottom cannot be negative!" }
    insets = Rect(insetLeft, insetTop, insetRight, insetBottom)
    fillColor = ThemeColors.resolveColorStateList(
      context, styledAttributes, 4
    )

    textColor = ThemeColors.resolveColorStateList(
      context, styledAttributes, 9
    )
    strokeColor = ThemeColors.resolveColorStateList(
      context, styledAttributes, 7
    )
    strokeWidth = styledAttributes.getDimensionPixelSize(8, 0)
    // Built from the shape appearance resource and its overlay, each 0 when the attribute is
    // absent.
    shapeAppearance = ShapeAppearanceModel.builder(
      context,
      styledAttributes.getResourceId(5, 0),
      styledAttributes.getResourceId(
        6,
        0
      )
    ).build()
    styledAttributes.recycle()
  }

  /**
   * Throws IllegalArgumentException when the text color is null. The fill shape sits under a
   * ripple whose mask reuses the same shape, so the ripple stays inside the item's outline, and
   * the inset drawable pulls the whole background in from the view's edges.
   */
  fun applyTo(view: TextView) {
    val safeTextColor = textColor as ColorStateList? ?: throw IllegalArgumentException("Text color cannot be null!")
    val itemShape = shapeAppearance as ShapeAppearanceModel
    val itemInsets = insets as Rect
    view.apply {
      setTextColor(safeTextColor)

      val itemFillDrawable = MaterialShapeDrawable()
      itemFillDrawable.setFillColor(fillColor as ColorStateList?)
      itemFillDrawable.setShapeAppearanceModel(itemShape)
      itemFillDrawable.setStroke(strokeWidth.toFloat(), strokeColor as ColorStateList?)
      val itemMaskDrawable = MaterialShapeDrawable()
      itemMaskDrawable.setShapeAppearanceModel(itemShape)
      // The ripple color is the text color at alpha 30 of 255, about 12 percent opacity.
      val itemRippleDrawable = RippleDrawable(safeTextColor.withAlpha(30), itemFillDrawable, itemMaskDrawable)
      val itemInsetDrawable = InsetDrawable(
        itemRippleDrawable,
        itemInsets.left,
        itemInsets.top,
        itemInsets.right,
        itemInsets.bottom
      )

      background = itemInsetDrawable
    }
  }

  /**
   * Builds a range node with no next node; no inset checks apply here.
   */
  constructor(
    insets: Bound?,
    textColor: Bound?,
    fillColor: Bound?,
    strokeWidth: Int,
    strokeColor: String?
  ) {
    this.insets = insets
    this.textColor = textColor
    this.fillColor = fillColor
    this.strokeWidth = strokeWidth
    this.strokeColor = strokeColor
  }

  /**
   * Copies a node with a new start and end, keeping its fill, stroke and next node, so the copy
   * can replace the original in the list.
   */
  constructor(
    other: DatePickerItemStyle,
    insets: Bound?,
    textColor: Bound?
  ) : this(insets, textColor, other.fillColor as Bound?, other.strokeWidth, other.strokeColor as String?) {
    shapeAppearance = other.shapeAppearance as DatePickerItemStyle?
  }

  /**
   * Draws the same background as applyTo, but a null text color fails at the !! with a
   * NullPointerException instead of the explicit message.
   */
  fun applyNoValidation(view: TextView) {
    val shapeDrawable = MaterialShapeDrawable()
    val maskDrawable = MaterialShapeDrawable()
    val itemShape = shapeAppearance as ShapeAppearanceModel

    shapeDrawable.apply {
      setShapeAppearanceModel(itemShape)
    }

    maskDrawable.apply {
      setShapeAppearanceModel(itemShape)
    }

    shapeDrawable.setFillColor(fillColor as ColorStateList?)
    shapeDrawable.setStroke(strokeWidth.toFloat(), strokeColor as ColorStateList?)

    val localTextColor = textColor as ColorStateList?
    view.setTextColor(localTextColor)
    val itemRippleDrawable: RippleDrawable = RippleDrawable(localTextColor!!.withAlpha(30), shapeDrawable, maskDrawable)

    val itemInsets = insets as Rect
    val itemMaterializedDrawable =
      InsetDrawable(itemRippleDrawable, itemInsets.left, itemInsets.top, itemInsets.right, itemInsets.bottom)

    view.background = itemMaterializedDrawable
  }

  companion object {
    @JvmStatic
    fun fromStyle(
      @StyleRes styleResId: Int,
      context: Context
    ): DatePickerItemStyle {
      // Unlike the resource constructor, this path reads attributes by their named styleable
      // indices and does not reject negative insets; a styleResId of 0 throws
      // IllegalArgumentException.
      Preconditions.checkArgument(
        styleResId != 0,
        "Cannot create a CalendarItemStyle with a styleResId of 0"
      )

      val styledAttributes = context.obtainStyledAttributes(styleResId, MaterialR.styleable.MaterialCalendarItem)
      val insets =
        Rect(
          styledAttributes.getDimensionPixelOffset(
            0,
            0
          ), styledAttributes.getDimensionPixelOffset(2, 0),
          styledAttributes.getDimensionPixelOffset(1, 0),
          styledAttributes.getDimensionPixelOffset(3, 0)
        )
      val fillColor = ThemeColors.resolveColorStateList(
        context, styledAttributes, MaterialR.styleable.MaterialCalendarItem_itemFillColor
      )
      val textColor = ThemeColors.resolveColorStateList(
        context, styledAttributes, MaterialR.styleable.MaterialCalendarItem_itemTextColor
      )
      val strokeColor = ThemeColors.resolveColorStateList(
        context, styledAttributes, MaterialR.styleable.MaterialCalendarItem_itemStrokeColor
      )

      val strokeWidth = styledAttributes.getDimensionPixelSize(MaterialR.styleable.MaterialCalendarItem_itemStrokeWidth, 0)

      val shapeAppearanceModel =
        ShapeAppearanceModel.builder(
          context, styledAttributes.getResourceId(
            MaterialR.styleable.MaterialCalendarItem_itemShapeAppearance, 0
          ), styledAttributes.getResourceId(MaterialR.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)
        ).build()
      styledAttributes.recycle()

      return DatePickerItemStyle(
        fillColor,
        textColor,
        strokeColor,
        strokeWidth,
        shapeAppearanceModel,
        insets
      )
    }

    /**
     * Removes the range from [monthStart] up to [monthEnd] (no upper end when null) from the list
     * of ranges starting at [style] and returns the new head of the list.
     */
    @JvmStatic
    fun split(
      style: DatePickerItemStyle?,
      monthStart: Bound,
      monthEnd: Bound?
    ): DatePickerItemStyle? {
      if (style == null) {
        return null
      }

      // Splits the tail first, so each node links to an already cut tail; the recursion depth
      // equals the list length.
      val newAppearance = split(style.shapeAppearance as DatePickerItemStyle?, monthStart, monthEnd)
      style.shapeAppearance = newAppearance

      val start = style.insets as Bound
      val bounds = start.position
      val end = style.textColor as Bound
      val textBounds = end.position

      val startBound = monthStart.position
      // A null monthEnd means the removed range has no upper end.
      val endBound = if (monthEnd == null) Int.Companion.MAX_VALUE else monthEnd.position

      // Nodes are half-open. A node [start, end) does not overlap when the removed range begins at
      // or after end or ends at or before start, so it is kept unchanged.
      if (startBound >= textBounds || endBound <= bounds) {
        return style
      }

      // canPaintBackground means a piece before the removed range survives, and canPaintText means
      // a piece after it survives. With a null monthEnd, canPaintText is always false, so monthEnd
      // is non-null wherever it is used below.
      val canPaintBackground = startBound > bounds
      val canPaintText = endBound < textBounds

      if (!canPaintBackground) {
        // If neither piece survives, the node is dropped and the cut tail takes its place.
        return if (!canPaintText) {
          newAppearance
        } else {
          DatePickerItemStyle(style, monthEnd, end)
        }
      }

      if (!canPaintText) {
        return DatePickerItemStyle(style, start, monthStart)
      } else {
        // Both pieces survive; for example, node [10, 20) minus [12, 15) gives [10, 12) then [15,
        // 20). The right piece is built first and stored as style's next, so the left copy made
        // afterwards inherits it as its own next.
        style.shapeAppearance = DatePickerItemStyle(
          style,
          monthEnd,
          end
        )
        return DatePickerItemStyle(style, start, monthStart)
      }
    }
  }
}
