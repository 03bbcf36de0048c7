/*
 * Holds a fixed set of text style values plus a per-instance id. equals and hashCode cover every
 * field except instanceId, so two styles built from the same values are equal and hash alike even
 * though their ids differ. The id comes from a counter in the companion object, guarded by its
 * lock.
 */
package app.style

import app.graphics.ColorToken
import app.graphics.PackedValue
import app.support.combineLongHash
import app.sync.LockObject
import app.units.UnitValue
import app.util5.combineFloatHash

class TextStyle2 {
    val fontName: String
    val minWidth: Float
    val minHeight: Float
    val maxWidth: Float
    val maxHeight: Float
    val style: ImmutableMap
    val durationMillis: Long
    val mode: Int
    val enabled: Boolean
    val instanceId: Int

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle2) return false

        if (fontName != other.fontName) return false
        if (!UnitValue.areEqual(minWidth, other.minWidth)) return false
        if (!UnitValue.areEqual(minHeight, other.minHeight)) return false
        if (maxWidth != other.maxWidth || maxHeight != other.maxHeight) return false
        if (style != other.style) return false
        if (!PackedValue.areEqual(durationMillis, other.durationMillis)) return false
        if (!ColorToken.areEqual(mode, other.mode)) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before the next field is added, so field order changes the
        // hash. instanceId is left out to stay consistent with equals.
        var result = fontName.hashCode() * 31
        result = combineFloatHash(minWidth, result, 31)
        result = combineFloatHash(minHeight, result, 31)
        result = combineFloatHash(maxWidth, result, 31)
        result = combineFloatHash(maxHeight, result, 31)
        result = (style.hashCode() + result) * 31
        // Static read kept as in the compiled class; its value is not used.
        val packedFlags = PackedValue.flags
        result = combineLongHash(durationMillis, result, 31)
        result = (result + mode) * 31
        result += enabled.hashCode()
        return result
    }
    constructor(
        fontName: String,
        minWidth: Float,
        minHeight: Float,
        maxWidth: Float,
        maxHeight: Float,
        style: ImmutableMap,
        durationMillis: Long,
        mode: Int,
        enabled: Boolean
    ) {
        // Every instance takes the next id from the shared counter.
        val id = synchronized(lock) {
            // Post-increment returns the value before the increment, so the first instance gets id
            // 0 and the counter becomes 1. Holding lock keeps concurrent constructors from getting
            // the same id.
            instanceCount++
        }
        this.fontName = fontName
        this.minWidth = minWidth
        this.minHeight = minHeight
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        this.style = style
        this.durationMillis = durationMillis
        this.mode = mode
        this.enabled = enabled
        instanceId = id
    }
    companion object {
        val lock: LockObject
        /**
         * Only read and changed inside synchronized(lock) in the constructor.
         */
        var instanceCount: Int

        init {
            lock = LockObject(9)
            instanceCount = 0
        }
    }
}
