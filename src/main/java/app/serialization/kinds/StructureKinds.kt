/*
 * Re-exposes the library's four structure kinds (class, list, map, object), each typed as a plain
 * SerialKind.
 */
package app.serialization.kinds

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** kotlinx-serialization's structure descriptor kinds. */
object StructureKinds {
    val CLASS: SerialKind = StructureKind.CLASS
    val LIST: SerialKind = StructureKind.LIST
    val MAP: SerialKind = StructureKind.MAP
    val OBJECT: SerialKind = StructureKind.OBJECT
}
