package refresh

import app.ui.bindings.Renderer

/**
 * A screen refreshed by pulling its list (RefreshEdgeEffectFactory): a pull shows its progress
 * bar and the reset hides it; a screen that shows progress otherwise leaves these empty.
 * The wallet lists also stop pager swiping while a pull is under way and refresh their tickets
 * on release; other screens override [onRefresh].
 */
interface RefreshListener : Renderer {
    fun showProgressBar() {}

    fun hideProgressBar() {}

    fun disablePagerInput() {}

    fun enablePagerInput() {}

    fun refreshTickets() {}

    override fun onPullStart() {
        showProgressBar()
        disablePagerInput()
    }

    override fun onRefresh() = refreshTickets()

    override fun onReset() {
        hideProgressBar()
        enablePagerInput()
    }
}
