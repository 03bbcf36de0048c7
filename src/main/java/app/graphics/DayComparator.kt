package app.graphics

/** A colour space's transfer function: maps one colour component value to another. */
interface DayComparator {
    fun transfer(value: Double): Double
}
