package app.gift

/**
 * View state of the gift-ticket screen, rendered by GiftTicketStateObserver: primary (gift sent,
 * close the screen), secondary (recipient check running) and the state classes of this package.
 */
abstract class Renderer {
  object primary : Renderer() {
    override fun toString(): String = "Finish"
  }

  object secondary : Renderer() {
    override fun toString(): String = "Loading"
  }
}
