package app.lambdas

/** kotlinx.serialization's serializer of an interface's values by their runtime class. */
typealias PolymorphicClassSerializer<T> = kotlinx.serialization.PolymorphicSerializer<T>
