package support

import app.resource.ValueHolder

object StateMapper {
    /** Maps the value of a loaded value, keeping its state. */
    fun mapData(state: ValueHolder<*>, transform: (Any?) -> Any?): ValueHolder<Any?> = ResourceMaps.mapData(state, transform)
}
