/*
 * Runs one of two view-model callbacks, chosen by caseIndex: index 0 tags an analytics event, and
 * any other index forwards a string list to messageEvent.
 */
package app.activation

import analytics.AnalyticsEventBuilder

internal class StateChangeHandler(
    private val viewModel: RouteSearchViewModel,
    // Selects which of the view model's callbacks this instance runs.
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as AnalyticsEventBuilder
                // A null isLoading counts as true, so it is tagged "contracted", while false gives
                // "expanded".
                p1.put("to_state", (viewModel.isLoading.value ?: true).let {
                    when {
                        it -> "contracted"
                        it.not() -> "expanded"
                        else -> throw NoWhenBranchMatchedException()
                    }
                })
            }
            else -> {
                p1 as List<String>
                viewModel.messageEvent.postValue(p1)
                return
            }
        }.let { }
    }
}
