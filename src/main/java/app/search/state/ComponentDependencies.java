/*
 * Empty interface; DependencyHolder is its implementation here.
 */
package app.search.state;

public interface ComponentDependencies {
}
