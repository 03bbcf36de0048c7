package transport;

import backends.StripeStepFactory;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.BaseViewModel;

import workers.DividerItem;

public final class Scheduler2 implements TicketNoteItem {

    /**
     * Named after BaseViewModel, not this class, so log records are filed under that name.
     */
    public static final Logger logger = Logger.getLogger(BaseViewModel.class.getName());

    public final Executor executor;

    public final DividerItem tasks;

    public final StripeStepFactory backend;

    public final configs.TicketNoteItem config;

    public final clocks.DividerItem clock;

    /**
     * Only stores its collaborators; no argument is checked here.
     */
    public Scheduler2(
        Executor executor,
        StripeStepFactory backend,
        DividerItem tasks,
        clocks.DividerItem clock,
        configs.TicketNoteItem config) {
        this.executor = executor;
        this.backend = backend;
        this.tasks = tasks;
        this.clock = clock;
        this.config = config;
    }
}
