/*
 * Binds a title or plain text row into a single TextView.
 */
package agency.info

import android.view.View
import android.widget.TextView
import binding.TextRowBinding

class TextViewHolder(v: View) : AgencyDetailViewHolder(v) {
    val binding = (v as TextView).let { TextRowBinding(it, it, 1) }

    override fun bind(agencyDetail: AgencyDetail) {
        // A section title names its text by resource.
        if (agencyDetail is agencydetails.Title) return binding.textView.setText(agencyDetail.textRes)
        // Any row that is not a Title must be a TextDetail, or this cast throws.
        binding.textView.text = (agencyDetail as TextDetail).text
    }
}
