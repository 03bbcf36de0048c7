package app.actionbar

import android.view.Window

/** A toolbar acting as an action bar; its menu items go to the window's callback. */
class ToolbarActionHost(val windowCallback: Window.Callback)
