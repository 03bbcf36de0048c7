package compose

/** A state holder read by identity: [value] is its current value. */
interface ValueState {
    val value: Any?
}
