package formatting

/** The duration formatter (RemoteConfigDelegate's kind 27, in the context's first locale), as the journey views name it. */
typealias DurationFormatter = alerts3.RemoteConfigDelegate
