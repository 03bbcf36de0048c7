/*
 * Base for Bouncy Castle key parameters that hold one key object of any type; the constructors
 * differ in the key type taken and the private-key flag passed up.
 */
package crypto.bike;

import app.pqc.HqcParameterSet;

public abstract class KeyWrapper extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {

    public final Object key;

    public KeyWrapper(HqcParameterSet hqcParameterSet) {
        // This constructor always marks the key private.
        super(true);
        this.key = hqcParameterSet;
    }

    public KeyWrapper(boolean forEncrypt, org.bouncycastle.pqc.crypto.rainbow.RainbowParameters publicKey) {
        super(forEncrypt);
        this.key = publicKey;
        // null check
        publicKey.getClass();
    }

    public KeyWrapper(Object key, boolean forEnc) {
        super(forEnc);
        this.key = key;
    }
}
