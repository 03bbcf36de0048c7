/*
 * Retrofit endpoint that fetches icon keys for a timestamp and resolution; @Streaming leaves the
 * body unbuffered, so callers must read and close it.
 */
package app.icons2;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.rxjava3.core.Single;

public interface IconApi {
    @GET("/icon/keys")
    @Streaming
    Single<Response<ResponseBody>> fetchIconKeys(@Query("timestamp") String timestamp, @Query("res") String resolution);
}
