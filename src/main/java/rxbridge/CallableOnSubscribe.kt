package rxbridge

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Callable

/**
 * Emits [callable]'s result to a Single's subscriber (kind 9: Room's single query: a null result
 * fails the Single, as RxRoom's createSingle does).
 */
class CallableOnSubscribe(val kind: Int, val callable: Callable<*>) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        try {
            val result = callable.call()
            if (result == null) {
                emitter.tryOnError(IllegalStateException("Query returned empty result set"))
            } else {
                emitter.onSuccess(result)
            }
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }
}
