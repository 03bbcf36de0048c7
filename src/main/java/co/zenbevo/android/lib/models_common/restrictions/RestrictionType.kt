package co.zenbevo.android.lib.models_common.restrictions

/** The kind of a [RestrictionModel]; parcels carry it by name. */
enum class RestrictionType {
    CustomerType,
    Validity,
    Expiration,
    Zone,
    Journey,
    Unknown,
}
