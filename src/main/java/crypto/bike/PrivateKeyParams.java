/*
 * Key wrapper with three byte array fields that the constructor leaves null.
 */
package crypto.bike;

public final class PrivateKeyParams extends KeyWrapper {

    public byte[] sharedBytes;
    public byte[] cipherBytes;
    public byte[] seedBytes;


    public PrivateKeyParams(Object key, boolean forEnc) {
        super(key, forEnc);
    }
}
