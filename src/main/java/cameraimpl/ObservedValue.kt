package cameraimpl

/** One value posted to a LiveDataObservable (null is a value too). */
class ObservedValue(@JvmField val value: Any?)
