package app.stopcalls

/**
 * Where a stop-call row sits on the route line: the first stop (no line above), one in between,
 * or the last stop (no line below, no divider).
 */
enum class StopCallType {
    START,
    SEGMENT,
    END,
}
