package observables

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * A TabLayout's tab events as an Observable, one class for several kinds. Kind 1: the selected
 * tab, the one selected at subscription first (if any), then each newly selected tab (as
 * RxBinding's TabLayout.selections). Runs on the main thread.
 */
class TabSelectionsObservable(private val view: TabLayout, private val kind: Int) : Observable<TabLayout.Tab>() {
    override fun subscribeActual(observer: Observer<in TabLayout.Tab>) {
        check(kind == 1) { "TabSelectionsObservable kind $kind" }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread"))
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.addOnTabSelectedListener(listener)
        val selected = view.selectedTabPosition
        if (selected != -1) {
            view.getTabAt(selected)?.let { observer.onNext(it) }
        }
    }

    private class Listener(
        private val view: TabLayout,
        private val observer: Observer<in TabLayout.Tab>
    ) : MainThreadDisposable(), TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (!isDisposed) observer.onNext(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit

        override fun onDispose() {
            view.removeOnTabSelectedListener(this)
        }
    }
}
