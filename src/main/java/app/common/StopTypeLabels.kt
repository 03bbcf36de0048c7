package app.common

import app.util3.getStopTypeLabelRes as stopTypeLabelRes
import co.zenbevo.android.lib.transit_api.model.TransitStopType

/** The string resource that names this stop type (app.util3's getStopTypeLabelRes, as an extension). */
fun TransitStopType.getStopTypeLabelRes(): Int = stopTypeLabelRes(this)
