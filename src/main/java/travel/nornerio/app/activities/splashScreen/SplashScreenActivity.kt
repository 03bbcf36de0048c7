/*
 * Launch activity that shows a splash screen and then routes to either the main screen or the
 * forced sign-in screen. onCreate picks a splash implementation by Android version and installs it
 * before the base onCreate runs. onReady and handleSignInRequired override the base activity; each
 * path starts the next activity and finishes this one, except when an expired user's info is being
 * reloaded or the state is neither success nor failure.
 */
package travel.nornerio.app.activities.splashScreen

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import app.account.AccountViewModel
import app.account.model.UserInfo
import app.report.adapters.TypeAdapters
import app.intents.IntentConfigurator
import app.navigation.ActivityNavigator
import app.navigation.AuthStateIntentConfigurer
import app.render.ContentViewWatcher
import app.render.SplashScreenImpl
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.networking.error.isNetworkFailure
import com.google.android.gms.internal.measurement.E1_2
import travel.nornerio.app.activities.BaseNornerioActivity
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.susi.forced.ForcedSusiActivity
import co.zenbevo.android.lib.networking.error.NetworkErrorChecks

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseNornerioActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Devices on API level S (Android 12) and above use a separate splash implementation from
    // older versions.
    val splashScreen: SplashScreenImpl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      ContentViewWatcher(this)
    } else {
      SplashScreenImpl(this)
    }

    // The splash is installed before super.onCreate so it is in place before the base activity
    // sets up its content.
    splashScreen.install()
    splashScreen.setKeepOnScreenCondition(TypeAdapters(29))

    super.onCreate(savedInstanceState)
  }

  override fun onReady() {
    ActivityNavigator.startActivity(this, MainActivity::class, configure = IntentConfigurator(2))
    finish()
  }

  override fun handleSignInRequired(openSusiState: ValueHolder<*>) {
    when (openSusiState) {
      is Success<*> -> {
        val userInfo = openSusiState.data as UserInfo
        // An expired user triggers a reload of user info and leaves this activity open instead of
        // navigating.
        if (accountViewModel.isExpired(userInfo)) {
          val disposable = accountViewModel.loadUserInfo().subscribe()
          disposables.add(disposable)
        } else {
          ActivityNavigator.startActivity(this, ForcedSusiActivity::class, configure = AuthStateIntentConfigurer(
              userInfo.isValid(),
              userInfo.emailVerified,
          ))
          finish()
        }
      }
      is Failure<*> -> {
        val error = openSusiState.error
        // A network failure sends the user to sign-in with both flags false, disregarding any user
        // info in the state.
        if (error != null && error.isNetworkFailure()) {
          ActivityNavigator.startActivity(this, ForcedSusiActivity::class, configure = AuthStateIntentConfigurer(
              false,
              false,
          ))
          finish()
        } else {
          // Other failures may still carry a last known user; when it is null, both flags become
          // false.
          val userInfo = openSusiState.value as UserInfo?
          ActivityNavigator.startActivity(this, ForcedSusiActivity::class, configure = AuthStateIntentConfigurer(
              userInfo?.isValid() == true,
              userInfo?.emailVerified == true,
          ))
          finish()
        }
      }
      else -> Unit
    }
  }

  companion object {
    const val INITIAL_STATE = 0
  }
}
