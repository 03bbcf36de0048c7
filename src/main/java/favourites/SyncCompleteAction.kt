package favourites

import app.util2.PreferenceStreams
import co.zenbevo.android.lib.persistence.store.StoreManager
import io.reactivex.rxjava3.functions.Action

/** Kind 3: remembers in the user's store that the first sync has succeeded. */
class SyncCompleteAction(private val manager: ZenbeVoFavouritesManager, private val kind: Int) : Action {

    override fun run() {
        PreferenceStreams.put(manager.preferenceStore.getStore(StoreManager.StoreType.USER), "key_first_sync_successful_1", true)
    }
}
