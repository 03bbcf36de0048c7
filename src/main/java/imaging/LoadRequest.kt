package imaging

/** An image load (Coil's ImageRequest). */
typealias LoadRequest = coil.request.ImageRequest

/** How an image decodes (Coil's Options). */
typealias DecodeOptions = coil.request.Options

/** A failed image load (Coil's ErrorResult). */
typealias LoadErrorResult = coil.request.ErrorResult
