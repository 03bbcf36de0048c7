package server;

import static server.Backend.items;
import static server.Backend.need;
import static server.Backend.obj;
import static server.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import server.Backend.Fail;
import server.Backend.Req;
import server.Backend.Res;
import server.State.Account;
import server.State.Basket;
import server.State.Ticket;

/**
 * Part of the backend stand-in (stubs/server): products (app/tickets3/ProductListApi), baskets,
 * coupons and checkout (purchase/PurchaseRepository), payment sessions and LittlePay's
 * authorization (app/payment4/LittlePayAuthorizationApi), tickets (app/tickets2/TicketApi: list,
 * activate, activation info, gift), visual validation (validationimpl/VisualValidationApi) and
 * travel tokens (travel/tokens/pipeline/TokenApi). No payment
 * provider runs here: a payment is declined unless a test has marked its basket paid
 * (Backend.markPaid); a paid or free basket's checkout makes its tickets.
 */
final class Shop {
    private final Backend b;
    private final State state;
    private final Set<String> paid = new HashSet<>();
    /** Stripe's payment intents made by payment sessions: id -> {basket id, client secret}. */
    private final java.util.Map<String, String[]> intents = new java.util.HashMap<>();
    /** LittlePay's payment pages opened by payment sessions: session id -> {basket id, page token, return address}. */
    private final java.util.Map<String, String[]> pages = new java.util.HashMap<>();
    /** Contactless registrations opened and not yet completed on their page: {accountId, iconKey, description, successCallbackUrl}. */
    private final java.util.Map<String, String[]> registrations = new java.util.HashMap<>();

    Shop(Backend backend) {
        this.b = backend;
        this.state = backend.state;
    }

    void routes() {
        b.on("GET", "/products/tickets", r -> {
            r.checkIfSent();
            String agency = r.q("agencyId");
            if (agency != null && !b.data.agencies.containsKey(agency)) throw new Fail(404, "AgencyNotFound", agency);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : b.data.products.values()) if (agency == null || agency.equals(str(p, "agencyId"))) out.add(product(p));
            return obj("agencyId", agency, "items", out, "_links", List.of(), "timestamp", b.now());
        });
        b.on("POST", "/baskets", this::createBasket);
        b.on("GET", "/baskets/{basketId}", r -> basket(own(r, r.p("basketId"))));
        b.on("POST", "/baskets/{basketId}/coupons", r -> {
            Basket basket = open(own(r, r.p("basketId")));
            String code = need(r.obj(), "code").trim().toUpperCase();
            if (!b.data.coupons.containsKey(code)) throw new Fail(404, "CouponNotFound", code);
            if (code.equals(basket.coupon)) throw new Fail(409, "CouponAlreadyRedeemed", code);
            basket.coupon = code;
            state.save();
            return basket(basket);
        });
        b.on("DELETE", "/baskets/{basketId}/coupons", r -> {
            Basket basket = open(own(r, r.p("basketId")));
            String code = need(r.obj(), "code").trim().toUpperCase();
            if (!code.equals(basket.coupon)) throw new Fail(404, "CouponNotFound", code);
            basket.coupon = null;
            state.save();
            return basket(basket);
        });
        b.on("POST", "/providers/{provider}/paymentsession", r -> {
            Account a = r.user();
            b.accounts.provider(r.p("provider"));
            JsonObject body = r.obj();
            String method = need(body, "paymentMethodId");
            State.PaymentMethod pm = a.paymentMethods.stream().filter(m -> m.paymentMethodId.equals(method)).findFirst()
                    .orElseThrow(() -> new Fail(404, "PaymentMethodNotFound", method));
            Basket basket = open(own(r, need(body, "basketId")));
            if (!"stripe".equals(r.p("provider"))) {
                // LittlePay's: its Google Pay pays through the wallet's sheet with this session; its card on LittlePay's
                // payment page (below), which the app opens with the page's link and token.
                String id = "lps_" + Backend.id().replace("-", ""), token = Accounts.secret(24);
                JsonObject session = obj("sessionId", id, "participantId", "nornerio-local");
                if (!"GooglePay".equals(pm.type)) {
                    pages.put(id, new String[] {basket.basketId, token, str(body, "authorizeRedirect")});
                    session = obj("sessionId", id, "paymentLink", b.base() + "/littlepay/pay/" + id, "authToken", token);
                }
                return obj("session", java.util.Base64.getEncoder().encodeToString(session.toString().getBytes(StandardCharsets.UTF_8)));
            }
            // Stripe's: a payment intent for the basket, whose client secret the app reads the intent from Stripe's API with (below).
            String intent = "pi_" + Backend.id().replace("-", ""), secret = intent + "_secret_" + Backend.id().replace("-", "");
            intents.put(intent, new String[] {basket.basketId, secret});
            String session = obj("sessionId", intent, "clientSecret", secret, "countryCode", "GB").toString();
            return obj("session", java.util.Base64.getEncoder().encodeToString(session.getBytes(StandardCharsets.UTF_8)));
        });
        // Stripe's API for a payment intent (as api.stripe.com answers GET /v1/payment_intents/{id}, the client secret
        // given): with no payment provider here, the card is declined unless a test marked the basket paid.
        b.on("GET", "/v1/payment_intents/{intent}", r -> {
            String[] intent = intents.get(r.p("intent"));
            if (intent == null || !intent[1].equals(r.q("client_secret"))) {
                return new Res(404, obj("error", obj("type", "invalid_request_error", "code", "resource_missing", "message", "No such payment_intent")).toString()
                        .getBytes(StandardCharsets.UTF_8), "application/json");
            }
            Basket basket = state.baskets.get(intent[0]);
            boolean ok = paid.contains(basket.basketId);
            return obj("id", r.p("intent"), "object", "payment_intent", "amount", gross(basket) - discount(basket), "currency", str(b.data.currency, "code").toLowerCase(),
                    "client_secret", intent[1], "livemode", false, "created", b.now().toEpochSecond(), "payment_method_types", List.of("card"),
                    "capture_method", "automatic", "confirmation_method", "automatic", "status", ok ? "succeeded" : "requires_payment_method",
                    "last_payment_error", ok ? null : obj("type", "card_error", "code", "card_declined", "decline_code", "generic_decline", "message", "Your card was declined."));
        });
        // LittlePay's payment page, opened with its session's token: with no payment provider here, the card is declined
        // unless a test marked the basket paid; the page sends the browser on to the app's return address with the outcome.
        b.on("GET", "/littlepay/pay/{sessionId}", r -> {
            String[] page = pages.get(r.p("sessionId"));
            if (page == null || !("Bearer " + page[1]).equals(r.authorization)) throw new Fail(401, "Unauthorized", "no such payment session");
            String outcome = paid.contains(page[0]) ? "paymentIntentId=" + r.p("sessionId") : "error=PAYMENT_PERMANENT_ERROR";
            return new Res(302, "<html><body>LittlePay</body></html>".getBytes(StandardCharsets.UTF_8), "text/html", page[2] + "?" + outcome);
        });
        b.on("POST", "/providers/{provider}/authorize", r -> {
            r.user();
            b.accounts.provider(r.p("provider"));
            JsonObject body = r.obj();
            need(body, "sessionId");
            need(body, "paymentToken");
            Basket basket = open(own(r, need(body, "basketId")));
            if (!paid.contains(basket.basketId)) throw new Fail(402, "PaymentDeclined", "no payment provider runs here");
            return null;
        });
        b.on("POST", "/checkout", this::checkout);
        b.on("POST", "/checkout/{checkoutId}/complete", this::completeCheckout);
        b.on("GET", "/tickets", r -> {
            Account a = r.user();
            String agency = r.q("agencyId");
            List<JsonObject> out = new ArrayList<>();
            for (Ticket t : state.tickets.values()) {
                if (t.accountId.equals(a.accountId) && (agency == null || agency.equals(agencyOf(t)))) out.add(ticket(t));
            }
            return items(out, "timestamp", b.now());
        });
        b.on("POST", "/tickets/{ticketId}/activate", r -> {
            Ticket t = ownTicket(r, r.p("ticketId"));
            if (t.activated) throw new Fail(409, "TicketAlreadyActivated", t.ticketId);
            usable(t);
            ZonedDateTime now = b.now();
            t.activated = true;
            t.startTime = now.format(Backend.TIME);
            t.expiry = now.plusMinutes(validMinutes(t)).format(Backend.TIME);
            state.save();
            return null;
        });
        b.on("GET", "/tickets/{ticketId}/activationInfo", r -> {
            Ticket t = ownTicket(r, r.p("ticketId"));
            usable(t);
            ZonedDateTime from = t.activated ? ZonedDateTime.parse(t.startTime) : b.now();
            return obj("expiry", t.activated ? ZonedDateTime.parse(t.expiry) : from.plusMinutes(validMinutes(t)), "validFrom", from);
        });
        b.on("POST", "/tickets/gift", r -> {
            Account a = r.user();
            JsonObject body = r.obj();
            Account to = recipient(a, need(body, "recipientEmail"));
            List<Ticket> tickets = new ArrayList<>();
            JsonElement ids = body.get("ticketIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new Fail(422, "MissingField", "ticketIds");
            for (JsonElement id : ids.getAsJsonArray()) {
                Ticket t = ownTicket(r, id.getAsString());
                if (t.activated) throw new Fail(409, "TicketNotGiftable", t.ticketId + " is activated");
                usable(t);
                tickets.add(t);
            }
            for (Ticket t : tickets) {
                t.accountId = to.accountId;
                t.giftedBy = a.firstName + " " + a.lastName;
            }
            state.mail(to.email, a.firstName + " sent you " + tickets.size() + " ticket(s)");
            state.save();
            return null;
        });
        b.on("POST", "/validations/visual", r -> {
            // A visual validation code is the validation payload of one of the user's tickets in use; the answer is
            // the code of the request's day that the ticket's kind shows (dayCode).
            Account a = r.user();
            JsonObject body = r.obj();
            String code = need(body, "code");
            ZonedDateTime date = Backend.time(need(body, "date"));
            for (Ticket t : state.tickets.values()) {
                if (t.accountId.equals(a.accountId) && t.activated && code.equals(t.validationPayload)
                        && !ZonedDateTime.parse(t.expiry).isBefore(b.now())) {
                    return obj("code", dayCode(variantOf(t.productVariantId), date));
                }
            }
            throw new Fail(422, "InvalidCode", code);
        });
        b.on("GET", "/travel-tokens", r -> tokens(r.user()));
        b.on("PATCH", "/travel-tokens", r -> {
            Account a = r.user();
            JsonObject body = r.obj();
            if (body.has("update") && body.get("update").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("update")) {
                    JsonObject u = e.getAsJsonObject();
                    State.TravelToken t = travelToken(a, need(u, "travelTokenId"));
                    if (u.has("nickname")) t.nickname = str(u, "nickname");
                    if (u.has("index") && !u.get("index").isJsonNull()) t.index = u.get("index").getAsInt();
                }
            }
            if (body.has("delete") && body.get("delete").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("delete")) a.travelTokens.remove(travelToken(a, need(e.getAsJsonObject(), "travelTokenId")));
            }
            a.travelTokens.sort(java.util.Comparator.comparingInt(t -> t.index));
            state.save();
            return tokens(a);
        });
        b.on("GET", "/travel-tokens/types", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : b.data.payments.getAsJsonArray("tokenTypes")) {
                JsonObject t = e.getAsJsonObject();
                out.add(obj("type", str(t, "type"), "name", str(t, "name"), "icon", obj("iconKey", str(t, "iconKey")),
                        "tokenProvider", str(t, "tokenProvider"), "_links", List.of()));
            }
            return items(out);
        });
        b.on("POST", "/travel-tokens/types/{type}/registrations", this::register);
        // The card provider's registration page that a contactless registration opens in the browser:
        // the rider's card, entered there, is registered, and the page sends the browser on to the app's success address.
        b.on("GET", "/travel-tokens/registrations/{registrationId}", r -> {
            String[] pending = registrations.remove(r.p("registrationId"));
            if (pending == null) throw new Fail(404, "RegistrationNotFound", r.p("registrationId"));
            State.Account a = state.accounts.get(pending[0]);
            State.TravelToken t = new State.TravelToken();
            t.travelTokenId = Backend.id();
            t.type = "Contactless";
            t.iconKey = pending[1];
            t.description = pending[2];
            t.index = a.travelTokens.size();
            a.travelTokens.add(t);
            state.save();
            return new Res(302, ("<html><body>" + t.description + " registered</body></html>").getBytes(StandardCharsets.UTF_8), "text/html", pending[3]);
        });
    }

    /** Test-only (Backend.markPaid): the payment stand-in answers this basket as paid. */
    void markPaid(String basketId) {
        synchronized (state) {
            if (!state.baskets.containsKey(basketId)) throw new IllegalArgumentException("no basket " + basketId);
            paid.add(basketId);
        }
    }

    // Products and money.

    private JsonObject money(int pence) {
        BigDecimal value = BigDecimal.valueOf(pence, 2);
        String symbol = str(b.data.currency, "symbol");
        return obj("value", value, "unitValue", pence, "displayValue", (pence < 0 ? "-" : "") + symbol + value.abs().toPlainString(),
                "currency", obj("code", str(b.data.currency, "code"), "symbol", symbol));
    }

    private JsonObject product(JsonObject p) {
        List<JsonObject> variants = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("variants")) variants.add(variant(p, e.getAsJsonObject()));
        return obj("productId", str(p, "productId"), "name", str(p, "name"), "description", str(p, "description"),
                "agencyId", str(p, "agencyId"), "validationType", str(p, "validationType"), "primaryColor", color(p),
                "tags", List.of(), "variants", variants, "_links", List.of());
    }

    private String color(JsonObject product) {
        return str(b.data.agencies.get(str(product, "agencyId")), "primaryColor");
    }

    private JsonObject variant(JsonObject p, JsonObject v) {
        int days = v.get("activateWithinDays").getAsInt();
        return obj("productId", str(p, "productId"), "productVariantId", str(v, "productVariantId"), "name", str(v, "name"),
                "description", str(p, "description"), "price", money(v.get("price").getAsInt()), "countryCode", "GB",
                "activationExpiryDuration", days > 0 ? obj("value", days, "unit", "Day") : null,
                "timezone", b.zone.getId(), "restrictions", List.of(), "productCode", str(v, "productVariantId"),
                "activationType", str(v, "activation"), "capabilities", capabilities(v), "metadata", obj(),
                "primaryColor", color(p), "_links", List.of());
    }

    /** A variant's capabilities: multiplePurchase (several in one basket, up to its maximum), its configuration Base64 JSON. */
    private List<JsonObject> capabilities(JsonObject v) {
        if (!v.has("multiplePurchase")) return List.of();
        String configuration = obj("maximum", v.get("multiplePurchase").getAsInt()).toString();
        return List.of(obj("key", "multiplePurchase", "configuration", java.util.Base64.getEncoder().encodeToString(configuration.getBytes(StandardCharsets.UTF_8))));
    }

    private JsonObject[] variantOf(String variantId) {
        JsonObject[] pv = b.data.variant(variantId);
        if (pv == null) throw new Fail(404, "ProductNotFound", variantId);
        return pv;
    }

    // Baskets and checkout.

    private Basket own(Req r, String basketId) {
        Account a = r.userOrNone();
        Basket basket = state.baskets.get(basketId);
        // A basket made before the rider signed in (with the app's client token) becomes the rider's.
        if (basket != null && basket.accountId == null && a != null) basket.accountId = a.accountId;
        if (basket == null || !java.util.Objects.equals(basket.accountId, a == null ? null : a.accountId)) throw new Fail(404, "BasketNotFound", basketId);
        return basket;
    }

    private static Basket open(Basket basket) {
        if (!basket.orderStatus.equals("Open")) throw new Fail(409, "BasketAlreadyPurchased", basket.basketId);
        return basket;
    }

    private Object createBasket(Req r) {
        Account a = r.userOrNone();
        JsonElement items = r.obj().get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw new Fail(422, "MissingField", "items");
        Basket basket = new Basket();
        basket.basketId = Backend.id();
        basket.accountId = a == null ? null : a.accountId;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject[] pv = variantOf(need(item, "productVariantId"));
            if (!str(pv[0], "productId").equals(need(item, "productId"))) throw new Fail(404, "ProductNotFound", str(item, "productId"));
            int quantity = item.get("quantity").getAsInt();
            // Several of one ticket type only where the type allows it (its multiplePurchase maximum), else one.
            int most = pv[1].has("multiplePurchase") ? pv[1].get("multiplePurchase").getAsInt() : 1;
            if (quantity < 1 || quantity > most) throw new Fail(422, "InvalidQuantity", String.valueOf(quantity));
            basket.items.add(new String[] {str(pv[1], "productVariantId"), String.valueOf(quantity), str(item, "startDate")});
        }
        state.baskets.put(basket.basketId, basket);
        state.save();
        return basket(basket);
    }

    private int gross(Basket basket) {
        int total = 0;
        for (String[] item : basket.items) total += variantOf(item[0])[1].get("price").getAsInt() * Integer.parseInt(item[1]);
        return total;
    }

    private int discount(Basket basket) {
        return basket.coupon == null ? 0 : gross(basket) * b.data.coupons.get(basket.coupon) / 100;
    }

    private JsonObject basket(Basket basket) {
        List<JsonObject> items = new ArrayList<>();
        for (String[] item : basket.items) {
            JsonObject[] pv = variantOf(item[0]);
            items.add(obj("productId", str(pv[0], "productId"), "productVariantId", item[0], "productVariant", variant(pv[0], pv[1]),
                    "quantity", Integer.parseInt(item[1])));
        }
        int gross = gross(basket), discount = discount(basket);
        List<JsonObject> breakdown = new ArrayList<>(List.of(obj("type", "ProductPrice", "grossAmount", money(gross))));
        if (discount > 0) breakdown.add(obj("type", "Discount", "grossAmount", money(-discount), "discount", obj("couponCode", basket.coupon)));
        return obj("basketId", basket.basketId, "purchasePrice", obj("grossAmount", money(gross - discount), "breakdown", breakdown),
                "items", items, "paymentProviderRequired", gross - discount > 0, "countryCode", "GB", "_links", List.of(),
                "orderStatus", basket.orderStatus);
    }

    private Object checkout(Req r) {
        Account a = r.user();
        JsonObject body = r.obj();
        Basket basket = open(own(r, need(body, "basketId")));
        String email = str(body, "recipientEmail");
        Account owner = email == null || email.isBlank() ? a : recipient(a, email);
        // The method paid with becomes the rider's last used (Accounts lists it last).
        a.paymentMethods.stream().filter(m -> m.paymentMethodId.equals(str(body, "paymentMethodId"))).findFirst().ifPresent(m -> {
            a.paymentMethods.remove(m);
            a.paymentMethods.add(m);
        });
        if (gross(basket) - discount(basket) > 0 && !paid.contains(basket.basketId)) {
            throw new Fail(402, "PaymentDeclined", "no payment provider runs here");
        }
        ZonedDateTime now = b.now();
        for (String[] item : basket.items) {
            JsonObject[] pv = variantOf(item[0]);
            for (int i = 0; i < Integer.parseInt(item[1]); i++) {
                Ticket t = new Ticket();
                t.ticketId = Backend.id();
                t.accountId = owner.accountId;
                t.basketId = basket.basketId;
                t.productId = str(pv[0], "productId");
                t.productVariantId = item[0];
                t.validationPayload = Accounts.secret(18);
                t.paymentMethod = str(body, "paymentMethodId");
                t.purchased = now.format(Backend.TIME);
                if (owner != a) t.giftedBy = a.firstName + " " + a.lastName;
                if ("OnPurchase".equals(str(pv[1], "activation"))) {
                    ZonedDateTime start = item[2] != null ? ZonedDateTime.parse(item[2]) : now;
                    t.activated = true;
                    t.startTime = start.format(Backend.TIME);
                    t.expiry = start.plusMinutes(pv[1].get("validMinutes").getAsInt()).format(Backend.TIME);
                } else {
                    t.expiry = now.plusDays(pv[1].get("activateWithinDays").getAsInt()).format(Backend.TIME);
                }
                state.tickets.put(t.ticketId, t);
            }
        }
        basket.orderStatus = "Complete";
        basket.checkoutId = Backend.id();
        state.save();
        return obj("status", "COMPLETE", "pollDelay", 0, "checkoutId", basket.checkoutId);
    }

    /** An async checkout's completion (PurchaseRepository.completeCheckout): the checkout here is done at once, so it answers as the checkout did. */
    private Object completeCheckout(Req r) {
        Account a = r.user();
        for (Basket basket : state.baskets.values()) {
            if (r.p("checkoutId").equals(basket.checkoutId) && basket.accountId.equals(a.accountId)) {
                return obj("status", "COMPLETE", "pollDelay", 0, "checkoutId", basket.checkoutId);
            }
        }
        throw new Fail(404, "CheckoutNotFound", r.p("checkoutId"));
    }

    private Account recipient(Account sender, String email) {
        Account to = state.byEmail(email.trim());
        if (to == null) throw new Fail(404, "RecipientNotFound", email);
        if (!to.emailVerified) throw new Fail(422, "RecipientNotVerified", email);
        if (to == sender) throw new Fail(422, "RecipientIsSender", email);
        return to;
    }

    // Tickets.

    private Ticket ownTicket(Req r, String id) {
        Account a = r.user();
        Ticket t = state.tickets.get(id);
        if (t == null || !t.accountId.equals(a.accountId)) throw new Fail(404, "TicketNotFound", id);
        return t;
    }

    private void usable(Ticket t) {
        if (ZonedDateTime.parse(t.expiry).isBefore(b.now())) throw new Fail(409, "TicketExpired", t.ticketId);
    }

    private int validMinutes(Ticket t) {
        return variantOf(t.productVariantId)[1].get("validMinutes").getAsInt();
    }

    private String agencyOf(Ticket t) {
        return str(variantOf(t.productVariantId)[0], "agencyId");
    }

    private JsonObject ticket(Ticket t) {
        JsonObject[] pv = variantOf(t.productVariantId);
        JsonObject variant = variant(pv[0], pv[1]);
        boolean expired = ZonedDateTime.parse(t.expiry).isBefore(b.now());
        return obj("ticketId", t.ticketId, "title", str(pv[0], "name"), "subTitle", str(pv[1], "name"),
                "description", str(pv[0], "description"), "ticketRef", t.ticketId.substring(0, 8).toUpperCase(),
                "bundleId", t.basketId, "agencyId", str(pv[0], "agencyId"), "productVariantPrice", variant.get("price"),
                "purchasePrice", obj("grossAmount", variant.get("price")), "productId", t.productId, "productVariantId", t.productVariantId,
                "activationExpiryDuration", variant.get("activationExpiryDuration"), "timezone", b.zone.getId(), "restrictions", List.of(),
                "validationType", str(pv[0], "validationType"), "validationPayload", payload(pv, t),
                "productCode", t.productVariantId, "purchaseTimestamp", t.purchased, "retrievedTimestamp", b.now(),
                "expiry", t.expiry, "startTime", t.startTime, "duration", obj("value", validMinutes(t), "unit", "Minute"),
                "giftedBy", t.giftedBy, "paymentMethod", t.paymentMethod, "transactionId", t.basketId,
                "activationStatus", expired && !t.activated ? "Cancelled" : t.activated ? "Activated" : "Unactivated",
                "primaryColor", variant.get("primaryColor"), "_links", List.of(),
                // A ticket not yet activated may be gifted (the gift call's own rule), so it carries the "giftable" capability.
                "capabilities", capabilities(pv[1], t.activated ? new String[0] : new String[] {"giftable"}));
    }

    /** The variant's capabilities (data: "capabilities", such as a repurchase reminder's) and [more], as {key} objects. */
    private static List<JsonObject> capabilities(JsonObject variant, String... more) {
        List<JsonObject> out = new ArrayList<>();
        if (variant.has("capabilities")) for (JsonElement e : variant.getAsJsonArray("capabilities")) out.add(obj("key", e.getAsString()));
        for (String key : more) out.add(obj("key", key));
        return out;
    }

    /**
     * A ticket's validation payload as its validation type carries it: a barcode image (Base64 PNG of a QR code of the
     * ticket's code), the fields a Ticketer or UT barcode signs (Base64 JSON), else the ticket's code.
     */
    private String payload(JsonObject[] pv, Ticket t) {
        String ref = t.ticketId.substring(0, 8).toUpperCase(), price = str(money(pv[1].get("price").getAsInt()), "displayValue");
        switch (str(pv[0], "validationType")) {
            case "BarcodeImage":
                try {
                    com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                            .encode(ref + ":" + t.validationPayload, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
                    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
                    for (int i = 0; i < 240 * 240; i++) image.setRGB(i % 240, i / 240, code.get(i % 240, i / 240) ? 0xff000000 : 0xffffffff);
                    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(image, "png", png);
                    return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case "TicketerBarcode":
                return base64(obj("title", str(pv[0], "name"), "subTitle", str(pv[1], "name"), "description", str(pv[0], "description"),
                        "ticketId", t.ticketId, "ticketRef", ref, "productId", t.productId, "bundleId", t.basketId, "productVariantPrice", price,
                        "agencyId", str(pv[0], "agencyId"), "purchasePrice", price, "productVariantId", t.productVariantId,
                        "activationExpiryDuration", str(pv[1], "activateWithinDays") + "D"));
            case "UTBarcode":
                return base64(obj("version", 3, "operatorId", str(pv[0], "agencyId"), "ticketId", ref, "passengerId", str(pv[1], "name"),
                        "productId", t.productId, "subProductId", t.productVariantId, "validFrom", t.startTime == null ? "" : t.startTime,
                        "validTo", t.expiry, "serverVerification", t.validationPayload));
            default:
                return t.validationPayload;
        }
    }

    /**
     * The code of [date]'s day that a visually validated ticket's product shows: for visual validation the operator's
     * glyph of the day (one of four shapes, by the operator and the day, in the weekday's colour), a PNG in Base64; for a
     * number code the operator's four digits of the day.
     */
    private static String dayCode(JsonObject[] pv, ZonedDateTime date) throws java.io.IOException {
        java.time.LocalDate day = date.toLocalDate();
        int pick = Math.floorMod((str(pv[0], "agencyId") + day).hashCode(), 10000);
        switch (str(pv[0], "validationType")) {
            case "AgencyVisualValidation":
                java.awt.image.BufferedImage glyph = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = glyph.createGraphics();
                g.setColor(java.awt.Color.WHITE);
                g.fillRect(0, 0, 96, 96);
                int[] colours = {0xc62828, 0x1565c0, 0x2e7d32, 0xef6c00, 0x6a1b9a, 0x00838f, 0x4e342e};
                g.setColor(new java.awt.Color(colours[day.getDayOfWeek().getValue() - 1]));
                switch (pick % 4) {
                    case 0 -> g.fillOval(8, 8, 80, 80);
                    case 1 -> g.fillRect(12, 12, 72, 72);
                    case 2 -> g.fillPolygon(new int[] {48, 88, 8}, new int[] {8, 88, 88}, 3);
                    default -> g.fillPolygon(new int[] {48, 88, 48, 8}, new int[] {8, 48, 88, 48}, 4);
                }
                g.dispose();
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(glyph, "png", png);
                return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
            case "LothianVisualValidation":
                return String.format("%04d", pick);
            default:
                throw new Fail(422, "NotVisuallyValidated", str(pv[0], "productId"));
        }
    }

    private static String base64(JsonObject o) {
        return java.util.Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The user's barcode sessions of [type], valid today: "Ticketer", the secret its barcodes are signed with and the
     * session's counter; "ZenbeVo" (UT barcodes), the RSA key pair (PEM) its barcodes are signed with.
     */
    JsonObject sessions(Account a, String type) {
        ZonedDateTime from = b.now().truncatedTo(java.time.temporal.ChronoUnit.DAYS);
        JsonObject session;
        if (type.equals("Ticketer")) {
            if (a.ticketerSecret == null) a.ticketerSecret = Accounts.secret(24);
            session = obj("secret", a.ticketerSecret, "counter", 1);
        } else if (type.equals("ZenbeVo")) {
            if (a.barcodeKey == null) a.barcodeKey = rsaKeyPem();
            session = obj("key", a.barcodeKey, "version", 1);
        } else {
            throw new Fail(404, "SessionTypeNotFound", type);
        }
        state.save();
        List<JsonObject> out = List.of(obj("type", type, "validFrom", from, "validTo", from.plusDays(1), "payload", base64(session)));
        return obj("type", type, "items", out, "_links", List.of());
    }

    /** A new RSA key pair as PEM ("RSA PRIVATE KEY", PKCS#1), as UT barcode sessions carry it. */
    private static String rsaKeyPem() {
        try {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            byte[] pkcs1 = org.bouncycastle.asn1.pkcs.PrivateKeyInfo.getInstance(g.generateKeyPair().getPrivate().getEncoded())
                    .parsePrivateKey().toASN1Primitive().getEncoded();
            return "-----BEGIN RSA PRIVATE KEY-----\n" + java.util.Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(pkcs1)
                    + "\n-----END RSA PRIVATE KEY-----\n";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Travel tokens.

    private State.TravelToken travelToken(Account a, String id) {
        for (State.TravelToken t : a.travelTokens) if (t.travelTokenId.equals(id)) return t;
        throw new Fail(404, "TravelTokenNotFound", id);
    }

    private JsonObject tokens(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (State.TravelToken t : a.travelTokens) {
            out.add(obj("travelTokenId", t.travelTokenId, "type", t.type, "description", t.description, "nickname", t.nickname,
                    "icon", obj("iconKey", t.iconKey), "index", t.index,
                    "smartcard", t.smartcardNumber == null ? null : obj("smartcardId", t.travelTokenId, "smartcardNumber", t.smartcardNumber,
                            "smartcardType", "Itso", "status", "Active")));
        }
        return items(out);
    }

    private Object register(Req r) {
        Account a = r.user();
        JsonObject type = null;
        for (JsonElement e : b.data.payments.getAsJsonArray("tokenTypes")) {
            if (str(e.getAsJsonObject(), "type").equalsIgnoreCase(r.p("type"))) type = e.getAsJsonObject();
        }
        if (type == null) throw new Fail(404, "TravelTokenTypeNotFound", r.p("type"));
        JsonObject body = r.obj();
        State.TravelToken t = new State.TravelToken();
        t.travelTokenId = Backend.id();
        t.type = str(type, "type");
        t.iconKey = str(type, "iconKey");
        t.index = a.travelTokens.size();
        if (t.type.equals("Smartcard")) {
            t.smartcardNumber = need(body, "smartcardNumber");
            if (!t.smartcardNumber.matches("[0-9 ]{8,24}")) throw new Fail(422, "InvalidSmartcardNumber", t.smartcardNumber);
            t.description = str(type, "name") + " " + t.smartcardNumber.substring(Math.max(0, t.smartcardNumber.length() - 4));
        } else {
            // A contactless card is entered on the card provider's page, which the app opens at the registrationUrl.
            String id = Backend.id();
            registrations.put(id, new String[] {a.accountId, t.iconKey, str(type, "name"), need(body, "successCallbackUrl")});
            return obj("registrationUrl", b.base() + "/travel-tokens/registrations/" + id);
        }
        a.travelTokens.add(t);
        state.save();
        String page = "<html><body><h1>" + t.description + " registered</h1><p>Token " + t.travelTokenId + "</p></body></html>";
        return new Res(200, page.getBytes(StandardCharsets.UTF_8), "text/html");
    }
}
