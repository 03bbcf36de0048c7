/*
 * Checks a WOTS+ public key's chains against its parameters and keeps its own copies of them.
 */
package keys

import hashsig.ChainParameters

/** A WOTS+ public key: the end of each of the parameters' chains. */
class PublicKeyChains(val params: ChainParameters, chains: Array<ByteArray?>) {
    val chains: Array<ByteArray>

    init {
        if (chains.size != params.chainCount) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        // Each chain must be non-null and digestSize bytes long; the copy means later changes to
        // the caller's arrays leave the key unchanged.
        this.chains = Array(chains.size) { index ->
            val chain = chains[index] ?: throw NullPointerException("publicKey byte array == null")
            if (chain.size != params.digestSize) {
                throw IllegalArgumentException("wrong publicKey format")
            }
            chain.copyOf()
        }
    }
}
