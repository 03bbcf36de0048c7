package co.zenbevo.android.lib.travel_tokens.model
