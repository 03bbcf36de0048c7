package app.runnables

import app.menu.CascadingMenuEntry
import app.menu.MenuEntryItem
import app.menu.MenuModel

/**
 * Kind 10: after the hover delay, closes the submenu opened after the hovered menu and performs
 * the hovered item (appcompat's CascadingMenuPopup hover runnable).
 */
class TaggedRunnable(
    private val owner: Any,
    private val next: CascadingMenuEntry?,
    private val item: MenuEntryItem,
    private val menu: MenuModel,
    private val kind: Int,
) : Runnable {
    override fun run() {
        check(kind == 10) { "TaggedRunnable kind $kind" }
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
