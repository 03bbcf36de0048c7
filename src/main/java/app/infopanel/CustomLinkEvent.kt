/*
 * Wraps a custom link model as an info panel event for the action callback to open.
 */
package app.infopanel

import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel

data class CustomLinkEvent (val link: CustomLinkModel) : InfoPanelEvent() {
    override fun toString(): String = "CustomLink(link=$link)"
}
