package app.unit

import androidx.compose.ui.unit.IntSize

/**
 * The IntSize packed in [packedValue] (width in the high 32 bits, height in the low 32), as
 * Compose's own IntSize(Long) constructor reads it (that constructor is internal to Compose).
 */
fun SizeValue(packedValue: Long): IntSize =
    IntSize((packedValue shr 32).toInt(), (packedValue and 0xFFFFFFFFL).toInt())
