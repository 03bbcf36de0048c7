package app.icons2;

import httpapi.GET;
import httpapi.Query;
import httpapi.Streaming;

import httpbody.Response;

import httpcall.CallbackDelegate;

import io.reactivex.rxjava3.core.Single;

public interface IconApi {
    @GET("/icon/keys")
    @Streaming
    Single<CallbackDelegate<Response>> fetchIconKeys(@Query("timestamp") String timestamp, @Query("res") String resolution);
}
