package app.collections

/** A value of [ReferenceMap] marked as moved during a rehash; [value] is the value it holds. */
class ValueBox(@JvmField val value: Any?)
