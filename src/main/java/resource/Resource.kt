package resource

/** A loaded value in any of its states ([app.resource.ValueHolder]), whatever its value's type. */
typealias Resource = app.resource.ValueHolder<*>
