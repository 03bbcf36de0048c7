package imagingutil

import coil.request.ImageRequest
import coil.size.Precision
import coil.target.ViewTarget

object RequestDrawables {
    /**
     * Whether the image may decode at another size than asked: an inexact request may, an exact
     * one may not, and an automatic one may when it is shown in a view.
     */
    fun allowsInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> request.target is ViewTarget<*>
    }
}
