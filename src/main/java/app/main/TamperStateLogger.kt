package app.main

import analytics.AnalyticsEventBuilder
import co.zenbevo.android.lib.security.model.TamperStateModel

/** Kind 0: the parameters of a tamper-state analytics event, the state's name. Other kinds are not used. */
class TamperStateLogger(private val model: TamperStateModel, private val kind: Int) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        when (kind) {
            0 -> builder.put("state", model.state.javaClass.simpleName)
            else -> throw IllegalStateException("TamperStateLogger kind $kind")
        }
    }
}
