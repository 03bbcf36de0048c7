package asn1

/** Bouncy Castle's ASN1Sequence (a constructed ASN.1 sequence), under the name these callers import. */
typealias Asn1Constructed = org.bouncycastle.asn1.ASN1Sequence
