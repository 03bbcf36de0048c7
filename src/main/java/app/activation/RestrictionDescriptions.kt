package app.activation

import checkout.titleFor
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import sources.RestrictionListSource

/** The heading of a variant's validity row, as the restriction rows title it. */
internal fun RestrictionListSource.describe(restriction: RestrictionModel.Validity): String? = titleFor(restriction)
