package agencydetails

/** The agency info screen's view model under the name the fragment casts to. */
typealias AgencyInfoViewModelImpl = agency.info.AgencyInfoViewModel
