package platformcompat

/** What a component uses from SDK 24 on (its lower-level fallback is fallbacks.FallbackProvider). */
class Api24Provider
