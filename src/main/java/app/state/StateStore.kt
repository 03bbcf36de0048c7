package app.state

import java.util.concurrent.ConcurrentHashMap

/** Values kept by key for the app's lifetime. */
class StateStore {
    private val values = ConcurrentHashMap<String, Any>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any) {
        values[key] = value
    }
}
