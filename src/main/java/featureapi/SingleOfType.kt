package featureapi

import android.app.Activity
import android.content.Context
import android.util.Size
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The ads feature as the app's screens reach it (also imported as app.ads.contracts./banners.);
 * ActivityFeatureProvider, AdManager and DelegatingAdLoader implement it.
 */
interface SingleOfType {
    fun bindActivity(activity: Activity)

    fun observeBanner(context: Context, size: Size): Observable<*>

    fun loadInterstitial(context: Context): Single<*>
}
