package app.icon

import cameracallbacks.CaptureCallback

/** A capture listener that gathers the image info providers and capture callbacks added to it. */
open class ImageCaptureListener {
    @JvmField
    val infoProviders: MutableList<ImageInfoProvider> = ArrayList()

    @JvmField
    val captureCallbacks: MutableList<CaptureCallback> = ArrayList()

    fun addInfoProvider(provider: ImageInfoProvider) {
        infoProviders.add(provider)
    }

    fun addCaptureCallback(callback: CaptureCallback) {
        captureCallbacks.add(callback)
    }
}
