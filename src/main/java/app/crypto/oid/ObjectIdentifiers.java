/*
 * Creates a set of ObjectIdentifier values while the interface's fields are initialized, in
 * declaration order: sha1Oid's helper runs first, then registerRemainingOids.
 */
package app.crypto.oid;

import app.asn1.ObjectIdentifier;

// Every identifier below is constructed; only 1.3.14.3.2.26 (SHA-1) is kept in a field.
public interface ObjectIdentifiers {

    ObjectIdentifier sha1Oid = createSha1Oid();

    static ObjectIdentifier createSha1Oid() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    /**
     * dummy exists so that registerRemainingOids runs during initialization; its value is always
     * true, and the three identifiers it builds are discarded after construction.
     */
    boolean dummy = registerRemainingOids();

    static boolean registerRemainingOids() {
        new ObjectIdentifier("1.3.14.3.2.27");
        new ObjectIdentifier("1.3.14.3.2.29");
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
