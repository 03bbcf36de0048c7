/*
 * Shows a title and content text pair from an inflated layout, and can switch between two sets of
 * text sizes. Construction inflates the layout and checks that a guideline and both text views
 * exist, failing with the first missing view's name. The guideline is only checked and is not kept
 * in the binding. The title and content properties read and write the two text views directly.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import itembinding.TicketInfoItemBinding
import app.util3.ViewFinder

class TicketInfoItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: TicketInfoItemBinding = inflateBinding()

    var title: CharSequence?
        get() = (binding.title as TextView).text
        set(value) {
            (binding.title as TextView).text = value
        }

    var content: CharSequence?
        get() = (binding.content as TextView).text
        set(value) {
            (binding.content as TextView).text = value
        }

    /**
     * Each value picks one pair of dimension resources. getDimension returns pixels, so
     * COMPLEX_UNIT_PX keeps the size from being scaled again. The setter runs only on assignment,
     * so until then the sizes come from the layout, even though the field starts as false.
     */
    var largeText: Boolean = false
        set(value) {
            field = value
            (binding.title as TextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                    if (value) {
                        2131166183
                    } else {
                        2131166184
                    }
                )
            )
            (binding.content as TextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                    if (value) {
                        2131166181
                    } else {
                        2131166182
                    }
                )
            )
        }

    // Inflates the layout and fails with the name of the first view that is missing.
    private fun inflateBinding(): TicketInfoItemBinding {
        LayoutInflater.from(context).inflate(2131558776, this)
        var missingId = 2131362464
        if (ViewFinder.findChildViewById(this, 2131362464) as Guideline? != null) {
            missingId = 2131363245
            val contentView = ViewFinder.findChildViewById(this, 2131363245) as TextView?
            if (contentView != null) {
                missingId = 2131363334
                val titleView = ViewFinder.findChildViewById(this, 2131363334) as TextView?
                if (titleView != null) {
                    // Only the content and title views go into the binding.
                    return TicketInfoItemBinding(this, contentView, titleView)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
