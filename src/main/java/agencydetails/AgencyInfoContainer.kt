package agencydetails

/** A screen that holds the agency info fragment and may hide its quick actions (AgencyInfoActivity). */
interface AgencyInfoContainer {
    val quickActionsHidden: Boolean
}
