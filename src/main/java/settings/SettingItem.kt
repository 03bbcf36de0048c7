package settings

/** TicketModelItem under the name its importers use. */
typealias SettingItem = app.lambdas2.TicketModelItem
