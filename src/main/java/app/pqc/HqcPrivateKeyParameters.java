package app.pqc;

import crypto.bike.KeyWrapper;

/**
 * Private key parameters for HQC.
 */
public final class HqcPrivateKeyParameters extends KeyWrapper {

    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public byte[] privateKeyBytes;

    /**
     * 
     * @param p The parameter set
     */
    public HqcPrivateKeyParameters(HqcParameterSet p) {
        super(p);
    }
}
