package app.list.diff

/** A result that carries nothing: what an event maps to when only its arrival matters (one shared instance). */
class EmptyResult private constructor() {
    override fun toString(): String = "EmptyResult"

    companion object {
        @JvmField
        val instance = EmptyResult()
    }
}
