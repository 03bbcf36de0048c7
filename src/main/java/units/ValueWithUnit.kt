package units

/** A number and the unit text after it ("12.5km" is 12.5 and "km"); the unit is null when none follows. */
data class ValueWithUnit(val unit: String?, val value: Float)
