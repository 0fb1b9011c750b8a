// Stand-in for the event app's remote backend web service (and, at /linkedin/*, for the LinkedIn
// member profile API): a local HTTP server on 127.0.0.1 that does the real work on an in-memory state
// loaded from event-server.json beside this class. Test scope only.
package com.selvelor.selvelor_new.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The event server. Every /api call carries UserName and Password (JSON body or query string);
 * answers are computed from the state and the request, refusals are 4xx with {"Message": ...}.
 * Changes stay in memory until {@link #reset()}.
 */
public final class EventServer {
    private static EventServer instance;

    private static final String FEED_DATE = "dd-MM-yyyy hh:mm:ss SSS a";
    private static final String DAY_TIME = "dd-MM-yyyy hh:mm a";
    /** Points of the leaderboard features the scans give (profile is 1, QR contact 20). */
    private static final int AGENDA_SCAN_FEATURE = 2, EXHIBITOR_SCAN_FEATURE = 5;
    /** A 1x1 PNG served as the LinkedIn member's picture. */
    private static final String PICTURE =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private final Gson gson = new Gson();
    private final HttpServer http;
    private JsonObject state;

    /** A refusal: answered with this status and {"Message": message}. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private EventServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port once per JVM; later calls return the running one. */
    public static synchronized EventServer start(int port) {
        if (instance == null) {
            try {
                instance = new EventServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the event server on port " + port, e);
            }
        }
        return instance;
    }

    /** Runs the server by itself (port: the first argument, else 18080, the port of R.string.base_url). */
    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    /** Reloads the initial data, dropping every change. */
    public synchronized void reset() {
        try (InputStream in = EventServer.class.getResourceAsStream("event-server.json")) {
            if (in == null) {
                throw new IllegalStateException("event-server.json is not on the class path");
            }
            state = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the current state, for tests to read. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> p = params(exchange);
            Object answer;
            synchronized (this) {
                answer = route(path, p);
            }
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "image/png";
            } else {
                body = gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal r) {
            status = r.status;
            body = gson.toJson(message(r.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            body = gson.toJson(message("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters and the JSON object body's members, as strings. */
    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject json;
            try {
                json = gson.fromJson(text, JsonObject.class);
            } catch (RuntimeException e) {
                throw new Refusal(400, "The request body is not valid JSON");
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return p;
    }

    private Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/linkedin/profile":
                return state.getAsJsonObject("LinkedInProfile").deepCopy();
            case "/linkedin/picture.png":
                return Base64.getDecoder().decode(PICTURE);
            default:
                break;
        }
        refuseIf(!path.startsWith("/api/"), 404, "Not found: " + path);
        JsonObject me = authenticate(p);
        switch (path) {
            case "/api/login": return login(me);
            case "/api/events/past": return pastEvents(me);
            case "/api/events/details": return eventDetails(me, p);
            case "/api/admin/statistics": return statistics(me, p);
            case "/api/scan": return scan(me, p);
            case "/api/contacts/add": return addContact(me, p);
            case "/api/agenda/toggle": return toggleAgenda(me, p);
            case "/api/feeds/delete": return deleteFeed(me, p);
            case "/api/feeds/edit": return editFeed(me, p);
            case "/api/profile": return profile(me, p);
            case "/api/profile/update": return updateProfile(me, p);
            case "/api/search/people": return searchPeople(p);
            case "/api/directory/meeting": return meetingDirectory(me, p);
            default: throw new Refusal(404, "Not found: " + path);
        }
    }

    private JsonObject authenticate(Map<String, String> p) {
        String user = p.getOrDefault("UserName", ""), password = p.getOrDefault("Password", "");
        JsonObject person = find(state.getAsJsonArray("People"),
                o -> str(o.getAsJsonObject(), "UserName").equalsIgnoreCase(user.trim())
                        && str(o.getAsJsonObject(), "Password").equals(password));
        refuseIf(user.trim().isEmpty() || person == null, 401, "Invalid user name or password");
        return person;
    }

    private JsonObject login(JsonObject me) {
        return copy(me, "PersonId", "FirstName", "LastName", "IsRestricted");
    }

    private JsonArray pastEvents(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("Events")) {
            JsonObject event = e.getAsJsonObject();
            JsonObject row = copy(event, "ConferenceId", "ConferenceName", "StartDate", "City", "Location",
                    "ConferenceLogoSmall");
            row.addProperty("IsMyEventOrCommunity", member(event, me) != null);
            out.add(row);
        }
        return out;
    }

    private JsonObject eventDetails(JsonObject me, Map<String, String> p) {
        JsonObject event = event(p), member = member(event, me);
        int id = num(me, "PersonId");
        JsonObject info = copy(event, "ConferenceId", "ConferenceName", "ConferenceBanner", "Description", "StartDate",
                "EndDate", "StartTime", "EndTime", "Location", "City", "MeraEventId", "EnablePIN", "RegistrationText");
        info.addProperty("RegistrationNo", member == null ? "" : str(member, "RegistrationNo"));
        info.addProperty("IsMyEventOrCommunity", member != null);
        info.addProperty("IsAdmin", member != null && bool(member, "IsAdmin"));

        List<JsonObject> sessions = list(event.getAsJsonArray("Sessions"));
        sessions.sort(Comparator.comparingLong(s -> millis(str(s, "SessionDate") + " " + str(s, "StartTime"), DAY_TIME)));
        JsonArray agenda = new JsonArray();
        for (JsonObject s : sessions) {
            JsonObject row = copy(s, "SessionId", "SessionName", "SessionDate", "StartTime", "EndTime", "Location");
            row.addProperty("Duration", str(s, "StartTime") + " - " + str(s, "EndTime"));
            row.addProperty("IsInPersonalAgenda", pair(event, "Bookmarks", id, "SessionId", num(s, "SessionId")) != null);
            row.addProperty("CheckedIn", pair(event, "CheckIns", id, "SessionId", num(s, "SessionId")) != null);
            agenda.add(row);
        }

        List<JsonObject> feeds = list(event.getAsJsonArray("Feeds"));
        feeds.sort(Comparator.comparingLong((JsonObject f) -> millis(str(f, "Date"), FEED_DATE)).reversed());
        JsonArray feedRows = new JsonArray();
        for (JsonObject f : feeds) {
            JsonObject poster = personById(num(f, "PersonId"));
            JsonObject row = copy(f, "StatusId", "PersonId", "Date", "Message");
            row.addProperty("FullName", poster == null ? "" : fullName(poster));
            row.addProperty("PersonPhotoPath", poster == null ? "" : str(poster, "PhotoPath"));
            JsonArray likes = f.getAsJsonArray("LikedBy"), comments = f.getAsJsonArray("Comments");
            row.addProperty("IsFeedLiked", find(likes, l -> l.getAsInt() == id) != null);
            row.addProperty("IsFeedCommented", find(comments, c -> num(c.getAsJsonObject(), "PersonId") == id) != null);
            row.addProperty("LikesCount", likes.size());
            row.addProperty("CommentsCount", comments.size());
            feedRows.add(row);
        }

        return obj("EventInfo", info, "Agenda", agenda, "ServiceFeeds", feedRows,
                "LeaderBoardSettings", event.getAsJsonArray("LeaderBoardSettings").deepCopy(),
                "FeatureOptions", event.getAsJsonArray("FeatureOptions").deepCopy());
    }

    /** Named counts over one event, or over all events for ConferenceId 0; admins only. */
    private JsonObject statistics(JsonObject me, Map<String, String> p) {
        int conferenceId = intParam(p, "ConferenceId");
        List<JsonObject> events = new ArrayList<>();
        if (conferenceId == 0) {
            boolean admin = false;
            for (JsonElement e : state.getAsJsonArray("Events")) {
                JsonObject member = member(e.getAsJsonObject(), me);
                admin |= member != null && bool(member, "IsAdmin");
                events.add(e.getAsJsonObject());
            }
            refuseIf(!admin, 403, "Only event admins can view statistics");
        } else {
            JsonObject event = event(p), member = member(event, me);
            refuseIf(member == null || !bool(member, "IsAdmin"), 403, "Only event admins can view statistics");
            events.add(event);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (conferenceId == 0) {
            counts.put("Events", events.size());
        }
        String[][] names = {{"Members", "Members"}, {"Sessions", "Sessions"}, {"Exhibitors", "Exhibitors"},
                {"My Agenda Bookmarks", "Bookmarks"}, {"Check-ins", "CheckIns"}, {"Scans", "Scans"},
                {"QR Contacts", "Contacts"}, {"News Feeds", "Feeds"}};
        int points = 0;
        for (JsonObject event : events) {
            for (String[] n : names) {
                counts.merge(n[0], event.getAsJsonArray(n[1]).size(), Integer::sum);
            }
            for (JsonElement s : event.getAsJsonArray("Scans")) {
                points += num(s.getAsJsonObject(), "Points");
            }
        }
        counts.put("Points Awarded", points);
        JsonObject out = new JsonObject();
        counts.forEach((name, count) -> out.addProperty(name, String.valueOf(count)));
        return out;
    }

    /** A session's or an exhibitor's access code, entered as a PIN or read from a QR/bar code. */
    private JsonObject scan(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        int id = num(me, "PersonId");
        String code = p.getOrDefault("AccessCode", "").trim(), feature = p.getOrDefault("ScannedFeature", "");
        refuseIf(code.isEmpty(), 400, "Access code is required");
        refuseIf(!feature.matches("PIN|QRCode|BarCode"), 400, "Unknown scanned feature: " + feature);
        refuseIf(feature.equals("PIN") && !bool(event, "EnablePIN"), 400, "PIN entry is not enabled for this event");
        Predicate<JsonElement> byCode = x -> str(x.getAsJsonObject(), "AccessCode").equalsIgnoreCase(code);
        JsonObject session = find(event.getAsJsonArray("Sessions"), byCode);
        JsonObject exhibitor = find(event.getAsJsonArray("Exhibitors"), byCode);
        refuseIf(session == null && exhibitor == null, 404, "Invalid access code");
        String key = session != null ? str(session, "AccessCode") : str(exhibitor, "AccessCode");
        refuseIf(find(event.getAsJsonArray("Scans"), s -> num(s.getAsJsonObject(), "PersonId") == id
                && str(s.getAsJsonObject(), "AccessCode").equals(key)) != null, 409, "You have already scanned this code");
        int points;
        String message;
        if (session != null) {
            refuseIf(pair(event, "CheckIns", id, "SessionId", num(session, "SessionId")) != null, 409,
                    "You are already checked in to this session");
            points = leaderboardPoints(event, AGENDA_SCAN_FEATURE);
            message = "Agenda Scanned Successfully.";
            event.getAsJsonArray("CheckIns").add(obj("PersonId", id, "SessionId", num(session, "SessionId")));
        } else {
            points = exhibitor.has("Points") ? num(exhibitor, "Points") : leaderboardPoints(event, EXHIBITOR_SCAN_FEATURE);
            message = "Exhibitor Scanned Successfully.";
        }
        event.getAsJsonArray("Scans").add(obj("PersonId", id, "AccessCode", key, "ScannedFeature", feature,
                "Kind", session != null ? "Session" : "Exhibitor", "Points", points));
        return obj("Message", message, "Points", points);
    }

    private JsonObject addContact(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        int id = num(me, "PersonId"), contactId;
        try {
            contactId = Integer.parseInt(p.getOrDefault("ContactId", "").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Invalid contact");
        }
        refuseIf(personById(contactId) == null, 404, "Contact not found");
        refuseIf(contactId == id, 400, "You cannot add yourself as a contact");
        refuseIf(pair(event, "Contacts", id, "ContactId", contactId) != null, 409, "Contact already added");
        event.getAsJsonArray("Contacts").add(obj("PersonId", id, "ContactId", contactId));
        return message("Contact added successfully.");
    }

    private JsonObject toggleAgenda(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        int id = num(me, "PersonId"), sessionId = intParam(p, "SessionId");
        refuseIf(find(event.getAsJsonArray("Sessions"), s -> num(s.getAsJsonObject(), "SessionId") == sessionId) == null,
                404, "Session not found");
        JsonArray bookmarks = event.getAsJsonArray("Bookmarks");
        JsonObject existing = pair(event, "Bookmarks", id, "SessionId", sessionId);
        if (existing != null) {
            bookmarks.remove(existing);
        } else {
            bookmarks.add(obj("PersonId", id, "SessionId", sessionId));
        }
        return obj("ResponseCode", existing == null,
                "Message", existing == null ? "Session added to My Agenda" : "Session removed from My Agenda");
    }

    private JsonObject deleteFeed(JsonObject me, Map<String, String> p) {
        JsonObject event = event(p), feed = ownFeed(event, me, p, "delete");
        event.getAsJsonArray("Feeds").remove(feed);
        return message("News feed deleted successfully.");
    }

    private JsonObject editFeed(JsonObject me, Map<String, String> p) {
        JsonObject event = event(p), feed = ownFeed(event, me, p, "edit");
        String text = p.getOrDefault("Message", "");
        refuseIf(text.trim().isEmpty(), 400, "Message is required");
        feed.addProperty("Message", text);
        return message("News feed updated successfully.");
    }

    private JsonObject profile(JsonObject me, Map<String, String> p) {
        refuseIf(intParam(p, "PersonId") != num(me, "PersonId"), 403, "PersonId does not match the signed-in person");
        JsonObject person = personById(intParam(p, "ProfilePersonId"));
        refuseIf(person == null, 404, "Profile not found");
        return copy(person, "PersonId", "FirstName", "LastName", "JobTitle", "CompanyName", "PhotoPath", "PersonalProfile",
                "Email", "Phone", "City", "Interests", "OneLiner", "FaceBookUrl", "Twitter", "LinkedIn");
    }

    private JsonObject updateProfile(JsonObject me, Map<String, String> p) {
        refuseIf(p.containsKey("PersonId") && intParam(p, "PersonId") != num(me, "PersonId"), 403,
                "PersonId does not match the signed-in person");
        refuseIf(p.containsKey("FirstName") && p.get("FirstName").trim().isEmpty(), 400, "First name is required");
        String[][] fields = {{"FirstName", "FirstName"}, {"LastName", "LastName"}, {"Designation", "JobTitle"},
                {"CompanyName", "CompanyName"}, {"Description", "PersonalProfile"}, {"Addressline1", "City"},
                {"LinkediIn", "LinkedIn"}};
        for (String[] f : fields) {
            if (p.containsKey(f[0])) {
                me.addProperty(f[1], p.get(f[0]).trim());
            }
        }
        String picture = p.getOrDefault("filestream", "");
        if (!picture.trim().isEmpty()) {
            try {
                Base64.getMimeDecoder().decode(picture);
            } catch (IllegalArgumentException e) {
                throw new Refusal(400, "The picture is not valid Base64");
            }
            me.addProperty("PhotoPath", "eventapp.example/UploadFiles/Profile/" + num(me, "PersonId") + "/"
                    + p.getOrDefault("filename", "ProfilePic.jpg"));
        }
        return message("Profile updated successfully.");
    }

    /** People whose name, job title or company contains SearchText (any case); seats for ConferenceId. */
    private JsonObject searchPeople(Map<String, String> p) {
        String text = p.getOrDefault("SearchText", "").trim().toLowerCase(Locale.ROOT);
        JsonObject event = p.containsKey("ConferenceId") && intParam(p, "ConferenceId") != 0 ? event(p) : null;
        JsonArray people = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("People")) {
            JsonObject person = e.getAsJsonObject();
            String haystack = fullName(person) + "\n" + str(person, "JobTitle") + "\n" + str(person, "CompanyName");
            if (haystack.toLowerCase(Locale.ROOT).contains(text)) {
                people.add(directoryRow(event, person, false));
            }
        }
        return obj("People", people);
    }

    private JsonArray meetingDirectory(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        JsonArray out = new JsonArray();
        for (JsonElement m : event.getAsJsonArray("Members")) {
            int id = num(m.getAsJsonObject(), "PersonId");
            JsonObject person = personById(id);
            if (id != num(me, "PersonId") && person != null) {
                out.add(directoryRow(event, person, true));
            }
        }
        return out;
    }

    private JsonObject directoryRow(JsonObject event, JsonObject person, boolean privacy) {
        JsonObject row = copy(person, "PersonId", "JobTitle", "CompanyName", "PhotoPath");
        row.addProperty("FullName", fullName(person));
        JsonObject member = event == null ? null : member(event, person);
        row.addProperty("RegistrationText", member == null ? "" : str(event, "RegistrationText"));
        row.addProperty("RegistrationNo", member == null ? "" : str(member, "RegistrationNo"));
        if (privacy) {
            row.add("ConferencePrivacySettings", obj("CanRequestMeeting", bool(person, "CanRequestMeeting")));
        }
        return row;
    }

    private JsonObject ownFeed(JsonObject event, JsonObject me, Map<String, String> p, String action) {
        int feedId = intParam(p, "NewsFeedId");
        JsonObject feed = find(event.getAsJsonArray("Feeds"), f -> num(f.getAsJsonObject(), "StatusId") == feedId);
        refuseIf(feed == null, 404, "News feed not found");
        JsonObject member = member(event, me);
        refuseIf(num(feed, "PersonId") != num(me, "PersonId") && (member == null || !bool(member, "IsAdmin")), 403,
                "Only the poster or an admin of the event can " + action + " this news feed");
        return feed;
    }

    private JsonObject event(Map<String, String> p) {
        int id = intParam(p, "ConferenceId");
        JsonObject event = find(state.getAsJsonArray("Events"), e -> num(e.getAsJsonObject(), "ConferenceId") == id);
        refuseIf(event == null, 404, "Event not found");
        return event;
    }

    private JsonObject memberEvent(JsonObject me, Map<String, String> p) {
        JsonObject event = event(p);
        refuseIf(member(event, me) == null, 403, "You are not a member of this event");
        return event;
    }

    private JsonObject member(JsonObject event, JsonObject person) {
        int id = num(person, "PersonId");
        return find(event.getAsJsonArray("Members"), m -> num(m.getAsJsonObject(), "PersonId") == id);
    }

    /** The entry of the event's list with this PersonId and key = value, or null. */
    private JsonObject pair(JsonObject event, String list, int personId, String key, int value) {
        return find(event.getAsJsonArray(list), e -> num(e.getAsJsonObject(), "PersonId") == personId
                && num(e.getAsJsonObject(), key) == value);
    }

    private JsonObject personById(int id) {
        return find(state.getAsJsonArray("People"), o -> num(o.getAsJsonObject(), "PersonId") == id);
    }

    private int leaderboardPoints(JsonObject event, int featureId) {
        JsonObject setting = find(event.getAsJsonArray("LeaderBoardSettings"),
                s -> num(s.getAsJsonObject(), "FeatureId") == featureId);
        return setting == null ? 0 : num(setting, "Points");
    }

    /** The first element matching, as an object (null if none); a primitive match gives an empty object. */
    private static JsonObject find(JsonArray array, Predicate<JsonElement> test) {
        for (JsonElement e : array) {
            if (test.test(e)) {
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                out.add(key, from.get(key).deepCopy());
            }
        }
        return out;
    }

    private static void refuseIf(boolean refused, int status, String message) {
        if (refused) {
            throw new Refusal(status, message);
        }
    }

    private static JsonObject message(String text) {
        return obj("Message", text);
    }

    /** An object of the key/value pairs given (values: JsonElement, Number, Boolean or String). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            out.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : value instanceof Number
                    ? new JsonPrimitive((Number) value) : value instanceof Boolean
                    ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value)));
        }
        return out;
    }

    private static int intParam(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, key + " is missing or not a number");
        }
    }

    private static long millis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String fullName(JsonObject person) {
        return (str(person, "FirstName") + " " + str(person, "LastName")).trim();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
