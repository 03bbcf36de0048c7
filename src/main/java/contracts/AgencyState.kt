package contracts

/** LocationSyncContract under the name its importers use. */
typealias AgencyState = app.location.LocationSyncContract
