package app.encoder

import android.media.MediaCodec
import java.nio.ByteBuffer

/** One chunk of encoded output: its bytes and the codec's buffer info. */
class EncodedChunk(@JvmField val data: ByteBuffer, @JvmField val info: MediaCodec.BufferInfo)
