/*
 * Converts a Retrofit response into an optional stream over its body. Status 200 gives the body's
 * stream, or empty when there is no body; 204 gives empty; every other status throws.
 */
package app.icons2

import io.reactivex.rxjava3.functions.Function
import java.io.InputStream
import java.util.Optional
import okhttp3.ResponseBody
import retrofit2.Response

object IconResponseMapper : Function<Response<ResponseBody>, Optional<InputStream>> {
    override fun apply(response: Response<ResponseBody>): Optional<InputStream> {
        return when (response.code()) {
            200 -> {
                Optional.ofNullable(
                    response.body()
                        ?.source()?.inputStream()
                )

            }
            204 -> {
                Optional.empty()
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }
}
