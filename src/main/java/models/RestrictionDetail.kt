package models

import android.os.Parcelable

/** The detail of a ticket or product restriction: a parcelable value with a display label. */
interface RestrictionDetail : Parcelable {
    val label: String
}
