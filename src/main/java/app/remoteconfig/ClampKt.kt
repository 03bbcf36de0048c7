/*
 * Clamps a comparable value into an inclusive range between two bounds.
 */
package app.remoteconfig

class Clamper {
    fun <T : Comparable<T>> clamp(value: T, upperBound: T, lowerBound: T): T {
        return if (value > upperBound) upperBound else if (value < lowerBound) lowerBound else value
    }
}
