package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import app.auth.AuthConfigProvider
import app.auth.result.AuthProvider
import app.dispatch3.DispatchAction
import compat.DrawableLoader
import compat.ServiceLocator
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import java.time.Clock

/**
 * All resources below are read once in the constructor. Later theme or locale changes are not
 * reflected, and the context must be able to load them at construction.
 */
class GoogleAuthSource(val configProvider: AuthConfigProvider, val context: Context, val clock: Clock) : AuthProvider {
        /**
         * Created lazily on first access.
         */
        val authLazy: Lazy<Any?> = lazy(DispatchAction(11, this))

        /**
         * Icon drawable for the provider, loaded from resources.
         */
        val icon: Drawable? = DrawableLoader.load(context, 2131231071)

        /**
         * Resolved icon tint color.
         */
        val iconTint: Int = ServiceLocator.getColor(context, 2131099709)

        /**
         * Display title for the provider, loaded from string resources.
         */
        val title: String = context.getString(2132018639)

        /**
         * Resolved color for the provider title.
         */
        val titleColor: Int = ServiceLocator.getColor(context, 2131099715)

        /**
         * Unique identifier for the auth provider.
         */
        val providerId: String = "federated:google"

        /**
         * Type of authentication flow.
         */
        val authType: String = "auth_code"

        /** The provider's id and shown name, as the sign-in screens and the sign-in log read them. */
        override val config: AuthProviderConfig
                get() = AuthProviderConfig(providerId, title)

        /** Google's sign-in client for this app's server client id (made on first use). */
        val googleSignInClient: GoogleSignInClient
                get() = authLazy.value as GoogleSignInClient
}
