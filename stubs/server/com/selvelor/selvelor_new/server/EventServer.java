// Stand-in for the event app's server (and, at /linkedin/profile, for LinkedIn's member profile):
// an HTTP server on 127.0.0.1 that does the real work on an in-memory state loaded from
// event-server.json beside this class. Test scope; the start uses it too.
package com.selvelor.selvelor_new.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every /api call carries UserName and Password (JSON body or query string); refusals answer a 4xx
 * status with {"Message": ...}. Changes stay in memory until {@link #reset()}.
 */
public final class EventServer {
    private static final int AGENDA_SCAN_FEATURE = 2, EXHIBITOR_SCAN_FEATURE = 5;
    private static EventServer instance;
    private final Gson gson = new Gson();
    private JsonObject state;

    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Starts the server on the port once per process; later calls return the running one. */
    public static synchronized EventServer start(int port) {
        if (instance == null) {
            try {
                instance = new EventServer();
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                http.createContext("/", instance::handle);
                http.start();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the event server on port " + port, e);
            }
        }
        return instance;
    }

    private EventServer() {
        reset();
    }

    /** Reloads the initial data, dropping every change. */
    public synchronized void reset() {
        state = gson.fromJson(new InputStreamReader(EventServer.class.getResourceAsStream("event-server.json"),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** A copy of the current state, for tests to read. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            Map<String, String> p = params(exchange);
            synchronized (this) {
                answer = route(exchange.getRequestURI().getPath(), p);
            }
        } catch (Refusal r) {
            status = r.status;
            answer = message(r.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters and the JSON body's members, as strings. */
    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.trim().startsWith("{")) {
            gson.fromJson(text, JsonObject.class).entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
        }
        return p;
    }

    private JsonElement route(String path, Map<String, String> p) {
        // Unlike LinkedIn's profile API, which requires an OAuth access token, this answers any
        // request without credentials, with the one stored profile.
        if (path.equals("/linkedin/profile")) {
            return state.getAsJsonObject("LinkedInProfile");
        }
        JsonObject me = authenticate(p);
        switch (path) {
            case "/api/login": return copy(me, "PersonId", "FirstName", "LastName", "IsRestricted");
            case "/api/events/past": return pastEvents(me);
            case "/api/events/details": return eventDetails(me, p);
            case "/api/admin/statistics": return statistics(me, p);
            case "/api/scan": return scan(me, p);
            case "/api/contacts/add": return addContact(me, p);
            case "/api/contacts": return qrContacts(me, p);
            case "/api/meetings/request": return requestMeeting(me, p);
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
        JsonObject person = find(state.getAsJsonArray("People"),
                o -> str(o, "UserName").equalsIgnoreCase(p.getOrDefault("UserName", "").trim())
                        && str(o, "Password").equals(p.get("Password")));
        refuseIf(person == null, 401, "Invalid user name or password");
        return person;
    }

    private JsonArray pastEvents(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement event : state.getAsJsonArray("Events")) {
            JsonObject row = copy(event.getAsJsonObject(), "ConferenceId", "ConferenceName", "StartDate", "City",
                    "Location", "ConferenceLogoSmall");
            row.addProperty("IsMyEventOrCommunity", member(event.getAsJsonObject(), me) != null);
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
        JsonArray agenda = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("Sessions")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = copy(s, "SessionId", "SessionName", "SessionDate", "StartTime", "EndTime", "Location");
            row.addProperty("Duration", str(s, "StartTime") + " - " + str(s, "EndTime"));
            row.addProperty("IsInPersonalAgenda", entry(event, "Bookmarks", id, "SessionId", num(s, "SessionId")) != null);
            row.addProperty("CheckedIn", entry(event, "CheckIns", id, "SessionId", num(s, "SessionId")) != null);
            agenda.add(row);
        }
        JsonArray feeds = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("Feeds")) {
            JsonObject f = e.getAsJsonObject(), poster = person(num(f, "PersonId"));
            JsonObject row = copy(f, "StatusId", "PersonId", "Date", "Message");
            row.addProperty("FullName", fullName(poster));
            row.addProperty("PersonPhotoPath", str(poster, "PhotoPath"));
            row.addProperty("IsFeedLiked", f.getAsJsonArray("LikedBy").contains(new JsonPrimitive(id)));
            row.addProperty("IsFeedCommented", f.getAsJsonArray("Comments").contains(new JsonPrimitive(id)));
            row.addProperty("LikesCount", f.getAsJsonArray("LikedBy").size());
            row.addProperty("CommentsCount", f.getAsJsonArray("Comments").size());
            feeds.add(row);
        }
        return obj("EventInfo", info, "Agenda", agenda, "ServiceFeeds", feeds,
                "LeaderBoardSettings", event.get("LeaderBoardSettings"), "FeatureOptions", event.get("FeatureOptions"));
    }

    /** Counts over one event, or over all events for ConferenceId 0; for admins only. */
    private JsonObject statistics(JsonObject me, Map<String, String> p) {
        JsonArray events = new JsonArray();
        if (intParam(p, "ConferenceId") == 0) {
            events = state.getAsJsonArray("Events");
        } else {
            events.add(event(p));
        }
        boolean admin = false;
        Map<String, Integer> counts = new LinkedHashMap<>();
        String[][] names = {{"Members", "Members"}, {"Sessions", "Sessions"}, {"Exhibitors", "Exhibitors"},
                {"My Agenda Bookmarks", "Bookmarks"}, {"Check-ins", "CheckIns"}, {"Scans", "Scans"},
                {"QR Contacts", "Contacts"}, {"News Feeds", "Feeds"}};
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject(), member = member(event, me);
            admin |= member != null && bool(member, "IsAdmin");
            for (String[] name : names) {
                counts.merge(name[0], event.getAsJsonArray(name[1]).size(), Integer::sum);
            }
        }
        refuseIf(!admin, 403, "Only event admins can view statistics");
        JsonObject out = new JsonObject();
        counts.forEach((name, count) -> out.addProperty(name, String.valueOf(count)));
        return out;
    }

    /** A session's or an exhibitor's access code, entered as a PIN or read from a QR or bar code. */
    private JsonObject scan(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        int id = num(me, "PersonId");
        String code = p.getOrDefault("AccessCode", "").trim();
        Predicate<JsonObject> byCode = x -> str(x, "AccessCode").equalsIgnoreCase(code);
        JsonObject session = find(event.getAsJsonArray("Sessions"), byCode);
        JsonObject exhibitor = find(event.getAsJsonArray("Exhibitors"), byCode);
        refuseIf(session == null && exhibitor == null, 404, "Invalid access code");
        refuseIf(find(event.getAsJsonArray("Scans"), s -> num(s, "PersonId") == id && byCode.test(s)) != null, 409,
                "You have already scanned this code");
        int points;
        if (session != null) {
            points = leaderboardPoints(event, AGENDA_SCAN_FEATURE);
            event.getAsJsonArray("CheckIns").add(obj("PersonId", id, "SessionId", num(session, "SessionId")));
        } else {
            points = exhibitor.has("Points") ? num(exhibitor, "Points") : leaderboardPoints(event, EXHIBITOR_SCAN_FEATURE);
        }
        event.getAsJsonArray("Scans").add(obj("PersonId", id, "AccessCode", code,
                "ScannedFeature", p.get("ScannedFeature"), "Points", points));
        return obj("Message", session != null ? "Agenda Scanned Successfully." : "Exhibitor Scanned Successfully.",
                "Points", points);
    }

    private JsonObject addContact(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        int id = num(me, "PersonId"), contactId = intParam(p, "ContactId");
        refuseIf(person(contactId) == null, 404, "Contact not found");
        refuseIf(entry(event, "Contacts", id, "ContactId", contactId) != null, 409, "Contact already added");
        event.getAsJsonArray("Contacts").add(obj("PersonId", id, "ContactId", contactId));
        return message("Contact added successfully.");
    }

    /** The caller's QR contacts in the event, as people-search rows. */
    private JsonObject qrContacts(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        JsonArray people = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("Contacts")) {
            if (num(e.getAsJsonObject(), "PersonId") == num(me, "PersonId")) {
                people.add(directoryRow(event, person(num(e.getAsJsonObject(), "ContactId"))));
            }
        }
        return obj("People", people);
    }

    /** Keeps a request to meet PersonId, a member of the event who accepts meeting requests. */
    private JsonObject requestMeeting(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p), person = person(intParam(p, "PersonId"));
        refuseIf(person == null || member(event, person) == null, 404, "This person is not a member of this event");
        refuseIf(!bool(person, "CanRequestMeeting"), 403, "Meeting request has been disabled by User");
        event.getAsJsonArray("MeetingRequests").add(obj("PersonId", num(me, "PersonId"), "RequestedPersonId",
                num(person, "PersonId")));
        return message("Meeting request sent successfully.");
    }

    private JsonObject toggleAgenda(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        int id = num(me, "PersonId"), sessionId = intParam(p, "SessionId");
        refuseIf(find(event.getAsJsonArray("Sessions"), s -> num(s, "SessionId") == sessionId) == null, 404,
                "Session not found");
        JsonObject bookmark = entry(event, "Bookmarks", id, "SessionId", sessionId);
        if (bookmark != null) {
            event.getAsJsonArray("Bookmarks").remove(bookmark);
        } else {
            event.getAsJsonArray("Bookmarks").add(obj("PersonId", id, "SessionId", sessionId));
        }
        return obj("ResponseCode", bookmark == null);
    }

    private JsonObject deleteFeed(JsonObject me, Map<String, String> p) {
        JsonObject event = event(p);
        event.getAsJsonArray("Feeds").remove(ownFeed(event, me, p));
        return message("News feed deleted successfully.");
    }

    private JsonObject editFeed(JsonObject me, Map<String, String> p) {
        JsonObject event = event(p);
        ownFeed(event, me, p).addProperty("Message", p.getOrDefault("Message", ""));
        return message("News feed updated successfully.");
    }

    private JsonObject profile(JsonObject me, Map<String, String> p) {
        refuseIf(intParam(p, "PersonId") != num(me, "PersonId"), 403, "PersonId does not match the signed-in person");
        JsonObject person = person(intParam(p, "ProfilePersonId"));
        refuseIf(person == null, 404, "Profile not found");
        return copy(person, "PersonId", "FirstName", "LastName", "JobTitle", "CompanyName", "PhotoPath", "PersonalProfile",
                "Email", "Phone", "City", "Interests", "OneLiner", "FaceBookUrl", "Twitter", "LinkedIn");
    }

    /** The request's keys and the profile fields they set. */
    private JsonObject updateProfile(JsonObject me, Map<String, String> p) {
        refuseIf(intParam(p, "PersonId") != num(me, "PersonId"), 403, "PersonId does not match the signed-in person");
        String[][] fields = {{"FirstName", "FirstName"}, {"LastName", "LastName"}, {"Designation", "JobTitle"},
                {"CompanyName", "CompanyName"}, {"Description", "PersonalProfile"}, {"Addressline1", "City"},
                {"LinkediIn", "LinkedIn"}};
        for (String[] field : fields) {
            if (p.containsKey(field[0])) {
                me.addProperty(field[1], p.get(field[0]).trim());
            }
        }
        return message("Profile updated successfully.");
    }

    /** People whose name, job title or company contains SearchText, in any case; seats of event ConferenceId. */
    private JsonObject searchPeople(Map<String, String> p) {
        String text = p.getOrDefault("SearchText", "").trim().toLowerCase(Locale.ROOT);
        JsonObject event = find(state.getAsJsonArray("Events"), e -> str(e, "ConferenceId").equals(p.get("ConferenceId")));
        JsonArray people = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("People")) {
            JsonObject person = e.getAsJsonObject();
            if ((fullName(person) + "\n" + str(person, "JobTitle") + "\n" + str(person, "CompanyName"))
                    .toLowerCase(Locale.ROOT).contains(text)) {
                people.add(directoryRow(event, person));
            }
        }
        return obj("People", people);
    }

    /** The event's members other than the caller, with their seats and meeting settings. */
    private JsonArray meetingDirectory(JsonObject me, Map<String, String> p) {
        JsonObject event = memberEvent(me, p);
        JsonArray out = new JsonArray();
        for (JsonElement m : event.getAsJsonArray("Members")) {
            JsonObject person = person(num(m.getAsJsonObject(), "PersonId"));
            if (person != me) {
                JsonObject row = directoryRow(event, person);
                row.add("ConferencePrivacySettings", obj("CanRequestMeeting", bool(person, "CanRequestMeeting")));
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject directoryRow(JsonObject event, JsonObject person) {
        JsonObject row = copy(person, "PersonId", "JobTitle", "CompanyName", "PhotoPath");
        row.addProperty("FullName", fullName(person));
        JsonObject member = event == null ? null : member(event, person);
        row.addProperty("RegistrationText", member == null ? "" : str(event, "RegistrationText"));
        row.addProperty("RegistrationNo", member == null ? "" : str(member, "RegistrationNo"));
        return row;
    }

    /** The feed NewsFeedId, when the caller posted it or is an admin of the event. */
    private JsonObject ownFeed(JsonObject event, JsonObject me, Map<String, String> p) {
        int feedId = intParam(p, "NewsFeedId");
        JsonObject feed = find(event.getAsJsonArray("Feeds"), f -> num(f, "StatusId") == feedId);
        refuseIf(feed == null, 404, "News feed not found");
        JsonObject member = member(event, me);
        refuseIf(num(feed, "PersonId") != num(me, "PersonId") && (member == null || !bool(member, "IsAdmin")), 403,
                "Only the poster or an admin of the event can change this news feed");
        return feed;
    }

    private JsonObject event(Map<String, String> p) {
        int id = intParam(p, "ConferenceId");
        JsonObject event = find(state.getAsJsonArray("Events"), e -> num(e, "ConferenceId") == id);
        refuseIf(event == null, 404, "Event not found");
        return event;
    }

    private JsonObject memberEvent(JsonObject me, Map<String, String> p) {
        JsonObject event = event(p);
        refuseIf(member(event, me) == null, 403, "You are not a member of this event");
        return event;
    }

    private JsonObject member(JsonObject event, JsonObject person) {
        return find(event.getAsJsonArray("Members"), m -> num(m, "PersonId") == num(person, "PersonId"));
    }

    /** The entry of the event's list with this PersonId and key = value, or null. */
    private JsonObject entry(JsonObject event, String list, int personId, String key, int value) {
        return find(event.getAsJsonArray(list), e -> num(e, "PersonId") == personId && num(e, key) == value);
    }

    private JsonObject person(int id) {
        return find(state.getAsJsonArray("People"), o -> num(o, "PersonId") == id);
    }

    private int leaderboardPoints(JsonObject event, int featureId) {
        JsonObject setting = find(event.getAsJsonArray("LeaderBoardSettings"), s -> num(s, "FeatureId") == featureId);
        return setting == null ? 0 : num(setting, "Points");
    }

    private static JsonObject find(JsonArray array, Predicate<JsonObject> test) {
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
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

    /** An object of the keys and values given (JsonElement, Number, Boolean or String). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            out.add((String) keysAndValues[i], value instanceof JsonElement ? ((JsonElement) value).deepCopy()
                    : value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value)));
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
