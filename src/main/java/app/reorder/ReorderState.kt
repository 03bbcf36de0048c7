package app.reorder

/** The reorderable list's drag state (the reorderable library's lazy-list state), under the name the token rows take it by. */
typealias ReorderState = org.burnoutcrew.reorderable.ReorderableLazyListState
