package events

/** An event and its arguments, waiting to be dispatched. */
class EventPayload(@JvmField val event: Any?, @JvmField val args: Any?)
