/*
 * Turns a tag class and a tag number into a bracketed label, and picks a themed icon drawable for
 * an agency custom link from its children, content type, presence kind and value.
 */
package app.util3

import android.content.Context
import android.graphics.drawable.Drawable
import app.util2.ThemeColors
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.PresenceKind

object CustomLinkUtils {

    fun formatTagWithClass(tagClass: Int, tag: Int): String {
        // 192, 64 and 128 map to their named classes and any other value to UNIVERSAL, so
        // formatTagWithClass(128, 3) gives "[CONTEXT 3]".
        val classTag = when (tagClass) {
            192 -> "[PRIVATE "
            64 -> "[APPLICATION "
            128 -> "[CONTEXT "
            else -> "[UNIVERSAL "
        }

        return "$classTag$tag]"
    }

    /**
     * Get the appropriate icon for a [AgencyCustomLinkModel] based on it's associated content link.
     */
    fun getLinkIcon(model: AgencyCustomLinkModel, context: Context): Drawable? {
        // The checks run in order and the first match wins. A link with children gets that icon
        // even with an image content type, and an email-typed link with an image content type gets
        // the image icon.
        val iconRes: Int = if (model.children?.isNotEmpty() == true) {
            2131231066
        } else if (model.contentType?.startsWith("image/") == true) {
            2131231079
        } else if (model.type == PresenceKind.Email || model.value?.startsWith("mailto:") == true) {
            2131230967
        } else if (model.type == PresenceKind.Telephone || model.value?.startsWith("tel:") == true) {
            2131230977
        } else if (model.contentType == "text/html" || model.contentType == null) {
            2131231090
        } else {
            2131231041
        }

        return ThemeColors.resolveDrawable(context, iconRes)
    }
}
