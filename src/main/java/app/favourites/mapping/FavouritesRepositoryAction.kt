package app.favourites.mapping

import io.reactivex.rxjava3.functions.Action

/**
 * Kind 1: after a favourite was saved or deleted locally, syncs the favourites with the server
 * (the sync reports its own failures). Other kinds are not used.
 */
class FavouritesRepositoryAction(val repository: FavouritesRepository, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            1 -> repository.syncFavourites().subscribe()
            else -> throw IllegalStateException("FavouritesRepositoryAction kind $kind")
        }
    }
}
