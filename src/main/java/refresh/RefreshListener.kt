package refresh

import app.ui.bindings.Renderer

/**
 * A screen refreshed by pulling its list (RefreshEdgeEffectFactory): a pull shows its progress
 * bar and the reset hides it; a screen that shows progress otherwise leaves these empty.
 */
interface RefreshListener : Renderer {
    fun showProgressBar() {}

    fun hideProgressBar() {}

    override fun onPullStart() = showProgressBar()

    override fun onReset() = hideProgressBar()
}
