package agencylist

/** An agency row (its holder, which keeps the bound agency), under the name its importer uses. */
typealias AgencyItem = app.agencies.AgencyViewHolder
