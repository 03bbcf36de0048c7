package di

import bods.BodsService
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Koin definition of the vehicle feed services; [kind] 21 builds the [BodsService] client, whose
 * calls carry their whole address, so the base URL is never used.
 */
class DvdLaunchRequest(private val kind: Int) : (Scope, ParametersHolder) -> BodsService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BodsService =
        Retrofit.Builder()
            .baseUrl("http://placeholder.address/")
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            // Unread XML elements are skipped, as for the other XML feeds.
            .addConverterFactory(TikXmlConverterFactory.create(TikXml.Builder().exceptionOnUnreadXml(false).build()))
            .build()
            .create(BodsService::class.java)
}
