package app.text

/** Joins three strings in order, e.g. a time, " and " and a list of days. */
fun concatThree(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()
