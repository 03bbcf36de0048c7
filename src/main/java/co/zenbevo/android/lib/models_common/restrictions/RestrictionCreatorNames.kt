package co.zenbevo.android.lib.models_common.restrictions

// The restriction kinds' Parcelable creators under the names RestrictionModel's companions use.
typealias CustomerTypeCreator = CustomerTypeRestrictionCreator
typealias TicketNoteItem = ExpirationRestrictionCreator
typealias OperatorListAction = JourneyRestrictionCreator
typealias MapRenderer = ValidityRestrictionCreator
typealias StripeStepFactory = ZoneRestrictionCreator
typealias DividerItem = UnknownRestrictionCreator
