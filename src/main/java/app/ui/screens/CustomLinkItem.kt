package app.ui.screens

import androidx.annotation.DrawableRes

/** One custom link as a row of links shows it: its label and icon; [id] is the link's url. */
data class CustomLinkItem(
    val id: String,
    val label: String,
    @DrawableRes val icon: Int?,
)
