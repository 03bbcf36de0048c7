package checkout

import androidx.compose.runtime.Composable
import app.util2.ItemList
import components.quantityStepper

/**
 * The start-date row of ComposeViewHolder: the holder's current DatePickerViewState, a tapped day
 * reported as StartDateSelected and the calendar button as SelectStartDate on the adapter's clicks.
 */
@Composable
fun DatePickerContent(holder: ComposeViewHolder, adapter: PriceBreakdownAdapter) {
    ItemList(holder.state.value as DatePickerViewState, TimeSelectionListener(adapter, 0), TimeSelectionListener(adapter, 1))
}

/**
 * The quantity row of ComposeViewHolder: minus and plus around the holder's current quantity
 * (1 up to the maximum); each step reports the new quantity as QuantityChanged.
 */
@Composable
fun QuantityPickerContent(holder: ComposeViewHolder, adapter: PriceBreakdownAdapter) {
    quantityStepper(holder.state.value as ViewState, TimeSelectionListener(adapter, 2))
}
