package imaging

import android.graphics.ImageDecoder
import android.os.Build
import coil.decode.AssetMetadata
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.request.Options
import java.nio.ByteBuffer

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
) {
    /**
     * [image] as an ImageDecoder source (Coil's ImageDecoderDecoder): its file where it has one, an
     * asset or one of this app's resources read in place, otherwise its bytes (API 31 and later), a
     * buffer of them (API 30) or the file it is written to (earlier).
     */
    fun toImageDecoderSource(image: ImageSource): ImageDecoder.Source {
        image.fileOrNull()?.let { return ImageDecoder.createSource(it.toFile()) }
        val metadata = image.metadata
        if (metadata is AssetMetadata) {
            return ImageDecoder.createSource(options.context.assets, metadata.filePath)
        }
        if (metadata is ResourceMetadata && metadata.packageName == options.context.packageName) {
            return ImageDecoder.createSource(options.context.resources, metadata.resId)
        }
        return when {
            Build.VERSION.SDK_INT >= 31 -> ImageDecoder.createSource(image.source().readByteArray())
            Build.VERSION.SDK_INT == 30 -> ImageDecoder.createSource(ByteBuffer.wrap(image.source().readByteArray()))
            else -> ImageDecoder.createSource(image.file().toFile())
        }
    }
}
