package app.settings

/** RemoteConfigSettings under the name the favourites sync imports it. */
typealias AppSettings = app.config4.RemoteConfigSettings
