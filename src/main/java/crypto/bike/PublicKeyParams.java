/*
 * Non-private key parameters pairing a BikeParameters set with encoded key bytes, stored through
 * ByteArrays.copy.
 */
package crypto.bike;

import app.util2.ByteArrays;

public final class PublicKeyParams extends KeyWrapper {

    public final byte[] encodedKey;

    public PublicKeyParams(BikeParameters parameters, byte[] encodedKey) {
        super(parameters, false);
        this.encodedKey = ByteArrays.copy(encodedKey);
    }
}
