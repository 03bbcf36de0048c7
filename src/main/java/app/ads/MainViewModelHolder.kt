package app.ads

import android.app.Activity
import android.content.Context
import android.util.Size
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The ads the screens show: bound to the current activity, a banner of a given size, and an
 * interstitial. AdManager serves them while ads are enabled; DelegatingAdLoader hands them on.
 */
interface MainViewModelHolder {
    fun bindActivity(activity: Activity)

    fun observeBanner(context: Context, size: Size): Observable<*>

    fun loadInterstitial(context: Context): Single<*>
}
