package susi

import travel.ticketless.app.activities.susi.common.SusiActivity

/**
 * The sign-up / sign-in flow's navigator, one per SusiActivity scope (OperatorFilterRuleFactory
 * builds it; Koin serves it also as [AppDependencies]). [close] leaves the flow.
 */
class OperatorFilterRule(val activity: SusiActivity) : AppDependencies {
    override fun close() {
        activity.finish()
    }
}
