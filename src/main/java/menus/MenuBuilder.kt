package menus

typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
