/*
 * Extends TextInputEditText with a placeholder that serves as the hint and, for reads coming from
 * TextInputLayout, stands in for empty text. Setting the placeholder refreshes the enclosing
 * TextInputLayout's label state through a reflected method. setBoldText applies bold or a styled
 * font to new text and skips calls that would not change it.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import callbacks.UpdateLabelStateLookup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method
import styleables.ViewStyleables
import app.util2.spannableWithFont

class PlaceholderEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {
    /**
     * Walks up the parent chain on every access and returns the nearest TextInputLayout ancestor,
     * or null when there is none or the view has no parent yet.
     */
    private val textInputLayout: TextInputLayout?
        get() = generateSequence(parent) { (it as? View)?.parent }.filterIsInstance<TextInputLayout>().firstOrNull()
    private var placeholderStyleId = 0
    private val updateLabelState: Method by lazy(UpdateLabelStateLookup(5))
    var placeholder: CharSequence? = null
        set(value) {
            field = value
            hint = value
            textInputLayout?.run {
                updateLabelState.invoke(this, true)
            }
        }

    init {
        if (attrs != null) {
            setupView(attrs)
        }
    }

    private fun setupView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, ViewStyleables.placeholderAttrs).apply {
            placeholderStyleId = getResourceId(0, 0)
            // During construction the view has no parent yet, so this assignment sets the hint but
            // skips the reflective label refresh.
            placeholder = getString(1)
            recycle()
        }
    }

    fun setBoldText(text: CharSequence?) {
        // Skips the call when the old and new text are both blank or their strings match, so going
        // from "Main St" to "Main St" with different spans does nothing.
        if ((this.text.isNullOrBlank() && text.isNullOrBlank()).not() && this.text?.toString() != text?.toString()) {
            when (placeholderStyleId != 0) {
                true -> text?.toString()?.let {
                    it.spannableWithFont(context, textSize, currentTextColor, placeholderStyleId)
                }

                false -> text?.let {
                    SpannableString(it).apply {
                        setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }.run {
                setText(this)
            }
        }
    }

    override fun getText(): Editable? {
        return super.getText().let {
            // Returns a fresh copy of the placeholder only when the real text is empty and the
            // frame at index 3 of the current stack belongs to TextInputLayout; every other caller
            // gets the real text.
            if (it.isNullOrEmpty() && placeholder.isNullOrEmpty().not() &&
                Thread.currentThread().stackTrace[3].className == TextInputLayout::class.qualifiedName) {
                SpannableStringBuilder(placeholder)
            } else {
                it
            }
        }
    }
}
