package app.sessions2

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** The steps of the sessions store and worker that depend on the signed-in user. */
object AuthSessionFunctions {
    /** Passes the user changes that sign the user out. */
    @JvmField
    val SESSION_MAPPER = Predicate<Boolean> { signedIn -> !signedIn }

    /** A signed-in user passes on; while signed out, no session state is read. */
    @JvmField
    val AUTH_GATE = Function<Boolean, Observable<Boolean>> { signedIn ->
        if (signedIn) Observable.just(signedIn) else Observable.empty()
    }

    /** The worker of a session type that is no longer in use has cancelled itself: it succeeds. */
    @JvmField
    val SESSION_MAPPER_ALT = Function<Any, ListenableWorker.Result> { ListenableWorker.Result.success() }
}
