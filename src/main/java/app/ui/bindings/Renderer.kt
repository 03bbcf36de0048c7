package app.ui.bindings

/**
 * Listens to a list's pull-to-refresh gesture (RefreshEdgeEffectFactory): a pull starts, is
 * released far enough to refresh, or ends and resets.
 */
interface Renderer {
    fun onPullStart()

    fun onRefresh()

    fun onReset()
}
