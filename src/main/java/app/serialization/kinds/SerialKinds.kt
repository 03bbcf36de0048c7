/*
 * Re-exposes the library's enum and contextual kinds as SerialKind values.
 */
package app.serialization.kinds

import kotlinx.serialization.descriptors.SerialKind

/** kotlinx-serialization's plain descriptor kinds. */
object SerialKinds {
    val ENUM: SerialKind = SerialKind.ENUM
    val CONTEXTUAL: SerialKind = SerialKind.CONTEXTUAL
}
