package co.zenbevo.android.lib.security.impl

/** The tamper manager ([ZenbeVoTamperManager]) under the name the wallet callbacks cast the security provider to. */
typealias SecurityManagerImpl = ZenbeVoTamperManager
