package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (stubs/server): the fixed data it serves, read once from the JSON
 * files of its data folder (agencies, stops, routes with timetables, products, alerts, icons,
 * payment definitions and travel token types).
 */
final class Data {
    final ZoneId zone;
    final Map<String, JsonObject> agencies = new LinkedHashMap<>();
    final Map<String, Stop> stops = new LinkedHashMap<>();
    final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final JsonObject currency;
    final Map<String, Integer> coupons = new LinkedHashMap<>();
    final JsonObject alerts;
    final JsonObject disruptions;
    final JsonObject icons;
    final JsonObject payments;

    record Stop(String id, String name, String indicator, double lat, double lon, String type) {}

    /**
     * A route's timetable: trips start at [first], every [every] minutes until [last], each way;
     * [minutes] gives each stop's time after the start, outbound along [stops] (inbound reversed).
     */
    record Route(String id, String agencyId, String name, String color, String textColor, String vehicleType,
                 List<String> stops, List<Integer> minutes, LocalTime first, LocalTime last, int every,
                 int capacity, boolean reservable) {
        /** The stops in [direction] ("Outbound" or "Inbound"). */
        List<String> stops(String direction) {
            if (direction.equals("Outbound")) return stops;
            List<String> reversed = new ArrayList<>(stops);
            java.util.Collections.reverse(reversed);
            return reversed;
        }

        /** Minutes after the trip's start at which it calls at each of stops(direction). */
        List<Integer> minutes(String direction) {
            if (direction.equals("Outbound")) return minutes;
            int end = minutes.get(minutes.size() - 1);
            List<Integer> out = new ArrayList<>();
            for (int i = minutes.size() - 1; i >= 0; i--) out.add(end - minutes.get(i));
            return out;
        }

        String headsign(String direction, Data data) {
            List<String> s = stops(direction);
            return data.stops.get(s.get(s.size() - 1)).name();
        }

        /** Start times of the day's trips, in minutes after midnight. */
        List<Integer> starts() {
            List<Integer> out = new ArrayList<>();
            int last = this.last.getHour() * 60 + this.last.getMinute();
            for (int t = first.getHour() * 60 + first.getMinute(); t <= last; t += every) out.add(t);
            return out;
        }
    }

    Data(File dir) throws IOException {
        JsonObject routeFile = read(dir, "routes.json");
        zone = ZoneId.of(routeFile.get("timezone").getAsString());
        for (JsonElement e : read(dir, "agencies.json").getAsJsonArray("agencies")) {
            agencies.put(e.getAsJsonObject().get("agencyId").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : read(dir, "stops.json").getAsJsonArray("stops")) {
            JsonObject o = e.getAsJsonObject();
            String indicator = o.get("indicator").isJsonNull() ? null : o.get("indicator").getAsString();
            stops.put(o.get("id").getAsString(), new Stop(o.get("id").getAsString(), o.get("name").getAsString(), indicator,
                    o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble(), o.get("type").getAsString()));
        }
        for (JsonElement e : routeFile.getAsJsonArray("routes")) {
            JsonObject o = e.getAsJsonObject();
            List<String> routeStops = strings(o.getAsJsonArray("stops"));
            List<Integer> minutes = new ArrayList<>();
            o.getAsJsonArray("minutes").forEach(m -> minutes.add(m.getAsInt()));
            for (String s : routeStops) if (!stops.containsKey(s)) throw new IOException("routes.json: unknown stop " + s);
            if (minutes.size() != routeStops.size()) throw new IOException("routes.json: stops and minutes differ in " + o.get("routeId"));
            routes.put(o.get("routeId").getAsString(), new Route(o.get("routeId").getAsString(), o.get("agencyId").getAsString(),
                    o.get("name").getAsString(), o.get("color").getAsString(), o.get("textColor").getAsString(),
                    o.get("vehicleType").getAsString(), routeStops, minutes, LocalTime.parse(o.get("first").getAsString()),
                    LocalTime.parse(o.get("last").getAsString()), o.get("every").getAsInt(), o.get("capacity").getAsInt(),
                    o.get("reservable").getAsBoolean()));
        }
        JsonObject productFile = read(dir, "products.json");
        currency = productFile.getAsJsonObject("currency");
        for (JsonElement e : productFile.getAsJsonArray("products")) {
            products.put(e.getAsJsonObject().get("productId").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : productFile.getAsJsonArray("coupons")) {
            coupons.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject().get("percentOff").getAsInt());
        }
        alerts = read(dir, "alerts.json");
        disruptions = read(dir, "disruptions.json");
        icons = read(dir, "icons.json");
        payments = read(dir, "payments.json");
    }

    /** The variant [variantId] of any product, with its product, or null. */
    JsonObject[] variant(String variantId) {
        for (JsonObject product : products.values()) {
            for (JsonElement v : product.getAsJsonArray("variants")) {
                if (v.getAsJsonObject().get("productVariantId").getAsString().equals(variantId)) {
                    return new JsonObject[] {product, v.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject read(File dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dir, name).toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsString()));
        return out;
    }
}
