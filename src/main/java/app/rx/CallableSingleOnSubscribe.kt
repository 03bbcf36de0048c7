package app.rx

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Callable

/**
 * Kind 9: emits the [callable]'s result as the single's value, or its failure as the error. Other
 * kinds are not used.
 */
class CallableSingleOnSubscribe(val kind: Int, val callable: Callable<*>) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            9 -> {
                val result = try {
                    callable.call()!!
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                    return
                }
                emitter.onSuccess(result)
            }
            else -> throw IllegalStateException("CallableSingleOnSubscribe kind $kind")
        }
    }
}
