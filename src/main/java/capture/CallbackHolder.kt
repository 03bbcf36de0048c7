package capture

/** Holds the camera2 capture callback that capture events are forwarded to. */
class CallbackHolder(@JvmField val callback: Any?)
