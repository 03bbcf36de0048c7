package co.zenbevo.android.lib.travel_tokens.impl

typealias PelmeTorManager = ZenbeVoPelmeTorManager
