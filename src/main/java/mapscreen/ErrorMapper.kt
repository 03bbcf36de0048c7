package mapscreen

/** The map screen's error mapper (AccountScopedModel) under the name the map screen takes it by. */
typealias ErrorMapper = app.favourites.AccountScopedModel
