/*
 * Holds a session key and its version, and can be serialized with kotlinx.serialization or passed
 * in Android Parcels.
 */
package co.zenbevo.android.lib.utqr.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UtQrSession(val key: String, val version: Int) : Parcelable
