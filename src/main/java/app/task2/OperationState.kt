package app.task2

/**
 * The state a fragment's view ends a transition in (the fragment library keeps its own,
 * SpecialEffectsController.Operation.State, internal): removed, visible, gone or invisible.
 */
enum class OperationState {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE
}
