package agencydetails

import agency.info.AgencyDetail
import agency.info.AgencyDetailAdapter.AgencyDetailType
import androidx.annotation.StringRes

/** A line between two rows of one section of the agency details. */
object Divider : AgencyDetail(AgencyDetailType.DIVIDER)

/** The space that opens the list and ends each section of the agency details. */
object Header : AgencyDetail(AgencyDetailType.HEADER)

/** A section title of the agency details, from a string resource (shown by TextViewHolder). */
data class Title(@StringRes val textRes: Int) : AgencyDetail(AgencyDetailType.TITLE)
