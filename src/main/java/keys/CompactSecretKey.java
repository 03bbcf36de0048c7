/*
 * Key wrapper with a Variant type, the flag false and one seed array taken through
 * ByteArrays.copy.
 */
package keys;

import app.util2.ByteArrays;

import crypto.bike.KeyWrapper;

public final class CompactSecretKey extends KeyWrapper {
    public final byte[] seed;

    public CompactSecretKey(Variant type, byte[] bytes) {
        super(type, false);
        seed = ByteArrays.copy(bytes);
    }
}
