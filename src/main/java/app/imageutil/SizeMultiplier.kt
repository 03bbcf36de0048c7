package app.imageutil

import coil.decode.DecodeUtils
import coil.size.Scale

/** The factor that scales a source of the given size to the destination under [scale] (Coil's DecodeUtils). */
fun sizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
    DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
