package util

import androidx.annotation.DrawableRes
import app.util3.getCustomLinkIconRes
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel

/** The icon of the link's type (app.util3's getCustomLinkIconRes). */
@get:DrawableRes
val CustomLinkModel.customLinkIconRes: Int
    get() = getCustomLinkIconRes(this)
