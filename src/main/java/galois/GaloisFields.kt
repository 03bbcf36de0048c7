package galois

import com.google.zxing.common.reedsolomon.GenericGF

object GaloisFields {
    /** GF(64), the field of MaxiCode's error correction. */
    @JvmField
    val maxiCodeField: GenericGF = GenericGF.MAXICODE_FIELD_64
}
