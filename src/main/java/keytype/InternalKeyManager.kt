package keytype

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.MessageLite

/**
 * A key type's manager (Tink's KeyTypeManager): its type URL, the primitives it makes from a
 * key, and the factory that makes keys from a key format.
 */
abstract class InternalKeyManager(val primitiveFactories: Map<Class<*>, Any>) {
    abstract fun typeUrl(): String

    abstract fun keyFactory(): KeyFactory

    interface KeyFactory {
        fun parse(format: ByteString): MessageLite

        fun validate(format: MessageLite)

        fun create(format: MessageLite): MessageLite
    }

    override fun toString(): String = typeUrl()
}
