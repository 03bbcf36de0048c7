package app.agencies2

/**
 * UI state of the operator list: LoadingState, LoadedState or ErrorState.
 */
abstract class OperatorListModel {
    // The states under the names the operator list fragments use (OperatorListState.LoadingState, ...).
    typealias LoadingState = app.agencies2.LoadingState
    typealias LoadedState = app.agencies2.LoadedState
    typealias ErrorState = app.agencies2.ErrorState
}
