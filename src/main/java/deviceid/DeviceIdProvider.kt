package deviceid

/** DeviceIdProvider under the name its first-commit importers use. */
typealias DeviceIdProvider = identity.DeviceIdProvider
