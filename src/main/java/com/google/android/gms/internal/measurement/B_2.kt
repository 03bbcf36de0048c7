package com.google.android.gms.internal.measurement

import shared.Scope

/**
 * The project's name for a step that binds a script value into a new scope (an obfuscated name
 * that no served library has); alerts3.RemoteConfigDelegate implements it.
 */
interface B_2 {
    fun m(value: o_2): Scope
}
