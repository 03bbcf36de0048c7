package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.annotation.Xml

/**
 * The base object for the SIRI XML.
 */
@Xml(name = "Siri")
data class Siri(
        val serviceDelivery: ServiceDelivery? = null
)
