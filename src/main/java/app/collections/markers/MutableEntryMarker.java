package app.collections.markers;

import kotlin.jvm.internal.markers.KMutableMap;

/** Kotlin's marker for a mutable map entry seen from Java, under the name its importers use. */
public interface MutableEntryMarker extends KMutableMap.Entry {
}
