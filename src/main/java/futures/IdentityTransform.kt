package futures

import transforms.Transform

/** The transform that hands its input on unchanged. */
class IdentityTransform : Transform<Any?, Any?> {
    override fun apply(input: Any?): Any? = input
}
