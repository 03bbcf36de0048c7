package iconrender

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.util3.ColorUtils
import co.zenbevo.android.lib.models_common.icons.IconModel
import travel.ticketless.app.R

/** Marker colours read from an icon model. */
object IconColors {
    /** The icon's background colour, or the default marker body colour when it has none or it does not parse. */
    @ColorInt
    fun backgroundColor(icon: IconModel?, context: Context): Int =
        icon?.backgroundColorHexCode?.let { ColorUtils.parseColorOrNull(it) }
            ?: ContextCompat.getColor(context, R.color.nornerio_text_08)
}
