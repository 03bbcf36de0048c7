package app.formatting

/** app.util2.DateTimeUtils under the package the post-purchase screen imports it from. */
typealias DateTimeUtils = app.util2.DateTimeUtils
