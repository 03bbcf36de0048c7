package app.ui.adapter

import android.view.View
import android.widget.AdapterView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the position of each item clicked in the adapter view, until disposed.
 */
class AdapterItemClickDisposable(
    val view: AdapterView<*>,
    val observer: Observer<in Int>
) : MainThreadDisposable(), AdapterView.OnItemClickListener {
    override fun onDispose() {
        view.onItemClickListener = null
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (!isDisposed) observer.onNext(position)
    }
}
