package app.collections.contract

/** A set whose contents never change. */
interface ReadOnlySet<out E> : Set<E>
