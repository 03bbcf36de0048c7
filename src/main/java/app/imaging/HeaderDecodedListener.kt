package app.imaging

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.PixelFormat
import coil.decode.DecodeUtils
import coil.request.animatedTransformation
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.transform.PixelOpacity
import imaging.SourceDecoder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Sets up an ImageDecoder once the image's header is read, as Coil's ImageDecoderDecoder does
 * (DispatchingLambda kind 27): keeps the decoder in [decoder] so it can be closed, scales the
 * output to the request's size (noting in [isSampled] whether it comes out smaller than the
 * image), and applies the request's bitmap config, colour space, premultiplication and animated
 * transformation.
 */
class HeaderDecodedListener(
    private val decoder: Ref.ObjectRef<ImageDecoder?>,
    private val request: SourceDecoder,
    private val isSampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(imageDecoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.element = imageDecoder
        val options = request.options
        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val dstWidth = if (options.size == Size.ORIGINAL) srcWidth else options.size.width.px(options.scale)
        val dstHeight = if (options.size == Size.ORIGINAL) srcHeight else options.size.height.px(options.scale)
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, options.scale)
            isSampled.element = multiplier < 1
            if (isSampled.element || !options.allowInexactSize) {
                imageDecoder.setTargetSize((multiplier * srcWidth).roundToInt(), (multiplier * srcHeight).roundToInt())
            }
        }
        imageDecoder.allocator =
            if (options.config == Bitmap.Config.HARDWARE) ImageDecoder.ALLOCATOR_HARDWARE else ImageDecoder.ALLOCATOR_SOFTWARE
        imageDecoder.memorySizePolicy =
            if (options.allowRgb565) ImageDecoder.MEMORY_POLICY_LOW_RAM else ImageDecoder.MEMORY_POLICY_DEFAULT
        options.colorSpace?.let { imageDecoder.setTargetColorSpace(it) }
        imageDecoder.isUnpremultipliedRequired = !options.premultipliedAlpha
        imageDecoder.setPostProcessor(
            options.parameters.animatedTransformation()?.let { transformation ->
                android.graphics.PostProcessor { canvas ->
                    when (transformation.transform(canvas)) {
                        PixelOpacity.UNCHANGED -> PixelFormat.UNKNOWN
                        PixelOpacity.TRANSLUCENT -> PixelFormat.TRANSLUCENT
                        PixelOpacity.OPAQUE -> PixelFormat.OPAQUE
                    }
                }
            }
        )
    }

    /** A side of the requested size in pixels; an undefined side is as small (fill) or as large (fit) as can be. */
    private fun Dimension.px(scale: Scale): Int = when (this) {
        is Dimension.Pixels -> px
        else -> if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
    }
}
