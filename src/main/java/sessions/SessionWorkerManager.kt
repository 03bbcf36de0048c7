package sessions

import android.content.Context
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.sessions.SessionConverter

/**
 * The session workers as WorkManager runs them: the context they are enqueued with, the store that
 * keeps each worker's hash and the unique work name each session was enqueued under.
 */
interface SessionWorkerManager {
    val context: Context

    val storeProvider: StoreManager

    val workNames: Map<SessionConverter, String>
}
