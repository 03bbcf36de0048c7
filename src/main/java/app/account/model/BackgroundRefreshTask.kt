package app.account.model

/** The periodic refresh of the signed-in user's info (UserInfoRefreshWorker) as the account module binds it. */
interface BackgroundRefreshTask
