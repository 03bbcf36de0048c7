package asn1

/** Bouncy Castle's ASN1Set (an ASN.1 set), under the name these callers import. */
typealias Asn1Group = org.bouncycastle.asn1.ASN1Set
