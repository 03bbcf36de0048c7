package pointer

/** A pointer's current values paired with its previous ones. */
class PointerChange(
    val id: Long,
    val time: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousTime: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    val type: Int,
    val history: List<Any>,
    val scrollDelta: Long,
    val originalPosition: Long
)
