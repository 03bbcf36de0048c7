package requests

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs a screen's small loads: the request's source (and mapper) on a background thread, its
 * result on the main thread; one per screen scope, and [cancel] drops what is still running.
 */
class RequestScope {

    private val disposables = CompositeDisposable()

    fun launch(request: LoadRequest, onResult: (Any) -> Unit) {
        request.onLoading?.invoke()
        disposables.add(
            Single.fromCallable { request.load() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { request.onIdle?.invoke() }
                .subscribe(onResult) { }
        )
    }

    fun cancel() = disposables.clear()
}
