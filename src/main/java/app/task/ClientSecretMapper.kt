/*
 * Wraps a key string in an Authorised result for RxJava map steps.
 */
package app.task

import auth.result.Authorised
import io.reactivex.rxjava3.functions.Function

object ClientSecretMapper : Function<String, Authorised> {

    override fun apply(
        key: String,
    ) = Authorised(key)

}
