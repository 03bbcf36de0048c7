package animation

/** A fixed-size vector of animation values (one float per dimension). */
class AnimVector(size: Int) {
    private val values = FloatArray(size)

    /** A new vector of the same size, all zeros. */
    fun newVector(): AnimVector = AnimVector(values.size)

    fun size(): Int = values.size

    fun get(index: Int): Float = values[index]

    fun set(value: Float, index: Int) {
        values[index] = value
    }
}
