/*
 * Declares a single operation that transforms a byte array according to an integer mode, surfacing
 * the standard JCA cipher exceptions to callers.
 */
package app.crypto2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CryptoProcessor {
    /**
     * Both inputs are passed through unchecked here, and all key, padding and algorithm failures
     * propagate as checked exceptions.
     */
    byte[] process(int mode, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
