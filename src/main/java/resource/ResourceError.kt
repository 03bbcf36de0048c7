package resource

/** A failed [Resource] ([app.resource.Failure]): `ResourceError(error = e)` builds one with no value. */
typealias ResourceError = app.resource.Failure<Any?>
