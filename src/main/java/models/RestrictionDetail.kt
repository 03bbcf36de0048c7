package models

import android.os.Parcelable

/** The detail of a ticket or product restriction: a parcelable value with a display label. */
interface RestrictionDetail : Parcelable {
    val label: String

    /** The label, under the name the product variant rows read it by. */
    val type: String get() = label
}
