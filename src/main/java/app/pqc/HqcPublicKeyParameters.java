package app.pqc;

import app.util2.ByteArrays;

import crypto.bike.KeyWrapper;

/** Public key parameters for HQC operations. */
public final class HqcPublicKeyParameters extends KeyWrapper {

    /**
     * The reference is final, but the array contents can still be changed.
     */
    public final byte[] publicKeyBytes;

    /**
     * Constructs an HQC public key parameters object with the given parameter set and public key
     * bytes.
     *
     * @param p The parameter set.
     * @param key The public key bytes.
     */
    public HqcPublicKeyParameters(HqcParameterSet p, byte[] key) {
        super(p);
        this.publicKeyBytes = ByteArrays.copy(key);
    }
    
}
