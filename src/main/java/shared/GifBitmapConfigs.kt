package shared

/** [BitmapConfigs] under the name the GIF decode (DeferredTask kind 18) uses. */
typealias GifBitmapConfigs = BitmapConfigs
