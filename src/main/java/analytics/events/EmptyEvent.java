/*
 * Class with no members, so it carries no data and no behaviour.
 */
package analytics.events;

public final class EmptyEvent {
}
