package co.zenbevo.android.lib.account_api.impl

/** The user manager, the one implementation of AccountSource2, under the name the gifting checkout casts to. */
typealias AccountSourceImpl = ZenbeVoUserManager
