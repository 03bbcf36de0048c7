package agency.info

import agency.info.AgencyDetailAdapter.AgencyDetailType

/**
 * A row of the agency details list; its [type]'s ordinal picks the view type in AgencyDetailAdapter.
 */
abstract class AgencyDetail(open val type: AgencyDetailType)
