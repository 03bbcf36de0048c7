package com.google.android.gms.internal.measurement

/** HolderMapper under the name its importers use. */
typealias E1_2 = app.functions.HolderMapper
