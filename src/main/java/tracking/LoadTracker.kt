package tracking

/** Remembers whether a load has started (set once its subscription begins). */
class LoadTracker {
    @Volatile
    var started: Boolean = false
}
