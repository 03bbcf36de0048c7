package asn1

/** Bouncy Castle's ASN1InputStream (the ASN.1 reader), under the name these callers import. */
typealias Asn1Reader = org.bouncycastle.asn1.ASN1InputStream
