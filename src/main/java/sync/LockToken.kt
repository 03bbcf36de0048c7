package sync

/** An object whose monitor guards a cache that several threads check and fill. */
class LockToken
