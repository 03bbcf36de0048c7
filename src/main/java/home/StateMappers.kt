package home

import io.reactivex.rxjava3.functions.Function

/** The home load's value and error as [HomeState]s (TaskHandler kind 26). */
object StateMappers {
    @JvmField
    val TO_STATE: Function<Any, HomeState> = Function { LoadedState(it) }

    @JvmField
    val ON_ERROR: Function<Throwable, HomeState> = Function { ErrorState(it) }
}
