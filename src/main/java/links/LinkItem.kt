package links

import androidx.annotation.DrawableRes

/** One link of a list of links as its row shows it: a leading icon and a one-line label. */
data class LinkItem(
    val label: String,
    @DrawableRes val icon: Int,
)
