package pointer

/** What is kept of a pressed pointer between events. */
class PointerSnapshot(val time: Long, val screenPosition: Long, val pressed: Boolean)
