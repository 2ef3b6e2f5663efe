package localserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * What the stand-in knows: the data file the run gives it (users, rooms, gifts, conversations, moments, ...) and
 * everything the app has changed since (new users, follows, messages, profile edits, coins). Kept in memory; the
 * file is only read.
 */
public final class Store {
    /** Fields of a user record that never leave the server. */
    private static final Set<String> PRIVATE_FIELDS = Set.of("password", "follows", "black_list_uids", "device_id",
            "google_id", "facebook_id", "search_history", "calls", "answers_calls", "vip_reminder_dnd");
    /** Fields only their own user is given. */
    static final Set<String> OWN_FIELDS = Set.of("phone", "country_code", "email", "coins", "money", "paid");

    final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
        for (String name : new String[]{"users", "rooms", "gifts", "gift_tabs", "messages", "moments", "comments",
                "notices", "reports", "calls", "luck_pool_history", "luck_pool_wins", "visits",
                "seasons", "videos", "video_comments", "pk_invites", "wards",
                "announcements", "user_msgs", "fans_club_groups"}) {
            if (!data.has(name) || !data.get(name).isJsonArray()) {
                data.add(name, new JsonArray());
            }
        }
        for (String name : new String[]{"paths", "user_defaults"}) {
            if (!data.has(name) || !data.get(name).isJsonObject()) {
                data.add(name, new JsonObject());
            }
        }
    }

    public static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static Store of(String json) {
        return new Store(JsonParser.parseString(json).getAsJsonObject());
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The data file's answer for a path (its "paths" section), or null. */
    JsonElement pathData(String path) {
        return data.getAsJsonObject("paths").get(path);
    }

    String setting(String name, String fallback) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    // ---- users

    synchronized JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    synchronized JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return find("users", field, value);
    }

    synchronized JsonObject newUser() {
        long max = 10000;
        for (JsonElement e : list("users")) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "uid")));
            } catch (NumberFormatException ignored) {
                // a uid that is not a number takes no part in numbering
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", Long.toString(max + 1));
        // a new account gets a name, which the profile step sends back (a male sign-up) or replaces
        user.addProperty("nickname", "User" + (max + 1));
        user.addProperty("avatar", "");
        user.addProperty("gender", "");
        user.addProperty("coins", 0);
        user.addProperty("money", 0);
        user.addProperty("wealth_level", "0");
        user.addProperty("created_at", Long.toString(System.currentTimeMillis() / 1000));
        list("users").add(user);
        return user;
    }

    /** A user as others may see it: every field of the record but the private ones. */
    /** Another user as the app shows them: the public fields without the account's own (contact, coins, income). */
    static JsonObject cardView(JsonObject user) {
        JsonObject out = publicView(user);
        for (String f : OWN_FIELDS) {
            out.remove(f);
        }
        return out;
    }

    static JsonObject publicView(JsonObject user) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!PRIVATE_FIELDS.contains(e.getKey())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (user.has("city")) {
            out.add("mimi_city", user.get("city").deepCopy()); // the app reads a user's city as mimi_city
        }
        return out;
    }

    synchronized List<String> following(String uid) {
        return strings(user(uid), "follows");
    }

    synchronized List<String> followers(String uid) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (strings(u, "follows").contains(uid)) {
                out.add(str(u, "uid"));
            }
        }
        return out;
    }

    synchronized List<String> blocked(String uid) {
        return strings(user(uid), "black_list_uids");
    }

    /** Adds or removes value in the user's string list field; true if the list changed. */
    synchronized boolean setMember(JsonObject user, String field, String value, boolean member) {
        Set<String> values = new LinkedHashSet<>(strings(user, field));
        boolean changed = member ? values.add(value) : values.remove(value);
        JsonArray arr = new JsonArray();
        values.forEach(arr::add);
        user.add(field, arr);
        return changed;
    }

    // ---- rooms, gifts, messages, moments

    synchronized JsonObject room(String id) {
        return find("rooms", "id", id);
    }

    synchronized JsonObject gift(String id) {
        return find("gifts", "id", id);
    }

    synchronized JsonObject moment(String id) {
        return find("moments", "id", id);
    }

    synchronized String nextId(String listName) {
        long max = 0;
        for (JsonElement e : list(listName)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part in numbering
            }
        }
        return Long.toString(max + 1);
    }

    synchronized JsonObject add(String listName, JsonObject record) {
        list(listName).add(record);
        return record;
    }

    synchronized JsonObject find(String listName, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    // ---- helpers

    static String str(JsonObject o, String field) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }
}
