package pushtoken

/** Where the push messaging token comes from, as PushTokenProvider looks it up in Koin. */
interface PushTokenSource
