package scheduling

/** The periodic user-info refresh (a TypedDelegate worker) under the name the sign-in/sign-out consumer casts it to. */
typealias WorkerScheduler = account.UserInfoRefreshWorker
