/*
 * Skips the choice screen by selecting the only token type through the coordinator.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.callbacks.ListViewState
import app.callbacks.PelmeTorCoordinator
import app.callbacks.TravelTokenTypeItem
import travel.nornerio.app.navigation.NornerioPelmeTorCoordinator

// Coroutine body that selects the token type right away when the list holds exactly one entry.
internal class TravelTokenTypeListViewKt_TravelTokenTypeListView_2(
  private val coordinator: PelmeTorCoordinator,
  private val state: MutableState<ListViewState>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Lists with zero or two or more entries do nothing here and leave the choice to the user.
    if (state.value.items.size == 1) {
      // A first item that is not a TravelTokenTypeItem throws. A null model returns quietly and
      // nothing is selected.
      val type = (state.value.items.first() as TravelTokenTypeItem).model ?: return
      (coordinator as NornerioPelmeTorCoordinator).onTokenTypeSelected(type)
    }
  }
}
