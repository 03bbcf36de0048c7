package app.util2

import co.zenbevo.android.lib.networking.model.LinkModel

/**
 * Reads the links of a stored or received model: a list of maps with "rel", "href" and an
 * optional "method" (the form the codecs' toMap writes). An entry without rel or href is skipped.
 */
object JsonConverter {

    fun parseLinks(value: Any): List<LinkModel> = (value as List<*>).mapNotNull { item ->
        val map = item as? Map<*, *> ?: return@mapNotNull null
        LinkModel(
            map["rel"]?.toString() ?: return@mapNotNull null,
            map["href"]?.toString() ?: return@mapNotNull null,
            map["method"]?.toString(),
        )
    }
}
