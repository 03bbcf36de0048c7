package app.compat

import android.view.View
import android.widget.AdapterView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/** Kind 2: a tapped licence goes to the licences screen ([TaggedDelegate] kind of the screen). */
class LicenseItemClick(private val kind: Int, private val owner: TaggedDelegate) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        check(kind == 2) { "LicenseItemClick kind $kind" }
        (owner.delegate as OssLicensesMenuActivity).onLicenseClicked(position)
    }
}
