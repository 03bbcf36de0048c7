package app.account.model

/** Where the account manager fetches the signed-in user's profile (AccountRepository). */
interface AccountSource
