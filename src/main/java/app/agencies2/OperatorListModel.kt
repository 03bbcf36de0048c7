package app.agencies2

/**
 * UI state of the operator list: LoadingState, LoadedState or ErrorState.
 */
abstract class OperatorListModel
