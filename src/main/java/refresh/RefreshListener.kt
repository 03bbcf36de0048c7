package refresh

import app.ui.bindings.Renderer

/**
 * A pull-to-refresh listener (RefreshEdgeEffectFactory) in the terms of its users: the wallet
 * lists stop pager swiping while a pull is under way and refresh their tickets on release; other
 * screens override only [onRefresh].
 */
interface RefreshListener : Renderer {
    fun disablePagerInput() {}

    fun enablePagerInput() {}

    fun refreshTickets() {}

    override fun onPullStart() = disablePagerInput()

    override fun onRefresh() = refreshTickets()

    override fun onReset() = enablePagerInput()
}
