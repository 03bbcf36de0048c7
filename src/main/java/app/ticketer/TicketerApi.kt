package app.ticketer

/** TicketerApi under the name its importers use. */
typealias TicketerApi = ticketer.TicketerApi
