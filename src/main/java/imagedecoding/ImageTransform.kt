package imagedecoding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options
import coil.size.Dimension
import com.caverock.androidsvg.SVG

/**
 * Decodes an SVG document (the vehicle pictures that VehicleDetailsMapper fills with the vehicle's
 * colours) into a bitmap with AndroidSVG: at the request's pixel width when it has one, keeping the
 * document's aspect ratio, else at the document's own size.
 */
class ImageTransform : Decoder.Factory {

    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder = object : Decoder {
        override suspend fun decode(): DecodeResult {
            val svg = result.source.source().use { SVG.getFromInputStream(it.inputStream()) }
            val box = svg.documentViewBox
            val docWidth = svg.documentWidth.takeIf { it > 0 } ?: box?.width() ?: DEFAULT_SIZE
            val docHeight = svg.documentHeight.takeIf { it > 0 } ?: box?.height() ?: DEFAULT_SIZE
            val width = (options.size.width as? Dimension.Pixels)?.px?.toFloat() ?: docWidth
            val height = width * docHeight / docWidth
            if (box == null) svg.setDocumentViewBox(0f, 0f, docWidth, docHeight)
            svg.setDocumentWidth(width)
            svg.setDocumentHeight(height)
            val bitmap = Bitmap.createBitmap(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            svg.renderToCanvas(Canvas(bitmap))
            return DecodeResult(BitmapDrawable(options.context.resources, bitmap), isSampled = true)
        }
    }

    private companion object {
        const val DEFAULT_SIZE = 512f
    }
}
