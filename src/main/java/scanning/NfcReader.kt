package scanning

import android.content.Context
import sources.RestrictionListSource

/** A root singleton over the app context, bound as [RestrictionListSource]. */
class NfcReader(val context: Context) : RestrictionListSource
