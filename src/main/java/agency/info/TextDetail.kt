package agency.info

import agency.info.AgencyDetailAdapter.AgencyDetailType

/** The text row of the agency details (view type TITLE, shown by TextViewHolder). */
data class TextDetail(val text: String) : AgencyDetail(AgencyDetailType.TITLE)
