package co.zenbevo.android.lib.utqr.impl;

import app.account.model.AccountSource2;

import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager;

import sessions.SessionStore;

import app.session2.SessionSelector;

import tickets2.TicketRepository;

import app.config4.AppClientConfig;

import app.session.SessionRepository;

import utqrapi.UtQrApi;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.Clock;

import app.resource.ValueHolder;

import app.session2.QrSessionConverter;

import app.ticketing.QrCode;

import app.measurement.DispatchAdapter;

import co.zenbevo.android.lib.models_common.tickets.TicketModel;
import co.zenbevo.android.lib.sessions_api.impl.BarcodeSessions;
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager;
import co.zenbevo.android.lib.utqr.models.UtQrSessionListModel;
import co.zenbevo.android.lib.utqr.models.UtQrSessionModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

/**
 * Starts listening to user info and tickets as soon as it is constructed.
 */
public final class UtQrManager implements UtQrApi {
   public final Clock clock;
   public final SessionRepository sessionRepository;
   public final SessionStore ticketStore;
   public final Lazy<QrSessionConverter> utQrSessionSpec;
   public final AppClientConfig qrSource;

   public UtQrManager(AppClientConfig qrSource,
      SessionStore ticketStore,
      SessionRepository sessionRepository,
      AccountSource2 userManager,
      TicketRepository ticketRepository,
      Clock clock) {
      this.qrSource = qrSource;
      this.ticketStore = ticketStore;
      this.sessionRepository = sessionRepository;
      this.clock = clock;
      CompositeDisposable disposable = new CompositeDisposable();
      this.utQrSessionSpec = LazyKt.lazy(new UtQrSessionSpecProvider(this));
      // The cast needs the account source to be a ZenbeVoUserManager. User info goes through
      // SessionSelector before reaching the handler.
      disposable.add(((ZenbeVoUserManager)userManager).observeStoredUserInfo().filter(new SessionSelector(this))
         .subscribe(new UserInfoSessionInitializer(this)::invoke));
      // Every ticket emission reaches UtBarcodeTicketWatcher.
      disposable.add(ticketRepository.observeTickets().subscribe(tickets -> new UtBarcodeTicketWatcher(this).invoke((ValueHolder) tickets)));
   }

   /** The UT QR session spec: what the session manager fetches and keeps for UT QR. */
   public QrSessionConverter getSessionConfig() {
      return utQrSessionSpec.getValue();
   }

   /** The session manager that keeps the UT QR session (the ticket store). */
   public ZenbeVoSessionsManager getSessionManager() {
      return (ZenbeVoSessionsManager) ticketStore;
   }

   /** The loaded UT QR session list: nothing while it loads, an error when loading failed. */
   public Observable<Object> authenticate(ValueHolder<?> session) {
      return BarcodeSessions.loaded(session);
   }

   /** The UT QR session of the loaded list that is valid now. */
   public UtQrSessionModel readSession(Object response) {
      return BarcodeSessions.current(((UtQrSessionListModel) response).getSessions(), clock,
         UtQrSessionModel::getValidFrom, UtQrSessionModel::getValidTo);
   }

   /**
    * The signed, deflated UT QR barcode text of {@code ticket} for this session (DispatchAdapter
    * kind 3); {@code flag} is the adapter's unused flag.
    */
   public String createPayload(UtQrSessionModel session, TicketModel ticket, boolean flag) {
      return (String) new DispatchAdapter(3, this, ticket, flag).apply(session);
   }

   /** The barcode text as the QR code the ticket screen shows. */
   public QrCode encodeBarcode(String payload) {
      return BarcodeSessions.qrCode(payload);
   }
}
