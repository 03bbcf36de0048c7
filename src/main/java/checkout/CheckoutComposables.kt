package checkout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.ItemList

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
    val viewState = holder.state.value as ViewState
    val onQuantityChanged = TimeSelectionListener(adapter, 2)
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onQuantityChanged(viewState.quantity - 1) }, enabled = viewState.quantity > 1) {
            Icon(Icons.Filled.Remove, contentDescription = null)
        }
        Text(viewState.quantity.toString())
        IconButton(onClick = { onQuantityChanged(viewState.quantity + 1) }, enabled = viewState.quantity < viewState.maximum) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}
