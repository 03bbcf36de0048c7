/*
 * Re-exposes the library's sealed and open polymorphic kinds, typed as plain SerialKind values.
 */
package app.serialization.kinds

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** kotlinx-serialization's polymorphic descriptor kinds. */
object PolymorphicKinds {
    val SEALED: SerialKind = PolymorphicKind.SEALED
    val OPEN: SerialKind = PolymorphicKind.OPEN
}
