package co.zenbevo.android.lib.account_api.impl

/** ZenbeVoUserManager under the name its importers use. */
typealias UserManagerImpl = co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
