package keyedhash

import bytes.ByteUtil
import digests.Digest

/** The XMSS keyed hash functions (RFC 8391 5.1): a domain-separated digest of type || key || input. */
class KeyedHash(val digestSize: Int, private val digest: Digest) {

    fun coreDigest(type: Int, key: ByteArray, input: ByteArray): ByteArray {
        val prefix = ByteUtil.toBytesBigEndian(type, digestSize)
        digest.update(prefix, 0, prefix.size)
        digest.update(key, 0, key.size)
        digest.update(input, 0, input.size)
        val out = ByteArray(digestSize)
        if (digest is org.bouncycastle.crypto.Xof) {
            digest.doFinal(out, 0, digestSize)
        } else {
            val full = ByteArray(digest.digestSize)
            digest.doFinal(full, 0)
            System.arraycopy(full, 0, out, 0, digestSize)
        }
        return out
    }

    /** PRF(key, address): the keyed hash of type 3 over a 32-byte address. */
    fun prf(key: ByteArray, address: ByteArray): ByteArray {
        if (key.size != digestSize) {
            throw IllegalArgumentException("wrong key length")
        }
        if (address.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }
        return coreDigest(3, key, address)
    }
}
