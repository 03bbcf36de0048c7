package co.zenbevo.android.lib.utqr.impl;

import app.account.model.AccountSource2;

import co.zenbevo.android.lib.account_api.impl.UserManager;

import sessions.SessionStore;

import app.session2.SessionSelector;

import tickets2.TicketRepository;

import qr.QrSource;

import sessionrepository.SessionRepository;

import utqrapi.UtQrApi;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.Clock;

/**
 * Starts listening to user info and tickets as soon as it is constructed.
 */
public final class UtQrManager implements UtQrApi {
   public final Clock clock;
   public final SessionRepository sessionRepository;
   public final SessionStore ticketStore;
   public final Lazy utQrSessionSpec;
   public final QrSource qrSource;

   public UtQrManager(QrSource qrSource,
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
      // The cast needs the account source to be a UserManager. User info goes through
      // SessionSelector before reaching the handler.
      disposable.add(((UserManager)userManager).observeStoredUserInfo().filter(new SessionSelector(this))
         .subscribe(new UserInfoSessionInitializer(this)::invoke));
      // Every ticket emission reaches UtBarcodeTicketWatcher.
      disposable.add(ticketRepository.observeTickets().subscribe(new UtBarcodeTicketWatcher(this)::invoke));
   }
}
