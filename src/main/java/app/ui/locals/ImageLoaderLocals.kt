package app.ui.locals

/** Where composables find the icon loader (imageloading.LocalImageLoader), under the name its callers use. */
object ImageLoaderLocals {
    @JvmStatic
    val LocalImageLoader get() = imageloading.LocalImageLoader
}
