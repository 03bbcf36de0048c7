/*
 * Exposes the app's remote settings as read-only properties. Each property is delegated to a
 * retriever built from a description of one setting: a remote key, either minimum and maximum
 * bounds or a ScaledClamp, and a default supplier indexed into one of several default tables.
 * Plain values use RemoteConfigParameter. Most lists, sets, locales, zones and maps use
 * ConvertedConfigParameter with a numbered ConfigValueConverter. Two millisecond values are built
 * as RemoteConfigDelegate instances that read a double and hand back a Long. Since these are
 * Kotlin property delegates, each read calls the delegate's getValue. A few plain getters
 * re-expose values under the names other screens use.
 */
package app.config4

import app.config2.AppConfig
import co.zenbevo.android.lib.remote_config.impl.RemoteConfigParameter
import contracts.ConfigScope
import converters.ConfigValueConverter
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import alerts3.RemoteConfigDelegate
import app.remoteconfig.ConfigDefaultValue
import remoteconfig.ConvertedConfigParameter
import app.remoteconfig.RemoteConfigSource
import app.remoteconfig.ScaledClamp
import sources.ConfigSources
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFilter
import travel.ticketless.app.extensions.TripEventProcessors
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

/**
 * The class is both a RemoteConfigSource built over sources and a ConfigScope. clientConfig is a
 * constructor parameter, not a field, so only initialisers can read it: the four
 * SupportUrlProvider defaults, indexes 0 to 3. Many default suppliers receive this while
 * construction is still running, and properties initialise top to bottom. A supplier that read a
 * sibling property during construction would find any delegate declared further down not yet
 * created.
 */
class RemoteConfigSettings(
    sources: ConfigSources,
    clientConfig: AppConfig
) : RemoteConfigSource(sources), ConfigScope {

    /**
     * The default comes from SupportUrlProvider over clientConfig with index 3, not from one of
     * the this-based default tables used by most entries.
     */
    val agencyId: String by createRetriever(RemoteConfigParameter("agency_id", SupportUrlProvider(clientConfig, 3), 2, 5))

    /**
     * The third argument is null, so no default supplier backs this key. Among entries that pass
     * two trailing integers, those with a null supplier pass 6 and those with a supplier pass 2,
     * as onboardingMessageEnabled below does.
     */
    val fullPayeeName: String by createRetriever(RemoteConfigParameter("full_payee_name", null, 6, 5))

    /**
     * The trailing 0 here matches the other Boolean entries. String entries end in 5 instead, so
     * keep to that pairing when adding a flag or a text value.
     */
    val onboardingMessageEnabled: Boolean by createRetriever(
        RemoteConfigParameter("app_onboarding_enabled", AuthAndTicketingDefaults(this, 11), 2, 0)
    )

    /**
     * This is the second of the four SupportUrlProvider defaults over clientConfig, index 0. It
     * sits with agencyId and the two support portal endpoints, not with the this-based tables.
     */
    val initialMainTab: String by createRetriever(RemoteConfigParameter("app_first_page", SupportUrlProvider(clientConfig, 0), 2, 5))

    /** The oldest app version ("major.minor.patch") allowed to run; an older one must update. */
    val minimumAppVersion: String by createRetriever(RemoteConfigParameter("minimum_app_version", null, 6, 5))

    /**
     * ConfigValueConverter(20) turns the raw value into a list of strings. ticketsTabEnabled at
     * the end of the class looks for the exact entry "tickets" with contains, so a different
     * spelling or case in the remote list turns that flag off.
     */
    val bottomNavigationTabs: List<String> by createRetriever(
        ConvertedConfigParameter("bottom_navigation_tabs", ConfigValueConverter(20), TimeoutAndValidationDefaults(this, 22))
    )

    /**
     * Unlike most converted entries, both the converting argument and the default come from
     * FallbackValueFunction (indexes 2 and 13), not from a ConfigValueConverter.
     */
    val travelPanelInitialTab: Int by createRetriever(
        ConvertedConfigParameter("travel_panel_initial_tab", FallbackValueFunction(this, 2), FallbackValueFunction(this, 13))
    )

    /**
     * This flag and travelPanelModeFilters below are read through separate retrievers, and nothing
     * in this class ties one to the other.
     */
    val travelPanelShowModeFilters: Boolean by createRetriever(
        RemoteConfigParameter("travel_panel_show_mode_filters", FallbackValueFunction(this, 25), 2, 0)
    )
    /**
     * The converter's result is typed as a Set, so a filter type that appears twice in the remote
     * value ends up once.
     */
    val travelPanelModeFilters: Set<TransitStopFilterType> by createRetriever(
        ConvertedConfigParameter("travel_panel_mode_filters", ConfigValueConverter(25), ScaledRangeDefaults(this, 17))
    )

    /**
     * This is a string default from AuthAndTicketingDefaults index 29. No validation of the group
     * name happens in this class.
     */
    val searchResultsPrimaryGroup: String by createRetriever(
        RemoteConfigParameter("search_results_primary_group", AuthAndTicketingDefaults(this, 29), 2, 5)
    )

    /**
     * ConfigValueConverter(26) produces a java.util.Locale from the raw value. When the key is
     * unset, the fallback is MapAndLocaleDefaultsFunction index 1.
     */
    val defaultLocale: Locale by createRetriever(
        ConvertedConfigParameter("app_default_locale", ConfigValueConverter(26), MapAndLocaleDefaultsFunction(this, 1))
    )

    /**
     * No default supplier is given, so whatever the retriever yields for x_api_key is what callers
     * get. This class only exposes the value and does not send it anywhere.
     */
    val apiKey: String by createRetriever(RemoteConfigParameter("x_api_key", null, 6, 5))

    /**
     * This is the general endpoint, distinct from accountUrl and authUrl further down, which have
     * their own keys and also have no default supplier.
     */
    val generalUrl: String by createRetriever(RemoteConfigParameter("app_endpoint", null, 6, 5))

    /**
     * The terms link has no default supplier. accountTermsUrl2 below only forwards to this
     * property, so changing the key here changes both names.
     */
    val accountTermsUrl: String by createRetriever(RemoteConfigParameter("terms_and_conditions_url", null, 6, 5))
    val accountPrivacyPolicyUrl: String by createRetriever(RemoteConfigParameter("privacy_statement_url", null, 6, 5))
    /** The same two links, under the names the sign-up and coupon screens' link callbacks use. */
    val accountTermsUrl2: String get() = accountTermsUrl
    val accountPrivacyPolicyUrl2: String get() = accountPrivacyPolicyUrl
    /**
     * The support email has no default supplier. The agency screens' support portal flag
     * (supportPortalEnabled) is a separate key.
     */
    val supportEmailAddress: String by createRetriever(RemoteConfigParameter("support_email", null, 6, 5))
    /** The web feedback form the rating prompt opens when in-app feedback is off. */
    val feedbackFormUrl: String by createRetriever(RemoteConfigParameter("feedback_form_url", null, 6, 5))

    /**
     * The bounds run from 10 s to 7200 s. The default comes from MapAndLocaleDefaultsFunction
     * index 13. The trailing 4 matches most Long entries in this class.
     */
    val minimumInterstitialIntervalSeconds: Long by createRetriever(
        RemoteConfigParameter(
            "minimum_interstitial_interval_secs", ConfigDefaultValue(
                minimum = 10L, maximum = 7200L // two hours
            ), MapAndLocaleDefaultsFunction(this, 13), 4
        )
    )
    /**
     * The bounds run from 10 s to 600 s. This spacing is read on its own key, so nothing here
     * keeps it below or above minimumInterstitialIntervalSeconds.
     */
    val minimumInterstitialRtiIntervalSeconds: Long by createRetriever(
        RemoteConfigParameter(
            "minimum_interstitial_rti_arrival_secs", ConfigDefaultValue(
                minimum = 10L, maximum = 600L // ten minutes
            ), MapAndLocaleDefaultsFunction(this, 24), 4
        )
    )

    /**
     * The ad-removal flag and the product id below are independent keys. The id is returned even
     * when canRemoveAds is false, so callers must check the flag first.
     */
    val canRemoveAds: Boolean by createRetriever(RemoteConfigParameter("can_remove_ads", InteropDefaults(this, 6), 2, 0))
    /**
     * This is the product id string, from InteropDefaults index 18, which is the same table as
     * canRemoveAds (index 6).
     */
    val removeAdsProductId: String by createRetriever(RemoteConfigParameter("remove_ads_product_id", InteropDefaults(this, 18), 2, 5))
    /**
     * The bounds are 0 to 240 hours, which is ten days. Like the other bounded Int entries here,
     * it passes 3 last.
     */
    val initialInterstitialFreeHours: Int by createRetriever(
        RemoteConfigParameter(
            "initial_interstitial_free_hours", ConfigDefaultValue(minimum = 0, maximum = 240), JourneyOptionsDefaults(this, 0), 3
        )
    )

    /**
     * The bounds allow any length from 0 to 20 characters. A remote value of 0 is accepted, not
     * lifted to some other minimum.
     */
    val authRequiredPasswordLength: Int by createRetriever(
        RemoteConfigParameter(
            "minimum_password_length", ConfigDefaultValue(minimum = 0, maximum = 20), AuthAndTicketingDefaults(this, 0), 3
        )
    )

    /**
     * The accounts endpoint has no default supplier, unlike the client id and scopes next to it.
     */
    val accountUrl: String by createRetriever(RemoteConfigParameter("accounts_endpoint", null, 6, 5))
    /**
     * The identity endpoint has no default supplier either. It pairs with authClientId and
     * authClientSecret, which do come from AuthAndTicketingDefaults.
     */
    val authUrl: String by createRetriever(RemoteConfigParameter("identity_endpoint", null, 6, 5))
    /**
     * The value is held as a plain String from AuthAndTicketingDefaults index 10. accountClientId
     * below forwards to authClientId, not to this value.
     */
    val authClientSecret: String by createRetriever(RemoteConfigParameter("app_client_secret", AuthAndTicketingDefaults(this, 10), 2, 5))
    /**
     * accountClientId below reads this same value, so account API requests and auth requests send
     * one id.
     */
    val authClientId: String by createRetriever(RemoteConfigParameter("app_client_id", AuthAndTicketingDefaults(this, 22), 2, 5))

    /** The app's client id as the account API's requests (a password reset) send it: [authClientId]. */
    val accountClientId: String
        get() = authClientId
    /**
     * Scopes are returned as one string. This class does not split it into separate scopes.
     */
    val authRequestScopes: String by createRetriever(RemoteConfigParameter("app_request_scopes", AuthAndTicketingDefaults(this, 23), 2, 5))

    /**
     * The key counts minutes, but the property is in milliseconds. ScaledClamp gets seven days
     * (604,800,000 ms) as its first argument, one minute (60,000 ms) as its second, and one minute
     * in ms again as its third, the size of one key unit.
     */
    val userRefreshIntervalMs: Long by createRetriever(
        RemoteConfigParameter(
            "user_refresh_interval_mins", ScaledClamp(
                TimeUnit.DAYS.toMillis(7L), TimeUnit.MINUTES.toMillis(1L), TimeUnit.MINUTES.toMillis(1L)
            ), AuthAndTicketingDefaults(this, 24), 4
        )
    )

    /**
     * The sign-in requirement and requireUserVerified below are separate keys. Nothing in this
     * class makes verification imply sign-in.
     */
    val requireUserSignedIn: Boolean by createRetriever(RemoteConfigParameter("require_user_signed_in", AuthAndTicketingDefaults(this, 25), 2, 0))
    /**
     * accountVerificationRequired forwards to this value, so both names always agree.
     */
    val requireUserVerified: Boolean by createRetriever(RemoteConfigParameter("require_user_verified", AuthAndTicketingDefaults(this, 26), 2, 0))
    /** [requireUserVerified] under the name the create-password screen's actions read it. */
    val accountVerificationRequired: Boolean get() = requireUserVerified

    /**
     * Hours come in and milliseconds go out. The clamp arguments are seven days (604,800,000 ms),
     * one hour (3,600,000 ms) and one hour again as the unit of the key.
     */
    val requireUserCheckFrequencyMs: Long by createRetriever(
        RemoteConfigParameter(
            "require_user_check_frequency_hours", ScaledClamp(
                TimeUnit.DAYS.toMillis(7L), TimeUnit.HOURS.toMillis(1L), TimeUnit.HOURS.toMillis(1L)
            ), AuthAndTicketingDefaults(this, 27), 4
        )
    )

    /**
     * Unlike its ScaledClamp neighbours, this one ends in seconds, not milliseconds. The key is in
     * minutes, and the arguments are 600 s (ten minutes), 60 s and 60 s as the unit.
     */
    val favouritesForegroundRefreshIntervalSecs: Long by createRetriever(
        RemoteConfigParameter(
            "favourites_foreground_refresh_interval_mins", ScaledClamp(
                TimeUnit.MINUTES.toSeconds(10L), TimeUnit.MINUTES.toSeconds(1L), TimeUnit.MINUTES.toSeconds(1L)
            ), AuthAndTicketingDefaults(this, 28), 4
        )
    )

    /**
     * A plain ConfigDefaultValue keeps the value in minutes, as the property name says: 60 to
     * 1440, one hour to one day.
     */
    val favouritesBackgroundRefreshIntervalMins: Long by createRetriever(
        RemoteConfigParameter(
            "favourites_background_refresh_interval_mins", ConfigDefaultValue(minimum = 60L, maximum = 1440L), TimeoutAndValidationDefaults(
                this, 0
            ), 4
        )
    )

    /**
     * The fastest interval is bounded to 1,000–30,000 ms, and the regular interval below to
     * 1,000–60,000 ms. Each is bounded alone, so the remote values can make the fastest one larger
     * than the regular one.
     */
    val locationUpdateFastestIntervalInMs: Long by createRetriever(
        RemoteConfigParameter(
            "location_services_update_fastest_interval_ms", ConfigDefaultValue(minimum = 1000L, maximum = 30000L), TimeoutAndValidationDefaults(
                this, 1
            ), 4
        )
    )

    /**
     * locationIntervalMillis forwards here. The fastest interval's getter reads the entry above.
     */
    val locationUpdateIntervalInMs: Long by createRetriever(
        RemoteConfigParameter(
            "location_services_update_interval_ms", ConfigDefaultValue(minimum = 1000L, maximum = 60000L), TimeoutAndValidationDefaults(
                this, 2
            ), 4
        )
    )

    /** [locationUpdateIntervalInMs] under the name the journey planner map's location request reads. */
    val locationIntervalMillis: Long get() = locationUpdateIntervalInMs

    /** [locationUpdateFastestIntervalInMs] under the name the journey planner map's location request reads. */
    val fastestLocationIntervalMillis: Long get() = locationUpdateFastestIntervalInMs

    /**
     * The bounds match the valid longitude range in degrees. There is no default supplier and no
     * trailing integer, unlike the other map entries further down.
     */
    val initialMapLongitude: Double by createRetriever(
        RemoteConfigParameter("initial_map_longitude", ConfigDefaultValue(minimum = -180.0, maximum = 180.0))
    )
    /**
     * The bounds match the valid latitude range, -90 to 90. Like longitude, there is no default
     * supplier.
     */
    val initialMapLatitude: Double by createRetriever(
        RemoteConfigParameter("initial_map_latitude", ConfigDefaultValue(minimum = -90.0, maximum = 90.0))
    )
    /** The worst accuracy (metres) a location may have to go with a trip's check-in or check-out. */
    val maxLocationAccuracy: Double by createRetriever(
        RemoteConfigParameter("max_location_accuracy", ConfigDefaultValue(minimum = 0.0, maximum = 10000.0))
    )
    /**
     * Zoom values here take the bounds 2 to 21, as does every zoom threshold in this class. Float
     * entries pass no trailing integer.
     */
    val mapsDefaultZoom: Float by createRetriever(
        RemoteConfigParameter(
            "maps_default_zoom", ConfigDefaultValue(minimum = 2f, maximum = 21f), TimeoutAndValidationDefaults(
                this, 3
            )
        )
    )

    /**
     * The key is dvd_vehicle_visible_zoom, while the property says vehicle markers. Keep the key
     * as it is when renaming the property.
     */
    val vehicleMarkersMinZoomLevel: Float by createRetriever(
        RemoteConfigParameter(
            "dvd_vehicle_visible_zoom", ConfigDefaultValue(minimum = 2f, maximum = 21f), TimeoutAndValidationDefaults(
                this, 4
            )
        )
    )

    // The transit stops layer's marker sizes by zoom, and whether its markers show labels and
    // badges (defaults in remote_config_defaults.xml).
    val stopsClusterZoomThreshold: Float by createRetriever(
        RemoteConfigParameter("stops_cluster_zoom_threshold", ConfigDefaultValue(minimum = 2f, maximum = 21f), null)
    )

    /**
     * The cluster, small-icon and medium-icon thresholds are each bounded alone to 2–21. Nothing
     * here keeps them in ascending order.
     */
    val stopsSmallIconZoomThreshold: Float by createRetriever(
        RemoteConfigParameter("stops_small_icon_zoom_threshold", ConfigDefaultValue(minimum = 2f, maximum = 21f), null)
    )

    /**
     * The third threshold of the stops layer has the same 2–21 bounds and a null default supplier,
     * as its two siblings above have.
     */
    val stopsMediumIconZoomThreshold: Float by createRetriever(
        RemoteConfigParameter("stops_medium_icon_zoom_threshold", ConfigDefaultValue(minimum = 2f, maximum = 21f), null)
    )

    /**
     * The labels flag has no default supplier. stopsShowBadges below is the same shape on its own
     * key.
     */
    val stopsShowLabels: Boolean by createRetriever(RemoteConfigParameter("stops_show_labels", null, 6, 0))

    val stopsShowBadges: Boolean by createRetriever(RemoteConfigParameter("stops_show_badges", null, 6, 0))

    // The map layers' lazily read values (the app.map.overlay suppliers), defaults in
    // remote_config_defaults.xml: the custom-location layer's three marker-size zoom thresholds (as
    // its mapMarker_zoomThreshold dimens), whether the transit layer shows stops and vehicles, and
    // the vehicle layer's polling interval and first delay in ms (as the layer's own 2000 * 2).
    val customLocationMarkerZoomThreshold: Float by createRetriever(
        RemoteConfigParameter("custom_location_marker_zoom_threshold", ConfigDefaultValue(minimum = 2f, maximum = 21f), null)
    )

    /**
     * This is the selected-marker threshold. Like the other two custom-location thresholds, it is
     * bounded alone to 2–21 and has a null supplier.
     */
    val customLocationSelectedMarkerZoomThreshold: Float by createRetriever(
        RemoteConfigParameter("custom_location_selected_marker_zoom_threshold", ConfigDefaultValue(minimum = 2f, maximum = 21f), null)
    )

    /**
     * The pin threshold is bounded independently of the marker thresholds, so their relative order
     * depends on the remote values.
     */
    val customLocationPinZoomThreshold: Float by createRetriever(
        RemoteConfigParameter("custom_location_pin_zoom_threshold", ConfigDefaultValue(minimum = 2f, maximum = 21f), null)
    )

    /**
     * This flag has its own key. The vehicle counterpart just below, transitVehiclesEnabled, has
     * no key and forwards to travelVehicleDisplayEnabled.
     */
    val transitStopsEnabled: Boolean by createRetriever(RemoteConfigParameter("transit_stops_enabled", null, 6, 0))

    /** The travel map's vehicle layer switch (show_travel_dvd). */
    val transitVehiclesEnabled: Boolean get() = travelVehicleDisplayEnabled

    /**
     * The polling interval needs at least 1,000 ms and at most 300,000 ms (five minutes). The
     * delay below allows 0 with the same ceiling.
     */
    val vehiclePollingInterval: Long by createRetriever(
        RemoteConfigParameter("dvd_vehicle_polling_interval_ms", ConfigDefaultValue(minimum = 1000L, maximum = 300000L), null, 4)
    )

    /**
     * The first-poll delay is bounded 0 to 300,000 ms with a null default supplier, like the
     * interval above.
     */
    val vehiclePollingDelay: Long by createRetriever(
        RemoteConfigParameter("dvd_vehicle_polling_delay_ms", ConfigDefaultValue(minimum = 0L, maximum = 300000L), null, 4)
    )

    /** Whether place rows hide data past its stale time (MultiTypeCallback kind 3). */
    val hideStaleData: Boolean by createRetriever(RemoteConfigParameter("hide_stale_data", null, 6, 0))

    /** Seconds between a tracked train's distance checks (MultiTypeCallback kind 13). */
    val distanceInterval: Long by createRetriever(
        RemoteConfigParameter("train_distance_interval_secs", ConfigDefaultValue(minimum = 5L, maximum = 300L), null, 4)
    )

    /**
     * The bounds are 10 s to 600 s, with the default from TimeoutAndValidationDefaults index 5.
     * This is a time limit, separate from the metre-based accuracy limits.
     */
    val currentLocationStaleTimeSecs: Long by createRetriever(
        RemoteConfigParameter(
            "current_location_stale_time_secs", ConfigDefaultValue(minimum = 10L, maximum = 600L), // ten minutes
            TimeoutAndValidationDefaults(this, 5), 4
        )
    )

    /**
     * Network timeouts are bounded to 10–120 seconds. A remote value outside that range is held to
     * the bounds, not passed through.
     */
    val networkTimeoutSecs: Long by createRetriever(
        RemoteConfigParameter(
            "network_timeout_secs", ConfigDefaultValue(minimum = 10L, maximum = 120L), TimeoutAndValidationDefaults(
                this, 6
            ), 4
        )
    )

    /**
     * This occupancy flag and its threshold list are separate keys. The list is read even when the
     * flag is false.
     */
    val occupancyRtiEnabled: Boolean by createRetriever(RemoteConfigParameter("occupancy_rti_enabled", TimeoutAndValidationDefaults(this, 7), 2, 0))
    /**
     * ConfigValueConverter(18) builds the list of doubles. Unlike the scalar entries, nothing here
     * bounds the thresholds or checks their order.
     */
    val occupancyRtiThresholds: List<Double> by createRetriever(
        ConvertedConfigParameter("occupancy_rti_thresholds", ConfigValueConverter(18), TimeoutAndValidationDefaults(this, 9))
    )
    /**
     * The vehicle occupancy flag takes TimeoutAndValidationDefaults index 10. It is independent of
     * occupancyRtiEnabled.
     */
    val occupancyDvdEnabled: Boolean by createRetriever(RemoteConfigParameter("occupancy_dvd_enabled", TimeoutAndValidationDefaults(this, 10), 2, 0))
    /**
     * This list uses converter 19 where the RTI list uses 18, so the two lists may parse
     * differently.
     */
    val occupancyDvdThresholds: List<Double> by createRetriever(
        ConvertedConfigParameter("occupancy_dvd_thresholds", ConfigValueConverter(19), TimeoutAndValidationDefaults(this, 11))
    )

    /**
     * Required accuracy is bounded to 10–250 m. The trailing 1 matches most bounded Double entries
     * here. maxLocationAccuracy has its own, wider 0–10000 m key.
     */
    val tripsLocationRequiredAccuracyMetres: Double by createRetriever(
        RemoteConfigParameter(
            "pes_gps_required_accuracy_metres", ConfigDefaultValue(minimum = 10.0, maximum = 250.0), TimeoutAndValidationDefaults(
                this, 12
            ), 1
        )
    )

    /**
     * The GPS wait is bounded to 5–60 seconds, a Long, with the default from
     * TimeoutAndValidationDefaults index 13.
     */
    val tripsLocationMaxWaitTimeSeconds: Long by createRetriever(
        RemoteConfigParameter(
            "pes_gps_max_wait_secs", ConfigDefaultValue(minimum = 5L, maximum = 60L), TimeoutAndValidationDefaults(
                this, 13
            ), 4
        )
    )

    /**
     * ConfigValueConverter(21) produces a Set, so repeated validation types in the remote value
     * count once.
     */
    val passengerEventValidationTypes: Set<ValidationType> by createRetriever(
        ConvertedConfigParameter("passenger_event_validation_types", ConfigValueConverter(21), TimeoutAndValidationDefaults(this, 14))
    )
    /**
     * Showing operators is a flag of its own. purchaseFlowShowOperatorInfo further down is a
     * separate key.
     */
    val purchaseFlowShowOperators: Boolean by createRetriever(
        RemoteConfigParameter("purchase_flow_show_operators", TimeoutAndValidationDefaults(this, 15), 2, 0)
    )
    /**
     * The lower bound is 1, so the nearby operator count can never come back as 0 from this entry.
     */
    val purchaseFlowNearbyOperatorsCount: Int by createRetriever(
        RemoteConfigParameter(
            "purchase_flow_nearby_operators_count", ConfigDefaultValue(
                minimum = 1, maximum = 100
            ), TimeoutAndValidationDefaults(this, 17), 3
        )
    )

    /**
     * The bounds are 15 minutes up to 480 minutes, kept as an Int rather than a Long.
     */
    val distanceRtiTimeMins: Int by createRetriever(
        RemoteConfigParameter(
            "distance_rti_time_mins", ConfigDefaultValue(minimum = 15, maximum = 480), // 8 hours
            TimeoutAndValidationDefaults(this, 18), 3
        )
    )

    /**
     * RTI refresh is bounded to 15–60 seconds. The same 15–60 range recurs for the nearby vehicle,
     * stop call and next stop refresh intervals.
     */
    val rtiRefreshIntervalSecs: Long by createRetriever(
        RemoteConfigParameter(
            "rti_refresh_interval_secs", ConfigDefaultValue(minimum = 15L, maximum = 60L), TimeoutAndValidationDefaults(
                this, 19
            ), 4
        )
    )

    /**
     * The bounds are 0 to 5 characters, so a remote 0 is accepted as the required query length.
     */
    val placesRequiredQueryLength: Int by createRetriever(
        RemoteConfigParameter(
            "required_query_length", ConfigDefaultValue(minimum = 0, maximum = 5), TimeoutAndValidationDefaults(
                this, 20
            ), 3
        )
    )

    /** [placesSearchDebounceMs] under the name the search screen reads it. */
    val placeSearchDebounceMs: Long get() = placesSearchDebounceMs

    // Read as a double and converted for callers
    val placesSearchDebounceMs: Long by RemoteConfigDelegate(
        this,
        RemoteConfigParameter(
            "place_search_debounce", ScaledClamp(
                TimeUnit.SECONDS.toMillis(1L).toDouble(),
                100.0,
                TimeUnit.SECONDS.toMillis(1L).toDouble()
            ), TimeoutAndValidationDefaults(
                this, 21
            ), 1
        ),
        ConfigValueConverter(22)
    )

    /**
     * The key says clock_windback, while the property says clockDrift. The server name is a plain
     * String from TimeoutAndValidationDefaults index 23.
     */
    val clockDriftNtpServer: String by createRetriever(
        RemoteConfigParameter("clock_windback_ntp_server", TimeoutAndValidationDefaults(this, 23), 2, 5)
    )
    /**
     * The refresh interval is bounded to 5–320 minutes.
     */
    val clockDriftIntervalMins: Long by createRetriever(
        RemoteConfigParameter(
            "clock_windback_refresh_interval_mins", ConfigDefaultValue(minimum = 5L, maximum = 320L), TimeoutAndValidationDefaults(
                this, 24
            ), 4
        )
    )
    /**
     * Windback and windforward below share the bounds 10–60 minutes but use separate keys and
     * defaults (indexes 25 and 27), so they can differ.
     */
    val permittedWindbackMins: Long by createRetriever(
        RemoteConfigParameter(
            "permitted_clock_windback_mins", ConfigDefaultValue(minimum = 10L, maximum = 60L), TimeoutAndValidationDefaults(
                this, 25
            ), 4
        )
    )
    /**
     * Windforward has the same 10–60 minute bounds as windback above, and is read independently of
     * it.
     */
    val permittedWindforwardMins: Long by createRetriever(
        RemoteConfigParameter(
            "permitted_clock_windforward_mins", ConfigDefaultValue(minimum = 10L, maximum = 60L), TimeoutAndValidationDefaults(
                this, 27
            ), 4
        )
    )

    /**
     * This entry is built like placesSearchDebounceMs, from a direct RemoteConfigDelegate, a
     * double ScaledClamp and ConfigValueConverter(23), and it yields a Long. The key is in hours.
     * The arguments are 604,800,000 ms (seven days), 360,000 ms (six minutes) and 3,600,000 ms
     * (one hour, the key unit), so the floor is 0.1 of a key unit.
     */
    val ticketOldRefreshDurationInMs: Long by RemoteConfigDelegate(
        this,
        RemoteConfigParameter(
            "ticket_stale_time_hours", ScaledClamp(
                TimeUnit.DAYS.toMillis(7L).toDouble(),
                TimeUnit.MINUTES.toMillis(6L).toDouble(),
                TimeUnit.HOURS.toMillis(1L).toDouble()
            ), TimeoutAndValidationDefaults(this, 28), 1
        ),
        ConfigValueConverter(23)
    )

    /**
     * The passback window is bounded to 15–300 seconds, with the default from
     * TimeoutAndValidationDefaults index 29.
     */
    val passbackTimeoutInSeconds: Long by createRetriever(
        RemoteConfigParameter(
            "passback_window_seconds", ConfigDefaultValue(minimum = 15L, maximum = 300L), TimeoutAndValidationDefaults(this, 29), 4
        )
    )

    /**
     * The key counts seconds and the property is in ms. The clamp arguments are 60,000 ms, 1,000
     * ms and 1,000 ms as the unit.
     */
    val walletRefreshDurationInMs: Long by createRetriever(
        RemoteConfigParameter(
            "ticket_wallet_ui_refresh_interval_secs", ScaledClamp(
                TimeUnit.MINUTES.toMillis(1L), TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L)
            ), FallbackValueFunction(this, 0), 4
        )
    )

    /**
     * Minutes in the key become ms here. The clamp runs one minute (60,000) to one hour
     * (3,600,000), with one minute as the unit.
     */
    val ticketStaleRefreshDurationInMs: Long by createRetriever(
        RemoteConfigParameter(
            "ticket_wallet_refresh_interval_mins", ScaledClamp(
                TimeUnit.HOURS.toMillis(1L), TimeUnit.MINUTES.toMillis(1L), TimeUnit.MINUTES.toMillis(1L)
            ), FallbackValueFunction(this, 1), 4
        )
    )

    /**
     * This one stays in minutes, with a ConfigDefaultValue of 5 to 10080, rather than being
     * converted like the wallet intervals above.
     */
    val ticketBackgroundRefreshIntervalInMins: Long by createRetriever(
        RemoteConfigParameter(
            "ticket_refresh_interval_mins", ConfigDefaultValue(minimum = 5L, maximum = 10080L), // one week
            FallbackValueFunction(this, 3), 4
        )
    )

    /**
     * The auto-close key is in minutes, the property in ms. The clamp arguments are 3,600,000 ms,
     * 60,000 ms and 60,000 ms.
     */
    val ticketBackgroundAutoCloseInMs: Long by createRetriever(
        RemoteConfigParameter(
            "ticket_background_auto_close_mins", ScaledClamp(
                TimeUnit.HOURS.toMillis(1L), TimeUnit.MINUTES.toMillis(1L), TimeUnit.MINUTES.toMillis(1L)
            ), FallbackValueFunction(this, 4), 4
        )
    )

    /**
     * Leeway is bounded to 0–900 seconds, so at most fifteen minutes. A remote 0 allows no leeway.
     */
    val ticketFutureStartLeewayInSecs: Long by createRetriever(
        RemoteConfigParameter(
            "ticket_future_start_leeway_secs", ConfigDefaultValue(minimum = 0L, maximum = 900L), FallbackValueFunction(this, 5), 4
        )
    )

    /**
     * Session keys arrive as one String from FallbackValueFunction index 7. This class does not
     * split it.
     */
    val enabledSessionKeys: String by createRetriever(RemoteConfigParameter("enabled_session_keys", FallbackValueFunction(this, 7), 2, 5))

    /**
     * The session refresh is bounded to 1–96 hours, which is four days.
     */
    val sessionRefreshIntervalHours: Long by createRetriever(
        RemoteConfigParameter(
            "session_refresh_interval_hours", ConfigDefaultValue(minimum = 1L, maximum = 96L), FallbackValueFunction(this, 8), 4
        )
    )

    /**
     * ConfigValueConverter(24) gives a Set, so each processor appears at most once, whatever the
     * remote value repeats.
     */
    val enabledTripEventProcessors: Set<TripEventProcessors> by createRetriever(
        ConvertedConfigParameter("enabled_trip_event_processors", ConfigValueConverter(24), FallbackValueFunction(this, 9))
    )

    /**
     * Trip timeout is bounded to 1–1440 minutes, one minute to one day.
     */
    val tripTimeoutTimeMins: Long by createRetriever(
        RemoteConfigParameter(
            "trip_timeout_mins", ConfigDefaultValue(minimum = 1L, maximum = 1440L), FallbackValueFunction(this, 10), 4
        )
    )

    /** The click throttle window in ms ([throttleTimeoutMs]), as the active ticket list reads it. */
    fun timeoutMs(): Long = throttleTimeoutMs

    /**
     * Debounce and the throttle below share the bounds 100–1000 ms but use separate keys and
     * defaults (indexes 11 and 12).
     */
    val debounceDurationInMs: Long by createRetriever(
        RemoteConfigParameter(
            "button_debounce_in_ms", ConfigDefaultValue(minimum = 100L, maximum = 1000L), FallbackValueFunction(this, 11), 4
        )
    )

    /**
     * This throttle value backs timeoutMs() and interactionTimeoutMs, so changing its key or
     * bounds changes all three.
     */
    val throttleTimeoutMs: Long by createRetriever(
        RemoteConfigParameter(
            "throttle_timeout_ms", ConfigDefaultValue(minimum = 100L, maximum = 1000L), FallbackValueFunction(this, 12), 4
        )
    )

    /** The window in which a second tap on the same control is dropped (the throttle above). */
    val interactionTimeoutMs: Long get() = throttleTimeoutMs

    /**
     * The bounds are 1 to 5 seconds between sounds.
     */
    val timeIntervalSecondsBetweenSounds: Long by createRetriever(
        RemoteConfigParameter(
            "time_interval_seconds_between_sounds", ConfigDefaultValue(minimum = 1L, maximum = 5L), FallbackValueFunction(this, 14), 4
        )
    )

    val renvoToValidation: String by createRetriever(RemoteConfigParameter("renvoto_validation", FallbackValueFunction(this, 15), 2, 5))

    /**
     * Saved gifting emails are bounded to 0–25. Like other bounded Int entries, it passes 3 last.
     */
    val giftingSavedEmails: Int by createRetriever(
        RemoteConfigParameter(
            "gifting_saved_emails", ConfigDefaultValue(minimum = 0, maximum = 25), FallbackValueFunction(this, 17), 3
        )
    )
    /**
     * How many days after today a checkout start date may lie (0: today only). Long bounds with 4.
     */
    val laterAvailabilityCutoff: Long by createRetriever(
        RemoteConfigParameter(
            "later_availability_cutoff_days", ConfigDefaultValue(minimum = 0L, maximum = 365L), FallbackValueFunction(this, 29), 4
        )
    )
    /**
     * The minimum is 5 and the maximum 100, so a remote value below 5 cannot shrink the coupon
     * length limit further.
     */
    val couponMaxLength: Int by createRetriever(
        RemoteConfigParameter(
            "coupon_max_length", ConfigDefaultValue(minimum = 5, maximum = 100), FallbackValueFunction(this, 18), 3
        )
    )

    /**
     * Sync is bounded to 15–1440 minutes, a quarter hour to one day.
     */
    val preferencesSyncIntervalMins: Long by createRetriever(
        RemoteConfigParameter(
            "preferences_sync_time_mins", ConfigDefaultValue(minimum = 15L, maximum = 1440L), FallbackValueFunction(this, 19), 4
        )
    )

    /**
     * The key is in seconds and the property in ms. The clamp runs from 5,000 ms to 300,000 ms
     * (five minutes), with 1,000 ms as the unit.
     */
    val vehicleRequestPeriodMs: Long by createRetriever(
        RemoteConfigParameter(
            "dvd_vehicle_request_period_sec", ScaledClamp(
                TimeUnit.MINUTES.toMillis(5L), TimeUnit.SECONDS.toMillis(5L), TimeUnit.SECONDS.toMillis(1L)
            ), FallbackValueFunction(this, 20), 4
        )
    )

    /**
     * The stale period clamp runs from 5,000 ms to 1,800,000 ms (thirty minutes), with a unit of
     * 1,000 ms. The stale and expiry periods are bounded alone, so expiry is not forced past
     * stale.
     */
    val vehicleStaleTimeMs: Long by createRetriever(
        RemoteConfigParameter(
            "dvd_vehicle_stale_period_sec", ScaledClamp(
                TimeUnit.MINUTES.toMillis(30L), TimeUnit.SECONDS.toMillis(5L), TimeUnit.SECONDS.toMillis(1L)
            ), FallbackValueFunction(this, 21), 4
        )
    )

    /**
     * The expiry clamp runs from 10,000 ms to 3,600,000 ms (sixty minutes), with the same 1,000 ms
     * unit as the two entries above.
     */
    val vehicleExpiredTimeMs: Long by createRetriever(
        RemoteConfigParameter(
            "dvd_vehicle_expiry_period_sec", ScaledClamp(
                TimeUnit.MINUTES.toMillis(60L), TimeUnit.SECONDS.toMillis(10L), TimeUnit.SECONDS.toMillis(1L)
            ), FallbackValueFunction(this, 22), 4
        )
    )

    /**
     * This vehicle display flag is separate from travelVehicleDisplayEnabled and
     * stopCallsVehicleDisplayEnabled further down, each on its own key.
     */
    val vehicleDisplayEnabled: Boolean by createRetriever(RemoteConfigParameter("dvd_vehicle_display_enabled", FallbackValueFunction(this, 23), 2, 0))

    val maxSearchHistoryItems: Int by createRetriever(RemoteConfigParameter(FallbackValueFunction(this, 24)))
    /**
     * supportsEnterpriseInfoLinks forwards to this flag.
     */
    val supportPortalEnabled: Boolean by createRetriever(RemoteConfigParameter("support_portal_enabled", FallbackValueFunction(this, 26), 2, 0))

    /** The agency screens can reach the support portal (its email action stays on without an email). */
    val supportsEnterpriseInfoLinks: Boolean get() = supportPortalEnabled
    /**
     * This is the third SupportUrlProvider default over clientConfig, index 1.
     */
    val supportPortalEndpoint: String by createRetriever(
        RemoteConfigParameter("support_portal_endpoint", SupportUrlProvider(clientConfig, 1), 2, 5)
    )
    /**
     * The contact endpoint's default is SupportUrlProvider index 2. That index, along with 0, 1
     * and 3, is the only other use of clientConfig.
     */
    val supportPortalContactEndpoint: String by createRetriever(
        RemoteConfigParameter("support_portal_contact_endpoint", SupportUrlProvider(clientConfig, 2), 2, 5)
    )

    /**
     * The key is in minutes and the property in ms. The clamp runs 60,000 to 3,600,000 ms with a
     * 60,000 ms unit.
     */
    val reservationsRefreshTimeMs: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_foreground_refresh_interval_mins", ScaledClamp(
                TimeUnit.HOURS.toMillis(1L), TimeUnit.MINUTES.toMillis(1L), TimeUnit.MINUTES.toMillis(1L)
            ), FallbackValueFunction(this, 28), 4
        )
    )

    /**
     * Background refresh stays in minutes, bounded to 5–10080.
     */
    val reservationsBackgroundRefreshTimeMins: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_background_refresh_interval_mins", ConfigDefaultValue(minimum = 5L, maximum = 10080L), FallbackValueFunction(this, 29), 4
        )
    )

    /**
     * The key names an upcoming window while the property says expired delay. Both are in minutes,
     * bounded to 0–10080.
     */
    val reservationExpiredDelayMins: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_upcoming_window_mins", ConfigDefaultValue(minimum = 0L, maximum = 10080L), ScaledRangeDefaults(this, 0), 4
        )
    )

    /**
     * The display window is bounded to 0–10080 minutes, independently of the entry above.
     */
    val reservationsTicketDisplayWindowMins: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_ticket_display_window_mins", ConfigDefaultValue(minimum = 0L, maximum = 10080L), ScaledRangeDefaults(this, 1), 4
        )
    )

    /**
     * The key counts seconds and the property is in ms. The clamp arguments are 60,000, 1,000 and
     * 1,000.
     */
    val reservationsUIRefreshMs: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_ui_refresh_secs", ScaledClamp(
                TimeUnit.MINUTES.toMillis(1L), TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L)
            ), ScaledRangeDefaults(this, 2), 4
        )
    )

    /**
     * This is a flag for return trips, with the default from ScaledRangeDefaults index 3.
     */
    val reservationsReturnsEnabled: Boolean by createRetriever(
        RemoteConfigParameter("reservation_return_trips_enabled", ScaledRangeDefaults(this, 3), 2, 0)
    )
    /**
     * The lock is bounded to 0–14 days, and the booking window below to 0–365 days. Nothing here
     * keeps the lock inside the window.
     */
    val reservationsLockDays: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_lock_days", ConfigDefaultValue(minimum = 0L, maximum = 14L), ScaledRangeDefaults(this, 4), 4
        )
    )
    val reservationsWindowDays: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_window_days", ConfigDefaultValue(minimum = 0L, maximum = 365L), ScaledRangeDefaults(this, 6), 4
        )
    )
    /**
     * This is a fraction between 0.0 and 1.0, so a remote 1.5 is held to 1.0.
     */
    val reservationsSeatsThreshold: Double by createRetriever(
        RemoteConfigParameter(
            "reservations_seats_threshold", ConfigDefaultValue(minimum = 0.0, maximum = 1.0), ScaledRangeDefaults(this, 7), 1
        )
    )
    /**
     * The passenger limit is bounded to 1–99, so at least one passenger is always allowed.
     */
    val reservationsPassengerLimit: Long by createRetriever(
        RemoteConfigParameter(
            "reservations_passenger_limit", ConfigDefaultValue(minimum = 1L, maximum = 99L), ScaledRangeDefaults(this, 8), 4
        )
    )
    /**
     * The key is in minutes and the property in seconds. The clamp runs from 300 s (five minutes)
     * up to 604,800 s (168 hours), with 60 s as the unit.
     */
    val productsSyncIntervalSecs: Long by createRetriever(
        RemoteConfigParameter(
            "product_sync_interval_mins", ScaledClamp(
                TimeUnit.HOURS.toSeconds(168L), TimeUnit.MINUTES.toSeconds(5L), TimeUnit.MINUTES.toSeconds(1L)
            ), ScaledRangeDefaults(this, 9), 4
        )
    )
    /** Whether the app offers quick buy (the offline notes then say a connection is needed to buy tickets). */
    val quickBuyEnabled: Boolean by createRetriever(RemoteConfigParameter("quick_buy_enabled", null, 6, 0))
    /**
     * Quick actions are a flag that is true when hidden. The expand and compacted-lines entries
     * below are read separately.
     */
    val agencyInfoQuickActionsHidden: Boolean by createRetriever(
        RemoteConfigParameter("agency_info_quick_actions_hidden", ScaledRangeDefaults(this, 10), 2, 0)
    )
    val agencyInfoExpandText: Boolean by createRetriever(
        RemoteConfigParameter("agency_info_expand_text", ScaledRangeDefaults(this, 11), 2, 0)
    )
    /**
     * Compacted lines are bounded to 0–10, Int with the trailing 3.
     */
    val agencyInfoCompactedLines: Int by createRetriever(
        RemoteConfigParameter(
            "agency_info_compacted_lines", ConfigDefaultValue(minimum = 0, maximum = 10), ScaledRangeDefaults(this, 12), 3
        )
    )
    /**
     * This journey planning switch is separate from journeyPlanningModeFiltersEnabled and from the
     * provider keys further down.
     */
    val journeyPlanningEnabled: Boolean by createRetriever(
        RemoteConfigParameter("journey_planning_enabled", ScaledRangeDefaults(this, 13), 2, 0)
    )
    val operatorNudgeEnabled: Boolean by createRetriever(
        RemoteConfigParameter("operator_nudge_enabled", ScaledRangeDefaults(this, 14), 2, 0)
    )
    /**
     * The nudge URL is read even when operatorNudgeEnabled is false.
     */
    val operatorNudgeUrl: String by createRetriever(RemoteConfigParameter("operator_nudge_url", ScaledRangeDefaults(this, 15), 2, 5))
    /**
     * The points threshold is bounded to 0–250. The three multipliers below each run 0–25 on their
     * own keys.
     */
    val feedbackPointsThreshold: Int by createRetriever(
        RemoteConfigParameter(
            "feedback_points_threshold", ConfigDefaultValue(minimum = 0, maximum = 250), ScaledRangeDefaults(this, 26), 3
        )
    )

    /**
     * The review multiplier takes its default from MapAndLocaleDefaultsFunction index 7, not from
     * ScaledRangeDefaults like the threshold above.
     */
    val feedbackReviewMultiplier: Int by createRetriever(
        RemoteConfigParameter(
            "feedback_review_multiplier", ConfigDefaultValue(minimum = 0, maximum = 25), MapAndLocaleDefaultsFunction(this, 7), 3
        )
    )

    val feedbackSurveyMultiplier: Int by createRetriever(
        RemoteConfigParameter(
            "feedback_survey_multiplier", ConfigDefaultValue(minimum = 0, maximum = 25), MapAndLocaleDefaultsFunction(this, 17), 3
        )
    )

    val feedbackDeclinedMultiplier: Int by createRetriever(
        RemoteConfigParameter(
            "feedback_declined_multiplier", ConfigDefaultValue(minimum = 0, maximum = 25), MapAndLocaleDefaultsFunction(this, 28), 3
        )
    )

    /**
     * Days are kept as a Float, 0 to 30, so fractional days are accepted.
     */
    val feedbackTimeThresholdDays: Float by createRetriever(
        RemoteConfigParameter(
            "feedback_time_threshold_days", ConfigDefaultValue(minimum = 0f, maximum = 30f), InteropDefaults(this, 9)
        )
    )

    val feedbackEnabled: Boolean by createRetriever(
        RemoteConfigParameter("feedback_enabled", InteropDefaults(this, 20), 2, 0)
    )

    /**
     * The icon refresh is bounded to 1–168 hours, up to one week. iconRefreshEnabled further down
     * is a separate flag.
     */
    val iconRefreshIntervalHours: Long by createRetriever(
        RemoteConfigParameter(
            "icon_refresh_interval_hours", ConfigDefaultValue(minimum = 1L, maximum = 168L), JourneyOptionsDefaults(this, 1), 4
        )
    )

    /**
     * The zoom bands are a single String. Any parsing happens outside this class.
     */
    val mapZoomBands: String by createRetriever(
        RemoteConfigParameter("map_zoom_bands", JourneyOptionsDefaults(this, 11), 2, 5)
    )

    val travelPanelOnboardingMinSessionCount: Long by createRetriever(
        RemoteConfigParameter(AuthAndTicketingDefaults(this, 8))
    )

    /**
     * Nearby stops are bounded to 0–500, so a remote 0 is accepted.
     */
    val maximumNearbyStops: Int by createRetriever(
        RemoteConfigParameter(
            "maximum_nearby_stops", ConfigDefaultValue(minimum = 0, maximum = 500), AuthAndTicketingDefaults(this, 18), 3
        )
    )

    /**
     * The key is in hours and the property in ms. The floor is 0 and the ceiling is 2,419,200,000
     * ms (28 days), with 3,600,000 ms as the unit, so a zero cache time is allowed.
     */
    val transitStopCacheTimeMs: Long by createRetriever(
        RemoteConfigParameter(
            "transit_stop_cache_time_hours", ScaledClamp(
                TimeUnit.DAYS.toMillis(28L),
                0L,
                TimeUnit.HOURS.toMillis(1L)
            ), TimeoutAndValidationDefaults(
                this, 8
            ), 4
        )
    )

    /**
     * The value is bounded to 0–240 minutes. A 0 is accepted.
     */
    val locateMapAfterBackgroundMins: Long by createRetriever(
        RemoteConfigParameter(
            "locate_map_after_background_mins", ConfigDefaultValue(minimum = 0L, maximum = 240L), // 4 hours
            TimeoutAndValidationDefaults(this, 16), 4
        )
    )

    /**
     * The deep link base URL is a plain String from TimeoutAndValidationDefaults index 26.
     */
    val deepLinkUrl: String by createRetriever(RemoteConfigParameter("deep_link_url", TimeoutAndValidationDefaults(this, 26), 2, 5))
    val authShowEmailSignIn: Boolean by createRetriever(RemoteConfigParameter("show_email_sign_in", FallbackValueFunction(this, 6), 2, 0))
    val productsRequireUser: Boolean by createRetriever(RemoteConfigParameter("products_require_user", FallbackValueFunction(this, 16), 2, 0))
    val couponsEnabled: Boolean by createRetriever(RemoteConfigParameter("coupons_enabled", FallbackValueFunction(this, 27), 2, 0))

    /**
     * Agency refresh is bounded to 5–10080 minutes, matching the ticket and reservation background
     * intervals.
     */
    val agencyBackgroundRefreshMins: Long by createRetriever(
        RemoteConfigParameter(
            "agency_refresh_interval_mins", ConfigDefaultValue(minimum = 5L, maximum = 10080L), ScaledRangeDefaults(this, 5), 4
        )
    )

    val showZeroSalesTax: Boolean by createRetriever(RemoteConfigParameter("show_zero_sales_tax", ScaledRangeDefaults(this, 16), 2, 0))
    val dvdProvider: String by createRetriever(RemoteConfigParameter("dvd_provider", ScaledRangeDefaults(this, 18), 2, 5))
    val showBoardingNotificationOptions: Boolean by createRetriever(
        RemoteConfigParameter("show_boarding_notification_options", ScaledRangeDefaults(this, 19), 2, 0)
    )
    /**
     * transitVehiclesEnabled forwards here, so this key also switches the map's vehicle layer.
     */
    val travelVehicleDisplayEnabled: Boolean by createRetriever(RemoteConfigParameter("show_travel_dvd", ScaledRangeDefaults(this, 20), 2, 0))
    val stopCallsVehicleDisplayEnabled: Boolean by createRetriever(RemoteConfigParameter("show_stop_call_dvd", ScaledRangeDefaults(this, 21), 2, 0))
    val journeyPlanningAutoFillLocationEnabled: Boolean by createRetriever(
        RemoteConfigParameter("journey_planning_auto_fill_location", ScaledRangeDefaults(this, 22), 2, 0)
    )
    val showJourneyHistory: Boolean by createRetriever(RemoteConfigParameter("show_journey_history", ScaledRangeDefaults(this, 23), 2, 0))
    val showExternalCards: Boolean by createRetriever(RemoteConfigParameter("show_external_cards", ScaledRangeDefaults(this, 24), 2, 0))
    val bodsOperators: String by createRetriever(RemoteConfigParameter("bods_operators", ScaledRangeDefaults(this, 25), 2, 5))

    /**
     * The fetch hint is bounded to 25–250 items.
     */
    val tripsFetchHint: Int by createRetriever(
        RemoteConfigParameter(
            "trips_fetch_hint", ConfigDefaultValue(minimum = 25, maximum = 250), ScaledRangeDefaults(this, 27), 3
        )
    )
    /**
     * The support group and topic ids below are plain Strings, each on its own key, with defaults
     * split across ScaledRangeDefaults and MapAndLocaleDefaultsFunction.
     */
    val tripsSupportGroupId: String by createRetriever(RemoteConfigParameter("trips_support_group_id", ScaledRangeDefaults(this, 28), 2, 5))
    val tripsSupportFeedbackTopicId: String by createRetriever(
        RemoteConfigParameter("trips_support_feedback_topic_id", ScaledRangeDefaults(this, 29), 2, 5)
    )
    val tripsSupportLostTopicId: String by createRetriever(
        RemoteConfigParameter("trips_support_lost_topic_id", MapAndLocaleDefaultsFunction(this, 0), 2, 5)
    )
    val tripsSupportDefaultTopicId: String by createRetriever(
        RemoteConfigParameter("trips_support_default_topic_id", MapAndLocaleDefaultsFunction(this, 2), 2, 5)
    )
    val tripsSupportChargeTopicId: String by createRetriever(
        RemoteConfigParameter("trips_support_charge_topic_id", MapAndLocaleDefaultsFunction(this, 3), 2, 5)
    )

    val appShortcutsEnabled: Boolean by createRetriever(RemoteConfigParameter("app_shortcuts_enabled", MapAndLocaleDefaultsFunction(this, 4), 2, 0))
    /**
     * No numbered ConfigValueConverter is used here. MapAndLocaleDefaultsFunction index 5 fills
     * the converting slot and index 6 the default.
     */
    val qrCodeDisplaySize: Map<String, Float> by createRetriever(
        ConvertedConfigParameter("qr_code_display_size", MapAndLocaleDefaultsFunction(this, 5), MapAndLocaleDefaultsFunction(this, 6))
    )
    val repurchaseNotificationsEnabled: Boolean by createRetriever(
        RemoteConfigParameter("repurchase_notifications_enabled", MapAndLocaleDefaultsFunction(this, 8), 2, 0)
    )
    /**
     * The bounds 0 to 1439 give 1440 values, the number of minutes in one day.
     */
    val repurchaseNotificationTimeMins: Int by createRetriever(
        RemoteConfigParameter(
            "repurchase_notification_time_mins", ConfigDefaultValue(minimum = 0, maximum = 1439), MapAndLocaleDefaultsFunction(this, 9), 3
        )
    )
    val ticketValidationLargeText: Boolean by createRetriever(
        RemoteConfigParameter("large_validation_text", MapAndLocaleDefaultsFunction(this, 10), 2, 0)
    )
    /**
     * The code size is a Float bounded to 1.0–6.0.
     */
    val ticketVvCodeDisplaySize: Float by createRetriever(
        RemoteConfigParameter(
            "vv_code_display_size", ConfigDefaultValue(minimum = 1.0f, maximum = 6.0f), MapAndLocaleDefaultsFunction(this, 11)
        )
    )
    val transitMarkerClusteringEnabled: Boolean by createRetriever(
        RemoteConfigParameter("transit_marker_clustering_enabled", MapAndLocaleDefaultsFunction(this, 12), 2, 0)
    )

    /**
     * The key is in hours and the property in ms. The clamp runs one hour to 672 hours
     * (2,419,200,000 ms, 28 days). The third argument is written as the literal 3600000L, which
     * equals TimeUnit.HOURS.toMillis(1L).
     */
    val pelmeTorBackgroundSyncTime: Long by createRetriever(
        RemoteConfigParameter(
            "travel_tokens_refresh_hours", ScaledClamp(
                TimeUnit.HOURS.toMillis(672L),
                TimeUnit.HOURS.toMillis(1L),
                3600000L
            ), MapAndLocaleDefaultsFunction(this, 14), 4
        )
    )

    val journeyPlanningModeFiltersEnabled: Boolean by createRetriever(
        RemoteConfigParameter("journey_planning_mode_filters_enabled", MapAndLocaleDefaultsFunction(this, 15), 2, 0)
    )
    /**
     * ConfigValueConverter(27) gives a List, so order and repeats are kept, unlike the Set used by
     * travelPanelModeFilters.
     */
    val journeyPlanningModeFilters: List<JourneyModeFilter> by createRetriever(
        ConvertedConfigParameter("journey_planning_mode_filters", ConfigValueConverter(27), MapAndLocaleDefaultsFunction(this, 16))
    )
    val itsoAllowManualRegistration: Boolean by createRetriever(
        RemoteConfigParameter("itso_allow_manual_registration", MapAndLocaleDefaultsFunction(this, 18), 2, 0)
    )
    /**
     * The future start day is bounded to 7–62.
     */
    val itsoMaxFutureStartDay: Int by createRetriever(
        RemoteConfigParameter(
            "itso_max_future_start_day", ConfigDefaultValue(minimum = 7, maximum = 62), MapAndLocaleDefaultsFunction(this, 19), 3
        )
    )
    /**
     * A true value disables capture. The key and the property both read as a negative flag.
     */
    val passengerEventsCaptureLocationDisabled: Boolean by createRetriever(
        RemoteConfigParameter("disable_capture_location", MapAndLocaleDefaultsFunction(this, 20), 2, 0)
    )

    /**
     * Persistence is bounded to 0–3600 seconds, up to one hour.
     */
    val liveMonitoringPersistSecs: Long by createRetriever(
        RemoteConfigParameter(
            "live_monitoring_arrived_persist_secs", ConfigDefaultValue(minimum = 0L, maximum = 3600L), MapAndLocaleDefaultsFunction(this, 21), 4
        )
    )

    val operatorSelectionNearbyHidden: Boolean by createRetriever(
        RemoteConfigParameter("operator_selection_nearby_hidden", MapAndLocaleDefaultsFunction(this, 22), 2, 0)
    )
    val liveMonitoringEnabled: Boolean by createRetriever(RemoteConfigParameter("live_monitoring_enabled", MapAndLocaleDefaultsFunction(this, 23), 2, 0))
    /**
     * The live monitoring due threshold is 1–600 s. This is a separate key from
     * rtiDueThresholdSecs, which is 40–300 s.
     */
    val liveMonitoringDueThresholdSecs: Long by createRetriever(
        RemoteConfigParameter(
            "live_monitoring_due_threshold_secs", ConfigDefaultValue(minimum = 1L, maximum = 600L), MapAndLocaleDefaultsFunction(this, 25), 4
        )
    )

    /**
     * This flag is separate from pelmeTorBackgroundSyncTime, which is read regardless of it.
     */
    val pelmeTorEnabled: Boolean by createRetriever(RemoteConfigParameter("travel_tokens_enabled", MapAndLocaleDefaultsFunction(this, 26), 2, 0))
    val alertsEnabled: Boolean by createRetriever(RemoteConfigParameter("alerts_enabled", MapAndLocaleDefaultsFunction(this, 27), 2, 0))

    /**
     * Alerts and alert types below are each bounded to 1–168 hours, with defaults from different
     * tables.
     */
    val alertsSyncTimeHours: Long by createRetriever(
        RemoteConfigParameter(
            "alerts_sync_time_hours", ConfigDefaultValue(minimum = 1L, maximum = 168L), MapAndLocaleDefaultsFunction(this, 29), 4
        )
    )

    val alertTypesSyncTimeHours: Long by createRetriever(
        RemoteConfigParameter(
            "alert_types_sync_time_hours", ConfigDefaultValue(minimum = 1L, maximum = 168L), InteropDefaults(this, 0), 4
        )
    )

    /**
     * This is a different key from minimum_app_version near the top. Neither value is derived from
     * the other here.
     */
    val requiredAppVersion: String by createRetriever(RemoteConfigParameter("required_app_version", InteropDefaults(this, 1), 2, 5))
    val iconRefreshEnabled: Boolean by createRetriever(RemoteConfigParameter("icon_refresh_enabled", InteropDefaults(this, 2), 2, 0))
    val accountUrbanHubBrandingEnabled: Boolean by createRetriever(
        RemoteConfigParameter("account_urbanhub_branding_enabled", InteropDefaults(this, 3), 2, 0)
    )
    val preferencesSyncDisabled: Boolean by createRetriever(RemoteConfigParameter("preferences_sync_disabled", InteropDefaults(this, 4), 2, 0))
    val favouritesSyncDisabled: Boolean by createRetriever(RemoteConfigParameter("favourites_sync_disabled", InteropDefaults(this, 5), 2, 0))
    val ticketDisplayShowBranding: Boolean by createRetriever(RemoteConfigParameter("ticket_display_show_branding", InteropDefaults(this, 7), 2, 0))
    val purchaseFlowShowOperatorInfo: Boolean by createRetriever(
        RemoteConfigParameter("purchase_flow_show_operator_info", InteropDefaults(this, 8), 2, 0)
    )
    val ticketDisplayDetailItems: String by createRetriever(RemoteConfigParameter("ticket_display_detail_items", InteropDefaults(this, 10), 2, 5))
    val paymentProviderFilter: String by createRetriever(RemoteConfigParameter("payment_provider_filter", InteropDefaults(this, 11), 2, 5))
    /**
     * The legacy renderer flag takes its default from InteropDefaults index 12.
     */
    val mapLegacyRenderer: Boolean by createRetriever(RemoteConfigParameter("google_maps_legacy_renderer", InteropDefaults(this, 12), 2, 0))
    val dvdInitiallyEnabled: Boolean by createRetriever(RemoteConfigParameter("dvd_initially_enabled", InteropDefaults(this, 13), 2, 0))
    val mapStopMarkersPreferIndicator: Boolean by createRetriever(
        RemoteConfigParameter("stop_marker_prefer_indicator", InteropDefaults(this, 14), 2, 0)
    )
    val xmasEnabled: Boolean by createRetriever(RemoteConfigParameter("xmas_enabled", InteropDefaults(this, 15), 2, 0))
    val showSkedgoAlvaRioOptions: Boolean by createRetriever(RemoteConfigParameter("show_skedgo_jp_options", InteropDefaults(this, 16), 2, 0))

    /** Whether the planner's node panels show their lists (journey_planning_node_lists_enabled; off when unset). */
    val nodeListsEnabled: Boolean by createRetriever(RemoteConfigParameter("journey_planning_node_lists_enabled", null, 6, 0))

    /** The journey planning provider to plan with (journey_planning_provider; empty when unset, and the first registered provider plans). */
    val alvaRioProvider: String by createRetriever(RemoteConfigParameter("journey_planning_provider", null, 6, 5))

    /**
     * The due threshold is bounded to 40–300 seconds.
     */
    val rtiDueThresholdSecs: Long by createRetriever(
        RemoteConfigParameter(
            "rti_due_threshold_secs", ConfigDefaultValue(minimum = 40L, maximum = 300L), InteropDefaults(this, 17), 4
        )
    )
    /**
     * The multiplier is a Float between 0.0 and 1.0.
     */
    val rtiCacheTimeMultiplier: Float by createRetriever(
        RemoteConfigParameter(
            "rti_cache_time_multiplier", ConfigDefaultValue(minimum = 0.0f, maximum = 1.0f), InteropDefaults(this, 19)
        )
    )
    val rtiGroupingDefault: String by createRetriever(RemoteConfigParameter("rti_grouping_default", InteropDefaults(this, 21), 2, 5))
    val stopMarkersShowBearing: Boolean by createRetriever(RemoteConfigParameter("stop_markers_show_bearing", InteropDefaults(this, 22), 2, 0))
    val placePanelEnabled: Boolean by createRetriever(RemoteConfigParameter("place_panel_enabled", InteropDefaults(this, 23), 2, 0))
    val disruptionsRouteFilterEnabled: Boolean by createRetriever(
        RemoteConfigParameter("disruptions_route_filter_enabled", InteropDefaults(this, 24), 2, 0)
    )
    /**
     * The distance is bounded to 100–10,000 metres. The request multiplier below has a floor of
     * 0.01, so it never reaches zero.
     */
    val nearbyTransitStopDistanceMetres: Double by createRetriever(
        RemoteConfigParameter(
            "nearby_transit_stop_distance_meters", ConfigDefaultValue(minimum = 100.0, maximum = 10000.0), InteropDefaults(this, 25), 1
        )
    )

    val nearbyTransitStopRequestDistanceMultiplier: Double by createRetriever(
        RemoteConfigParameter(
            "nearby_transit_stop_request_distance_multiplier", ConfigDefaultValue(minimum = 0.01, maximum = 1.0), InteropDefaults(this, 26), 1
        )
    )
    /**
     * The request throttle is bounded to 10–120 seconds.
     */
    val nearbyStopsRequestThrottleSeconds: Long by createRetriever(
        RemoteConfigParameter(
            "nearby_stops_request_throttle_seconds", ConfigDefaultValue(minimum = 10L, maximum = 120L), InteropDefaults(this, 27), 4
        )
    )
    val nearbyVehiclesAlwaysEnabled: Boolean by createRetriever(
        RemoteConfigParameter("nearby_vehicles_always_enabled", InteropDefaults(this, 28), 2, 0)
    )
    /**
     * Vehicle refresh is bounded to 15–60 seconds.
     */
    val nearbyVehiclesRefreshIntervalSecs: Long by createRetriever(
        RemoteConfigParameter(
            "nearby_vehicles_refresh_interval_secs", ConfigDefaultValue(minimum = 15L, maximum = 60L), InteropDefaults(this, 29), 4
        )
    )

    /**
     * Vehicle distance is bounded to 100–10,000 m, the same range as
     * nearbyTransitStopDistanceMetres, but on its own key.
     */
    val nearbyVehiclesDistanceMetres: Double by createRetriever(
        RemoteConfigParameter(
            "nearby_vehicles_distance_meters", ConfigDefaultValue(minimum = 100.0, maximum = 10000.0), JourneyOptionsDefaults(this, 2), 1
        )
    )
    val stopCallsSavedTripEnabled: Boolean by createRetriever(RemoteConfigParameter("saved_trip_enabled", JourneyOptionsDefaults(this, 3), 2, 0))
    /**
     * Saved trip expiry is bounded to 5–1440 minutes.
     */
    val stopCallsSavedTripExpiryMins: Long by createRetriever(
        RemoteConfigParameter(
            "saved_trip_expiry_mins", ConfigDefaultValue(minimum = 5L, maximum = 1440L), JourneyOptionsDefaults(this, 4), 4
        )
    )
    val stopCallsRefreshEnabled: Boolean by createRetriever(RemoteConfigParameter("stop_call_refresh_enabled", JourneyOptionsDefaults(this, 5), 2, 0))
    /**
     * The stop call refresh is bounded to 15–60 seconds and is read regardless of
     * stopCallsRefreshEnabled.
     */
    val stopCallsRefreshIntervalSeconds: Long by createRetriever(
        RemoteConfigParameter(
            "stop_call_refresh_interval_secs", ConfigDefaultValue(minimum = 15L, maximum = 60L), JourneyOptionsDefaults(this, 6), 4
        )
    )
    val nearbyVehiclesAccessibilityEnabled: Boolean by createRetriever(
        RemoteConfigParameter("nearby_vehicles_accessibility_enabled", JourneyOptionsDefaults(this, 7), 2, 0)
    )

    val nextStopRtiMenuEnabled: Boolean by createRetriever(RemoteConfigParameter("next_stop_rti_menu_enabled", JourneyOptionsDefaults(this, 8), 2, 0))
    /**
     * ConfigValueConverter(28) yields a Set of stop types, so repeats collapse.
     */
    val stopCallsTransitStopTypes: Set<TransitStopType> by createRetriever(
        ConvertedConfigParameter("stop_call_transit_stop_types", ConfigValueConverter(28), JourneyOptionsDefaults(this, 9))
    )

    // Enables schedule explorer
    val scheduleExplorerEnabled: Boolean by createRetriever(RemoteConfigParameter("schedule_explorer_enabled", JourneyOptionsDefaults(this, 10), 2, 0))
    /**
     * Look-ahead is bounded to 0–8766 hours, which is 365.25 days.
     */
    val scheduleExplorerLookAheadHours: Long by createRetriever(
        RemoteConfigParameter(
            "schedule_explorer_look_ahead_hours", ConfigDefaultValue(minimum = 0L, maximum = 8766L), AuthAndTicketingDefaults(this, 1), 4
        )
    )
    /**
     * The RTI look-ahead is bounded to 0–1440 minutes, up to one day.
     */
    val scheduleExplorerRtiLookAheadMins: Long by createRetriever(
        RemoteConfigParameter(
            "schedule_explorer_rti_look_ahead_mins", ConfigDefaultValue(minimum = 0L, maximum = 1440L), AuthAndTicketingDefaults(this, 2), 4
        )
    )
    /**
     * ConfigValueConverter(15) produces a java.time.ZoneId for the operator.
     */
    val operatorZone: ZoneId by createRetriever(
        ConvertedConfigParameter("operator_timezone", ConfigValueConverter(15), AuthAndTicketingDefaults(this, 3))
    )

    val nextStopRefreshIntervalSecs: Long by createRetriever(
        RemoteConfigParameter(
            "next_stop_refresh_interval_secs", ConfigDefaultValue(minimum = 15L, maximum = 60L), AuthAndTicketingDefaults(this, 4), 4
        )
    )
    /**
     * ConfigValueConverter(16) gives a List of location strings.
     */
    val bannerAdLocations: List<String> by createRetriever(
        ConvertedConfigParameter("banner_ad_locations", ConfigValueConverter(16), AuthAndTicketingDefaults(this, 5))
    )
    val nextStopRtiMenuAccessibilityEnabled: Boolean by createRetriever(
        RemoteConfigParameter("next_stop_rti_menu_accessibility_enabled", AuthAndTicketingDefaults(this, 6), 2, 0)
    )
    /**
     * The key here is journey_plan_provider. alvaRioProvider above reads the different key
     * journey_planning_provider, so the two can disagree.
     */
    val journeyPlanningProvider: String by createRetriever(RemoteConfigParameter("journey_plan_provider", AuthAndTicketingDefaults(this, 7), 2, 5))

    val transitStopRequireIcon: Boolean by createRetriever(
        RemoteConfigParameter("transit_stops_require_icon", AuthAndTicketingDefaults(this, 9), 2, 0)
    )
    /**
     * The standard and accessibility throttles are each bounded to 0–60 seconds, on separate keys.
     */
    val nearbyLocationUpdateThrottleSecs: Long by createRetriever(
        RemoteConfigParameter(
            "nearby_location_update_throttle_secs", ConfigDefaultValue(minimum = 0L, maximum = 60L), AuthAndTicketingDefaults(this, 12), 4
        )
    )
    val nearbyLocationUpdateThrottleAccessibilitySecs: Long by createRetriever(
        RemoteConfigParameter(
            "nearby_location_update_throttle_accessibility_secs", ConfigDefaultValue(minimum = 0L, maximum = 60L), AuthAndTicketingDefaults(this, 13), 4
        )
    )
    val customLocationImageShowTop: Boolean by createRetriever(
        RemoteConfigParameter("custom_location_image_show_top", AuthAndTicketingDefaults(this, 14), 2, 0)
    )
    /**
     * ConfigValueConverter(17) builds the list of supported types.
     */
    val supportedTicketingTypes: List<TicketingType> by createRetriever(
        ConvertedConfigParameter("ticketing_types", ConfigValueConverter(17), AuthAndTicketingDefaults(this, 15))
    )

    /**
     * AuthAndTicketingDefaults index 16 fills the converting slot and index 17 the default.
     * Nothing here checks that the result is in supportedTicketingTypes.
     */
    val defaultTicketingType: TicketingType by createRetriever(
        ConvertedConfigParameter("ticketing_type_default", AuthAndTicketingDefaults(this, 16), AuthAndTicketingDefaults(this, 17))
    )
    val customLocationsEnabled: Boolean by createRetriever(RemoteConfigParameter("custom_locations_enabled", AuthAndTicketingDefaults(this, 19), 2, 0))

    /** Whether the map filters vehicle routes by stop; off unless set remotely. */
    val vehicleRouteFiltersEnabled: Boolean by createRetriever(RemoteConfigParameter("vehicle_route_filters_enabled", { false }, 2, 0))
    /**
     * The async checkout flag takes its default from AuthAndTicketingDefaults index 20.
     */
    val purchaseCheckoutAsync: Boolean by createRetriever(RemoteConfigParameter("checkout_async", AuthAndTicketingDefaults(this, 20), 2, 0))
    /**
     * This is the vehicle details flag, with AuthAndTicketingDefaults index 21 as its default.
     */
    val vehicleDetailsEnabled: Boolean by createRetriever(RemoteConfigParameter("vehicle_details_enabled", AuthAndTicketingDefaults(this, 21), 2, 0))

    // Whether the bottom navigation includes the tickets tab
    val ticketsTabEnabled: Boolean
        get() = bottomNavigationTabs.contains("tickets")
}
