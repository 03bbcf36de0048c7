/*
 * Describes one sound to play from a raw resource, whether to raise alarm volume and route output
 * to the speaker, and an optional vibration pattern.
 */
package sound

import androidx.annotation.RawRes

data class QueuedItem(

    @RawRes
    val resourceId: Int,

    val overrideVolume: Boolean = true,
    val outputThroughSpeaker: Boolean = true,

    val vibratePattern: LongArray? = null

) {

    /**
     * Generated data-class equality would compare the pattern array by reference, so here patterns
     * compare by content. A null pattern equals only another null pattern.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QueuedItem
        if (resourceId != other.resourceId) return false
        if (overrideVolume != other.overrideVolume) return false
        if (outputThroughSpeaker != other.outputThroughSpeaker) return false
        if (vibratePattern != null) {
            if (other.vibratePattern == null) return false
            if (!vibratePattern.contentEquals(other.vibratePattern)) return false
        } else if (other.vibratePattern != null) return false
        return true
    }

    /**
     * Uses contentHashCode so the hash agrees with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = resourceId
        result = 31 * result + overrideVolume.hashCode()
        result = 31 * result + outputThroughSpeaker.hashCode()
        result = 31 * result + (vibratePattern?.contentHashCode() ?: 0)
        return result
    }
}
