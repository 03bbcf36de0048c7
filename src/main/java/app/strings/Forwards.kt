package app.strings

import app.debug.AppHelpers

/** AppHelpers' concatTwo, under the name its importers use. */
fun concatTwo(first: String?, second: String?): String = AppHelpers.concatTwo(first, second)
