package app.text

/** Joins three strings in order, e.g. a time, " and " and a list of days. */
fun concatThree(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

/** app.util5's concatStrings, under the name its importers use. */
fun concatStrings(str: String, str2: String, str3: String, str4: String): String = app.util5.concatStrings(str, str2, str3, str4)
