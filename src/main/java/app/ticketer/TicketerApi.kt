package app.ticketer

/** TicketerApi under the name its first-commit importers use. */
typealias TicketerApi = ticketer.TicketerApi
