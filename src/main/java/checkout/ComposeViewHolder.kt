/*
 * RecyclerView holder that hosts Jetpack Compose content for two row kinds and feeds both through
 * one MutableState. The constructor picks the layout by viewType. Type 1 checks a constraint
 * layout for its children and renders QuantityPickerContent. Any other type treats the whole view
 * as a ComposeView rendering DatePickerContent. Both composables receive this holder and the
 * adapter. bind only replaces state.value, so the composition recomposes without the view being
 * rebuilt.
 */
package checkout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class ComposeViewHolder : RecyclerView.ViewHolder, RecipientCombiner {
    val viewType: Int
    /**
     * Holds a ViewState for quantity rows or a DatePickerViewState for date rows, typed as Any so
     * both kinds share one field.
     */
    val state: MutableState<Any>

    constructor(
        recipientReturns: PriceBreakdownAdapter,
        view: View,
        viewType: Int,
    ) : super(
        view,
    ) {
        this.viewType = viewType
        when (viewType) {
            1 -> {
                val composeView = ViewBindings.findChildViewById<ComposeView>(view, 2131362141)
                    ?: throw missingView(view, 2131362141)
                // These lookups only check that the views are present; the results are discarded,
                // and a missing view throws.
                ViewBindings.findChildViewById<ImageView>(view, 2131362842) ?: throw missingView(view, 2131362842)
                ViewBindings.findChildViewById<TextView>(view, 2131363358) ?: throw missingView(view, 2131363358)
                ViewBindings.findChildViewById<Guideline>(view, 2131363424) ?: throw missingView(view, 2131363424)
                view as ConstraintLayout
                // Starting value used until bind runs; the arguments follow the (quantity,
                // maximum) order that bind uses.
                state = mutableStateOf<Any>(ViewState(1, 99))
                composeView.setContent {
                    QuantityPickerContent(this@ComposeViewHolder, recipientReturns)
                }
            }
            else -> {
                val composeView = view as ComposeView
                state = mutableStateOf<Any>(DatePickerViewState(emptyList()))
                composeView.setContent {
                    DatePickerContent(this@ComposeViewHolder, recipientReturns)
                }
            }
        }
    }

    override fun bind(item: TypedBase) {
        when (viewType) {
            // Setting state.value triggers recomposition of the content set in the constructor;
            // the cast throws if the item does not match the viewType.
            0 -> state.value = (item as DatePickerItem2).viewState
            else -> {
                item as QuantityPicker
                state.value = ViewState(item.quantity, item.maximum)
            }
        }
    }

    private companion object {
        /**
         * Builds the exception thrown when a required child view is absent, naming its resource
         * entry.
         */
        fun missingView(view: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
