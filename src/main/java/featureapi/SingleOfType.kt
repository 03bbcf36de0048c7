package featureapi

import android.app.Activity
import android.content.Context
import android.util.Size
import app.feature.checks.FalseAvailabilityCheck
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The ads feature as the app's screens reach it; ActivityFeatureProvider implements it. */
interface SingleOfType {
    fun onActivity(activity: Activity)

    fun createSingle(context: Context): Single<FalseAvailabilityCheck>

    fun createObservable(context: Context, size: Size): Observable<FalseAvailabilityCheck>
}
