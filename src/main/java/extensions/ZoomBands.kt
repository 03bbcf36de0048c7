package extensions

import app.util3.SettingsUtils
import settings.SettingsStore

/** The zoom below which the map loads nothing: the first of the remote mapZoomBands. */
fun SettingsStore.getFirstComponent(): Float = SettingsUtils.lowerZoomLevel(get())

/** The zoom that splits the map's near and far loading: the second of the remote mapZoomBands. */
fun SettingsStore.getSecondComponent(): Float = SettingsUtils.upperZoomLevel(get())
