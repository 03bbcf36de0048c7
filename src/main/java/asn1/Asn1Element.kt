package asn1

/** Bouncy Castle's ASN1Encodable (an ASN.1 value), under the name these callers import. */
typealias Asn1Element = org.bouncycastle.asn1.ASN1Encodable
