/*
 * Implements the ad-feature interface so that interstitial and banner requests each emit a single
 * FalseAvailabilityCheck, and every entry point first walks resolveItems. During a test-lab run
 * the walk is empty; otherwise any item in the loader makes the call throw NullPointerException
 * before anything is returned.
 */
package app.feature

import android.app.Activity
import android.content.Context
import android.util.Size
import app.feature.checks.FalseAvailabilityCheck
import featureapi.SingleOfType
import featureconfig.AdsRepository
import featuredata.DefaultAdsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ActivityFeatureProvider(
    val source: AdsRepository,
    val items: AdsLoader,
) : SingleOfType {

    override fun bindActivity(activity: Activity) {
        // Any resolved item ends in an exception
        resolveItems().forEach {
            java.util.Objects.requireNonNull(it)
            throw NullPointerException()
        }
    }

    override fun loadInterstitial(context: Context): Single<FalseAvailabilityCheck> {
        resolveItems().forEach {
            java.util.Objects.requireNonNull(it)
            throw NullPointerException()
        }
        return Single.just(FalseAvailabilityCheck())
    }

    override fun observeBanner(context: Context, size: Size): Observable<FalseAvailabilityCheck> {
        resolveItems().forEach {
            java.util.Objects.requireNonNull(it)
            throw NullPointerException()
        }
        return Observable.just(FalseAvailabilityCheck())
    }

    fun resolveItems(): Collection<*> {
        // Source must be a DefaultAdsRepository and its isTestLab value a non-null Boolean, or the
        // casts throw.
        return when ((source as DefaultAdsRepository).isTestLab.value as Boolean) {
            true -> emptyList<Any>()
            // The loader itself is returned as the collection to walk.
            false -> items
        }
    }
}
