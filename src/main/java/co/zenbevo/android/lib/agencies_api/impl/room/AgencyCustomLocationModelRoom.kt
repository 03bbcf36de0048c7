package co.zenbevo.android.lib.agencies_api.impl.room

/** A stored custom location row (the custom_location table) under its model name. */
typealias AgencyCustomLocationModelRoom = agency.cache.CustomLocationEntity
