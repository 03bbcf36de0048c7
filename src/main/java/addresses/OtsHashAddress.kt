package addresses

/**
 * An XMSS one-time-signature hash address (RFC 8391 2.5, type 0): the fields that say which WOTS+
 * chain step a hash call belongs to. [toByteArray] gives the 32-byte big-endian form the keyed
 * hash takes.
 */
class OtsHashAddress(builder: OtsHashAddressBuilder) {
    val layerAddress: Int = builder.layerAddress
    val treeAddress: Long = builder.treeAddress
    val otsAddress: Int = builder.otsAddress
    val chainAddress: Int = builder.chainAddress
    val hashAddress: Int = builder.hashAddress
    val keyAndMask: Int = builder.keyAndMask

    fun toByteArray(): ByteArray {
        val bytes = java.nio.ByteBuffer.allocate(32)
        bytes.putInt(layerAddress)
        bytes.putLong(treeAddress)
        bytes.putInt(TYPE)
        bytes.putInt(otsAddress)
        bytes.putInt(chainAddress)
        bytes.putInt(hashAddress)
        bytes.putInt(keyAndMask)
        return bytes.array()
    }

    companion object {
        /** The address type of an OTS hash address. */
        const val TYPE = 0
    }
}
