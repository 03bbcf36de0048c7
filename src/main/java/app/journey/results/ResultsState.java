package app.journey.results;

/**
 * State of the journey results list: LoadingState, ItemsState, EmptyState or ErrorState.
 */
public abstract class ResultsState {
}
