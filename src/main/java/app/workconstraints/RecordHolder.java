package app.workconstraints;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.model.WorkSpecKt;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.Job;

/**
 * Tracks the constraints of the work running in the foreground: DispatchTask's default kind starts
 * tracking a running work spec (trackedSpecs, and its listening job in jobs, under lock); work
 * whose constraints stop being met is stopped.
 */
public final class RecordHolder implements OnConstraintsStateChangedListener {
    public final WorkManagerImpl workManager;
    public final WorkConstraintsTracker constraintsTracker;
    public final Object taskExecutor;
    public final Object lock = new Object();
    public final Map<WorkGenerationalId, WorkSpec> trackedSpecs = new HashMap<>();
    public final Map<WorkGenerationalId, Job> jobs = new HashMap<>();

    public RecordHolder(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.constraintsTracker = new WorkConstraintsTracker(workManager.getTrackers());
        this.taskExecutor = workManager.getWorkTaskExecutor();
    }

    @Override
    public void onConstraintsStateChanged(WorkSpec workSpec, ConstraintsState state) {
        if (state instanceof ConstraintsState.ConstraintsNotMet) {
            workManager.stopForegroundWork(WorkSpecKt.generationalId(workSpec), ((ConstraintsState.ConstraintsNotMet) state).getReason());
        }
    }
}
