package settings

/** TicketModelItem under the name its first-commit importers use. */
typealias SettingItem = app.lambdas2.TicketModelItem
