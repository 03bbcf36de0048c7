package deviceid

/** DeviceIdProvider under the name its importers use. */
typealias DeviceIdProvider = identity.DeviceIdProvider
