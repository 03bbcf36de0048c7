package util

import app.resource.ValueHolder
import app.util2.ResourceStateUtil

/** The holder's state as the list observers log it: "loading", "success" or "error". */
fun ValueHolder<*>.stateName(): String = ResourceStateUtil.stateName(this)

/** The error a failure carries; null while loading and on success. */
val ValueHolder<*>.exceptionOrNull: Throwable?
    get() = ResourceStateUtil.exceptionOf(this)
