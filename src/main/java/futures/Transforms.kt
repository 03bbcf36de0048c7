package futures

/** Shared transforms of future chains. */
object Transforms {
    @JvmField
    val IDENTITY = IdentityTransform()
}
