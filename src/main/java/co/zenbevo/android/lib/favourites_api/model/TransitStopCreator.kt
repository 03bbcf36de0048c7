package co.zenbevo.android.lib.favourites_api.model
