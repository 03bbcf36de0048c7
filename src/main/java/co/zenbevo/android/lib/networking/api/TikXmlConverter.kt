package co.zenbevo.android.lib.networking.api

import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory

/**
 * TikXML parsing module. By default the [TikXml.Builder.exceptionOnUnreadXml] is set to false.
 */
object TikXmlConverter : NetworkConverter(
    TikXmlConverterFactory.create(TikXml.Builder().exceptionOnUnreadXml(false).build())
) {

    private const val CONTENT_TYPE = "text/xml"

    /**
     * Unread XML elements are ignored rather than raising, per the builder above.
     */
    override fun contentType() = CONTENT_TYPE
}
