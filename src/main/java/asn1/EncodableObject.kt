package asn1

import app.dispatch10.TaskDispatcher

/** An ASN.1 value that can be written (Bouncy Castle's ASN1Encodable). */
fun interface EncodableObject {
    fun toPrimitive(): PrimitiveObject
}

/** An ASN.1 primitive that writes its own encoding to an ASN.1 output stream. */
abstract class PrimitiveObject : EncodableObject {
    abstract fun encode(out: TaskDispatcher, withTag: Boolean)

    override fun toPrimitive(): PrimitiveObject = this
}
