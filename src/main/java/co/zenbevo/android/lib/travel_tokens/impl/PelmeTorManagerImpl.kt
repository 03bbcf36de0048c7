package co.zenbevo.android.lib.travel_tokens.impl

/** ZenbeVoPelmeTorManager under the name its first-commit importers use. */
internal typealias PelmeTorManagerImpl = ZenbeVoPelmeTorManager
