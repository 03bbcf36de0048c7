package holder

/** A failed check with no value, under the name the password-strength check gives it. */
typealias ErrorValue = app.resource.Failure<Any?>
