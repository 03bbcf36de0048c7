package res

import travel.nornerio.app.R

/** Attribute sets that custom views read by index; each attr's name starts with its index's letter (a = 0). */
object StyleableAttrs {
    /**
     * StopPickerView: 0 enabled, 1 background tint, 2 destination text, 3 inactive colour, 4 stop
     * icon, 5 active colour, 6 hint, 7 text colour, 8 origin text, 9 stroke colour, 10 stroke width.
     */
    @JvmField
    val STOP_PICKER_VIEW: IntArray = R.styleable.StopPickerView
}
