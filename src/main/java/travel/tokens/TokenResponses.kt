package travel.tokens

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** The body of a successful response as text (empty when it has none); an unsuccessful one throws HttpException. */
internal fun Response<*>.required(): String {
    if (!isSuccessful) throw HttpException(this)
    return when (val body = body()) {
        null -> ""
        is ResponseBody -> body.use { it.string() }
        else -> body.toString()
    }
}
