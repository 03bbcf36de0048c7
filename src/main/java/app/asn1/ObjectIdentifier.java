package app.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Bouncy Castle's ASN.1 object identifier under the name its user
 * (app.crypto.oid.ObjectIdentifiers, a copy of Bouncy Castle's OIWObjectIdentifiers) names it.
 */
public class ObjectIdentifier extends ASN1ObjectIdentifier {
    public ObjectIdentifier(String identifier) {
        super(identifier);
    }
}
