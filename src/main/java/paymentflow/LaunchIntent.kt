package paymentflow

import android.content.Intent

/** The next payment step: start [intent] (a provider's payment activity) for its result. */
class LaunchIntent(val intent: Intent)
