/*
 * Handles taps on a setting's description text: for the boarding-location capture key it shows the
 * account privacy policy URL from the app config through MessageDisplay, and it ignores every
 * other key.
 */
package travel.nornerio.app.activities.settings.composable

import app.config4.AppClientConfig
import app.lambdas2.SettingsCoordinator
import app.navigation.SettingsNavigator
import app.util3.MessageDisplay

internal class SettingDescriptionClickHandler(private val receiver: SettingsCoordinator) :
    Function1<String, Unit> {
    override operator fun invoke(key: String) {
        val ref: SettingsNavigator = receiver as SettingsNavigator
        if (key == "capture_boarding_location") {
            val url = (ref.appConfig as AppClientConfig).config.accountPrivacyPolicyUrl
            MessageDisplay.show(ref.context, url, ref.activity)
        }
    }
}
