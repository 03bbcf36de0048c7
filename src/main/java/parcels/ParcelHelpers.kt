package parcels

/** ParcelHelpers under the package its first-commit importers name. */
typealias ParcelHelpers = helpers.ParcelHelpers
