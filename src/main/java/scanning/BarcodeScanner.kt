package scanning

import android.content.Context
import sources.OperatorActionSource

/** A root singleton over the app context, bound as [OperatorActionSource]. */
class BarcodeScanner(val context: Context) : OperatorActionSource
