package co.zenbevo.android.lib.icon_api.impl

/** ZenbeVoIconManager under the name its first-commit importers use. */
typealias IconManager = co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager
