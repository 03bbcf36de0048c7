package co.zenbevo.android.lib.travel_tokens.impl

/** ZenbeVoPelmeTorManager under the name its importers use. */
internal typealias PelmeTorManagerImpl = ZenbeVoPelmeTorManager
