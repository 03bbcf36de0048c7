@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imaging

/** A GIF stream whose too-short frame delays are raised to the default (Coil's FrameDelayRewritingSource). */
internal typealias FrameDelayFixingSource = coil.decode.FrameDelayRewritingSource
