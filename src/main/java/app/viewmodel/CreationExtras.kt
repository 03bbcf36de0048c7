package app.viewmodel

/** A key of [CreationExtras]. */
interface CreationExtrasKey

/** Extra values handed to a view model's factory, by key (as lifecycle's CreationExtras). */
abstract class CreationExtras {
    /** The values held, by key. */
    val map: MutableMap<CreationExtrasKey, Any?> = mutableMapOf()

    /** The value for [key], or null. */
    abstract operator fun get(key: CreationExtrasKey): Any?
}

/** Extras holding nothing. */
object EmptyCreationExtras : CreationExtras() {
    override fun get(key: CreationExtrasKey): Any? = null
}
