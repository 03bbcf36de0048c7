package wallet

/** Google Pay's client (play-services-wallet's PaymentsClient) under the name its importers use. */
typealias PayClient = com.google.android.gms.wallet.PaymentsClient
