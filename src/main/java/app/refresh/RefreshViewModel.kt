package app.refresh

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable

/** Refreshes on [refreshEvents], at the config's rate for the screen's state. */
open class RefreshViewModel(val refreshEvents: Observable<Any>, private val configSource: () -> Any) : ViewModel() {
    fun config(): Any = configSource()
}
