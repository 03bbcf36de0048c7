/*
 * State holding one Android Intent as its only value, compared by data-class equality.
 */
package checkout

import android.content.Intent

data class FurtherAction(val intent: Intent) : StateBase()
