package alerts4

/**
 * The alerts screen's way out to other apps (navigation.ActivityNavigator, scoped to the alerts
 * activity): opens a link, false when no app can show it.
 */
interface ActionErrorMapper {
    fun openUrl(url: String): Boolean
}
