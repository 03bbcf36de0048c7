package co.zenbevo.android.lib.ticketer.impl;

import app.account.model.AccountSource2;

import sessions.SessionStore;

import androidx.lifecycle.LifecycleOwner;

import co.zenbevo.android.lib.lifecycle_utx.lifecycle.LifecycleKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import components.TimeSource;

import ticketer.TicketerApi;

import app.config4.AppClientConfig;

import app.session.SessionRepository;

import tickets2.TicketRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.Clock;
import java.time.ZonedDateTime;

import app.compat.TicketerSessionSource;

import app.ticketing.QrCode;

import app.resource.ValueHolder;

import co.zenbevo.android.lib.models_common.tickets.TicketModel;
import co.zenbevo.android.lib.sessions_api.impl.BarcodeSessions;
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager;
import co.zenbevo.android.lib.ticketer.models.TicketerSessionListModel;
import co.zenbevo.android.lib.ticketer.models.TicketerSessionModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * Its start-up work waits for the lifecycle to start instead of running in the constructor.
 */
public final class TicketerManager implements TicketerApi {
   public final SessionStore accountStore;
   public final Clock clock;
   public final CompositeDisposable disposables;
   public final AccountSource2 lifecycleHelper;
   public final Lazy<ZonedDateTime> ticketerEpoch;
   public final TicketRepository ticketerCache;
   public final TimeSource ticketerSource;
   public final Lazy<TicketerSessionSource> ticketerSessionSpec;
   public final SessionRepository ticketRepository;
   public final AppClientConfig ticketStore;

   public TicketerManager(AppClientConfig ticketStore,
      SessionStore accountStore,
      SessionRepository ticketRepository,
      TimeSource ticketerSource,
      AccountSource2 lifecycleHelper,
      TicketRepository ticketerCache,
      Clock clock,
      LifecycleOwner lifecycleOwner) {
      this.ticketStore = ticketStore;
      this.accountStore = accountStore;
      this.ticketRepository = ticketRepository;
      this.ticketerSource = ticketerSource;
      this.lifecycleHelper = lifecycleHelper;
      this.ticketerCache = ticketerCache;
      this.clock = clock;
      this.disposables = new CompositeDisposable();
      // The session-spec delegate captures this manager. The epoch delegate uses a shared instance
      // and has no reference to it.
      this.ticketerSessionSpec = LazyKt.lazy(new TicketerSessionSpecInitializer(this));
      this.ticketerEpoch = LazyKt.lazy(TicketerEpoch.INSTANCE);
      // Runs when the owner's lifecycle starts, not while the constructor is running.
      LifecycleKt.doOnStart(lifecycleOwner.getLifecycle(), new TicketerSubscriptions(this));
   }

   /** The ticketer session spec: what the session manager fetches and keeps for the ticketer. */
   public TicketerSessionSource getSessionConfig() {
      return ticketerSessionSpec.getValue();
   }

   /** The session manager that keeps the ticketer session (the account store). */
   public ZenbeVoSessionsManager getSessionManager() {
      return (ZenbeVoSessionsManager) accountStore;
   }

   /** The loaded ticketer session list: nothing while it loads, an error when loading failed. */
   public Observable<Object> authenticate(ValueHolder<?> session) {
      return BarcodeSessions.loaded(session);
   }

   /** The ticketer session of the loaded list that is valid now. */
   public TicketerSessionModel readSession(Object response) {
      return BarcodeSessions.current(((TicketerSessionListModel) response).getSessions(), clock,
         TicketerSessionModel::getValidFrom, TicketerSessionModel::getValidTo);
   }

   /** The signed ticketer barcode text of {@code ticket} for this session. */
   public String createPayload(TicketerSessionModel session, TicketModel ticket) {
      return new TicketerQrGenerator(this, ticket).apply(session);
   }

   /** The barcode text as the QR code the ticket screen shows. */
   public QrCode encodeBarcode(String payload) {
      return BarcodeSessions.qrCode(payload);
   }
}
