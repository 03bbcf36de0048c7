/*
 * Gives Tink's keyset builder, key template and key data protos shorter names.
 */
package keyproto

/** Tink's keyset protos. */
typealias KeysetProtoBuilder = com.google.crypto.tink.proto.Keyset.Builder
typealias KeyTemplateProto = com.google.crypto.tink.proto.KeyTemplate
typealias KeyDataProto = com.google.crypto.tink.proto.KeyData
