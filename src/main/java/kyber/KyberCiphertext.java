/*
 * Holds a Kyber ciphertext and shared secret as two byte arrays. They are built either by
 * splitting one encoded array or from two separate arrays.
 */
package kyber;

import crypto.bike.KeyWrapper;

import app.util2.ByteArrays;

public final class KyberCiphertext extends KeyWrapper {
    public final byte[] ciphertext;
    public final byte[] sharedSecret;

    public KyberCiphertext(KyberVariant variant, byte[] encoded) {
        // Passes false to KeyWrapper, while KyberPrivateKey passes true.
        super(variant, false);
        // The last 32 bytes are stored separately from the rest
        this.ciphertext = ByteArrays.copyOfRange(0, encoded, encoded.length - 32);
        // For a 100-byte input, bytes 0 to 67 become the ciphertext and bytes 68 to 99 the shared
        // secret. An input shorter than 32 bytes gives a negative bound.
        this.sharedSecret = ByteArrays.copyOfRange(encoded.length - 32, encoded, encoded.length);
    }

    public KyberCiphertext(KyberVariant variant, byte[] ciphertext, byte[] sharedSecret) {
        super(variant, false);
        this.ciphertext = ByteArrays.copy(ciphertext);
        this.sharedSecret = ByteArrays.copy(sharedSecret);
    }
}
