/*
 * Forwards TabLayout tab selections to an Rx observer until disposed, ignoring unselect and
 * reselect events. Disposal removes this listener on the main thread.
 */
package app.tabs

import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class TabSelectionDisposable(
        val tabLayout: TabLayout,
        val observer: Observer<in TabLayout.Tab>) :
        MainThreadDisposable(),
        TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Drops selections that arrive after disposal but before the listener is removed.
        if (!isDisposed) {
            observer.onNext(tab)
        }
    }

    override fun onDispose() {
        tabLayout.removeOnTabSelectedListener(this)
    }
}
