package app.report.adapters

import android.util.JsonReader

/** Reads one value of a crash report from JSON. */
interface JsonAdapter {
    fun readJson(jsonReader: JsonReader): Any?
}
