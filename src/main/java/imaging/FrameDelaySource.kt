@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package imaging

/** A GIF stream whose too-short frame delays are raised to the default (Coil's FrameDelayRewritingSource). */
internal typealias FrameDelaySource = coil.decode.FrameDelayRewritingSource
