/*
 * Keeps one ads-enabled flag in a BehaviorSubject, seeded from preferences, and drives the banner
 * and interstitial streams from it. The constructor adds two subscriptions to disposables. The
 * first writes each distinct flag value back to preferences. The second merges purchase results
 * with the stored user's ad-free status and pushes the inverted result into the subject. Calls
 * that need no flag, such as bindActivity, go straight to adDelegate.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Size
import app.account.model.AccountSource2
import app.ads.contracts.SingleOfType
import app.config.ComponentHolder
import app.dispatch.TaggedDispatcher
import app.disruptions.SwitchLambda2
import app.functions.SwitchFunction
import app.lambdas.ContextLambda
import app.resource.Failure
import org.koin.core.context.GlobalContext
import store.IapService
import app.tracking.AdTracker
import app.util3.ObservableCombiner
import app.util3.getAppPreferences
import co.zenbevo.android.lib.account_api.impl.UserAccountManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AdManager(
        val context: Context,
        val adDelegate: SingleOfType,
        val tracker: AdTracker,
        accountSource: AccountSource2,
        val settings: ComponentHolder,
) : MainViewModelHolder, SingleOfType {
    companion object

    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Starts as true when nothing is stored, so ads show until a purchase or the account turns
     * them off.
     */
    val adsEnabledSubject = BehaviorSubject.createDefault(getAppPreferences(context).getBoolean(
            "ADS_ENABLED", true))

    init {
        let {
            // Persist every change of the ads flag
            val d = it.disposables
            val on = it.adsEnabledSubject.distinctUntilChanged()
                    .observeOn(Schedulers.io())
                    .subscribeBy(onNext = PurchaseAckCallbacks(it, 0))
            d.add(on)
            // Combine purchase state with the user's ad-free status to update the ads flag
            val c = GlobalContext.get().get<IapService>().observePurchases()
                    .filter(AdFilters.SUCCESS_FILTER)
                    .doOnNext(PurchaseConsumer(it))
                    .map(SwitchFunction(10, it))
            // accountSource must be a UserAccountManager or this cast throws.
            val o = ObservableCombiner.combine(c, (accountSource as UserAccountManager)
                    .observeStoredUserInfo().map(AdFilters.LOADED_STATUS),
                    SwitchLambda2(1))
            it.disposables.add(o.subscribeBy(onNext = PurchaseAckCallbacks(it, 1)))
        }
    }

    override fun bindActivity(activity: Activity) {
        adDelegate.bindActivity(activity)
    }

    override fun observeBanner(
            context: Context, size: Size): Observable<*> {
        // switchMap disposes the banner stream for the old value each time the flag changes. The
        // new stream is built on the main thread.
        val f = adsEnabledSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).switchMap(TaggedDispatcher(
                this, context, size, 4) as Function<Boolean, Observable<Any>>)
        return f
    }

    override fun loadInterstitial(context: Context): Single<*> {
        val subject = adsEnabledSubject
        // Takes the first value the subject emits, which is its current flag because the subject
        // is created with a default.
        val on = ObservableElementAtSingle(subject, 0L, null).observeOn(AndroidSchedulers.mainThread())
        val c = ContextLambda(3, this, context, false)
        return SingleFlatMap(on, c as Function<Boolean, SingleSource<Any>>)
    }
}
