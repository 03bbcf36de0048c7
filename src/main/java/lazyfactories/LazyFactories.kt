package lazyfactories

/**
 * Initializers of values a screen creates on first use, one per [kind]. Kinds 17 and 18 are the
 * wallet screen's two deferred values (WalletFragment.deferredPrimary/deferredSecondary), which
 * nothing in the app reads: they stand for no value (Unit).
 */
class LazyFactories(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        17, 18 -> Unit
        else -> throw IllegalArgumentException("LazyFactories kind $kind")
    }
}
