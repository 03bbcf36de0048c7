package app.resources

/** The price formatter of the product list: the app's resource provider, which formats money (utils.formatMoney). */
typealias MoneyModelFormatter = ResourceProvider
