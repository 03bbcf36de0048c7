/*
 * Wraps a button inflated from view_button_text and exposes its label and icon as properties. The
 * constructor binds the children, marks the view initialized, then applies XML attributes through
 * the same setters. Enabled state goes to three bound children, and click listeners go to
 * binding.fourth. On large screens getAnimationDuration picks one of two integer resources by
 * collapsed state, and on other screens it returns 0.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.motion.widget.MotionLayout
import app.ui.binding.MultiRowBinding
import com.google.android.material.button.MaterialButton
import extensions.isLargeScreen
import travel.nornerio.app.R
import app.util3.ViewFinder

class ExtendingButtonView(
    context: Context,
    attrs: AttributeSet?,
) :
    FrameLayout(context, attrs, 0) {

    val binding: MultiRowBinding

    /**
     * Becomes true once the binding is assigned, before attributes are applied.
     */
    var initialized: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_button_text, this)
        val button = requireChild<MaterialButton>(R.id.button_extending)
        val imageButtonIcon = requireChild<ImageView>(R.id.image_button_icon)
        requireChild<ImageView>(R.id.image_background)
        val motionLayout = requireChild<MotionLayout>(R.id.motion_layout)
        requireChild<Space>(R.id.space_end)
        requireChild<Space>(R.id.space_start)
        val textButton = requireChild<TextView>(R.id.text_button)
        binding = MultiRowBinding(this, button, imageButtonIcon, motionLayout, textButton, 5)
        initialized = true
        setupView(attrs)
    }

    // Looks up a child of the inflated layout, failing if the layout lacks it.
    private fun <T : View> requireChild(id: Int): T =
        ViewFinder.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    private fun setupView(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ExtendingButtonView)
            // obtainStyledAttributes returns a non-null TypedArray, so this block always runs, and
            // recycle follows both reads.
            a?.apply {
                buttonText = getString(R.styleable.ExtendingButtonView_buttonViewText)
                buttonIcon = getDrawable(R.styleable.ExtendingButtonView_buttonViewIcon)
                a.recycle()
            }
        }
    }

    var buttonText: CharSequence?
        get() = (binding.second as TextView).text
        set(value) {
            (binding.second as TextView).text = value
            // Copies the label into the content description of binding.fourth, the view that
            // receives clicks, so its spoken text matches the visible one.
            binding.fourth.contentDescription = value
        }

    var buttonIcon: Drawable?
        get() = (binding.third as ImageView).drawable
        set(value) {
            (binding.third as ImageView).setImageDrawable(value)
        }

    /**
     * Sets the image straight from the resource id, without going through buttonIcon's setter; the
     * buttonIcon getter then returns the resulting drawable.
     */
    fun setButtonIconResource(@DrawableRes resourceId: Int) {
        (binding.third as ImageView).setImageResource(resourceId)
    }

    /**
     * For example, on a large screen collapsed=true gives the short duration and false the long
     * one; on any other screen both give 0.
     */
    fun getAnimationDuration(collapsed: Boolean): Int =
        if (isLargeScreen(context)) when(collapsed) {
            true -> context.resources.getInteger(R.integer.shopping_button_animation_duration_short)
            false -> context.resources.getInteger(R.integer.shopping_button_animation_duration_long)
        }
        else 0

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.fourth.isEnabled = enabled
        binding.second.isEnabled = enabled
        binding.third.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener goes to binding.fourth and not to this view, so this FrameLayout itself
        // holds no click listener, and passing null clears the one on that child.
        binding.fourth.setOnClickListener(l)
    }
}
