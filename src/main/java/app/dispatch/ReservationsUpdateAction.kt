package app.dispatch

import androidx.work.ListenableWorker
import app.serialization.SerializerProvider
import app.sessions3.SessionListMapper
import app.store.StoreFactory
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsWorker
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * Two jobs under one name, chosen by how it is built:
 * - ReservationsUpdateAction(factory): the serializer cache used where ClassValue is missing; each
 *   class's serializer is built once by [owner] (the factory) and kept in a concurrent map;
 * - ReservationsUpdateAction(worker, 22, type): the sessions worker's step after a fetch; the
 *   fetched list is stored in the user store under "<type>_session_list_model" (the key the worker
 *   reads back) and the work succeeds.
 */
class ReservationsUpdateAction(
    val owner: Any,
    val kind: Int,
    val value: Any?,
) : SerializerProvider, Function<Any, Any> {

    private val cache = ConcurrentHashMap<Class<*>, KSerializer<*>>()

    constructor(factory: Function1<*, *>) : this(factory, 17, null)

    override fun serializerFor(stamp: KClass<*>): KSerializer<*> =
        cache.getOrPut(stamp.java) { (owner as (KClass<*>) -> KSerializer<*>).invoke(stamp) }

    override fun apply(result: Any): Any {
        val worker = owner as ZenbeVoSessionsWorker
        val manager = worker.sessionsManager as ZenbeVoSessionsManager
        (manager.storeManager as StoreFactory).getStore(StoreManager.StoreType.USER)
            .put("${value}_session_list_model", result as SessionListModel, SessionListMapper)
        return ListenableWorker.Result.success()
    }

    /** The font-request branch: hands a request's result to [owner], the listener that asked for it. */
    fun onResult(result: results.ResultHolder) {
        (owner as results.ResultListener).accept(result)
    }
}
