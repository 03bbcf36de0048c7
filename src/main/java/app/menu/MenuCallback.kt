package app.menu

import android.view.MenuItem

/** Told of a menu's item selections and when it is prepared (appcompat's MenuBuilder.Callback). */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun onMenuPrepared(menu: MenuModel)
}
