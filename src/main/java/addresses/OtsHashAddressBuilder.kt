package addresses

/**
 * Builder of an [OtsHashAddress]; every field starts at 0. [kind] is the builder kind its callers
 * pass (1 for the OTS hash address).
 */
class OtsHashAddressBuilder(val kind: Int) {
    var layerAddress: Int = 0
    var treeAddress: Long = 0L
    var otsAddress: Int = 0
    var chainAddress: Int = 0
    var hashAddress: Int = 0
    var keyAndMask: Int = 0
}
