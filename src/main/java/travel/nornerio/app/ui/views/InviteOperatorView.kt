/*
 * Draws a card with a title, detail text and an action button over a rounded top-to-bottom
 * gradient, with three translucent circles painted behind the children. The binding inflates the
 * layout and needs four children, and it throws with the resource name of the first one missing.
 * The init block builds the circle paint and turns drawing on, then setup applies the background
 * and the XML text. The text properties cast the binding's views to their widget types on each
 * access.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardBinding
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat as ServiceLocator
import travel.nornerio.app.R
import viewext.dpToPx
import androidx.viewbinding.ViewBindings as ChildViews

class InviteOperatorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // Inflates the layout into this view and binds its required children.
    val binding: CardBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_invite_operator, this)
        // missingId follows the child being looked up, in the order button, image, subtitle,
        // title, so the error names the first absent one.
        var missingId = R.id.button_action
        val button = ChildViews.findChildViewById(this, R.id.button_action) as MaterialButton?
        if (button != null) {
            missingId = R.id.image_invite
            // The image is only checked for presence; it is not passed to the binding.
            if ((ChildViews.findChildViewById(this, R.id.image_invite) as ImageView?) != null) {
                missingId = R.id.subtitle
                val detail = ChildViews.findChildViewById(this, R.id.subtitle) as TextView?
                if (detail != null) {
                    missingId = R.id.title
                    val title = ChildViews.findChildViewById(this, R.id.title) as TextView?
                    if (title != null) {
                        return@run CardBinding(this, button, detail, title, 1)
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private val decorPaint: Paint

    init {
        decorPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ServiceLocator.getColor(context, R.color.color_on_primary_container)
            // This must come after color, because setting the colour also sets the paint's alpha.
            // 31 out of 255 gives about 12% opacity.
            alpha = 31
        }
        // ViewGroups skip onDraw by default, so without this line the circles would never be
        // drawn.
        setWillNotDraw(false)
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        val bgColor = ServiceLocator.getColor(context, R.color.color_primary_container)
        // GradientDrawable spreads the colours evenly, so the top two thirds stay bgColor and only
        // the last third fades to the lighter tone. Example: saturation 0.5 and value 0.7 become
        // 0.38 and 0.91; HSVToColor pins any value above 1 to 1.
        val colors = intArrayOf(
            bgColor,
            bgColor, FloatArray(3).also { Color.colorToHSV(bgColor, it) }.let { hsv ->
                hsv[1] *= 0.76f
                hsv[2] *= 1.30f
                return@let Color.HSVToColor(hsv)
            }
        )
        val radius = resources.getDimensionPixelSize(R.dimen.six_dp).toFloat()
        val d = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            colors
        ).apply {
            cornerRadius = radius
        }
        background = d
        // Clips the children and the drawn circles to the rounded outline of the gradient
        // background.
        clipToOutline = true
        val displayMetrics = context.resources.displayMetrics
        elevation = 1.dpToPx(displayMetrics)

        // Text attributes are read only when attrs is non-null; otherwise the layout's own text
        // stays.
        attrs?.run {
            context
                .obtainStyledAttributes(this, R.styleable.InviteOperatorView)
                .apply {
                    getString(R.styleable.InviteOperatorView_iovTitle)?.let { titleText = it }
                    getString(R.styleable.InviteOperatorView_iovBody)?.let { detailText = it }
                    getString(R.styleable.InviteOperatorView_iovButton)?.let { actionText = it }
                }
                .recycle()
        }
    }

    /**
     * Children draw after onDraw, so the circles sit over the gradient but under the text and
     * button. Each centre lies near or past an edge, so the circles show only as arcs. The first
     * is centred at (-2dp, -13dp) with a 72dp radius, and the last is centred 46dp below the
     * bottom edge.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.run {
            // top left
            drawCircle(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -2f, context.resources.displayMetrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -13f, context.resources.displayMetrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, context.resources.displayMetrics),
                decorPaint
            )
            // bottom right
            drawCircle(
                this@InviteOperatorView.width -
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130f, context.resources.displayMetrics),
                this@InviteOperatorView.height -
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f, context.resources.displayMetrics),
                decorPaint
            )
            // bottom right, centred below the view
            drawCircle(
                this@InviteOperatorView.width -
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, context.resources.displayMetrics),
                this@InviteOperatorView.height +
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, context.resources.displayMetrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f, context.resources.displayMetrics),
                decorPaint
            )
        }
    }

    /**
     * Get the title text.
     */
    var titleText: CharSequence?
        get() = (binding.fourthView as TextView).text
        /**
         * Set the title text.
         */
        set(value) {
            (binding.fourthView as TextView).text = value
        }

    /**
     * If the layout puts a different view type at these binding slots, the casts throw
     * ClassCastException on first access.
     */
    var detailText: CharSequence?
        get() = (binding.thirdView as TextView).text
        set(value) {
            (binding.thirdView as TextView).text = value
        }

    var actionText: CharSequence?
        get() = (binding.secondView as MaterialButton).text
        set(value) {
            (binding.secondView as MaterialButton).text = value
        }
}
