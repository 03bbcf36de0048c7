package keymanager

/** Decrypts with the key store's key, retrying once on a transient error. */
interface Decrypter {
    fun decryptWithRetry(ciphertext: ByteArray, associatedData: ByteArray): ByteArray
}
