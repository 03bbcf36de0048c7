package parcels

/** ParcelHelpers under the package its importers name. */
typealias ParcelHelpers = helpers.ParcelHelpers
