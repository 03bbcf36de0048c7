package errorcorrection

import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder

/** Reed-Solomon error correction over [field] (ZXing's ReedSolomonDecoder); [kind] 28 is MaxiCode's. */
class CorrectionDecoder(val kind: Int, field: GenericGF) {
    private val decoder = ReedSolomonDecoder(field)

    /** Corrects [received] in place, given [twoS] error-correction codewords. */
    fun decode(twoS: Int, received: IntArray) = decoder.decode(received, twoS)
}
