package utils

import app.util3.ClassResolver

/** The class a log line names as its source. */
fun loggerClass(instance: Any): Class<*> = ClassResolver.classOf(instance)
