/*
 * Registers handlers on the Backend through routes(), each answering from the loaded timetable
 * data and the time b.now() gives. Trips are not stored: a Trip is rebuilt from a route, a
 * direction and a start minute, and trip() parses its id (route_direction_yyyyMMdd_HHmm) back, so
 * arrivals, vehicle positions, stop calls, journeys and reservations work from one schedule.
 * Vehicle positions are interpolated between stops by scheduled time, and journeys take a direct
 * leg where one exists, else one change within 300 m. Passenger events and reservations go into
 * State, which is saved after each change, and seats are counted from uncancelled reservations
 * against the route's capacity.
 */
package server;

import static server.Backend.items;
import static server.Backend.need;
import static server.Backend.obj;
import static server.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import server.Backend.Fail;
import server.Backend.Req;
import server.Backend.Res;
import server.Data.Route;
import server.Data.Stop;

/**
 * Part of the backend stand-in (stubs/server): what is read from the timetables and the current
 * time. Operators (app/agency/AgencyApi), stops (stoplist/state/StopApi) and their arrivals,
 * vehicle positions (vehicle/VehiclePositionApi, and as the SIRI-VM feed of bods/BodsService) and
 * details (dvddata/DvdService), journeys (readonly/WebClient: direct or with one change), alerts
 * (alerts2/AlertsApi), icons (app/icons2/IconApi), passenger events and the trips made of them
 * (api/PassengerEventsApi, tripservice/TripService) and reservations (reservations/ReservationsApi:
 * seats booked against each trip's capacity).
 */
final class Transit {
    private static final DateTimeFormatter TRIP_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] DIRECTIONS = {"Outbound", "Inbound"};

    private final Backend b;
    private final Data data;

    Transit(Backend backend) {
        this.b = backend;
        this.data = backend.data;
    }

    void routes() {
        b.on("GET", "/agencies", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : data.agencies.values()) out.add(agency(a));
            return items(out);
        });
        b.on("GET", "/stops", r -> {
            if (r.q("ids") != null) {
                // The stops by primary code (the favourites' refresh); codes not known are left out.
                List<JsonObject> found = new ArrayList<>();
                for (String id : r.q("ids").split(",")) if (data.stops.containsKey(id.trim())) found.add(stop(data.stops.get(id.trim())));
                return obj("items", found);
            }
            double minLat = r.qd("minLatitude"), maxLat = r.qd("maxLatitude"), minLon = r.qd("minLongitude"), maxLon = r.qd("maxLongitude");
            Set<String> densities = densities(r.q("densities"));
            List<JsonObject> out = new ArrayList<>();
            for (Stop s : data.stops.values()) {
                if (s.lat() >= minLat && s.lat() <= maxLat && s.lon() >= minLon && s.lon() <= maxLon && wanted(s, densities)) out.add(stop(s));
            }
            return obj("items", out);
        });
        b.on("GET", "/stops/nearby", r -> {
            double lat = r.qd("latitude"), lon = r.qd("longitude"), radius = r.qd("radius");
            Set<String> densities = densities(r.q("densities"));
            List<Stop> near = new ArrayList<>();
            for (Stop s : data.stops.values()) if (metres(lat, lon, s.lat(), s.lon()) <= radius && wanted(s, densities)) near.add(s);
            near.sort(Comparator.comparingDouble(s -> metres(lat, lon, s.lat(), s.lon())));
            return obj("items", near.stream().map(this::stop).toList());
        });
        b.on("GET", "/search", this::search);
        b.on("GET", "/stops/{stopId}", r -> stop(stopOf(r.p("stopId"))));
        b.on("GET", "/stops/{stopId}/arrivals", this::arrivals);
        b.on("GET", "/stopcalls/{token}", this::stopCalls);
        b.on("GET", "/vehiclepositions", this::vehicles);
        b.on("GET", "/vehicles/{tag}", r -> vehicleDetails(r.p("tag")));
        b.on("GET", "/bods/datafeed", this::bods);
        b.on("POST", "/journeys", this::journeys);
        b.on("GET", "/alertTypes", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : data.alerts.getAsJsonArray("types")) {
                JsonObject t = e.getAsJsonObject();
                out.add(obj("type", str(t, "type"), "topic", str(t, "topic"), "display", display(t)));
            }
            return items(out);
        });
        b.on("GET", "/alerts", r -> {
            List<JsonObject> out = new ArrayList<>();
            Map<String, JsonObject> types = new LinkedHashMap<>();
            data.alerts.getAsJsonArray("types").forEach(e -> types.put(str(e.getAsJsonObject(), "type"), e.getAsJsonObject()));
            for (JsonElement e : data.alerts.getAsJsonArray("alerts")) {
                JsonObject a = e.getAsJsonObject();
                String end = str(a, "endDate");
                if (end != null && ZonedDateTime.parse(end).isBefore(b.now())) continue;
                out.add(obj("alertId", str(a, "alertId"), "type", str(a, "type"), "title", str(a, "title"), "priority", str(a, "priority"),
                        "message", str(a, "message"), "startDate", str(a, "startDate"), "endDate", end,
                        "display", types.containsKey(str(a, "type")) ? display(types.get(str(a, "type"))) : null,
                        "affects", str(a, "affects"), "reason", str(a, "reason"), "consequence", str(a, "consequence")));
            }
            return items(out);
        });
        b.on("GET", "/icon/keys", this::icons);
        b.on("POST", "/passenger-events", this::passengerEvents);
        b.on("GET", "/trips", this::passengerTrips);
        b.on("GET", "/reservable/routes", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Route route : data.routes.values()) {
                if (!route.reservable()) continue;
                for (String d : DIRECTIONS) {
                    out.add(obj("reservableRouteId", route.id() + "_" + d, "routeId", route.id(), "routeName", route.name(),
                            "agencyId", route.agencyId(), "direction", d, "origin", data.stops.get(route.stops(d).get(0)).name(),
                            "headsign", route.headsign(d, data)));
                }
            }
            return obj("items", out);
        });
        b.on("GET", "/reservable/routes/{route}/stops", r -> {
            r.user();
            Route route = reservable(r.p("route"));
            String direction = direction(r.q("direction") != null ? r.q("direction") : r.p("route").replaceFirst("^.*_", ""));
            List<String> stops = route.stops(direction);
            String anchor = r.q("anchorStopId");
            int from = anchor == null ? 0 : stops.indexOf(anchor) + 1;
            if (anchor != null && from == 0) throw new Fail(404, "StopNotFound", anchor);
            List<JsonObject> out = new ArrayList<>();
            for (int i = from; i < stops.size(); i++) {
                out.add(reservableStop(data.stops.get(stops.get(i)), anchor != null || i < stops.size() - 1));
            }
            return obj("items", out);
        });
        b.on("POST", "/reservable/trips", this::reservableTrips);
        b.on("GET", "/reservations", r -> reservations(b.state.reservations.values().stream()
                .filter(x -> x.accountId.equals(r.user().accountId)).toList()));
        b.on("POST", "/reservations", this::book);
        b.on("DELETE", "/reservations/{reservation}", r -> {
            State.Reservation x = b.state.reservations.get(r.p("reservation"));
            if (x == null || !x.accountId.equals(r.user().accountId)) throw new Fail(404, "ReservationNotFound", r.p("reservation"));
            if (x.cancelled || ZonedDateTime.parse(x.start).isBefore(b.now())) throw new Fail(409, "ReservationNotCancellable", x.reservationId);
            x.cancelled = true;
            b.state.save();
            return null;
        });
    }

    // Operators and stops.

    private JsonObject agency(JsonObject a) {
        return obj("agencyId", str(a, "agencyId"), "name", str(a, "name"),
                "branding", obj("primaryColor", str(a, "primaryColor"), "primaryColorCompliment", str(a, "primaryColorCompliment")),
                "presences", List.of(obj("kind", "Email", "nature", "CustomerServices", "value", str(a, "email")),
                        obj("kind", "Telephone", "nature", "GeneralEnquiries", "value", str(a, "telephone"))),
                "displayName", str(a, "displayName"), "subTitle", str(a, "subTitle"),
                "marketingDescription", str(a, "marketingDescription"), "operatingAreaName", str(a, "operatingAreaName"),
                "centreLocation", obj("latitude", a.get("latitude"), "longitude", a.get("longitude")),
                "customLinks", a.has("customLinks") ? a.get("customLinks") : List.of(), "customLocations", List.of(), "_links", List.of());
    }

    Stop stopOf(String id) {
        Stop s = data.stops.get(id == null ? "" : id.replaceFirst("^stop:", ""));
        if (s == null) throw new Fail(404, "StopNotFound", id);
        return s;
    }

    private List<Route> routesAt(Stop s) {
        return data.routes.values().stream().filter(route -> route.stops().contains(s.id())).toList();
    }

    /** "High" density for a stop that more than one route serves, "Low" otherwise. */
    private String density(Stop s) {
        return routesAt(s).size() > 1 ? "High" : "Low";
    }

    private static Set<String> densities(String query) {
        Set<String> out = new HashSet<>();
        if (query != null) for (String d : query.split(",")) if (!d.isBlank()) out.add(d.trim().toLowerCase());
        return out;
    }

    private boolean wanted(Stop s, Set<String> densities) {
        return densities.isEmpty() || densities.contains(density(s).toLowerCase());
    }

    // Search (searchhistory/SearchRepository): the stops whose name holds every word of the query, as
    // search items; nearest first when a location is given, else names starting with the query first,
    // then by name. No places are kept here, so a search for places only ("types" without
    // "transitStop") finds nothing.
    private Object search(Req r) {
        String query = r.q("query") == null ? "" : r.q("query").trim().toLowerCase(Locale.ROOT);
        String types = r.q("types");
        List<Stop> found = new ArrayList<>();
        if (!query.isEmpty() && (types == null || types.isBlank() || Arrays.asList(types.split(",")).contains("transitStop"))) {
            for (Stop s : data.stops.values()) {
                String name = s.name().toLowerCase(Locale.ROOT);
                if (Arrays.stream(query.split("\\s+")).allMatch(name::contains)) found.add(s);
            }
        }
        if (r.q("latitude") != null && r.q("longitude") != null) {
            double lat = r.qd("latitude"), lon = r.qd("longitude");
            found.sort(Comparator.comparingDouble(s -> metres(lat, lon, s.lat(), s.lon())));
        } else {
            found.sort(Comparator.comparing((Stop s) -> !s.name().toLowerCase(Locale.ROOT).startsWith(query)).thenComparing(Stop::name));
        }
        List<JsonObject> items = new ArrayList<>();
        for (Stop s : found) items.add(obj("transitStop", stop(s)));
        return obj("items", items, "_links", new ArrayList<>());
    }

    JsonObject stop(Stop s) {
        List<JsonObject> routes = new ArrayList<>();
        String color = "#333333";
        for (Route route : routesAt(s)) {
            color = route.color();
            routes.add(obj("name", route.name(), "routeId", route.id(), "color", route.color(), "textColor", route.textColor(),
                    "destination", route.headsign("Outbound", data)));
        }
        return obj("primaryCode", s.id(), "header", obj("description", s.name(), "groupingScheme", "None"),
                "location", obj("latitude", s.lat(), "longitude", s.lon()), "type", s.type(), "name", s.name(),
                "stopIndicator", s.indicator(), "allowFutureSchedules", true,
                "icon", obj("iconKey", "stop_" + s.type().toLowerCase(), "backgroundColor", color, "stopDensity", density(s)),
                "routes", routes, "active", true, "journeyNodeId", "stop:" + s.id());
    }

    // Trips: a route's trip in one direction, starting on a day at a time.

    record Trip(Route route, String direction, ZonedDateTime start) {
        String id() {
            return route.id() + "_" + direction + "_" + start.format(TRIP_DAY) + "_" + start.format(DateTimeFormatter.ofPattern("HHmm"));
        }

        ZonedDateTime at(int index) {
            return start.plusMinutes(route.minutes(direction).get(index));
        }

        ZonedDateTime end() {
            return at(route.stops().size() - 1);
        }
    }

    /** The trips starting on [day] (local), both ways. */
    private List<Trip> trips(Route route, LocalDate day) {
        List<Trip> out = new ArrayList<>();
        for (String d : DIRECTIONS) {
            for (int start : route.starts()) out.add(new Trip(route, d, day.atStartOfDay(b.zone).plusMinutes(start)));
        }
        return out;
    }

    /** Every trip that runs at some time in [from, to]. */
    private List<Trip> tripsBetween(ZonedDateTime from, ZonedDateTime to) {
        List<Trip> out = new ArrayList<>();
        for (Route route : data.routes.values()) {
            for (LocalDate day = from.toLocalDate().minusDays(1); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
                for (Trip t : trips(route, day)) if (!t.end().isBefore(from) && !t.start().isAfter(to)) out.add(t);
            }
        }
        return out;
    }

    Trip trip(String id) {
        String[] parts = id.split("_");
        Route route = parts.length == 4 ? data.routes.get(parts[0]) : null;
        if (route == null) throw new Fail(404, "TripNotFound", id);
        try {
            LocalDate day = LocalDate.parse(parts[2], TRIP_DAY);
            int hhmm = Integer.parseInt(parts[3]);
            Trip t = new Trip(route, direction(parts[1]), day.atStartOfDay(b.zone).plusMinutes(hhmm / 100 * 60L + hhmm % 100));
            if (!route.starts().contains(hhmm / 100 * 60 + hhmm % 100)) throw new Fail(404, "TripNotFound", id);
            return t;
        } catch (RuntimeException e) {
            if (e instanceof Fail f) throw f;
            throw new Fail(404, "TripNotFound", id);
        }
    }

    private static String direction(String d) {
        if (d == null) throw new Fail(422, "MissingParameter", "direction");
        for (String known : DIRECTIONS) if (known.equalsIgnoreCase(d)) return known;
        throw new Fail(422, "InvalidParameter", "direction " + d);
    }

    // Arrivals: the stop's calls in the next two hours (or from ?time=, a local date-time).

    private Object arrivals(Req r) {
        Stop s = stopOf(r.p("stopId"));
        ZonedDateTime now = b.now();
        ZonedDateTime from = r.q("time") == null ? now : LocalDateTime.parse(r.q("time")).atZone(b.zone);
        ZonedDateTime to = from.plusHours(2);
        List<Object[]> calls = new ArrayList<>();
        for (Trip t : tripsBetween(from, to)) {
            List<String> stops = t.route().stops(t.direction());
            int i = stops.indexOf(s.id());
            if (i < 0 || i == stops.size() - 1) continue;
            ZonedDateTime at = t.at(i);
            if (!at.isBefore(from) && !at.isAfter(to)) calls.add(new Object[] {t, at});
        }
        calls.sort(Comparator.comparing(c -> (ZonedDateTime) c[1]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] c : calls.subList(0, Math.min(calls.size(), 20))) {
            Trip t = (Trip) c[0];
            out.add(obj("id", t.id() + ":" + s.id(), "routeName", t.route().name(), "destination", t.route().headsign(t.direction(), data),
                    "vehicleId", t.id(), "direction", t.direction(), "type", "Scheduled", "routeColor", t.route().color(),
                    "routeTextColor", t.route().textColor(), "responseTime", now, "scheduled", c[1], "expected", c[1],
                    "liveMonitoringAllowed", true, "token", t.id() + ":" + s.id()));
        }
        return obj("primaryCode", s.id(), "arrivals", out, "departures", out, "resources", List.of(), "attributions", List.of(),
                "disruptions", disruptions(route -> routesAt(s).contains(route), List.of(s.id()), true), "timestamp", now);
    }

    /**
     * The disruptions not yet ended (data/disruptions.json) that touch one of [stops] or a route that
     * [route] accepts, most severe first; with [colours], each route carries its colours (as arrivals
     * list them), else only its name (as journeys do).
     */
    private List<JsonObject> disruptions(java.util.function.Predicate<Route> route, List<String> stops, boolean colours) {
        List<String> severities = List.of("High", "Medium", "Low");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.disruptions.getAsJsonArray("disruptions")) {
            JsonObject d = e.getAsJsonObject();
            String end = str(d, "endTime");
            if (end != null && !ZonedDateTime.parse(end).isAfter(b.now())) continue;
            List<Route> routes = new ArrayList<>();
            for (String id : Data.strings(d.getAsJsonArray("routes"))) routes.add(data.routes.get(id));
            if (routes.stream().noneMatch(route) && Data.strings(d.getAsJsonArray("stops")).stream().noneMatch(stops::contains)) continue;
            List<JsonObject> named = new ArrayList<>();
            for (Route x : routes) named.add(colours ? obj("routeName", x.name(), "routeColor", x.color(), "routeTextColor", x.textColor()) : obj("routeName", x.name()));
            out.add(obj("disruptionId", str(d, "disruptionId"), "startTime", str(d, "startTime"), "endTime", end, "title", str(d, "title"),
                    "severity", str(d, "severity"), "body", str(d, "body"), "affects", str(d, "affects"), "consequence", str(d, "consequence"),
                    "reason", str(d, "reason"), "externalUrl", str(d, "externalUrl"), "routes", named));
        }
        out.sort(Comparator.comparingInt(d -> severities.indexOf(str(d, "severity"))));
        return out;
    }

    /** The calls of the trip that an arrival's token ("tripId:stopId") names, in order, with the route's line. */
    private Object stopCalls(Req r) {
        String[] token = r.p("token").split(":", 2);
        Trip t = trip(token[0]);
        List<String> stops = t.route().stops(t.direction());
        List<JsonObject> calls = new ArrayList<>();
        List<double[]> line = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            Stop s = data.stops.get(stops.get(i));
            calls.add(obj("stopId", s.id(), "stopName", s.name(), "expected", t.at(i), "isRTI", false, "stop", stop(s)));
            line.add(new double[] {s.lat(), s.lon()});
        }
        return obj("token", r.p("token"), "name", t.route().name(), "destination", t.route().headsign(t.direction(), data),
                "referenceStopId", token.length > 1 ? token[1] : null, "stopCalls", calls, "polyline", polyline(line));
    }

    // Vehicles: one per running trip, placed between its stops by the timetable.

    private Object vehicles(Req r) {
        ZonedDateTime now = b.now();
        List<JsonObject> out = new ArrayList<>();
        for (Object[] v : running(r.qd("minLatitude"), r.qd("maxLatitude"), r.qd("minLongitude"), r.qd("maxLongitude"),
                r.q("routeId"), r.q("operatorIds"), r.q("direction"))) {
            Trip t = (Trip) v[0];
            double[] p = (double[]) v[1];
            out.add(obj("vehicleId", t.id(), "vehicleRef", t.id(), "vehicleDescription", t.route().vehicleType() + " " + t.route().name(),
                    "vehicleType", t.route().vehicleType(), "routeName", t.route().name(), "routeColor", t.route().color(),
                    "routeTextColor", t.route().textColor(), "direction", t.direction(), "scheduledTripStartTime", t.start(),
                    "destination", t.route().headsign(t.direction(), data), "routeId", t.route().id(), "tripId", t.id(),
                    "agencyId", t.route().agencyId(),
                    "position", obj("latitude", p[0], "longitude", p[1], "timestamp", now, "bearing", p[2]),
                    "reported", now, "received", now, "nextStopId", t.route().stops(t.direction()).get((int) p[3]), "_links", List.of()));
        }
        return items(out);
    }

    /** {trip, position} of each trip running now inside the box, filtered by route (id or name), operators (comma list) and direction. */
    private List<Object[]> running(double minLat, double maxLat, double minLon, double maxLon, String route, String operatorIds, String direction) {
        Set<String> operators = densities(operatorIds);
        ZonedDateTime now = b.now();
        List<Object[]> out = new ArrayList<>();
        for (Trip t : tripsBetween(now, now)) {
            if (route != null && !t.route().id().equals(route) && !t.route().name().equals(route)) continue;
            if (!operators.isEmpty() && !operators.contains(t.route().agencyId().toLowerCase())) continue;
            if (direction != null && !t.direction().equalsIgnoreCase(direction)) continue;
            double[] p = position(t, now);
            if (p[0] >= minLat && p[0] <= maxLat && p[1] >= minLon && p[1] <= maxLon) out.add(new Object[] {t, p});
        }
        return out;
    }

    /** The Bus Open Data Service feed (bods/BodsService): the same vehicles as SIRI-VM XML; boundingBox is minLon,minLat,maxLon,maxLat. */
    private Object bods(Req r) {
        if (r.q("api_key") == null) throw new Fail(401, "Unauthorized", "api_key is missing");
        String[] box = String.valueOf(r.q("boundingBox")).split(",");
        if (box.length != 4) throw new Fail(422, "InvalidParameter", "boundingBox");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Siri xmlns=\"http://www.siri.org.uk/siri\" version=\"2.0\">"
                + "<ServiceDelivery><ResponseTimestamp>" + b.now().format(Backend.TIME) + "</ResponseTimestamp><VehicleMonitoringDelivery>");
        try {
            for (Object[] v : running(Double.parseDouble(box[1]), Double.parseDouble(box[3]), Double.parseDouble(box[0]), Double.parseDouble(box[2]),
                    r.q("lineRef"), r.q("operatorRef"), null)) {
                Trip t = (Trip) v[0];
                double[] p = (double[]) v[1];
                xml.append("<VehicleActivity><RecordedAtTime>").append(b.now().format(Backend.TIME)).append("</RecordedAtTime><MonitoredVehicleJourney>")
                        .append("<LineRef>").append(t.route().name()).append("</LineRef><PublishedLineName>").append(t.route().name())
                        .append("</PublishedLineName><OperatorRef>").append(t.route().agencyId()).append("</OperatorRef><DestinationName>")
                        .append(t.route().headsign(t.direction(), data)).append("</DestinationName><VehicleLocation><Longitude>").append(p[1])
                        .append("</Longitude><Latitude>").append(p[0]).append("</Latitude></VehicleLocation><Bearing>").append(Math.round(p[2]))
                        .append("</Bearing><VehicleRef>").append(t.id()).append("</VehicleRef></MonitoredVehicleJourney></VehicleActivity>");
            }
        } catch (NumberFormatException e) {
            throw new Fail(422, "InvalidParameter", "boundingBox");
        }
        xml.append("</VehicleMonitoringDelivery></ServiceDelivery></Siri>");
        return new Res(200, xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/xml; charset=utf-8");
    }

    /** {latitude, longitude, bearing, index of the next stop} of [t] at [when]. */
    private double[] position(Trip t, ZonedDateTime when) {
        List<String> stops = t.route().stops(t.direction());
        for (int i = 1; i < stops.size(); i++) {
            ZonedDateTime a = t.at(i - 1), z = t.at(i);
            if (when.isAfter(z)) continue;
            double span = Math.max(1, ChronoUnit.SECONDS.between(a, z));
            double f = Math.max(0, Math.min(1, ChronoUnit.SECONDS.between(a, when) / span));
            Stop s0 = data.stops.get(stops.get(i - 1)), s1 = data.stops.get(stops.get(i));
            double bearing = Math.toDegrees(Math.atan2(s1.lon() - s0.lon(), s1.lat() - s0.lat()));
            return new double[] {s0.lat() + (s1.lat() - s0.lat()) * f, s0.lon() + (s1.lon() - s0.lon()) * f, (bearing + 360) % 360, i};
        }
        Stop last = data.stops.get(stops.get(stops.size() - 1));
        return new double[] {last.lat(), last.lon(), 0, stops.size() - 1};
    }

    private Object vehicleDetails(String tag) {
        Trip t = trip(tag);
        boolean tram = t.route().vehicleType().equals("Tram");
        return obj("vehicleId", t.id(), "vehicleRef", t.id(), "name", t.route().vehicleType() + " " + t.route().name(),
                "vehicleSubType", tram ? "RegTram" : "StandardBus", "primaryColor", t.route().color(), "tag", tag,
                "agencyId", t.route().agencyId(), "capacity", t.route().capacity(),
                "ticketTypes", obj("mobile", true, "smartcard", true, "onboard", !tram),
                "paymentMethods", obj("mobile", true, "contactless", true),
                "accessibility", obj("wheelchairAccessible", true, "lowFloor", true, "audioAnnouncements", true, "wheelchairSpaces", 1,
                        "visualAnnouncements", true, "rampType", "Powered", "prioritySeating", true),
                "features", obj("wifi", false, "usbCharging", !tram), "_links", List.of());
    }

    // Journeys: direct trips, or two trips with a change at the same or a nearby stop.

    private Object journeys(Req r) {
        JsonObject body = r.obj();
        Stop origin = node(body.getAsJsonObject("origin"), "OriginNotFound");
        Stop destination = node(body.getAsJsonObject("destination"), "DestinationNotFound");
        JsonObject time = body.has("journeyTime") && body.get("journeyTime").isJsonObject() ? body.getAsJsonObject("journeyTime") : null;
        ZonedDateTime when = time == null ? b.now() : LocalDateTime.parse(need(time, "travelTime")).atZone(b.zone);
        boolean arriveBy = time != null && "ArriveBy".equals(str(time, "mode"));
        // Up to half a day ahead: after the last bus of the night, the first ones of the morning.
        List<Trip> trips = tripsBetween(when.minusHours(4), when.plusHours(12));
        // The modes the journeys may use (the planner's filter keys, "bus", "tram", ...: a route's vehicle type); none, every mode.
        Set<String> modes = new HashSet<>();
        if (body.has("modes")) body.getAsJsonArray("modes").forEach(m -> modes.add(m.getAsString().toLowerCase()));
        if (!modes.isEmpty()) trips.removeIf(t -> !modes.contains(t.route().vehicleType().toLowerCase()));
        List<List<Object[]>> found = new ArrayList<>();
        for (Trip first : trips) {
            List<String> stops = first.route().stops(first.direction());
            int i = stops.indexOf(origin.id());
            if (i < 0) continue;
            int j = stops.indexOf(destination.id());
            if (j > i) {
                found.add(List.<Object[]>of(leg(first, i, j)));
                continue;
            }
            for (int k = i + 1; k < stops.size(); k++) {
                Stop change = data.stops.get(stops.get(k));
                ZonedDateTime ready = first.at(k).plusMinutes(2);
                Object[] best = null;
                for (Trip second : trips) {
                    if (second.route() == first.route()) continue;
                    List<String> s2 = second.route().stops(second.direction());
                    int to = s2.indexOf(destination.id());
                    for (int m = 0; m < to; m++) {
                        Stop board = data.stops.get(s2.get(m));
                        double walk = metres(change.lat(), change.lon(), board.lat(), board.lon());
                        if (walk > 300 || second.at(m).isBefore(ready.plusMinutes((long) (walk / 80)))) continue;
                        if (best == null || second.at(to).isBefore(((Trip) best[0]).at((int) best[2]))) best = new Object[] {second, m, to};
                    }
                }
                if (best != null) found.add(List.<Object[]>of(leg(first, i, k), leg((Trip) best[0], (int) best[1], (int) best[2])));
            }
        }
        List<List<Object[]>> chosen = new ArrayList<>();
        for (List<Object[]> j : found) {
            ZonedDateTime dep = departs(j), arr = arrives(j);
            if (arriveBy ? !arr.isAfter(when) : !dep.isBefore(when)) chosen.add(j);
        }
        Comparator<List<Object[]>> order = arriveBy ? Comparator.comparing(this::departs).reversed() : Comparator.comparing(this::arrives);
        chosen.sort(order.thenComparing(List::size));
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (List<Object[]> j : chosen) {
            if (out.size() == 3) break;
            if (!seen.add(departs(j) + "|" + arrives(j))) continue;
            List<JsonObject> segments = new ArrayList<>();
            for (Object[] leg : j) segments.add(segment(leg));
            out.add(obj("arrivalTime", arrives(j), "departureTime", departs(j), "segments", segments));
        }
        if (out.isEmpty()) throw new Fail(422, "NoPossibleRoute", origin.id() + " to " + destination.id());
        return obj("journeys", out, "origin", stopNode(origin), "destination", stopNode(destination), "attributions", List.of());
    }

    private static Object[] leg(Trip t, int from, int to) {
        return new Object[] {t, from, to};
    }

    private ZonedDateTime departs(List<Object[]> j) {
        return ((Trip) j.get(0)[0]).at((int) j.get(0)[1]);
    }

    private ZonedDateTime arrives(List<Object[]> j) {
        Object[] last = j.get(j.size() - 1);
        return ((Trip) last[0]).at((int) last[2]);
    }

    /** The request node's stop: its journeyNodeId ("stop:ID"), else the stop nearest its location (within 1 km). */
    private Stop node(JsonObject node, String code) {
        if (node == null) throw new Fail(404, code, "missing");
        String id = str(node, "journeyNodeId");
        if (id != null && data.stops.containsKey(id.replaceFirst("^stop:", ""))) return data.stops.get(id.replaceFirst("^stop:", ""));
        JsonObject loc = node.getAsJsonObject("location");
        if (loc == null) throw new Fail(404, code, "no location");
        double lat = loc.get("latitude").getAsDouble(), lon = loc.get("longitude").getAsDouble();
        Stop best = null;
        for (Stop s : data.stops.values()) {
            if (best == null || metres(lat, lon, s.lat(), s.lon()) < metres(lat, lon, best.lat(), best.lon())) best = s;
        }
        if (best == null || metres(lat, lon, best.lat(), best.lon()) > 1000) throw new Fail(404, code, "no stop near " + lat + "," + lon);
        return best;
    }

    private JsonObject stopNode(Stop s) {
        return obj("itemType", "TransitStop", "journeyNodeId", "stop:" + s.id(), "name", s.name(), "transitStop", stop(s));
    }

    private JsonObject segment(Object[] leg) {
        Trip t = (Trip) leg[0];
        int from = (int) leg[1], to = (int) leg[2];
        List<String> stops = t.route().stops(t.direction());
        List<JsonObject> calling = new ArrayList<>();
        List<double[]> points = new ArrayList<>();
        double distance = 0;
        for (int i = from; i <= to; i++) {
            Stop s = data.stops.get(stops.get(i));
            if (!points.isEmpty()) distance += metres(points.get(points.size() - 1)[0], points.get(points.size() - 1)[1], s.lat(), s.lon());
            points.add(new double[] {s.lat(), s.lon()});
            // The calling points are the stops between the leg's ends (the app counts and marks the ends apart).
            if (i > from && i < to) calling.add(obj("name", s.name(), "arrivalTime", t.at(i), "location", obj("latitude", s.lat(), "longitude", s.lon())));
        }
        return obj("arrivalTime", t.at(to), "departureTime", t.at(from),
                "start", stopNode(data.stops.get(stops.get(from))), "end", stopNode(data.stops.get(stops.get(to))),
                "mode", obj("name", t.route().name(), "type", t.route().vehicleType().equals("Tram") ? "TRAM" : "BUS", "isFixedRoute", true,
                        "icon", obj("iconKey", "stop_" + t.route().vehicleType().toLowerCase(), "backgroundColor", t.route().color())),
                "color", t.route().color(), "textColor", t.route().textColor(), "label", t.route().name(),
                "distance", Math.round(distance), "polyline", polyline(points),
                "summary", t.route().name() + " to " + t.route().headsign(t.direction(), data),
                "disruptions", disruptions(t.route()::equals, stops.subList(from, to + 1), false),
                "callingPoints", calling);
    }

    /** Google's encoded polyline of [points]. */
    static String polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lon = Math.round(p[1] * 1e5);
            for (long v : new long[] {lat - lastLat, lon - lastLon}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                while (e >= 0x20) {
                    out.append((char) ((0x20 | (e & 0x1f)) + 63));
                    e >>= 5;
                }
                out.append((char) (e + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Passenger events (check-in and check-out on a vehicle) and the trips made of them.

    private Object passengerEvents(Req r) {
        State.Account a = r.user();
        JsonElement body = r.json();
        if (!body.isJsonArray()) throw new Fail(422, "InvalidBody", "a list of events was expected");
        List<State.PassengerEvent> events = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            State.PassengerEvent ev = new State.PassengerEvent();
            ev.type = need(o, "type");
            if (!ev.type.equals("CheckIn") && !ev.type.equals("CheckOut")) throw new Fail(422, "InvalidEventType", ev.type);
            ev.eventId = str(o, "eventId") != null ? str(o, "eventId") : Backend.id();
            ev.accountId = a.accountId;
            ev.tag = str(o, "tag");
            ev.timestamp = Backend.time(need(o, "timestamp")).format(Backend.TIME);
            if (o.has("location") && o.get("location").isJsonObject()) {
                ev.latitude = o.getAsJsonObject("location").get("latitude").getAsDouble();
                ev.longitude = o.getAsJsonObject("location").get("longitude").getAsDouble();
            }
            events.add(ev);
        }
        // An event sent again (same eventId) counts once.
        events.forEach(ev -> b.state.passengerEvents.putIfAbsent(ev.eventId, ev));
        b.state.save();
        return null;
    }

    /** The user's trips, newest first: each check-in up to the next check-out (in progress without one). */
    private Object passengerTrips(Req r) {
        State.Account a = r.user();
        ZonedDateTime from = r.q("from") == null ? null : Backend.time(r.q("from")), to = r.q("to") == null ? null : Backend.time(r.q("to"));
        int limit = r.q("limit") == null ? 50 : (int) r.qd("limit");
        List<State.PassengerEvent> events = new ArrayList<>(b.state.passengerEvents.values().stream()
                .filter(e -> e.accountId.equals(a.accountId)).toList());
        events.sort(Comparator.comparing(e -> ZonedDateTime.parse(e.timestamp)));
        List<State.PassengerEvent[]> pairs = new ArrayList<>();
        State.PassengerEvent open = null;
        for (State.PassengerEvent e : events) {
            if (e.type.equals("CheckIn")) {
                if (open != null) pairs.add(new State.PassengerEvent[] {open, null});
                open = e;
            } else if (open != null) {
                pairs.add(new State.PassengerEvent[] {open, e});
                open = null;
            }
        }
        if (open != null) pairs.add(new State.PassengerEvent[] {open, null});
        List<JsonObject> out = new ArrayList<>();
        for (int i = pairs.size() - 1; i >= 0 && out.size() < limit; i--) {
            ZonedDateTime start = ZonedDateTime.parse(pairs.get(i)[0].timestamp);
            if ((from == null || !start.isBefore(from)) && (to == null || !start.isAfter(to))) out.add(passengerTrip(pairs.get(i)[0], pairs.get(i)[1]));
        }
        return items(out);
    }

    private JsonObject passengerTrip(State.PassengerEvent in, State.PassengerEvent out) {
        Trip t = null;
        try {
            if (in.tag != null) t = trip(in.tag);
        } catch (Fail notATrip) {
            // a tag that names no timetabled trip: the trip has no route
        }
        Stop first = eventStop(in, t), last = out == null ? null : eventStop(out, t);
        JsonObject agency = t == null ? null : data.agencies.get(t.route().agencyId());
        JsonObject token = obj("type", "Unknown", "description", "Mobile ticket");
        List<double[]> line = new ArrayList<>();
        line.add(new double[] {first.lat(), first.lon()});
        if (last != null) line.add(new double[] {last.lat(), last.lon()});
        return obj("passengerTripId", in.eventId, "status", out == null ? "InProgress" : "Completed",
                "vehicleType", t == null ? first.type() : t.route().vehicleType(),
                "agency", agency == null ? null : obj("agencyId", str(agency, "agencyId"), "name", str(agency, "name"),
                        "color", str(agency, "primaryColor"), "textColor", str(agency, "primaryColorCompliment")),
                "route", t == null ? null : obj("name", t.route().name(), "routeId", t.route().id(), "color", t.route().color(),
                        "textColor", t.route().textColor(), "destination", t.route().headsign(t.direction(), data)),
                "start", obj("time", in.timestamp, "node", stopNode(first), "travelToken", token),
                "end", out == null ? null : obj("time", out.timestamp, "node", stopNode(last), "travelToken", token),
                "polyline", polyline(line), "_links", List.of());
    }

    /** The stop nearest where the event happened: its location, else the vehicle's place by the timetable. */
    private Stop eventStop(State.PassengerEvent e, Trip t) {
        double lat, lon;
        if (e.latitude != null) {
            lat = e.latitude;
            lon = e.longitude;
        } else if (t != null) {
            double[] p = position(t, ZonedDateTime.parse(e.timestamp));
            lat = p[0];
            lon = p[1];
        } else {
            return data.stops.values().iterator().next();
        }
        Stop best = null;
        for (Stop s : data.stops.values()) {
            if (best == null || metres(lat, lon, s.lat(), s.lon()) < metres(lat, lon, best.lat(), best.lon())) best = s;
        }
        return best;
    }

    // Alerts and icons.

    private static JsonObject display(JsonObject type) {
        return obj("icon", obj("iconKey", str(type, "iconKey"), "backgroundColor", str(type, "color")),
                "color", str(type, "color"), "textColor", str(type, "textColor"));
    }

    /** The icons as a zip of one-colour PNGs named KEY.png, sized for ?res=; 204 when none changed since ?timestamp=. */
    private Object icons(Req r) throws Exception {
        ZonedDateTime updated = ZonedDateTime.parse(str(data.icons, "updated"));
        String since = r.q("timestamp");
        if (since != null) {
            ZonedDateTime last;
            try {
                last = ZonedDateTime.parse(since);
            } catch (RuntimeException e) {
                last = null; // LocalDateTime.MIN formatted: nothing fetched yet
            }
            if (last != null && !last.isBefore(updated)) return new Res(204, null, "application/zip");
        }
        int size = switch (r.q("res") == null ? "mdpi" : r.q("res")) {
            case "ldpi" -> 18;
            case "hdpi" -> 36;
            case "xhdpi" -> 48;
            case "xxhdpi" -> 72;
            case "xxxhdpi" -> 96;
            default -> 24;
        };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement e : data.icons.getAsJsonArray("icons")) {
                zip.putNextEntry(new ZipEntry(str(e.getAsJsonObject(), "key") + ".png"));
                zip.write(png(size, Integer.parseInt(str(e.getAsJsonObject(), "color").substring(1), 16)));
                zip.closeEntry();
            }
        }
        return new Res(200, bytes.toByteArray(), "application/zip");
    }

    /** A [size]-square PNG of one colour (0xRRGGBB). */
    static byte[] png(int size, int rgb) throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws Exception {
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // Reservations: seats on a reservable route's trip, up to its capacity.

    private Route reservable(String id) {
        Route route = data.routes.get(id.replaceFirst("_(Outbound|Inbound)$", ""));
        if (route == null || !route.reservable()) throw new Fail(404, "RouteNotFound", id);
        return route;
    }

    private JsonObject reservableStop(Stop s, boolean enabled) {
        return obj("stopId", s.id(), "stopName", s.name(), "stopIndicator", s.indicator(), "enabled", enabled);
    }

    private int seatsTaken(String tripId) {
        int taken = 0;
        for (State.Reservation x : b.state.reservations.values()) if (!x.cancelled && x.reservableTripId.equals(tripId)) taken += x.seats;
        return taken;
    }

    private static int passengers(JsonElement list) {
        int n = 0;
        if (list != null && list.isJsonArray()) for (JsonElement p : list.getAsJsonArray()) n += p.getAsJsonObject().get("count").getAsInt();
        return n;
    }

    private Object reservableTrips(Req r) {
        r.user();
        JsonObject body = r.obj();
        Route route = reservable(need(body, "reservableRouteId"));
        String direction = direction(need(body, "direction"));
        List<String> stops = route.stops(direction);
        int from = stops.indexOf(need(body, "originStopId")), to = stops.indexOf(need(body, "destinationStopId"));
        if (from < 0 || to <= from) throw new Fail(422, "InvalidStops", "origin and destination must be on the route, in order");
        int wanted = Math.max(1, passengers(body.get("passengers")));
        LocalDate day = LocalDate.parse(need(body, "date"));
        List<JsonObject> out = new ArrayList<>();
        for (Trip t : trips(route, day)) {
            if (!t.direction().equals(direction)) continue;
            int available = Math.max(0, route.capacity() - seatsTaken(t.id()));
            boolean open = available >= wanted && t.at(from).isAfter(b.now());
            out.add(obj("reservableRouteId", route.id() + "_" + direction, "reservableTripId", t.id(), "routeName", route.name(),
                    "origin", reservableStop(data.stops.get(stops.get(from)), true),
                    "destination", reservableStop(data.stops.get(stops.get(to)), true),
                    "scheduledTripStartTime", t.at(from), "scheduledTripEndTime", t.at(to), "availableSeats", available,
                    "capacity", route.capacity(), "status", open ? "Reservable" : "NotReservable"));
        }
        return obj("items", out);
    }

    private Object book(Req r) {
        State.Account user = r.user();
        JsonElement items = r.obj().get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw new Fail(422, "MissingField", "items");
        List<State.Reservation> made = new ArrayList<>();
        Map<String, Integer> asked = new LinkedHashMap<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            Trip t = trip(need(item, "reservableTripId"));
            if (!t.route().reservable()) throw new Fail(404, "RouteNotFound", t.route().id());
            List<String> stops = t.route().stops(t.direction());
            int from = stops.indexOf(need(item, "originStopId")), to = stops.indexOf(need(item, "destinationStopId"));
            if (from < 0 || to <= from) throw new Fail(422, "InvalidStops", "origin and destination must be on the trip, in order");
            if (!t.at(from).isAfter(b.now())) throw new Fail(409, "TripDeparted", t.id());
            int seats = passengers(item.get("passengers"));
            if (seats < 1) throw new Fail(422, "MissingField", "passengers");
            asked.merge(t.id(), seats, Integer::sum);
            if (seatsTaken(t.id()) + asked.get(t.id()) > t.route().capacity()) throw new Fail(409, "NotEnoughSeats", t.id());
            State.Reservation x = new State.Reservation();
            x.reservationId = Backend.id();
            x.accountId = user.accountId;
            x.reservableTripId = t.id();
            x.routeId = t.route().id();
            x.direction = t.direction();
            x.originStopId = stops.get(from);
            x.destinationStopId = stops.get(to);
            x.start = t.at(from).format(Backend.TIME);
            x.end = t.at(to).format(Backend.TIME);
            x.seats = seats;
            for (JsonElement p : item.getAsJsonArray("passengers")) x.passengers.add(Backend.GSON.fromJson(p, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {}.getType()));
            made.add(x);
        }
        made.forEach(x -> b.state.reservations.put(x.reservationId, x));
        b.state.save();
        return reservations(made);
    }

    private JsonObject reservations(List<State.Reservation> list) {
        List<JsonObject> out = new ArrayList<>();
        for (State.Reservation x : list) {
            Route route = data.routes.get(x.routeId);
            String status = x.cancelled ? "Cancelled" : ZonedDateTime.parse(x.end).isBefore(b.now()) ? "Expired" : "Reserved";
            List<JsonObject> passengers = new ArrayList<>();
            for (Map<String, Object> p : x.passengers) {
                passengers.add(obj("label", p.get("label"), "type", p.get("type"), "count", ((Number) p.get("count")).intValue()));
            }
            out.add(obj("reservationId", x.reservationId, "reservableTripId", x.reservableTripId, "routeName", route.name(),
                    "origin", reservationStop(x.originStopId), "destination", reservationStop(x.destinationStopId),
                    "scheduledTripStartTime", x.start, "scheduledTripEndTime", x.end, "status", status, "passengers", passengers));
        }
        return obj("items", out, "timestamp", b.now());
    }

    private JsonObject reservationStop(String id) {
        Stop s = data.stops.get(id);
        return obj("stopId", s.id(), "stopName", s.name(), "stopIndicator", s.indicator());
    }
}
