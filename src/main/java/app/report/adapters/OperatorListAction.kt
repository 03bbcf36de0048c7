package app.report.adapters

import android.util.JsonReader
import app.serialization.Codec
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.IOException

/** The crash report's JSON form: its encoder and the readers of its lists and stack frames. */
object OperatorListAction {

    /** Writes a crash report as JSON, leaving null values out. */
    val encoder: DataEncoder = JsonDataEncoderBuilder()
        .configureWith(Codec.instance)
        .ignoreNullValues(true)
        .build()

    /** Reads a JSON array, each element with [parser]. */
    @Throws(IOException::class)
    fun parseList(jsonReader: JsonReader, parser: TicketNoteItem): List<Any> {
        val items = ArrayList<Any>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            items.add(parser.parse(jsonReader))
        }
        jsonReader.endArray()
        return items
    }

    /** Reads one stack frame; unknown keys are skipped. */
    @Throws(IOException::class)
    fun parseFrame(jsonReader: JsonReader): CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame {
        val builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.builder()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "pc" -> builder.setPc(jsonReader.nextLong())
                "symbol" -> builder.setSymbol(jsonReader.nextString())
                "file" -> builder.setFile(jsonReader.nextString())
                "offset" -> builder.setOffset(jsonReader.nextLong())
                "importance" -> builder.setImportance(jsonReader.nextInt())
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return builder.build()
    }
}
