package accounts

/** AccountRepository (the account API and its config) under the name the create-password screen's actions use. */
typealias RemoteUserManager = account.AccountRepository
