package app.arrivals.panel

import io.reactivex.rxjava3.functions.Consumer

/** ArrivalsViewModel's side steps, by kind (0: a new arrivals list starts loading). */
internal class ViewModelSideEffect(private val kind: Int, private val vm: ArrivalsViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        vm.loadingSubject.onNext(true)
    }
}
