package com.google.android.gms.internal.measurement

/**
 * The project's name for a value of a measurement script (an obfuscated name that no served
 * library has); shared.Scope holds them by name.
 */
interface o_2
