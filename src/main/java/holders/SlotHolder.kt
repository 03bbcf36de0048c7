package holders

/** Two values and a number, filled in step by step; [kind] names what they are for. */
class SlotHolder(val kind: Int, val flag: Boolean) {
    var first: Any? = null
    var second: Any? = null
    var number: Int = 0
}
