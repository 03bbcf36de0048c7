package pointer

/** One pointer's values in an input event; positions are packed offsets. */
class PointerSample(
    val id: Long,
    val time: Long,
    val screenPosition: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val type: Int,
    val history: List<Any>,
    val scrollDelta: Long,
    val originalPosition: Long
)
