/*
 * Declares the account endpoints of a REST service as a Retrofit interface, with each call
 * returned as an RxJava Single or Completable. Calls on an existing account take a token, sent as
 * the Authorization header; creating an account, requesting a password reset and checking password
 * strength send only a request body. A Completable carries no response body, so with Retrofit's
 * RxJava adapter the outcome of those calls is known only by completion or error.
 */
package account;

import co.zenbevo.android.lib.account_api.model.ext.CreateUserRequestModelExt;
import co.zenbevo.android.lib.account_api.model.ext.PasswordStrengthRequestModelExt;
import co.zenbevo.android.lib.account_api.model.ext.PasswordStrengthResponseModelExt;
import co.zenbevo.android.lib.account_api.model.ext.ResetPasswordRequestModelExt;
import co.zenbevo.android.lib.account_api.model.ext.UpdateAccountRequestModelExt;
import co.zenbevo.android.lib.account_api.model.ext.UserInfoModelExt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path that base URL carries. accountExists therefore gives its answer only through
 * completion versus error.
 */
public interface AccountApi {

    /**
     * Check if an account exists
     *
     * @param email The email to test
     */
    @GET("/accounts/exists")
    Completable accountExists(@Header("Authorization") String token, @Query("email") String email);

    /**
     * Create a new user account
     */
    @POST("/accounts")
    Single<UserInfoModelExt> createAccount(@Body CreateUserRequestModelExt createUserRequest);

    /**
     * Resend the account verification
     */
    @GET("/accounts/{accountId}/resendVerification")
    Completable resendVerification(@Header("Authorization") String token, @Path("accountId") String accountId);

    /**
     * Update a user account
     */
    @POST("/accounts/{accountId}/updateAccount")
    Completable updateAccount(@Header("Authorization") String token, @Path("accountId") String accountId, @Body UpdateAccountRequestModelExt updateAccountRequest);

    /**
     * Delete a user account
     */
    @DELETE("/accounts/{accountId}")
    Completable deleteAccount(@Header("Authorization") String token, @Path("accountId") String accountId);

    /**
     * Password reset request
     */
    @POST("/accounts/reset")
    Completable resetPassword(@Body ResetPasswordRequestModelExt resetPasswordRequest);

    /**
     * Check password strength
     */
    @POST("/accounts/passwordstrength")
    Single<PasswordStrengthResponseModelExt> checkPasswordStrength(@Body PasswordStrengthRequestModelExt passwordStrengthRequest);

    /**
     * Get the user info (requires token)
     */
    @GET("/accounts/current")
    Single<UserInfoModelExt> getCurrentUser(@Header("Authorization") String token);
}
