/*
 * Replaces any segment that UUID.fromString accepts with "**" and returns every other segment
 * unchanged.
 */
package co.zenbevo.android.lib.firebase_utx.crashlytics

import java.util.UUID

@Suppress("ComplexMethod")
object UuidMasker : (String) -> CharSequence {
    override fun invoke(segment: String) = try {
        UUID.fromString(segment)
        "**"
    } catch (e: IllegalArgumentException) {
        segment
    }
}
