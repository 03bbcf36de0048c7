package listeners

/** Identifies a registered listener: the listener object and its type's name. */
class ListenerKey(val listener: Any, val typeName: String) {
    override fun equals(other: Any?): Boolean =
        other is ListenerKey && listener === other.listener && typeName == other.typeName

    override fun hashCode(): Int = System.identityHashCode(listener) * 31 + typeName.hashCode()
}
