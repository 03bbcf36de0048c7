package asn1

/** Bouncy Castle's ASN1Primitive (an ASN.1 primitive), under the name these callers import. */
typealias Asn1Object = org.bouncycastle.asn1.ASN1Primitive
