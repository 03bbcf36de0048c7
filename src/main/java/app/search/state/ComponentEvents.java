/*
 * Interface that adds nothing to ItemSource.
 */
package app.search.state;

import app.list.diff.ItemSource;

public interface ComponentEvents extends ItemSource {
}
