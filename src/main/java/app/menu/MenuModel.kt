package app.menu

import android.os.Handler
import android.os.Looper

/** A menu (appcompat's MenuBuilder). */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

/** A menu item. */
typealias MenuEntryItem = android.view.MenuItem

/** A menu that opens submenus beside it (appcompat's CascadingMenuPopup): its handler and open menus. */
class CascadingMenu(val handler: Handler = Handler(Looper.getMainLooper())) {
    val showingMenus = ArrayList<CascadingMenuEntry>()
}

/** An open menu of a cascading menu. */
class CascadingMenuEntry(val menu: MenuModel)
