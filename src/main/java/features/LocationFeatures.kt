package features

import com.google.android.gms.common.Feature

/** Location service features a client checks before using them. */
object LocationFeatures {
    @JvmField
    val NEW_REGISTRATION = Feature("new_location_update_registration", 1L)
}
