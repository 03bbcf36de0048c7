package app.util2

/**
 * A collection that stands for another one; removeAllOf compares through the underlying one.
 */
interface CollectionWrapper<E> : Collection<E> {
    fun unwrap(): Collection<E>
}
