package markers;

import kotlin.jvm.internal.markers.KMutableIterator;

/** Kotlin's marker for a mutable iterator, under the name ContainerIterator implements. */
public interface ListMarker extends KMutableIterator {
}
