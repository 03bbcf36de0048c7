package app.encoder

import app.report.adapters.TypeAdapters

/** Receives an encoder's output (SwitchRunnable kinds 13 and 14 deliver it on the callback's executor). */
interface EncoderCallback {
    /** The output format changed (wrapped in TypeAdapters). */
    fun onFormatChanged(format: TypeAdapters)

    fun onEncodedData(chunk: EncodedChunk)
}
