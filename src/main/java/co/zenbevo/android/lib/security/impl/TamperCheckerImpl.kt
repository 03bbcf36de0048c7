package co.zenbevo.android.lib.security.impl

/** ZenbeVoTamperManager under the name its importers use. */
typealias TamperCheckerImpl = co.zenbevo.android.lib.security.impl.ZenbeVoTamperManager
