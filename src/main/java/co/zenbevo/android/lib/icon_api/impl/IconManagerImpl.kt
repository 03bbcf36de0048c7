package co.zenbevo.android.lib.icon_api.impl

/** ZenbeVoIconManager under the name its importers use. */
typealias IconManagerImpl = co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager
