/*
 * Draws the body for one of two screens from a state holder that has no type of its own, and takes
 * the needed types by casting. Both branches make the same choice: an error with no items shows an
 * error view with retry, no items while not busy shows an empty view, and any items show the
 * content. No items while busy draws nothing here. viewModel and target are cast differently in
 * each branch, so the caller must pass a pair that matches type, or a ClassCastException is
 * thrown.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.callbacks.EditingViewState
import app.callbacks.ListViewState
import tokens.TravelTokenListViewModel
import app.callbacks.PelmeTorCoordinator
import app.callbacks.PelmeTorErrorMapper
import app.callbacks.PelmeTorViewModelBase

/**
 * Content shown inside ContentWithProgress: the travel token list for type 0,
 * the travel token type list for any other type.
 */
class TravelTokenContentLambda(
    private val contentRenderer: PelmeTorErrorMapper,
    private val viewModel: Any?,
    private val target: Any?,
    private val state: MutableState<*>,
    private val type: Int,
) {
    /**
     * state.value is read during composition, so a change to the MutableState causes this to be
     * recomposed.
     */
    @Composable
    fun Content() {
        when (type) {
            0 -> {
                // region Tokens List
                val stateSnapshot = state.value as EditingViewState
                when {
                    // An error only wins when the list is empty. With an error and, say, three
                    // items, the third case runs and the old items stay visible.
                    stateSnapshot.error != null && stateSnapshot.items.isEmpty() ->
                        ErrorView(
                            error = stateSnapshot.error,
                            onRetry = TravelTokenListViewKt_TravelTokenListView_2_1_1(
                                0, viewModel as TravelTokenListViewModel, TravelTokenListViewModel::class.java,
                                "refreshTokenList", "refreshTokenList()V", 0
                            ),
                            contentRenderer = contentRenderer
                        )

                    // When the list is empty and busy is true, no case matches and this branch
                    // draws nothing.
                    stateSnapshot.items.isEmpty() && !stateSnapshot.busy ->
                        EmptyStateView()

                    // In this branch target must be a SnackbarHostState and viewModel a
                    // TravelTokenListViewModel. All four callbacks are bound to that same view
                    // model.
                    stateSnapshot.items.isNotEmpty() ->
                        PelmeTorContentView(
                            tokens = stateSnapshot.items,
                            editing = stateSnapshot.editing,
                            snackbarHostState = target as SnackbarHostState,
                            tokensChanged = TravelTokenListViewKt_TravelTokenListView_2_1_2(
                                1, viewModel as TravelTokenListViewModel, TravelTokenListViewModel::class.java,
                                "editTokens", "editTokens(Ljava/util/List;)V", 0
                            ),
                            onStartEditing = TravelTokenListViewKt_TravelTokenListView_2_1_3(
                                0, viewModel as TravelTokenListViewModel, TravelTokenListViewModel::class.java,
                                "enableEditMode", "enableEditMode()V", 0
                            ),
                            undoDelete = TravelTokenListViewKt_TravelTokenListView_2_1_4(
                                0, viewModel as TravelTokenListViewModel, TravelTokenListViewModel::class.java,
                                "undoDelete", "undoDelete()V", 0
                            )
                        )
                }
                //endregion
            }

            else -> {
                // In this branch target must be a PelmeTorCoordinator, not a SnackbarHostState as
                // it is for type 0.
                val stateSnapshot = state.value as ListViewState
                when {
                    // The retry wrapper casts its receiver to PelmeTorViewModel when it runs. A
                    // viewModel that is only a PelmeTorViewModelBase passes this cast but throws
                    // when retry is tapped.
                    stateSnapshot.error != null && stateSnapshot.items.isEmpty() ->
                        TokenTypesErrorView(
                            error = stateSnapshot.error,
                            onRetry = TravelTokenTypeListViewKt_TravelTokenTypeListView_1_1(
                                0, viewModel as PelmeTorViewModelBase, PelmeTorViewModelBase::class.java,
                                "refreshTokenTypeList", "refreshTokenTypeList()V", 0
                            ),
                            contentRenderer = contentRenderer
                        )

                    stateSnapshot.items.isEmpty() && !stateSnapshot.busy ->
                        TokenTypesEmptyView()

                    // The select wrapper casts target to NornerioPelmeTorCoordinator only when a
                    // row is tapped, so a different coordinator throws at that moment, not during
                    // composition.
                    stateSnapshot.items.isNotEmpty() ->
                        TravelTokenTypesContentView(
                            state = stateSnapshot,
                            onSelect = TravelTokenTypeListViewKt_TravelTokenTypeListView_1_2(
                                1, target as PelmeTorCoordinator, PelmeTorCoordinator::class.java,
                                "onTokenTypeSelected",
                                "onTokenTypeSelected(Lco/zenbevo/android/lib/travel_tokens/model/TravelTokenTypeModel;)V",
                                0
                            )
                        )
                }
            }
        }
    }
}
