package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's serializers of the unsigned integers, through their public accessors. */
val UByteSerializer: KSerializer<UByte> = UByte.serializer()
val UIntSerializer: KSerializer<UInt> = UInt.serializer()
val ULongSerializer: KSerializer<ULong> = ULong.serializer()
val UShortSerializer: KSerializer<UShort> = UShort.serializer()
