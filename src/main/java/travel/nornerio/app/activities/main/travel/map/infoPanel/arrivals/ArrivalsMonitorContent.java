/*
 * Draws the arrival-monitoring message for one of three arrival view holders. Which one depends on
 * kind: 0 is the grouped monitor, 1 the scheduled monitor, and any other value the single monitor.
 * Each branch casts viewHolder to its own type, so a kind that doesn't match the holder's real
 * class throws ClassCastException. Only the scheduled branch passes a live active flag; the other
 * two always pass false. Every branch skips its group when ($changed & 11) equals 2 and the
 * composer may skip.
 */
package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.arrivals.panel.ArrivalViewHolder;

import app.util3.MessageDisplay;

public final class ArrivalsMonitorContent implements Function2 {
    /**
     * Picks the branch in invoke and so the class viewHolder is cast to; it is fixed at
     * construction.
     */
    public final int kind;
    public final ArrivalViewHolder viewHolder;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    // In the grouped case the cast happens inside the stop callback, so a
                    // mismatched holder fails only when stop is pressed.
                    MessageDisplay.ArrivalMonitoring(false, () -> { ((GroupedArrivalMonitor) this.viewHolder).stopArrivalMonitoring(); return Unit.INSTANCE; }, $composer, 0, 1);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    // Here the cast happens during composition, because the active flag is read
                    // straight away. A holder of the wrong type fails at once, and the message
                    // follows arrivalMonitoringActive.
                    MessageDisplay.ArrivalMonitoring((Boolean) ((ScheduledArrivalMonitor) this.viewHolder).arrivalMonitoringActive.getValue(), () -> { ((ScheduledArrivalMonitor) this.viewHolder).stopArrivalMonitoring(); return Unit.INSTANCE; }, $composer, 0, 0);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    // Reached for every kind other than 0 and 1, for example 2, so the holder must
                    // be a SingleArrivalMonitor.
                    MessageDisplay.ArrivalMonitoring(false, () -> { ((SingleArrivalMonitor) this.viewHolder).stopArrivalMonitoring(); return Unit.INSTANCE; }, $composer, 0, 1);
                } else {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller must pair kind with a holder of the matching class, as invoke expects.
     */
    public ArrivalsMonitorContent(ArrivalViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
    }
}
