package utils

import android.content.Intent
import androidx.core.content.IntentCompat
import app.navigation.EXTRA_CUSTOM_LINK
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel

/** The custom link the custom-links screen was opened with (its "custom_link" extra), or null. */
fun Intent.asMaybeAgencyCustomLinkModel(): AgencyCustomLinkModel? =
    IntentCompat.getParcelableExtra(this, EXTRA_CUSTOM_LINK, AgencyCustomLinkModel::class.java)
