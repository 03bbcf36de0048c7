package app.measurement

import android.content.Context
import app.metrics.Metrics
import app.repository.Repository

/**
 * The measurement host: the parts its components (TypedDelegate kind 8) reach. Each part is set
 * when the host builds it (reading one before throws); a component passes what it reads through
 * [requireInitialized] or [requireCreated].
 */
class HostState(@JvmField val context: Context) {
    lateinit var metrics: Metrics
    lateinit var navigator: HostNavigator
    lateinit var settings: HostSettings
    lateinit var actionSet: ActionSet
    lateinit var configState: ConfigState
    lateinit var repository: Repository

    companion object {
        /** Throws unless [component] has been built and set on the host. */
        @JvmStatic
        fun requireInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        /** Throws unless [component] has been created on the host. */
        @JvmStatic
        fun requireCreated(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
