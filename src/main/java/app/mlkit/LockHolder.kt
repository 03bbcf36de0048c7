package app.mlkit

/**
 * A plain monitor object for synchronized blocks; [kind] only tells the locks apart (RegistryEntry
 * holds kind 6 to number its entries).
 */
class LockHolder(val kind: Int)
