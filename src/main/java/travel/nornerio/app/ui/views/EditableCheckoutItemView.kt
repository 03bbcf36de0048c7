/*
 * Builds a checkout row from an inflated layout. The constructor finds each required child, wraps
 * them in a ScreenBinding, then copies title, detail, button text and icon from XML through the
 * same property setters that code calls later. errorText, detail and title also show or hide their
 * view depending on whether the text is blank, so clearing the text removes that view. The
 * overloads take either a string resource or a CharSequence and pass it to the properties.
 * setEnabled passes the enabled state on to two bound children.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.ScreenBinding
import com.google.android.material.button.MaterialButton
import travel.nornerio.app.R
import app.util3.ViewFinder

/**
 * attrs may be null; then no styled attributes are read, and text and icon stay as the layout
 * defines them.
 */
class EditableCheckoutItemView(
    context: Context,
    attrs: AttributeSet?,
) :
    ConstraintLayout(context, attrs, 0) {

    val binding: ScreenBinding

    init {
        // Must run before the lookups below, since requireChild throws as soon as an id is absent.
        LayoutInflater.from(context).inflate(R.layout.view_screen, this)
        val button = requireChild<MaterialButton>(R.id.button_edit)
        val imageEdit = requireChild<ImageView>(R.id.image_edit)
        val imageRowIcon = requireChild<ImageView>(R.id.image_row_icon)
        val textError = requireChild<TextView>(R.id.text_error)
        val textMain = requireChild<TextView>(R.id.text_main)
        val textRowDetail = requireChild<TextView>(R.id.text_row_detail)
        val textRowTitle = requireChild<TextView>(R.id.text_row_title)
        // Assigned before setupView because every property setter it triggers reads through
        // binding.
        binding = ScreenBinding(
            this,
            button,
            imageEdit,
            imageRowIcon,
            textError,
            textMain,
            textRowDetail,
            textRowTitle,
            2,
        )
        if (attrs != null) {
            setupView(attrs)
        }

        val padding = resources.getDimensionPixelSize(R.dimen.checkout_item_padding_top_bottom)
        // Only the bottom padding takes the dimension; left, top and right keep their current
        // values.
        setPadding(paddingLeft, paddingTop, paddingRight, padding)
    }

    // Looks up a child of the inflated layout, failing if the layout lacks it.
    private fun <T : View> requireChild(id: Int): T =
        ViewFinder.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    private fun setupView(attrs: AttributeSet) {
        // An attribute absent from XML reads as null, which the title and detail setters treat as
        // blank, hiding those views.
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditableCheckoutItemView)
        title = a.getString(R.styleable.EditableCheckoutItemView_title)
        detail = a.getString(R.styleable.EditableCheckoutItemView_detail)
        buttonText = a.getString(R.styleable.EditableCheckoutItemView_buttonText)
        icon = a.getDrawable(R.styleable.EditableCheckoutItemView_icon)
        a.recycle()
    }

    var errorText: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
            // For example, "  " or null sets the view gone, while any non-blank text shows it.
            binding.title.isVisible = !value.isNullOrBlank()
        }

    var mainText: CharSequence?
        get() = (binding.subtitle as TextView).text
        set(value) {
            (binding.subtitle as TextView).text = value
        }

    fun setMainText(@StringRes text: Int) { mainText = context.getString(text) }
    /**
     * The JvmName keeps this overload from clashing on the JVM with the setter generated for the
     * mainText property, which has the same signature.
     */
    @JvmName("setMainTextOf") fun setMainText(text: CharSequence?) { mainText = text }

    var detail: CharSequence?
        get() = binding.caption.text
        set(value) {
            binding.caption.text = value
            binding.caption.isGone = value.isNullOrBlank()
        }

    var buttonText: CharSequence?
        get() = (binding.header as MaterialButton).text
        set(value) {
            (binding.header as MaterialButton).text = value
        }

    fun setButtonText(@StringRes text: Int) { buttonText = context.getString(text) }
    @JvmName("setButtonTextOf") fun setButtonText(text: CharSequence?) { buttonText = text }
    @JvmName("setButtonContentDescriptionOf") fun setButtonContentDescription(text: CharSequence?) { buttonContentDescription = text }
    @JvmName("setDetailOf") fun setDetail(text: CharSequence?) { detail = text }

    var buttonContentDescription: CharSequence?
        get() = binding.header.contentDescription
        set(value) {
            // This writes to the same bound view that buttonText writes to, so a screen reader can
            // read this text in place of the label.
            binding.header.contentDescription = value
        }

    var title: CharSequence?
        get() = (binding.footer as TextView).text
        set(value) {
            (binding.footer as TextView).text = value
            binding.footer.isGone = value.isNullOrBlank()
        }

    fun setErrorText(@StringRes text: Int) { errorText = context.getString(text) }
    @JvmName("setErrorTextOf") fun setErrorText(text: CharSequence?) { errorText = text }

    var icon: Drawable?
        get() = (binding.badge as ImageView).drawable
        set(drawable) {
            (binding.badge as ImageView).setImageDrawable(drawable)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only header and logo follow the enabled state; the text views keep theirs.
        binding.header.isEnabled = enabled
        binding.logo.isEnabled = enabled
    }
}
