package co.zenbevo.android.lib.security.impl

/** ZenbeVoTamperManager under the name the clock-drift mappers use. */
typealias TamperManager = ZenbeVoTamperManager
