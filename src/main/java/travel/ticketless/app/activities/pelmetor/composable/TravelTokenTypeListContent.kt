/*
 * Shows the token types held in the view model's LiveData state: a progress overlay while busy,
 * the list when items exist, and otherwise an error panel with retry or an empty-state view. When
 * exactly one type is loaded, it is handed to the coordinator without waiting for a tap. Selection
 * flows from each row's callback to coordinator.onTokenTypeSelected, and retry flows back to
 * viewModel.loadTokenTypes, whose result arrives through the same observed state. The two JvmName
 * overloads wrap the composables in a lambda and pass it, with an explicit composer and changed
 * flags, to RestartCalls.content.
 */
package travel.ticketless.app.activities.pelmetor.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import modifiers.fillWeightElement
import app.callbacks.ListViewState
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import app.callbacks.PelmeTorCoordinator
import app.callbacks.PelmeTorErrorMapper
import travel.ticketless.app.activities.pelmetor.PelmeTorViewModel
import travel.ticketless.app.R
import travel.ticketless.app.ui.composable.ProgressBar
import widgets.EmptyStateView
import widgets.ErrorPanel
import app.callbacks.TravelTokenTypeItem

@Composable
fun TravelTokenTypeListView(
    viewModel: PelmeTorViewModel,
    coordinator: PelmeTorCoordinator,
    errorMapper: PelmeTorErrorMapper,
) {
    // The state starts from a default ListViewState until the LiveData emits, so the first frame
    // never sees a null value.
    val state: State<ListViewState> =
        viewModel.tokenTypesState.observeAsState(initial = ListViewState())
    ProgressBar(
        loading = state.value.busy, content = {
            with(state.value) {
                // Items are checked before the error, so an error is shown only when the list is
                // empty and a leftover error never hides loaded items.
                when {
                    items.isNotEmpty() -> {
                        TokenTypeLazyList(this, coordinator::onTokenTypeSelected)
                    }

                    error != null -> {
                        TokenTypeErrorState(
                            error = error,
                            errorMapper = errorMapper,
                            onRetry = { viewModel.loadTokenTypes() })
                    }

                    else -> {
                        EmptyTokenTypeState()
                    }
                }
            }
        }
    )

    // A single token type needs no selection, so move straight on
    if (state.value.items.size == 1) {
        val firstItem = state.value.items.first()
        // Keyed on the single item, the effect runs once per distinct item rather than on every
        // recomposition, so the same lone type is not selected repeatedly.
        LaunchedEffect(key1 = firstItem) {
            with(state.value) {
                // The state is read again inside the effect, so nothing is selected if the list
                // changed from one item before the coroutine ran, and a null model is skipped.
                if (items.size == 1) {
                    (items.first() as TravelTokenTypeItem).model?.let(coordinator::onTokenTypeSelected)
                }
            }
        }
    }
}

@Composable
fun TokenTypeLazyList(
    state: ListViewState,
    selectTokenType: (TravelTokenTypeModel) -> Unit,
) {
    LazyColumn {
        // Each entry is cast to TravelTokenTypeItem, so any other ListViewState item type throws
        // here, and a row whose model is null does nothing when tapped.
        items(state.items, itemContent = {
            val tokenType = it as TravelTokenTypeItem
            TravelTokenTypeViewItem(
                token = it,
                onTokenSelected = { tokenType.model?.let(selectTokenType) }
            )
        })

    }
}

@Composable
fun EmptyTokenTypeState() {
    EmptyStateView(
        icon = painterResource(id = R.drawable.ic_ticket_wallet),
        title = "No Token Types",
        body = "Something must have gone wrong."
    )
}

@Composable
fun TokenTypeErrorState(
    error: Throwable?,
    errorMapper: PelmeTorErrorMapper,
    onRetry: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Spacer(modifier = fillWeightElement())
        ErrorPanel(
            title = errorMapper.mapError(error, showRetry = true), onRetry = onRetry
        )
        Spacer(modifier = fillWeightElement())
    }
}

/**
 * [TokenTypeLazyList] as its restart lambda (ralvalix.MultiScreenLambda) calls it: the selection
 * callback as a plain Function1, the composer and the changed flags handed over explicitly,
 * through app.compose.RestartCalls (Java).
 */
@JvmName("TokenTypeLazyListWithComposer")
@Suppress("UNCHECKED_CAST")
fun TokenTypeLazyList(
    state: ListViewState,
    selectTokenType: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // The cast is unchecked, so a callback that does not accept TravelTokenTypeModel fails only
    // when a row is tapped, not here.
    val content: @Composable () -> Unit = { TokenTypeLazyList(state, selectTokenType as (TravelTokenTypeModel) -> Unit) }
    app.compose.RestartCalls.content(content, composer, changed)
}

/**
 * [TravelTokenTypeListView] as its restart lambda (ralvalix.ScreenSetLambda) calls it, with the
 * composer and the changed flags handed over explicitly.
 */
@JvmName("TravelTokenTypeListViewWithComposer")
fun TravelTokenTypeListView(
    viewModel: PelmeTorViewModel,
    coordinator: PelmeTorCoordinator,
    errorMapper: PelmeTorErrorMapper,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val content: @Composable () -> Unit = { TravelTokenTypeListView(viewModel, coordinator, errorMapper) }
    app.compose.RestartCalls.content(content, composer, changed)
}
