package listviews

/** The list views of a wallet list's binding ([alerts3.RemoteConfigDelegate]) under the name the active ticket list uses. */
typealias TicketListViews = alerts3.RemoteConfigDelegate
