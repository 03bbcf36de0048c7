package signals

/** The value a stream emits when it has nothing to show; every one equals every other. */
class EmptySignal {
    override fun equals(other: Any?): Boolean = other is EmptySignal

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptySignal"
}
