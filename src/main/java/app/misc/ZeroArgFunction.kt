package app.misc

/** A draggable node's "start the drag at once, without waiting for touch slop" test. */
typealias ZeroArgFunction = () -> Boolean
