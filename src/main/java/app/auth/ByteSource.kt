package app.auth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import map.StopRepository

/**
 * Kind 9: the builder of a two-field option value (FlagAndNameValue: [first] is the enabled flag,
 * [second] the name), made empty.
 *
 * Kind 7: the stop list's request step ([first] the transit stop source, [second] the stop list):
 * a requested area becomes the stop list states the stop list makes for it.
 */
class ByteSource(val kind: Int) : Function<Any, Observable<Any>> {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(first: Any?, kind: Int, second: Any?) : this(kind) {
        this.first = first
        this.second = second
    }

    override fun apply(t: Any): Observable<Any> {
        check(kind == 7) { "ByteSource kind $kind is not a function" }
        return (second as StopRepository).statesFor(t)
    }
}
