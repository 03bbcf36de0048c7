/*
 * Helpers for comparing byte ranges, checking bounds, applying the system font-weight adjustment
 * to a typeface, and formatting bytes and ints as hex. Each function stands alone and shares no
 * state.
 */
package app.util3

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import hex.HEX_DIGITS

/**
 * Compares byteCount bytes starting at each offset. It does no bounds checks of its own, so both
 * ranges must fit their arrays or indexing throws. A byteCount of 0 returns true.
 */
fun regionMatchesBytes(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
	for (index in 0 until byteCount) {
		if (a[index + aOffset] != b[index + bOffset]) {
			return false
		}
	}
	return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
	// OR-ing offset and byteCount keeps the sign bit if either is negative. Writing the last test
	// as size - offset < byteCount avoids the overflow that offset + byteCount could cause.
	if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
		throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
	}
}

fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
	// fontWeightAdjustment only exists from API 31. Int.MAX_VALUE is the platform's undefined
	// value, and 0 means no change, so both return null. Example: weight 400 with adjustment 300
	// gives 700, and the result is clamped to 1..1000.
	if (Build.VERSION.SDK_INT >= 31) {
		if (configuration.fontWeightAdjustment != Int.MAX_VALUE
			&& configuration.fontWeightAdjustment != 0
			&& typeface != null
		) {
			return Typeface.create(
				typeface,
				(typeface.weight + configuration.fontWeightAdjustment).coerceIn(
					1, 1000
				),
				typeface.isItalic
			)
		}
	}
	return null
}

fun Byte.byteToHex(): String {
	val hexArray = HEX_DIGITS
	// Puts the high nibble first, then the low one. For negative bytes, toInt sign-extends, but
	// masking with 0xF still keeps the correct nibble.
	val hexChars = charArrayOf(
		hexArray[(toInt() shr 4) and 0xF],
		hexArray[toInt() and 0xF]
	)
	return String(hexChars)
}

fun Int.intToHex(): String {
	return if (this == 0) "0" else {
		val hexArray = HEX_DIGITS
		val hexChars = charArrayOf(
			hexArray[(this shr 28) and 0xF],
			hexArray[(this shr 24) and 0xF],
			hexArray[(this shr 20) and 0xF],
			hexArray[(this shr 16) and 0xF],
			hexArray[(this shr 12) and 0xF],
			hexArray[(this shr 8) and 0xF],
			hexArray[(this shr 4) and 0xF],
			hexArray[this and 0xF]
		)

		// Zero was handled above, so at least one nibble is nonzero. For example, 0x1F skips six
		// leading '0' chars and leaves two.
		var firstNonZero = 0
		while (firstNonZero < 8 && hexChars[firstNonZero] == '0') {
			firstNonZero++
		}

		hexChars.concatToString(firstNonZero)
	}
}
