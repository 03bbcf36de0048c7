package agency

import android.app.Activity
import android.util.Size
import android.view.View
import androidx.core.view.doOnDetach
import androidx.core.view.doOnLayout
import app.ads.MainViewModelHolder
import app.config4.RemoteConfigSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * A screen that carries a banner ad in one of its views (the agency screen's adView): whether the
 * remote config places banners on a screen, and the banner's loading into the view.
 */
interface AgencyListItem {

    /** True when the remote config's banner_ad_locations name [location] ("operator", "stopCall", …). */
    operator fun RemoteConfigSettings.contains(location: String): Boolean = location in bannerAdLocations

    /**
     * Binds the ads to this view's activity and loads a banner of the view's size once it is laid
     * out; the view shows while a banner is there and hides again on an error. The load ends when
     * the view leaves the window.
     */
    fun View.setupAds(ads: MainViewModelHolder) {
        (context as? Activity)?.let { ads.bindActivity(it) }
        visibility = View.GONE
        doOnLayout { view ->
            val subscription = ads.observeBanner(view.context, Size(view.width, view.height))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.visibility = View.VISIBLE }, { view.visibility = View.GONE })
            view.doOnDetach { subscription.dispose() }
        }
    }
}
