package markers

/** Kotlin's marker for a Java-visible mutable iterator, under the name its importers use. */
typealias ListMarker = kotlin.jvm.internal.markers.KMutableIterator
