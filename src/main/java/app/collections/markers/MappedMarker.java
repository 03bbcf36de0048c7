package app.collections.markers;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's marker for a read-only collection type seen from Java, under the name its importers use. */
public interface MappedMarker extends KMappedMarker {
}
