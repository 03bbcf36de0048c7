package co.zenbevo.android.lib.alerts.impl.room

import B.a_2
import app.room.i_2
import adapters.EntityAdapter
import adapters.SharedStatement
import alerts3.ActionModeCallbackWrapper
import alerts3.RemoteConfigDelegate
import f3.b_2
import favourites.room.TicketModelItem

internal class AlertsRoomDatabase_Impl : AlertsRoomDatabase() {

    /**
     * lazy is synchronized by default, so each DAO is built once on first access and then reused.
     */
    private val _alertStatusDao = lazy {
        ActionModeCallbackWrapper(this)
    }

    private val _alertTypeDao = lazy {
        val dao = RemoteConfigDelegate()
        dao.database = this
        dao.entityAdapter = EntityAdapter(this, 8)
        SharedStatement(this, 24)
        dao.primaryStatement = SharedStatement(this, 25)
        dao.secondaryStatement = SharedStatement(this, 26)
        dao
    }

    override fun f(config: a3.b_2): b_2 {
        val delegate = a_2(
            config,
            TicketModelItem(this, 3),
            "7395afd56c0e0fe5b0c4c4c6a996e099",
            "1ebd9afce43c2c375c1b30f9d92b31bf"
        )
        val configuration = Oa.a_2(config.a, config.b, delegate, false, false)
        return config.c.b(configuration)
    }

    override fun e(): i_2 {
        return i_2(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "alert", "alert_type")
    }

    override fun alertStatusDao(): ActionModeCallbackWrapper {
        return _alertStatusDao.value
    }

    override fun alertDao(): RemoteConfigDelegate {
        return _alertTypeDao.value
    }

    /**
     * Ignores the map and always returns a new empty list.
     */
    override fun g(map: LinkedHashMap<*, *>): List<*> {
        return ArrayList<Any>()
    }

    override fun i(): MutableSet<Class<*>> {
        // A new empty set per call, so callers may mutate it freely.
        val current = HashSet<Class<*>>()
        return current
    }

    override fun j(): MutableMap<Class<*>, List<Class<*>>> {
        // Fresh map per call; both DAO classes are keys with empty lists.
        val current = HashMap<Class<*>, List<Class<*>>>()
        current[RemoteConfigDelegate::class.java] = emptyList<Class<*>>()
        current[ActionModeCallbackWrapper::class.java] = emptyList<Class<*>>()
        return current
    }
}
