package app.image

import app.image.settings.CompressionSettings

/** An image request being built; ScreenBindingFunction kind 14 sets its [compression]. */
class ImageRequestBuilder {
    var compression: CompressionSettings? = null
}
