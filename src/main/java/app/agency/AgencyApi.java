package app.agency;

import co.zenbevo.android.lib.agencies_api.AgencyListModel;

import io.reactivex.rxjava3.core.Single;

import ui.GetRequest;
import ui.RequestHeaders;

public interface AgencyApi {
    public static final AgencyApiCompanion Companion = AgencyApiCompanion.INSTANCE;

    /**
     * Changing the version in this Accept header changes which agency list response shape is
     * requested.
     */
    @GetRequest("/agencies")
    @RequestHeaders("Accept: application/vnd.nornerio.agencyList+json; version=3")
    Single<AgencyListModel> loadAgencies();
}
