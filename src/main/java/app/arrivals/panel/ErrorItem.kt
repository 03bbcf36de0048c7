package app.arrivals.panel

import androidx.annotation.DrawableRes

/**
 * The id is always "error". iconRes is a drawable resource id and is hashed as its raw Int value.
 */
data class ErrorItem(
    @DrawableRes val iconRes: Int,
    val message: String,
) : ArrivalItem() {
    override val id: String get() = "error"

    // The constant id takes part in the hash as if it were the first property.
    override fun hashCode(): Int = (id.hashCode() * 31 + iconRes) * 31 + message.hashCode()

    override fun toString(): String = "Error(id=$id, iconRes=$iconRes, message=$message)"
}
