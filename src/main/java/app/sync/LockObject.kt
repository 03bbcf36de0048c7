package app.sync

/** A monitor to synchronize on; [kind] tells which shared counter or state it guards. */
class LockObject(val kind: Int)
