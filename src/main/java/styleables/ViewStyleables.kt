package styleables

import travel.nornerio.app.R

/** The attribute sets that custom views read by index. */
object ViewStyleables {
    /** PlaceholderEditText: 0 the placeholder's text appearance, 1 the placeholder text. */
    @JvmField
    val placeholderAttrs: IntArray = R.styleable.PlaceholderEditText

    /** PlaceRowView: 0 the end icon, 1 whether it is clickable, 2 its tint, 3 whether it is visible. */
    @JvmField
    val placeRowAttrs: IntArray = R.styleable.PlaceRowView
}
