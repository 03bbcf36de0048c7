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
}
