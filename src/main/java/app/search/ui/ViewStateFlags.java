/*
 * Two independent boolean queries, isReady and isActive, answered by implementers.
 */
package app.search.ui;

public interface ViewStateFlags {
    boolean isReady();
    boolean isActive();
}
