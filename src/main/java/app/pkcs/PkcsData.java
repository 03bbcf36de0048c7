/*
 * Parses ASN.1-encoded bytes into a PKCS #10 certification request held in the field to, and makes
 * instances compare and hash by that request. A wrong structure surfaces as PKCSIOException, while
 * an encoding error from fromByteArray propagates as its own IOException.
 */
package app.pkcs;

import java.io.IOException;

import org.bouncycastle.pkcs.PKCSIOException;

import org.bouncycastle.asn1.ASN1Primitive;

import org.bouncycastle.asn1.pkcs.CertificationRequest;

public final class PkcsData {
    public final CertificationRequest to;

    public PkcsData(byte[] bytes) throws IOException {
        try {
            CertificationRequest structure = CertificationRequest.getInstance(ASN1Primitive.fromByteArray(bytes));
            this.to = structure;
            // Rejecting null means every constructed instance holds a non-null to, which equals
            // and hashCode dereference without checking.
            if (structure == null) {
                throw new PKCSIOException("empty data passed to constructor");
            }
        } catch (ClassCastException e) {
            throw new PKCSIOException("malformed data: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new PKCSIOException("malformed data: " + e.getMessage(), e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PkcsData)) {
            return false;
        }
        return this.to.equals(((PkcsData) obj).to);
    }

    @Override
    public final int hashCode() {
        return this.to.hashCode();
    }
}
