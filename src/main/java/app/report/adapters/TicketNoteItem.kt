package app.report.adapters

import android.util.JsonReader
import java.io.IOException

/** Reads one object of a crash report's JSON (see [OperatorListAction.parseList]). */
interface TicketNoteItem {
    @Throws(IOException::class)
    fun parse(jsonReader: JsonReader): Any
}
