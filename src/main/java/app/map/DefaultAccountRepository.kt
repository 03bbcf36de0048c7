package app.map

/** The [AccountRepository] the root module binds (ReceiptStore), as the map layers read its transit filters. */
typealias DefaultAccountRepository = ReceiptStore
