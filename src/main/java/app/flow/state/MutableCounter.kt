package app.flow.state

/** A counter read as a state flow: its value is the latest count (kotlinx's subscription count flow). */
typealias MutableCounter = kotlinx.coroutines.flow.StateFlow<Int>
