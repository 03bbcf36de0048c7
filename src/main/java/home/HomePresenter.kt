package home

import hosting.Host

/** The home content's presenter, over the [Host] screen it shows in. */
class HomePresenter(private val host: Host) {
    fun host(): Host = host
}
