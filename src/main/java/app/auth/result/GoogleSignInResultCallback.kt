package app.auth.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth.AuthResultCallback
import app.di.GoogleAuthSource
import auth.GoogleAuthConfig
import co.zenbevo.android.lib.auth_api.TokenModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import java.time.ZonedDateTime

/**
 * What Google's sign-in screen hands back to [AuthLauncher], as an [AuthResult] for [authCallback]:
 * the account's server auth code becomes a [Success] that the sign-in view model exchanges for the
 * app's tokens (grant type: the provider's id; the code goes under its auth type, with the Google
 * client id and secret from remote config); a cancelled sign-in becomes [Cancelled], any other
 * failure [Error].
 */
class GoogleSignInResultCallback(
    private val launcher: AuthLauncher,
    private val authCallback: AuthResultCallback,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val source = launcher.provider as GoogleAuthSource
        val outcome = try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                .getResult(ApiException::class.java)
            val config = source.configProvider.store.googleAuth as GoogleAuthConfig
            val clientId = config.authGoogleClientId.orEmpty()
            val clientSecret = config.authGoogleClientSecret.orEmpty()
            val code = checkNotNull(account.serverAuthCode) { "Google sign-in gave no server auth code" }
            Success(
                source,
                TokenModel(code, ZonedDateTime.now(source.clock), "", source.authType, clientId, clientSecret),
                source.providerId,
                source.authType,
                clientId,
                clientSecret,
            )
        } catch (e: ApiException) {
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED || result.resultCode == Activity.RESULT_CANCELED) {
                Cancelled(source)
            } else {
                Error(source, e)
            }
        } catch (e: RuntimeException) {
            Error(source, e)
        }
        authCallback(outcome)
    }
}
