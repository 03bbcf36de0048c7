package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (stubs/server): what changes while it runs (accounts, tokens,
 * baskets, tickets, reservations, travel tokens, the mail it would have sent), kept in memory and
 * written to the state file after each change, read back at start. Callers hold its lock.
 */
final class State {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    static final class Account {
        String accountId, email, firstName, lastName, company;
        boolean emailOptIn, emailVerified;
        String salt, hash, verificationCode;
        List<String> roles = new ArrayList<>(List.of("User"));
        Map<String, String[]> preferences = new LinkedHashMap<>(); // key -> {value, modifiedTimestamp}
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        List<TravelToken> travelTokens = new ArrayList<>();
        Map<String, String> favourites = new LinkedHashMap<>(); // list id -> the list's JSON
        String ticketerSecret, barcodeKey; // the barcode sessions' secret (Ticketer) and RSA key pair (UT barcodes, PEM)
    }

    static final class Token {
        String accountId; // null for a client (client_credentials) token
        String kind;      // "access" or "refresh"
        long expires;     // epoch millis
    }

    static final class PaymentMethod {
        String paymentMethodId, paymentDefinitionId, type, provider, name, descriptor, providerSourceId;
    }

    static final class TravelToken {
        String travelTokenId, type, description, nickname, iconKey, smartcardNumber;
        int index;
    }

    static final class Basket {
        String basketId, accountId, coupon, orderStatus = "Open"; // Open, Paid, Complete
        String checkoutId; // set by its checkout: the id an async checkout completes by (Shop /checkout/{checkoutId}/complete)
        List<String[]> items = new ArrayList<>(); // {productVariantId, quantity, startDate or null}
    }

    static final class Ticket {
        String ticketId, accountId, basketId, productId, productVariantId, giftedBy, validationPayload, paymentMethod;
        String purchased, startTime, expiry; // ISO offset date-times; startTime set on activation
        boolean activated;
    }

    static final class Reservation {
        String reservationId, accountId, reservableTripId, routeId, direction, originStopId, destinationStopId;
        String start, end; // the trip's scheduled start and end (ISO)
        boolean cancelled;
        List<Map<String, Object>> passengers = new ArrayList<>();
        int seats;
    }

    static final class PassengerEvent {
        String eventId, accountId, type, tag, timestamp; // type: CheckIn or CheckOut
        Double latitude, longitude;
    }

    Map<String, Account> accounts = new LinkedHashMap<>();
    Map<String, PassengerEvent> passengerEvents = new LinkedHashMap<>();
    Map<String, Token> tokens = new LinkedHashMap<>();
    Map<String, Basket> baskets = new LinkedHashMap<>();
    Map<String, Ticket> tickets = new LinkedHashMap<>();
    Map<String, Reservation> reservations = new LinkedHashMap<>();
    List<String> outbox = new ArrayList<>();
    /** How far the time the stand-in's SNTP answers give runs from its clock (a drifted time server, as a rider's wound clock looks to the app). */
    long clockDriftSeconds;
    transient File file;

    static State load(File file) throws IOException {
        State state = file.isFile() ? GSON.fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8), State.class) : null;
        if (state == null) state = new State();
        state.file = file;
        return state;
    }

    /** Writes the state file (whole, through a temporary file). */
    synchronized void save() {
        tokens.values().removeIf(t -> t.expires < System.currentTimeMillis());
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            parent.mkdirs();
            File tmp = new File(parent, file.getName() + ".tmp");
            Files.writeString(tmp.toPath(), GSON.toJson(this), StandardCharsets.UTF_8);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("can't write " + file, e);
        }
    }

    /** Mail the real backend would send (verification, password reset, gifts): logged and kept. */
    void mail(String to, String text) {
        outbox.add(to + ": " + text);
        System.out.println("backend stand-in mail to " + to + ": " + text);
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }
}
