package hashsig

import digests.Digest

/**
 * WOTS+ parameters (RFC 8391 3.1.1) for a digest: n = digest size, Winternitz parameter w = 16,
 * and len = len1 + len2 chains.
 */
class ChainParameters(val digest: Digest) {
    val digestSize: Int = digest.digestSize
    val w: Int = 16
    val chainCount: Int

    init {
        val logW = Integer.numberOfTrailingZeros(w)
        val len1 = Math.ceil(8.0 * digestSize / logW).toInt()
        val len2 = Math.floor(Math.log((len1 * (w - 1)).toDouble()) / Math.log(2.0) / logW).toInt() + 1
        chainCount = len1 + len2
    }
}
