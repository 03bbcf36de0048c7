@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imaging

/** An encoded image read from a buffered stream, with the cache directory it may be written to (Coil's SourceImageSource). */
internal typealias BufferedDecodeSource = coil.decode.SourceImageSource

/** A GIF stream whose too-short frame delays are raised to the default (Coil's FrameDelayRewritingSource). */
internal typealias FrameDelayFixingSource = coil.decode.FrameDelayRewritingSource
