/*
 * Declares an empty interface that only extends IconScope.
 */
package app.collections2;

import app.icon.IconScope;

public interface MapBuilder2 extends IconScope {
}
