package handlers

import app.dispatch2.CallbackDispatcher

/**
 * The custom links screen's observer of picked links, one class for the screen's kinds: kind 1
 * (CustomLinksActivity) opens the link, as CallbackDispatcher's kind 1 does it (a folder opens as
 * a nested list; mail, phone, SMS and web page links open their app and end the screen).
 */
class CustomLinksEventHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    private val dispatcher = CallbackDispatcher(kind, target)

    override fun invoke(event: Any?) {
        dispatcher(event)
    }
}
