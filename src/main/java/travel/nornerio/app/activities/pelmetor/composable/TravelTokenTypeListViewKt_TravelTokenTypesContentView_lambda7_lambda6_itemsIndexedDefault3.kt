/*
 * Draws one clickable row for each TravelTokenTypeItem in state.items and skips entries of any
 * other type. Each row's tap action is remembered with onSelect and the item as keys. It calls
 * onSelect with the item's model, so a row whose model is null does nothing when tapped.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import vision.TextStyles
import app.callbacks.ListViewState
import app.callbacks.TravelTokenTypeItem
import travel.nornerio.app.R

/**
 * List classes of Travel Token to choose from
 **/
@Composable
fun TravelTokenTypesContentView(
    state: ListViewState,
    onSelect: (TravelTokenTypeModel) -> Unit,
    ) {
    LazyColumn() {
        //region List Item
        itemsIndexed(items = state.items.filterIsInstance<TravelTokenTypeItem>()) { index: Int, item: TravelTokenTypeItem ->
            val action = remember(onSelect, item) {
                { if (item.model != null) onSelect(item.model) }
            }
            // clickable is applied before padding, so the whole full-width row, including the 16dp
            // side padding, responds to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = action)
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = colorResource(id = R.color.backgroundTextColor),
                    style = TextStyles.bodyStyle(),
                )

                // Both index and lastIndex refer to the filtered list. With three type items and
                // one other entry, lastIndex is 2, so only rows 0 and 1 get a divider. The filter
                // runs again for every row.
                if (index != state.items.filterIsInstance<TravelTokenTypeItem>().lastIndex) {
                    Divider(thickness = Dp.Hairline)
                }
            }
        }
        //endregion
    }
}
