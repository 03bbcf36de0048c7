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
    lateinit var navigator: Navigator
    lateinit var settings: Settings
    lateinit var actionSet: ActionSet
    lateinit var configState: ConfigState
    lateinit var repository: Repository
    lateinit var controller: AppController
    lateinit var analytics: Analytics

    @JvmField
    val logger = Logger()

    /** The stored default of data collection (null: never set). */
    @JvmField
    var defaultDataCollection: Boolean? = null

    /** Data collection as switched at run time (null: the default decides). */
    @JvmField
    var dataCollectionOverride: Boolean? = null

    /** The app instance id the measurement service last gave (null after a reset). */
    @JvmField
    var appInstanceId: String? = null

    private val crashHandler = CrashHandler(this)

    fun getCrashHandler(): CrashHandler = crashHandler

    /** Whether data collection is on: the run-time switch, else the stored default, else on. */
    fun isDataCollectionEnabled(): Boolean = dataCollectionOverride ?: defaultDataCollection ?: true

    companion object {
        /** Throws unless [component] has been built and set on the host. */
        @JvmStatic
        fun requireInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        /** Throws unless [component] has been built and set on the host (the components' name for [requireInitialized]). */
        @JvmStatic
        fun checkInitialized(component: Any?) = requireInitialized(component)

        /** Throws unless [component] is there to use (the components' name for [requireCreated]). */
        @JvmStatic
        fun checkActive(component: Any?) = requireCreated(component)

        /** Throws unless [component] has been created on the host. */
        @JvmStatic
        fun requireCreated(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
