package fallbacks

/** What a component uses below SDK 24; [kind] 9 is the callback handler's. */
class FallbackProvider(val kind: Int)
