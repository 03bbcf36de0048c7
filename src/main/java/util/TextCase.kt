package util

/** The text with its first letter in title case, the rest as typed (a name as the user gives it). */
fun String.ablCapitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
