/*
 * Bundles a SearchApi, an AnalyticsTracker and a ComponentHolder as ComponentDependencies. The
 * constructor stores each argument as given, with no null checks, in the matching final field.
 */
package app.search.state;

import searchapi.SearchApi;

import app.favourites.api.AnalyticsTracker;

import components.ComponentHolder;

public final class DependencyHolder implements ComponentDependencies {
    public final SearchApi primary;
    public final AnalyticsTracker secondary;
    public final ComponentHolder tertiary;

    public DependencyHolder(SearchApi searchApi, AnalyticsTracker analyticsTracker,
                            ComponentHolder componentHolder) {
        this.primary = searchApi;
        this.secondary = analyticsTracker;
        this.tertiary = componentHolder;
    }
}
