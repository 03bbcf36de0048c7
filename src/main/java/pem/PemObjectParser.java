/*
 * Turns a PemObject into some other object, declaring PEMException for failures.
 */
package pem;

import org.bouncycastle.openssl.PEMException;

public interface PemObjectParser {
    Object parse(PemObject pemObject) throws PEMException;
}
