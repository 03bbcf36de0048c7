package asn1

import app.dispatch10.TaskDispatcher
import java.io.OutputStream

/** An ASN.1 output stream writing the distinguished (DER) encoding (Bouncy Castle's DEROutputStream). */
class DerWriter(kind: Int, out: OutputStream?) {
    val stream = TaskDispatcher(kind, out)

    fun writeObject(value: EncodableObject) = value.toPrimitive().encode(stream, true)
}

/** An ASN.1 output stream writing definite-length encodings (Bouncy Castle's DLOutputStream). */
class DlWriter(kind: Int, out: OutputStream?) {
    val stream = TaskDispatcher(kind, out)

    fun writeObject(value: EncodableObject) = value.toPrimitive().encode(stream, true)
}
