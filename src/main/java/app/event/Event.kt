package app.event

/** Any event a stream carries, whatever its contents (mappers that only count arrivals take it). */
typealias Event = Any
