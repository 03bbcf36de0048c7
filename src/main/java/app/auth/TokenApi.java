/*
 * Declares three Retrofit calls that each POST form-encoded fields to the same relative
 * connect/token path and emit the parsed token model once through a Single; they differ only in
 * which OAuth-style fields they send.
 */
package app.auth;

import co.zenbevo.android.lib.auth_api.models.ext.TokenModelExt;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenApi {
    /**
     * Fields beyond the five fixed ones come from the request map, so a caller can add
     * grant-specific parameters without a new method.
     */
    @POST("connect/token")
    @FormUrlEncoded
    Single<TokenModelExt> requestToken(
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("response_type") String responseType,
        @Field("grant_type") String grantType,
        @Field("scope") String scope,
        @FieldMap Map<String, String> request);

    @POST("connect/token")
    @FormUrlEncoded
    Single<TokenModelExt> requestPasswordToken(
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("username") String username,
        @Field("password") String password,
        @Field("response_type") String responseType,
        @Field("grant_type") String grantType,
        @Field("scope") String scope);

    /**
     * Sends no scope or response type, only the client credentials, the grant type and the refresh
     * token being exchanged.
     */
    @POST("connect/token")
    @FormUrlEncoded
    Single<TokenModelExt> refreshAccessToken(
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("grant_type") String grantType,
        @Field("refresh_token") String refreshToken);
}
