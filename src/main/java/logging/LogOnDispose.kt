package logging

import app.logging2.RxLogging
import io.reactivex.rxjava3.core.Single

/** [RxLogging.withLogging] under the name the sign-in screen calls: [single] with its success, error, subscription and disposal logged under [message]. */
fun <T : Any> logOnDispose(single: Single<T>, message: String): Single<T> = RxLogging.withLogging(single, message)
