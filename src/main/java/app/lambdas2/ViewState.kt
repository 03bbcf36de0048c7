/*
 * One snapshot of all settings sections, as posted through viewState.
 */
package app.lambdas2

data class ViewState(val sections: List<Section>)
