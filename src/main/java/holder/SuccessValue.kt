package holder

/** A loaded value, under the name the password-strength check gives it. */
typealias SuccessValue<T> = app.resource.Success<T>
