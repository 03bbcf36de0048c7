package serial

/** kotlinx.serialization's serialization strategy, under the name its first-commit users import. */
typealias Saver<T> = kotlinx.serialization.SerializationStrategy<T>
