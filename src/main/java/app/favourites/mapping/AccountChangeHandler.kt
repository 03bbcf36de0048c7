package app.favourites.mapping

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** Mode 0: a sign-in syncs the user's favourites; a sign-out leaves the stored ones as they are. */
class AccountChangeHandler(private val repository: FavouritesRepository, private val mode: Int) : Function<Boolean, Completable> {
    override fun apply(signedIn: Boolean): Completable = when (mode) {
        0 -> if (signedIn) repository.syncFavourites().ignoreElement() else Completable.complete()
        else -> throw IllegalStateException("AccountChangeHandler mode $mode")
    }
}
