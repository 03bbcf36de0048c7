/*
 * Maps an RxJava value into a payment result: kind 0 wraps a non-null String in Authorised, and
 * any other kind wraps an Intent in FurtherActionWithIntent. The companion keeps one shared
 * instance of each.
 */
package app.payment3

import android.content.Intent
import auth.result.Authorised
import auth.result.FurtherActionWithIntent
import io.reactivex.rxjava3.functions.Function

class ResultMapper : Function<Any, Any> {
    val kind: Int
    constructor(kind: Int) {
        this.kind = kind
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> Authorised((value as String?)!!)
            else -> FurtherActionWithIntent(value as Intent)
        }
    }

    companion object {
        val intentMapper: ResultMapper = ResultMapper(1)
        val stringMapper: ResultMapper = ResultMapper(0)
    }
}
