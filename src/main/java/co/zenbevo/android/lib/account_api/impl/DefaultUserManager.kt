package co.zenbevo.android.lib.account_api.impl

/** The user manager under the name the sign-in screen casts to. */
typealias DefaultUserManager = co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
