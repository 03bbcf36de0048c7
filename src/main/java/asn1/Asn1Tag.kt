package asn1

/** Bouncy Castle's ASN1TaggedObject (a tagged ASN.1 object), under the name these callers import. */
typealias Asn1Tag = org.bouncycastle.asn1.ASN1TaggedObject
