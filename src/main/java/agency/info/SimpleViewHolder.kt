package agency.info

import android.view.View

/** A row with fixed content (divider, header): nothing to bind. */
class SimpleViewHolder(view: View) : AgencyDetailViewHolder(view)
