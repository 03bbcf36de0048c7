package imaging

import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options

/**
 * One image decode (DeferredTask kinds 17 and 18 and its SVG kind, copies of Coil's bitmap, GIF
 * and SVG decoders): the encoded [source], the request's [options], whether to [preprocess] the
 * data (GIF: enforce the minimum frame delay; SVG: size by the view box), and when to apply the
 * EXIF orientation ([exifOrientationPolicy], bitmaps only).
 */
class SourceDecoder(
    val source: ImageSource,
    val options: Options,
    val preprocess: Boolean = true,
    val exifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
