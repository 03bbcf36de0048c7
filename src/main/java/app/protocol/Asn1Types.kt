package app.protocol

import app.icon.TypedDelegate
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DEROctetString

/** BouncyCastle's ASN.1 types under the names TypedDelegate's universal-type kind reads them. */
typealias Asn1Primitive = org.bouncycastle.asn1.ASN1Primitive
typealias Asn1Tag = org.bouncycastle.asn1.ASN1TaggedObject

/**
 * The object under this tag as the universal type [type] (BouncyCastle's getBaseUniversal for a
 * type): explicit tagging reads the tagged object itself (throwing if the tag is implicit);
 * implicit tagging rebuilds the inner sequence or octet string through [type].
 */
fun Asn1Tag.getBaseObject(declaredExplicit: Boolean, type: TypedDelegate): Asn1Primitive {
    if (declaredExplicit) return explicitBaseObject.toASN1Primitive()
    return when (val primitive = baseObject.toASN1Primitive()) {
        is ASN1Sequence -> type.visitConstructed(primitive)
        is DEROctetString -> type.visitPrimitive(primitive)
        else -> primitive
    }
}
