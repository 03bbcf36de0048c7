package mappers

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** Mappers from a result to a Completable, for flatMapCompletable. */
object CompletableMappers {
    /** Drops the result: completes once it has arrived (errors pass on as they are). */
    @JvmField
    val TO_COMPLETABLE: Function<Any, Completable> = Function { Completable.complete() }
}
