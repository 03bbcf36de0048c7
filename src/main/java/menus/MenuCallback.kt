package menus

typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
