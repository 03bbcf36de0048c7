package loaderconfig

import requests.RequestOptions

/** The image loader's starting configuration. */
object LoaderDefaults {
    /** Coil's default request options (no placeholders, cache policies enabled). */
    @JvmField
    val REQUEST_OPTIONS: RequestOptions = RequestOptions()
}
