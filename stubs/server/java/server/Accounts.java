package server;

import static server.Backend.items;
import static server.Backend.need;
import static server.Backend.obj;
import static server.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import server.Backend.Fail;
import server.Backend.Req;
import server.Backend.Res;
import server.State.Account;
import server.State.Token;

/**
 * Part of the backend stand-in (stubs/server): accounts (account/AccountApi), the identity
 * server's connect/token (app/auth/TokenApi: password, refresh and client grants; no Google
 * sign-in service runs here, so that grant is refused), preferences (preferences/PreferencesApi),
 * payment definitions and methods (app/work/PaymentApi), and the user's sessions
 * (sessionsclient/SessionsService). Passwords are kept as PBKDF2 hashes; tokens are random and
 * expire, and each call that sends Authorization has its token checked.
 */
final class Accounts {
    /**
     * One hour: issue adds 3600 * 1000 ms to the clock for the access token's expiry and reports
     * 3600 as expires_in.
     */
    static final long ACCESS_SECONDS = 3600;
    /**
     * Thirty days, 2,592,000 s. In issue this is multiplied by 1000, giving 2,592,000,000 ms,
     * which is larger than an int can hold, so the long literal keeps the product from
     * overflowing.
     */
    static final long REFRESH_SECONDS = 30L * 24 * 3600;
    /**
     * One generator serves every secret(): verification and reset codes, salts, tokens and set-up
     * intent secrets.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Backend b;
    private final State state;

    Accounts(Backend backend) {
        this.b = backend;
        // The backend's own State, so these handlers and the rest of the backend read and change
        // the same accounts and tokens.
        this.state = backend.state;
    }

    /** Sends [email]'s account a reset mail; the answer is the same whether or not the account exists, only the mail differs. */
    private void reset(String email) {
        Account a = state.byEmail(email);
        if (a != null) {
            // An existing code is kept, so a verification link already mailed still works, and the
            // reset link carries that same code. Whichever link is used first clears it.
            a.verificationCode = a.verificationCode == null ? secret(16) : a.verificationCode;
            state.mail(a.email, "reset your password at /accounts/" + a.accountId + "/password?code=" + a.verificationCode);
            state.save();
        }
    }

    private static Res page(String body) {
        // Wraps an HTML fragment in a minimal page, sent with status 200 as UTF-8.
        return new Res(200, ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    void routes() {
        // Each b.on pairs a method and a path pattern with a handler; {name} segments of the
        // pattern are read back with r.p("name").
        b.on("GET", "/accounts/exists", r -> {
            r.checkIfSent();
            String email = r.q("email");
            if (email == null) throw new Fail(422, "MissingParameter", "email");
            // An unknown address is a 404 AccountNotFound. A known one ends the handler without a
            // body of its own.
            if (state.byEmail(email) == null) throw new Fail(404, "AccountNotFound", email);
            return null;
        });
        b.on("POST", "/accounts", this::create);
        b.on("GET", "/accounts/current", r -> userInfo(r.user()));
        b.on("GET", "/accounts/{accountId}/resendVerification", r -> {
            // own(r) refuses another user's id. Only an unverified account gets a new code, and
            // that code replaces the old one, so earlier links stop working.
            Account a = own(r);
            if (!a.emailVerified) sendVerification(a);
            state.save();
            return null;
        });
        b.on("GET", "/accounts/{accountId}/verify", r -> {
            Account a = state.accounts.get(r.p("accountId"));
            // No token is needed here, since the link is opened from the mail. The account id and
            // the code must match, and because the code is cleared afterwards, a second click on
            // the same link is a 404.
            if (a == null || a.verificationCode == null || !a.verificationCode.equals(r.q("code"))) {
                throw new Fail(404, "VerificationNotFound", "unknown or used verification link");
            }
            a.emailVerified = true;
            a.verificationCode = null;
            state.save();
            return new Res(200, ("<html><body>" + a.email + " is verified.</body></html>").getBytes(StandardCharsets.UTF_8), "text/html");
        });
        b.on("POST", "/accounts/{accountId}/updateAccount", this::update);
        b.on("DELETE", "/accounts/{accountId}", r -> {
            Account a = own(r);
            state.accounts.remove(a.accountId);
            // All of the account's tokens, both access and refresh, go with it, so a later refresh
            // grant is refused as well.
            state.tokens.values().removeIf(t -> a.accountId.equals(t.accountId));
            state.save();
            return null;
        });
        b.on("POST", "/accounts/reset", r -> {
            JsonObject body = r.obj();
            // clientId must be present but is not compared with anything.
            need(body, "clientId");
            reset(need(body, "email"));
            return null;
        });
        // The identity server's forgot-password page (the sign-in screen's "Forgot password" opens it in the
        // browser): a form that asks the address, whose post sends the reset mail as /accounts/reset does.
        b.on("GET", "/forgot-password", r -> page("<form method=\"post\"><label>Email <input name=\"email\" type=\"email\"></label>"
                + "<input type=\"hidden\" name=\"client_id\" value=\"" + (r.q("client_id") == null ? "" : r.q("client_id").replace("\"", "")) + "\">"
                + "<button type=\"submit\">Send reset link</button></form>"));
        b.on("POST", "/forgot-password", r -> {
            String email = r.form().getOrDefault("email", "").trim();
            // A blank address only gets a prompt. Otherwise the answer is the same whether or not
            // an account matched.
            if (email.isEmpty()) return page("Enter your email address. <a href=\"/forgot-password\">Back</a>");
            reset(email);
            return page("If an account exists for " + email.replace("<", "&lt;") + ", a link to reset its password is on its way.");
        });
        b.on("POST", "/accounts/{accountId}/password", r -> {
            // The page the reset mail links to: form fields code and password.
            Account a = state.accounts.get(r.p("accountId"));
            Map<String, String> form = r.form();
            if (a == null || a.verificationCode == null || !a.verificationCode.equals(form.get("code"))) {
                throw new Fail(404, "ResetNotFound", "unknown or used reset link");
            }
            String password = form.getOrDefault("password", "");
            if (strength(password).equals("Unacceptable")) throw new Fail(422, "PasswordFormatInvalid", "password too weak");
            // A new salt is made with each reset, so the old hash can't be reused.
            a.hash = hash(password, a.salt = secret(16));
            a.verificationCode = null;
            // Receiving the mailed code proves ownership of the address, so the account counts as
            // verified. Removing its tokens then makes every signed-in session sign in again.
            a.emailVerified = true;
            state.tokens.values().removeIf(t -> a.accountId.equals(t.accountId));
            state.save();
            return null;
        });
        b.on("POST", "/accounts/passwordstrength", r -> obj("strength", strength(need(r.obj(), "password"))));
        b.on("POST", "/connect/token", this::token);
        b.on("GET", "/accounts/{accountId}/preferences", r -> preferences(own(r)));
        b.on("PUT", "/accounts/{accountId}/preferences", r -> {
            Account a = own(r);
            JsonElement body = r.json();
            if (!body.isJsonArray()) throw new Fail(422, "InvalidBody", "a list of preferences was expected");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String modified = str(p, "modifiedTimestamp");
                // Each entry replaces the stored pair under the same key as [value, timestamp];
                // keys absent from the body are kept. When no modifiedTimestamp is sent, the
                // server's own time in Backend.TIME format is used.
                a.preferences.put(need(p, "key"), new String[] {need(p, "value"), modified != null ? modified : b.now().format(Backend.TIME)});
            }
            state.save();
            return preferences(a);
        });
        b.on("GET", "/payments/definitions", r -> {
            // Called only to demand a user token: a client token or no token is a 401.
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : b.data.payments.getAsJsonArray("definitions")) {
                JsonObject d = e.getAsJsonObject();
                out.add(obj("paymentDefinitionId", str(d, "paymentDefinitionId"), "type", str(d, "type"), "provider", str(d, "provider"),
                        "displayName", str(d, "displayName"), "providerParams", obj(), "_links", List.of()));
            }
            return items(out);
        });
        b.on("GET", "/accounts/{accountId}/paymentMethods", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<State.PaymentMethod> methods = own(r).paymentMethods;
            // The list can only be empty when there is nothing to loop over, so methods.get(size -
            // 1) is never called on an empty list.
            for (State.PaymentMethod m : methods) {
                // The list keeps the method saved or paid with last at its end: that one is the rider's last used.
                out.add(obj("paymentMethodId", m.paymentMethodId, "type", m.type, "provider", m.provider, "name", m.name,
                        "descriptor", m.descriptor, "providerSourceId", m.providerSourceId, "lastUsed", m == methods.get(methods.size() - 1),
                        // The rider may remove a saved method (the DELETE below): the app offers it only with this link.
                        "providerParams", obj(), "_links", List.of(obj("rel", "delete", "href", "/accounts/" + r.p("accountId") + "/paymentMethods/" + m.paymentMethodId, "method", "DELETE"))));
            }
            return items(out);
        });
        b.on("POST", "/accounts/{accountId}/paymentMethods", r -> {
            Account a = own(r);
            JsonObject body = r.obj();
            // An unknown definition is a 404 before anything is stored. The new method is appended
            // at the end, so it becomes the one reported as lastUsed.
            JsonObject definition = definition(need(body, "paymentDefinitionId"));
            State.PaymentMethod m = new State.PaymentMethod();
            m.paymentMethodId = Backend.id();
            m.paymentDefinitionId = str(definition, "paymentDefinitionId");
            m.type = str(definition, "type");
            m.provider = str(definition, "provider");
            // A provider whose set-up names no card (LittlePay's and Google Pay's add: the card is chosen at payment) gets
            // the definition's name, which the vault's row shows.
            m.name = str(body, "name") != null ? str(body, "name") : str(definition, "displayName");
            m.descriptor = str(body, "descriptor");
            m.providerSourceId = str(body, "providerSourceId");
            a.paymentMethods.add(m);
            state.save();
            return null;
        });
        b.on("DELETE", "/accounts/{accountId}/paymentMethods/{paymentMethodId}", r -> {
            Account a = own(r);
            // removeIf returns false when no id matched, which becomes a 404.
            if (!a.paymentMethods.removeIf(m -> m.paymentMethodId.equals(r.p("paymentMethodId")))) {
                throw new Fail(404, "PaymentMethodNotFound", r.p("paymentMethodId"));
            }
            state.save();
            return null;
        });
        b.on("POST", "/providers/{provider}/managementsession", r -> {
            r.user();
            // The provider is matched case-insensitively against the definitions. The answer does
            // not depend on which provider matched.
            provider(r.p("provider"));
            // Stripe's: a set-up intent whose client secret Stripe's add-card screen takes (the session, JSON in Base64).
            String intent = "seti_" + Backend.id().replace("-", "");
            String session = obj("sessionId", intent, "clientSecret", intent + "_secret_" + secret(12), "countryCode", "GB").toString();
            return obj("session", Base64.getEncoder().encodeToString(session.getBytes(StandardCharsets.UTF_8)));
        });
        // Favourites (repository.FavouritesApi): an owner's list, replaced whole by PUT; the first
        // sync fetches the user's list without naming it: the last list added.
        b.on("GET", "/users/{accountId}/favourites", r -> {
            String list = null;
            // Keeps the last value in the map's iteration order. With no stored lists, the answer
            // is an empty items array.
            for (String stored : own(r).favourites.values()) list = stored;
            return list == null ? obj("items", List.of()) : com.google.gson.JsonParser.parseString(list);
        });
        b.on("GET", "/users/{accountId}/favourites/{listId}", r -> {
            String list = own(r).favourites.get(r.p("listId"));
            return list == null ? obj("items", List.of()) : com.google.gson.JsonParser.parseString(list);
        });
        b.on("PUT", "/users/{accountId}/favourites/{listId}", r -> {
            Account a = own(r);
            JsonObject list = r.obj();
            if (!list.has("items") || !list.get("items").isJsonArray()) throw new Fail(422, "MissingField", "items");
            // Each item must have an itemId and a createdTimestamp that Backend.time accepts. A
            // bad item refuses the whole list before anything is stored.
            for (JsonElement item : list.getAsJsonArray("items")) {
                need(item.getAsJsonObject(), "itemId");
                Backend.time(need(item.getAsJsonObject(), "createdTimestamp"));
            }
            // The list is stored as its JSON text and replaces any earlier list under that id.
            a.favourites.put(r.p("listId"), list.toString());
            state.save();
            return null;
        });
        b.on("GET", "/users/{userId}/sessions/{type}", r -> {
            Account a = r.user();
            // Unlike own(r), the refusal for another user's id here is UserNotFound.
            if (!a.accountId.equals(r.p("userId"))) throw new Fail(404, "UserNotFound", r.p("userId"));
            return b.shop.sessions(a, r.p("type"));
        });
    }

    // Accounts.

    private Object create(Req r) throws Exception {
        JsonObject body = r.obj();
        String email = need(body, "email").trim();
        // The address needs exactly one @ with no spaces on either side: "a@b" passes, while
        // "a@b@c" and "a b@c" fail. The format, strength and duplicate checks all run before
        // anything is made, so a refused request stores nothing.
        if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new Fail(422, "InvalidEmail", email);
        String password = need(body, "password");
        if (strength(password).equals("Unacceptable")) throw new Fail(422, "PasswordFormatInvalid", "password too weak");
        if (state.byEmail(email) != null) throw new Fail(409, "AccountExists", email);
        Account a = new Account();
        a.accountId = Backend.id();
        a.email = email;
        a.firstName = need(body, "firstName");
        a.lastName = need(body, "lastName");
        a.company = str(body, "company");
        // A missing opt-in counts as false.
        a.emailOptIn = body.has("emailMarketingOptIn") && body.get("emailMarketingOptIn").getAsBoolean();
        a.salt = secret(16);
        a.hash = hash(password, a.salt);
        state.accounts.put(a.accountId, a);
        sendVerification(a);
        state.save();
        return userInfo(a);
    }

    private Object update(Req r) throws Exception {
        Account a = own(r);
        JsonObject body = r.obj();
        String email = need(body, "email").trim();
        Account other = state.byEmail(email);
        // The duplicate check runs before the format check, and a match on the caller's own
        // account is allowed.
        if (other != null && other != a) throw new Fail(409, "AccountExists", email);
        if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new Fail(422, "InvalidEmail", email);
        boolean changed = !email.equalsIgnoreCase(a.email);
        a.email = email;
        a.firstName = need(body, "firstName");
        a.lastName = need(body, "lastName");
        a.company = str(body, "company");
        // Unlike firstName and lastName, a missing opt-in keeps the old value rather than being
        // required.
        if (body.has("emailMarketingOptIn")) a.emailOptIn = body.get("emailMarketingOptIn").getAsBoolean();
        if (changed) {
            a.emailVerified = false;
            sendVerification(a);
        }
        state.save();
        return null;
    }

    private void sendVerification(Account a) {
        // Replaces any pending code, including one from a reset mail, so that earlier link stops
        // working. Nothing is saved here; each caller saves afterwards.
        a.verificationCode = secret(16);
        state.mail(a.email, "verify at /accounts/" + a.accountId + "/verify?code=" + a.verificationCode);
    }

    /** The path's account, which must be the caller's own (401 without a token, 404 for another). */
    private Account own(Req r) {
        Account a = r.user();
        // A valid user token for a different account is a 404, not a 401, so ids of other accounts
        // are not confirmed.
        if (!a.accountId.equals(r.p("accountId"))) throw new Fail(404, "AccountNotFound", r.p("accountId"));
        return a;
    }

    static JsonObject userInfo(Account a) {
        // noAdverts is always false.
        return obj("accountId", a.accountId, "firstName", a.firstName, "lastName", a.lastName, "email", a.email,
                "emailVerified", a.emailVerified, "emailOptIn", a.emailOptIn, "roles", a.roles, "noAdverts", false);
    }

    private JsonElement preferences(Account a) {
        // Entries come out in the map's iteration order, one object per key.
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String[]> p : a.preferences.entrySet()) {
            out.add(obj("key", p.getKey(), "value", p.getValue()[0], "modifiedTimestamp", p.getValue()[1]));
        }
        return Backend.json(out);
    }

    /** "Unacceptable" under 8 characters or with one kind of character; "Good" from 12 with three kinds. */
    static String strength(String password) {
        // Counts how many of four kinds appear: lowercase, uppercase, digit, and other. "abcdefgh"
        // (8 characters, 1 kind) is Unacceptable; "abcdefg1" (8, 2) is Acceptable; "abcdefghijk1"
        // (12, 2) is still Acceptable; "Abcdefghij1!" (12, 4) is Good.
        int kinds = 0;
        for (String kind : new String[] {".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[^a-zA-Z0-9].*"}) {
            if (password.matches(kind)) kinds++;
        }
        if (password.length() < 8 || kinds < 2) return "Unacceptable";
        return password.length() >= 12 && kinds >= 3 ? "Good" : "Acceptable";
    }

    JsonObject definition(String id) {
        // Matches exactly on the id and returns the stored definition object itself.
        for (JsonElement e : b.data.payments.getAsJsonArray("definitions")) {
            if (str(e.getAsJsonObject(), "paymentDefinitionId").equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(404, "PaymentDefinitionNotFound", id);
    }

    void provider(String provider) {
        for (JsonElement e : b.data.payments.getAsJsonArray("definitions")) {
            if (str(e.getAsJsonObject(), "provider").equalsIgnoreCase(provider)) return;
        }
        throw new Fail(404, "ProviderNotFound", provider);
    }

    // Tokens.

    private Object token(Req r) {
        Map<String, String> form = r.form();
        // Refusals here are OAuth-style 400 bodies built by oauth, not Fail, and a missing
        // client_id is checked before the grant type.
        String grant = form.getOrDefault("grant_type", "");
        if (form.getOrDefault("client_id", "").isEmpty()) return oauth("invalid_client", "InvalidClient", "client_id is missing");
        switch (grant) {
            case "password" -> {
                // An unknown address and a wrong password give the same answer. An unknown address
                // skips hashing.
                Account a = state.byEmail(form.getOrDefault("username", "").trim());
                if (a == null || !same(a.hash, hash(form.getOrDefault("password", ""), a.salt))) {
                    return oauth("invalid_grant", "InvalidCredentials", "wrong email or password");
                }
                return issue(a.accountId);
            }
            case "refresh_token" -> {
                String refresh = form.getOrDefault("refresh_token", "");
                Token t = state.tokens.get(refresh);
                // The token must exist, be a refresh token, not be expired, and belong to an
                // account that still exists.
                if (t == null || !"refresh".equals(t.kind) || t.expires < System.currentTimeMillis()
                        || (t.accountId != null && !state.accounts.containsKey(t.accountId))) {
                    return oauth("invalid_grant", "InvalidCredentials", "unknown or expired refresh token");
                }
                // Each refresh token can be used only once: it is removed before a new access and
                // refresh pair is issued.
                state.tokens.remove(refresh);
                return issue(t.accountId);
            }
            case "client_credentials" -> {
                // A client token belongs to no account: it gets no refresh token, and user()
                // refuses it.
                return issue(null);
            }
            default -> {
                // A Google (or any other outside) sign-in can't be checked: no such service runs here.
                return oauth("invalid_grant", "InvalidCredentials", "grant " + grant + " is not available here");
            }
        }
    }

    private JsonObject issue(String accountId) {
        // 32 random bytes give a 43-character URL-safe string.
        String access = secret(32);
        Token t = new Token();
        t.accountId = accountId;
        t.kind = "access";
        t.expires = System.currentTimeMillis() + ACCESS_SECONDS * 1000;
        state.tokens.put(access, t);
        String refresh = null;
        // Only user tokens get a refresh token. For a client token, refresh_token stays null in
        // the answer.
        if (accountId != null) {
            refresh = secret(32);
            Token rt = new Token();
            rt.accountId = accountId;
            rt.kind = "refresh";
            rt.expires = System.currentTimeMillis() + REFRESH_SECONDS * 1000;
            state.tokens.put(refresh, rt);
        }
        state.save();
        return obj("access_token", access, "expires_in", ACCESS_SECONDS, "refresh_token", refresh, "token_type", "Bearer");
    }

    private static Res oauth(String error, String code, String description) {
        // errorCode prefixes the code, so "InvalidCredentials" becomes "S_InvalidCredentials".
        // correlationId is fresh for each refusal.
        JsonObject body = obj("error", error, "error_description", description, "correlationId", Backend.id(),
                "logInfo", description, "errorType", "Client", "errorCode", "S_" + code);
        return new Res(400, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** The valid access token that the header names ("Bearer X" or "X"); 401 otherwise. */
    Token token(String authorization) {
        if (authorization == null || authorization.isBlank()) throw new Fail(401, "Unauthorized", "no token");
        String value = authorization.trim();
        // The prefix match ignores case, so "bearer abc" and "abc" both look up "abc". Whitespace
        // is trimmed on both sides of the prefix.
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
        Token t = state.tokens.get(value);
        // A refresh token sent as a bearer token is refused, just like an unknown or expired one.
        if (t == null || !"access".equals(t.kind) || t.expires < System.currentTimeMillis()) {
            throw new Fail(401, "Unauthorized", "unknown or expired token");
        }
        return t;
    }

    /** The account of the header's user token; 401 for no token, a client token or a deleted account. */
    Account user(String authorization) {
        Token t = token(authorization);
        // The token may be valid yet name no account (a client token) or a deleted one; both end
        // in the same 401.
        Account a = t.accountId == null ? null : state.accounts.get(t.accountId);
        if (a == null) throw new Fail(401, "Unauthorized", "not a user's token");
        return a;
    }

    static String secret(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        // Base64url without padding: 16 bytes give 22 characters and 32 bytes give 43.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String hash(String password, String salt) {
        try {
            // PBKDF2 with HMAC-SHA256, 20,000 iterations and a 256-bit key, salted with the salt
            // string's UTF-8 bytes. The result is 64 hex characters.
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 20000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return HexFormat.of().formatHex(hash);
        } catch (Exception e) {
            // An algorithm missing from the JVM becomes an unchecked error instead of a checked
            // one.
            throw new IllegalStateException(e);
        }
    }

    static boolean same(String a, String b) {
        // MessageDigest.isEqual compares the byte arrays without returning early at the first
        // difference.
        return MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }
}
