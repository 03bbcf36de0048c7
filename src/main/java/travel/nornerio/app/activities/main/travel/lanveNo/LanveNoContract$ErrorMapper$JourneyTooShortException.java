/*
 * Unchecked exception that adds no message, fields or constructors of its own.
 */
package travel.nornerio.app.activities.main.travel.lanveNo;

public final class LanveNoContract$ErrorMapper$JourneyTooShortException extends RuntimeException {
}
