/*
 * Holds the five byte arrays of a Kyber private key, along with its variant. Every constructor
 * argument passes through ByteArrays.copy before it is stored, and every getter returns
 * ByteArrays.copy of its field. KeyWrapper receives true here, whereas the ciphertext class passes
 * false.
 */
package kyber;

import crypto.bike.KeyWrapper;

import app.util2.ByteArrays;

public final class KyberPrivateKey extends KeyWrapper {
    /**
     * These fields are public as well as exposed through getters. Only the getters go through
     * ByteArrays.copy, not direct field reads.
     */
    public final byte[] secretKey;
    public final byte[] publicKey;
    public final byte[] hash;
    public final byte[] nonce;
    public final byte[] hashSeed;

    public KyberPrivateKey(KyberVariant variant, byte[] secretKey, byte[] publicKey, byte[] hash, byte[] nonce, byte[] hashSeed) {
        super(variant, true);
        this.secretKey = ByteArrays.copy(secretKey);
        this.publicKey = ByteArrays.copy(publicKey);
        this.hash = ByteArrays.copy(hash);
        this.nonce = ByteArrays.copy(nonce);
        this.hashSeed = ByteArrays.copy(hashSeed);
    }

    public final byte[] getPublicKey() {
        return ByteArrays.copy(this.publicKey);
    }

    public final byte[] getHash() {
        return ByteArrays.copy(this.hash);
    }

    public final byte[] getHashSeed() {
        return ByteArrays.copy(this.hashSeed);
    }

    public final byte[] getSecretKey() {
        return ByteArrays.copy(this.secretKey);
    }

    public final byte[] getNonce() {
        return ByteArrays.copy(this.nonce);
    }
}
