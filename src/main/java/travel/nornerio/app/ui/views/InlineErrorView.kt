/*
 * Shows an inline error block made of an icon, an optional title, a message and an optional action
 * button, stacked vertically. Construction inflates the layout into the view and binds four
 * required children. The init block then applies any XML attributes through the same properties
 * that callers use. set(ErrorModel) resolves string resources and fills all four parts at once.
 * Passing null to the title or button hides that view.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.binding.ContentBinding
import com.google.android.material.button.MaterialButton
import app.error.ErrorModel
import travel.nornerio.app.R
import androidx.viewbinding.ViewBindings
import viewhelpers.ChildViews

class InlineErrorView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    // Inflates the layout into this view and binds its required children.
    private val binding: ContentBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_inline_error, this)
        // missingId always names the child about to be looked up, so the exception below reports
        // the first absent one; the lookups run in the order button, icon, message, title.
        var missingId = R.id.error_button
        val button = ViewBindings.findChildViewById<MaterialButton>(this, R.id.error_button)
        if (button != null) {
            missingId = R.id.error_icon
            val icon = ViewBindings.findChildViewById<ImageView>(this, R.id.error_icon)
            if (icon != null) {
                missingId = R.id.error_message
                val message = ViewBindings.findChildViewById<TextView>(this, R.id.error_message)
                if (message != null) {
                    missingId = R.id.error_title
                    val title = ViewBindings.findChildViewById<TextView>(this, R.id.error_title)
                    if (title != null) {
                        return@run ContentBinding(this, button, icon, message, title, 0)
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so binding above is already
     * set when setupView reads it; moving this block above binding would break that.
     */
    init {
        orientation = VERTICAL
        attrs?.let { setupView(it) }
    }

    private fun setupView(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InlineErrorView)

        val argdIcon = typedArray.getDrawable(R.styleable.InlineErrorView_argdIcon)
        if (argdIcon != null) {
            binding.image.setImageDrawable(argdIcon)
        }

        // Only strings present in XML are applied, so an absent attribute leaves the layout's own
        // text and visibility. ardgTitle goes to errorTitle and ardTitle goes to errorMessage.
        typedArray.getString(R.styleable.InlineErrorView_ardgTitle)?.let { errorTitle = it }
        typedArray.getString(R.styleable.InlineErrorView_ardTitle)?.let { errorMessage = it }
        typedArray.getString(R.styleable.InlineErrorView_ardButton)?.let { buttonText = it }

        typedArray.recycle()
    }

    val button: MaterialButton
        get() = binding.button

    /**
     * The setter is renamed on the JVM because its default name would clash with
     * setErrorMessage(CharSequence?) below, which has the same signature.
     */
    @set:JvmName("updateErrorMessage")
    var errorMessage: CharSequence?
        /**
         * Get the content message text.
         */
        get() = binding.title.text
        /**
         * Set the content message text.
         */
        set(value) {
            // Unlike the title and button setters, this one never hides its view, so null leaves
            // an empty text that is still visible.
            binding.title.text = value
        }

    @set:JvmName("updateButtonText")
    var buttonText: CharSequence?
        /**
         * Get the button text.
         *
         * @return The button text
         */
        get() = binding.button.text
        /**
         * Set the button text.
         *
         * @param value The button text
         */
        set(value) {
            binding.button.text = value
            // Only null hides the button; an empty string keeps it visible with no label.
            binding.button.isVisible = value != null
        }

    @set:JvmName("updateErrorTitle")
    var errorTitle: CharSequence?
        /**
         * Get the content title text.
         */
        get() = binding.subtitle.text
        /**
         * Set the content title text.
         */
        set(value) {
            binding.subtitle.text = value
            binding.subtitle.isVisible = value != null
        }

    /**
     * For example, a model with a null titleRes and a set buttonRes shows the icon, message and
     * button, and hides the title. bodyRes is read without a null check, so the message is always
     * replaced.
     */
    fun set(error: ErrorModel) {
        // This goes through setIconDrawable and not through iconDrawable, so the iconDrawable
        // property keeps its earlier value.
        setIconDrawable(error.iconRes)
        errorTitle = error.titleRes?.run { context.getString(this) }
        errorMessage = error.bodyRes.run { context.getString(this) }
        buttonText = error.buttonRes?.run { context.getString(this) }
    }

    fun setErrorMessage(value: CharSequence?) {
        errorMessage = value
    }

    fun setButtonText(value: CharSequence?) {
        buttonText = value
    }

    fun setErrorTitle(value: CharSequence?) {
        errorTitle = value
    }

    /** The action button ([button]) in the call form the screens use; renamed on the JVM, where [button]'s getter has this name. */
    @JvmName("actionButton")
    fun getButton(): MaterialButton = button

    fun setIconDrawable(iconRes: Int) {
        binding.image.setImageResource(iconRes)
    }

    /** The icon's drawable resource, as the screens assign it (0 until one is assigned). */
    @set:JvmName("updateIconDrawable")
    var iconDrawable: Int = 0
        set(value) {
            field = value
            setIconDrawable(value)
        }
}
