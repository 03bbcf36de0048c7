/*
 * Watches the account's sign-in state and, while signed in, the stored transit-stop favourites. It
 * sends an update broadcast to FavouritesWidgetProvider on every emission. start wires the chain
 * through AuthorisedFavouritesMapper, which reads favouritesRepository back from this object. The
 * resulting subscription is kept in a CompositeDisposable.
 */
package app.dispatch8

import android.content.Context
import android.content.Intent
import app.account.model.AccountSource2
import app.favourites.mapping.FavouritesRepository
import app.widgetsupport.ListenerContract
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import travel.nornerio.app.widget.favourites.FavouritesWidgetProvider

class FavouritesSyncer(
    private val context: Context,
    private val accountService: AccountSource2,
    val favouritesRepository: FavouritesRepository,
) : ListenerContract {
    /**
     * Holds the subscriptions made by start; each call to start adds another one, so calling it
     * twice doubles the broadcasts.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun start() {
        val authorisedFavouritesDisposable = accountService.observeSignInState()
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .distinctUntilChanged()
            .switchMap(AuthorisedFavouritesMapper(this))
            .subscribeBy(onNext = {
                // Favourites changed: have the widgets refresh their contents
                context.sendBroadcast(
                    Intent(context, FavouritesWidgetProvider::class.java)
                        .setAction("travel.nornerio.app.widgets.favourites.UPDATE")
                )
            })
        // Adding the disposable here keeps the subscription alive and reachable for later disposal
        // through this container.
        compositeDisposable.add(authorisedFavouritesDisposable)
    }
}
