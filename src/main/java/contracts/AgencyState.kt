package contracts

/** LocationSyncContract under the name its first-commit importers use. */
typealias AgencyState = app.location.LocationSyncContract
