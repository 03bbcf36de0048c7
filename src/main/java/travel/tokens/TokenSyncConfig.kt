package travel.tokens

import android.content.Context
import components.ComponentHolder

/** What the token sync needs: a context for WorkManager and the settings with its refresh interval. */
class TokenSyncConfig(val context: Context, val config: ComponentHolder)
