package app.navigation2

/** `ScreenRegistry.() -> Any?` lambdas that ignore their receiver and return `null`. */
class ReceiverNoopFunction(@JvmField val kind: Int) : (ScreenRegistry) -> Any? {

    /**
     * Both kinds return null without touching the registry, so Primary and Secondary differ only
     * in their kind value.
     */
    override fun invoke(registry: ScreenRegistry): Any? {
        return when (kind) {
            0 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val Primary = ReceiverNoopFunction(0)

        @JvmField
        val Secondary = ReceiverNoopFunction(1)
    }
}
