/*
 * Returns one string per id and ignores the argument. Ids 1 and 2 append the client's region to a
 * fixed support link prefix, so the link differs per region.
 */
package app.config4

import app.config2.AppConfig

class SupportUrlProvider(private val clientConfig: AppConfig, private val id: Int) :
    Function1<Any, Any> {
    override fun invoke(t: Any): Any {
        when (id) {
            0 -> return "operator"
            1 -> return "https://jump.exampletransit.example/id/app-support-" + clientConfig.region
            2 -> return "https://jump.exampletransit.example/id/app-support-contact-" + clientConfig.region
            else -> return "UK_TNDS_NOC_IPSW"
        }
    }
}
