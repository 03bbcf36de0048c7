package common

/**
 * Two Ints packed in one Long, the first in the high 32 bits and the second in the low 32 bits, as
 * the layout code keeps integer sizes (width, height) and offsets (x, y).
 */
fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
