package listeners

/** Play services' API result, under the name these callers import. */
typealias Result2 = com.google.android.gms.common.api.Result
