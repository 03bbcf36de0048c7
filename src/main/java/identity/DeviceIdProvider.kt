package identity

/** Gives access to this install's device id store; ZenbeVoDeviceIdProvider implements it. */
interface DeviceIdProvider

/** The companion holder that ZenbeVoDeviceIdProvider exposes as its static Companion. */
class DeviceIdProviderCompanion
