package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import static localserver.Store.num;
import static localserver.Store.publicView;
import static localserver.Store.str;

/**
 * The paths the jobs call. Every answer comes from the data file or from earlier requests; a path with neither a
 * handler here nor an entry in the data file's "paths" section answers the error "not_served".
 */
final class Api {
    /** Fields user/update and user/set may change besides the ones a user record already has. */
    private static final Set<String> EDITABLE = Set.of("nickname", "avatar", "sign", "introduction", "birthday",
            "birthday_type", "gender", "city", "province", "job", "country_number", "room_cover", "dating_cover",
            "background", "chat_background", "room_background", "tag_list", "avatar_list", "user_setting");
    /** Fields only the server writes. */
    private static final Set<String> PROTECTED = Set.of("uid", "id", "token", "coins", "money", "password",
            "follows", "black_list_uids", "visitor_uids", "phone", "email", "device_id", "google_id", "facebook_id",
            "created_at");

    private final LocalServer server;
    private final Store store;
    /** Who is in each room now, by room id. */
    private final Map<String, Set<String>> audiences = new ConcurrentHashMap<>();

    Api(LocalServer server) {
        this.server = server;
        this.store = server.store;
    }

    JsonElement handle(LocalServer.Req req) {
        switch (req.path) {
            // ---- start path and login
            case "system/time": return time();
            case "user/check-phone": return check(userByPhone(req));
            case "user/check-email": return check(store.userBy("email", req.param("email")));
            case "user/check-userid": return check(store.user(req.param("userid", "uid")));
            case "user/sms": return sendCode("phone:" + phoneKey(req), "SMS to " + phoneKey(req));
            case "user/send-email": return sendCode("email:" + req.param("email"), "e-mail to " + req.param("email"));
            case "user/check-sms-code": checkCode(req, "phone:" + phoneKey(req)); return new JsonPrimitive("");
            case "user/login": return login(req);
            case "user/reset-pwd-by-email": return resetPassword(req);
            case "user/logout": server.logout(req.session); return new JsonPrimitive("");
            case "user/close": return close(req);
            case "system/rtm-token": return rtmToken(req);
            case "system/mqtt-err": return mqttErr(req);
            case "upload/file":
            case "upload/temp-file": return upload(req);
            case "system/online": return online(req);
            case "user/income": return income(req);
            case "client/collect":
            case "help/bug":
            case "user/log-analysis": return report(req);
            // ---- users
            case "user/info": return userInfo(req);
            case "homepage": return homepage(req);
            case "user/set-gender": return update(req, true);
            case "user/update":
            case "user/set": return update(req, false);
            case "user/check-nickname": return checkNickname(req);
            case "user/set-password":
            case "user/change-pwd": return setPassword(req);
            case "user-fav/create": return follow(req, true);
            case "user-fav/delete": return follow(req, false);
            case "user-setting/create": return setting(req);
            case "user-blacklist/create": return block(req, true);
            case "user-blacklist/delete": return block(req, false);
            case "search/users": return searchUsers(req);
            // ---- live rooms
            case "live/list": return liveList(req);
            case "live/rand-room":
            case "live/rand": return randomRoom(req);
            case "room/in": return roomIn(req);
            case "room/info": return roomItem(room(req), me(req));
            case "room/user-list": return roomUsers(req);
            case "room/send": return roomSend(req, req.param("type", "text"));
            case "room/send-bullet": return roomSend(req, "bullet");
            case "room/send-speaker": return roomSend(req, "speaker");
            case "room/stay-in-room": me(req); return new JsonPrimitive("");
            case "room/shut-up": return roomModerate(req, "shut_up_uids", "shut_up");
            case "room/kick": return roomModerate(req, "kicked_uids", "kick");
            case "room/set-admin": return roomModerate(req, "admin_uids", "set_admin");
            case "system/rtc-token":
            case "system/universal-rtc-token": return rtcToken(req);
            case "room/start-live": return startLive(req);
            case "room/stop":
            case "room/end-live": return endLive(req);
            case "room/check-start-live": return checkStartLive(req);
            case "room/last": return lastLive(req);
            case "live-log/detail": return liveSummary(req);
            case "live/toolbox": return toolbox(req);
            case "user-setting/set-screen-recording": return screenRecording(req);
            case "live-pk/user-list":
            case "live-pk/multi-user-list": return pkAnchors(req);
            case "live-pk/apply":
            case "live-pk/invite-multi": return pkApply(req);
            case "live-pk/switch": return pkSwitch(req);
            case "live-pk/set": return pkSet(req);
            case "live-pk/set-index": return pkSettings(req);
            // ---- gifts
            case "gift/tab": return giftTabs();
            case "gift/list": return giftList(req);
            case "gift-log/create": return sendGift(req);
            // ---- chat
            case "chat/send": return chatSend(req);
            case "chat/batch-send": return chatBatchSend(req);
            case "chat/recent-talked": return recentTalked(req);
            // ---- moments
            case "dynamic/list": return momentList(req);
            case "dynamic/create": return momentCreate(req);
            case "dynamic/view": return momentView(req);
            case "dynamic/like": return momentLike(req);
            case "dynamic/delete": return momentDelete(req);
            case "comment/create": return commentCreate(req);
            case "dynamic/delete-comment": return commentDelete(req);
            case "notice/list": return noticeList(req);
            case "notice/clear": return noticeClear(req);
            // ---- one-to-one calls
            case "room/dating-user-list": return callPartners(req);
            case "coin/chat-start": return callStart(req);
            case "coin/chat-to": return callStatus(req);
            case "coin/chat-cancel": return callCancel(req);
            case "dating/start-info": return datingStartInfo(req);
            // ---- topics
            case "dynamic/topic-recommend": return topics(req);
            case "dynamic/topic-info": return topicInfo(req);
            default: return fromDataFile(req);
        }
    }

    // ---- start path and login

    private static JsonElement time() {
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return o;
    }

    private static JsonElement check(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("exists", user == null ? 0 : 1);
        o.addProperty("has_passwd", user != null && str(user, "password") != null ? 1 : 0);
        if (user != null) {
            o.addProperty("userid", str(user, "uid"));
            o.addProperty("phone", str(user, "phone"));
        }
        o.addProperty("email", user == null ? "" : String.valueOf(str(user, "email")));
        return o;
    }

    private static String phoneKey(LocalServer.Req req) {
        String cc = req.param("country_code", "").replace("+", "");
        return "+" + cc + " " + req.param("phone", "");
    }

    /** Makes a code (the data file's "sms_code" if it has one) and "sends" it: it is printed, as an SMS would arrive. */
    private JsonElement sendCode(String key, String what) {
        String code = store.setting("sms_code", null);
        if (code == null) {
            code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        }
        server.codes.put(key, code);
        System.out.println("[localserver] verification code " + code + " (" + what + ")");
        return new JsonObject();
    }

    private void checkCode(LocalServer.Req req, String key) {
        String given = req.param("ext_token", "code", "sms_code", "verify_code", "email_code");
        String sent = server.codes.get(key);
        if (sent == null || !sent.equals(given)) {
            throw new LocalServer.ApiError("code_error", "The verification code is wrong or has expired");
        }
    }

    private JsonElement login(LocalServer.Req req) {
        String loginType = req.param("login_type", "");
        String password = req.param("password", "passwd", "pwd");
        JsonObject user;
        boolean isNew = false;
        switch (loginType) {
            case "sms_code":
                checkCode(req, "phone:" + phoneKey(req));
                server.codes.remove("phone:" + phoneKey(req));
                user = userByPhone(req);
                if (bind(req, user, "phone")) {
                    return loginReply(me(req), req.session, false);
                }
                if (user == null) {
                    user = store.newUser();
                    user.addProperty("phone", req.param("phone"));
                    user.addProperty("country_code", req.param("country_code", "").replace("+", ""));
                    isNew = true;
                }
                break;
            case "email_code":
                checkCode(req, "email:" + req.param("email"));
                server.codes.remove("email:" + req.param("email"));
                user = store.userBy("email", req.param("email"));
                if (bind(req, user, "email")) {
                    return loginReply(me(req), req.session, false);
                }
                if (user == null) {
                    user = store.newUser();
                    user.addProperty("email", req.param("email"));
                    isNew = true;
                }
                break;
            case "device":
            case "google":
            case "facebook": {
                String field = loginType.equals("device") ? "device_id" : loginType + "_id";
                String id = req.param("ext_token", "openid");
                if (loginType.equals("device")) {
                    id = req.param("smei_id", "device_id");
                    if (id == null) {
                        id = req.headers.get("x-request-device-id");
                    }
                }
                if (id == null) {
                    throw new LocalServer.ApiError("param_error", "No account id was sent");
                }
                user = store.userBy(field, id);
                if (user == null) {
                    user = store.newUser();
                    user.addProperty(field, id);
                    isNew = true;
                }
                break;
            }
            default:
                if (password == null) {
                    throw new LocalServer.ApiError("param_error", "Unknown login type: " + loginType);
                }
                user = req.param("phone") != null ? userByPhone(req)
                        : req.param("email") != null ? store.userBy("email", req.param("email"))
                        : store.user(req.param("userid", "uid"));
                if (user == null || !password.equals(str(user, "password"))) {
                    throw new LocalServer.ApiError("password_error", "The account or password is wrong");
                }
        }
        return loginReply(user, server.login(str(user, "uid")), isNew);
    }

    private JsonObject loginReply(JsonObject user, LocalServer.Session session, boolean isNew) {
        JsonObject out = publicView(user);
        out.addProperty("token", session.token);
        out.addProperty("public_key", server.serverPublicKey());
        out.addProperty("is_new", isNew);
        out.addProperty("is_split_account", false);
        out.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return out;
    }

    /** A phone number as the app sends it: phone, and country_code when given. */
    private JsonObject userByPhone(LocalServer.Req req) {
        String cc = req.param("country_code", "").replace("+", "");
        for (JsonElement e : store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            String phone = str(u, "phone");
            if (phone != null && phone.equals(req.param("phone"))
                    && (cc.isEmpty() || str(u, "country_code") == null || cc.equals(str(u, "country_code")))) {
                return u;
            }
        }
        return null;
    }

    /**
     * type=bind from a logged-in user: the verified phone or e-mail goes on the caller's account (true), unless
     * another account has it.
     */
    private boolean bind(LocalServer.Req req, JsonObject holder, String field) {
        if (!"bind".equals(req.param("type")) || req.session == null) {
            return false;
        }
        JsonObject me = me(req);
        if (holder != null && holder != me) {
            throw new LocalServer.ApiError(field + "_exists", "This " + field + " belongs to another account");
        }
        me.addProperty(field, req.param(field));
        if (field.equals("phone")) {
            me.addProperty("country_code", req.param("country_code", "").replace("+", ""));
        }
        return true;
    }

    private JsonElement resetPassword(LocalServer.Req req) {
        checkCode(req, "email:" + req.param("email"));
        JsonObject user = store.userBy("email", req.param("email"));
        if (user == null) {
            throw new LocalServer.ApiError("user_not_found", "No account has this e-mail address");
        }
        user.addProperty("password", req.param("password", "passwd", "pwd"));
        return new JsonPrimitive("");
    }

    private JsonElement close(LocalServer.Req req) {
        JsonObject me = me(req);
        synchronized (store) {
            store.list("users").remove(me);
        }
        server.logout(req.session);
        return new JsonPrimitive("");
    }

    /** Device reports, crash logs and log uploads are kept with what they said. */
    private JsonElement report(LocalServer.Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("path", req.path);
        r.addProperty("uid", req.session == null ? null : req.session.uid);
        JsonObject params = new JsonObject();
        req.params.forEach(params::addProperty);
        r.add("params", params);
        r.addProperty("created_at", System.currentTimeMillis() / 1000);
        store.add("reports", r);
        return new JsonPrimitive("");
    }

    private JsonElement rtmToken(LocalServer.Req req) {
        me(req);
        JsonObject o = new JsonObject();
        o.addProperty("token", req.session.rtmToken);
        return o;
    }

    /** Keeps the uploaded files for the run; data is the list of their URLs. */
    private JsonElement upload(LocalServer.Req req) {
        me(req);
        if (req.files.isEmpty()) {
            throw new LocalServer.ApiError("param_error", "No file was sent");
        }
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> f : req.files) {
            try {
                urls.add(server.keepFile(f.getKey(), f.getValue()));
            } catch (java.io.IOException e) {
                throw new LocalServer.ApiError("upload_error", "The file could not be kept: " + e.getMessage());
            }
        }
        return urls;
    }

    /** The app reports a broken MQTT line and asks for another: this run has one broker, whose address it gets. */
    private JsonElement mqttErr(LocalServer.Req req) {
        me(req);
        report(req);
        JsonObject o = new JsonObject();
        o.addProperty("server_uri", server.broker.wsUri());
        return o;
    }

    private JsonElement online(LocalServer.Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", str(me(req), "uid"));
        o.addProperty("online", 1);
        return o;
    }

    /** user/income: the caller's money (gifts received add to it) and whether its record shows the income window. */
    private JsonElement income(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("money", String.valueOf(num(me, "money")));
        o.addProperty("show_float_window", num(me, "show_float_window"));
        return o;
    }

    // ---- users

    /** user/info: the fields named by infos=a|b|c, of the user uid (or the caller), keyed by those names. */
    private JsonElement userInfo(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        String uid = req.param("uid");
        JsonObject target = uid != null ? store.user(uid) : me;
        if (uid != null && target == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        String infos = req.param("infos");
        if (infos == null) {
            if (target == null) {
                throw new LocalServer.ApiError("uid_or_token_err", "Please log in");
            }
            return publicView(target);
        }
        JsonObject out = new JsonObject();
        for (String name : infos.split("\\|")) {
            JsonElement value = infoField(name.trim(), target, me, req);
            if (value != null) {
                out.add(name.trim(), value);
            }
        }
        return out;
    }

    private JsonElement infoField(String name, JsonObject target, JsonObject me, LocalServer.Req req) {
        String uid = target == null ? null : str(target, "uid");
        boolean self = target != null && target == me;
        switch (name) {
            case "token": return self ? new JsonPrimitive(req.session.token) : null;
            case "need_improve_info":
                return target == null ? null : new JsonPrimitive(
                        isBlank(str(target, "gender")) || isBlank(str(target, "nickname")) ? "1" : "0");
            case "fav_list": return target == null ? null : cards(store.following(uid), req);
            case "fav_count": return target == null ? null : new JsonPrimitive(store.following(uid).size());
            case "follow_list":
            case "fans_list": return target == null ? null : cards(store.followers(uid), req);
            case "follow_count":
            case "fans_count": return target == null ? null : new JsonPrimitive(store.followers(uid).size());
            case "friend_list": return target == null ? null : cards(friends(uid), req);
            case "mutual_follow_count":
            case "friend_count": return target == null ? null : new JsonPrimitive(friends(uid).size());
            case "black_list": return target == null ? null : cards(store.blocked(uid), req);
            case "view_list": return target == null ? null : cards(Store.strings(target, "visitor_uids"), req);
            case "is_fav":
                return me == null || target == null ? null
                        : new JsonPrimitive(store.following(str(me, "uid")).contains(uid) ? "1" : "0");
            case "chat_server_data": return self ? chatServerData(req.session) : null;
            default:
        }
        if (target != null && target.has(name) && publicView(target).has(name)) {
            return target.get(name).deepCopy();
        }
        JsonElement fallback = store.data.getAsJsonObject("user_defaults").get(name);
        return fallback == null ? null : fallback.deepCopy();
    }

    /** Where the app's MQTT client connects: this run's broker, logging in as uid with the session token. */
    private JsonElement chatServerData(LocalServer.Session session) {
        JsonObject d = new JsonObject();
        d.addProperty("ws_server", server.broker.wsUri());
        d.addProperty("client_id", "android-" + session.uid + "-" + session.token.substring(0, 8));
        d.addProperty("username", session.uid);
        d.addProperty("password", session.token);
        d.addProperty("publish", "ask/" + session.uid);
        JsonArray topics = new JsonArray();
        topics.add(userTopic(session.uid));
        for (String t : Store.strings(store.data, "broadcast_topics")) {
            topics.add(t);
        }
        d.add("topics", topics);
        d.addProperty("keep_alive_time", store.setting("mqtt_keep_alive", "60"));
        return d;
    }

    static String userTopic(String uid) {
        return "global/user/" + uid;
    }

    private List<String> friends(String uid) {
        List<String> out = new ArrayList<>(store.following(uid));
        out.retainAll(store.followers(uid));
        return out;
    }

    private JsonArray cards(List<String> uids, LocalServer.Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(uids.size(), page * size); i++) {
            JsonObject u = store.user(uids.get(i));
            if (u != null) {
                out.add(publicView(u));
            }
        }
        return out;
    }

    private JsonElement homepage(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        JsonObject target = req.param("uid") == null ? me : store.user(req.param("uid"));
        if (target == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        String uid = str(target, "uid");
        if (me != null && me != target) {
            store.setMember(target, "visitor_uids", str(me, "uid"), true);
        }
        JsonObject user = publicView(target);
        user.addProperty("fav_count", store.following(uid).size());
        user.addProperty("fans_count", store.followers(uid).size());
        if (me != null) {
            user.addProperty("is_fav", store.following(str(me, "uid")).contains(uid) ? "1" : "0");
            user.addProperty("is_black", store.blocked(str(me, "uid")).contains(uid) ? 1 : 0);
        }
        // the app reads the page as HomePageBean: the user under "user", the count of her moments as dynamic_count
        JsonObject out = new JsonObject();
        out.add("user", user);
        int moments = 0;
        for (JsonElement m : store.list("moments")) {
            moments += uid.equals(str(m.getAsJsonObject(), "uid")) ? 1 : 0;
        }
        out.addProperty("dynamic_count", moments);
        return out;
    }

    private JsonElement update(LocalServer.Req req, boolean profile) {
        JsonObject me = me(req);
        synchronized (store) {
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                String key = e.getKey();
                if (PROTECTED.contains(key) || !(EDITABLE.contains(key) || me.has(key))) {
                    continue;
                }
                me.add(key, jsonValue(e.getValue()));
            }
            if (profile && req.param("inviter") != null) {
                me.addProperty("inviter", req.param("inviter"));
            }
        }
        return publicView(me);
    }

    private static JsonElement jsonValue(String text) {
        if (text != null && (text.startsWith("[") || text.startsWith("{"))) {
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                // plain text that happens to start with a bracket
            }
        }
        return text == null ? JsonNull.INSTANCE : new JsonPrimitive(text);
    }

    private JsonElement checkNickname(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject other = store.userBy("nickname", req.param("nickname"));
        if (other != null && other != me) {
            throw new LocalServer.ApiError("nickname_exists", "This nickname is taken");
        }
        return new JsonPrimitive("");
    }

    private JsonElement setPassword(LocalServer.Req req) {
        JsonObject me = me(req);
        String old = req.param("old_password", "old_passwd", "oldpwd");
        if (req.path.equals("user/change-pwd") && str(me, "password") != null && !str(me, "password").equals(old)) {
            throw new LocalServer.ApiError("password_error", "The old password is wrong");
        }
        String password = req.param("password", "passwd", "pwd", "new_password");
        if (password == null) {
            throw new LocalServer.ApiError("param_error", "No password was sent");
        }
        me.addProperty("password", password);
        return new JsonPrimitive("");
    }

    private JsonElement follow(LocalServer.Req req, boolean on) {
        JsonObject me = me(req);
        JsonObject other = otherUser(req);
        store.setMember(me, "follows", str(other, "uid"), on);
        JsonObject o = new JsonObject();
        o.addProperty("is_fav", on ? "1" : "0");
        o.addProperty("fav_count", store.following(str(me, "uid")).size());
        return o;
    }

    /** user-setting/create: key=value into the caller's user_setting, which user/info returns. */
    private JsonElement setting(LocalServer.Req req) {
        JsonObject me = me(req);
        String key = req.param("key");
        if (key == null) {
            throw new LocalServer.ApiError("param_error", "No setting key was sent");
        }
        synchronized (store) {
            JsonElement settings = me.get("user_setting");
            if (settings == null || !settings.isJsonObject()) {
                settings = new JsonObject();
                me.add("user_setting", settings);
            }
            settings.getAsJsonObject().add(key, jsonValue(req.param("value", "")));
        }
        return me.get("user_setting").deepCopy();
    }

    private JsonElement block(LocalServer.Req req, boolean on) {
        JsonObject me = me(req);
        JsonObject other = otherUser(req);
        store.setMember(me, "black_list_uids", str(other, "uid"), on);
        if (on) {
            store.setMember(me, "follows", str(other, "uid"), false);
        }
        return new JsonPrimitive("");
    }

    private JsonObject otherUser(LocalServer.Req req) {
        JsonObject other = store.user(req.param("fuid", "buid", "to_uid", "tuid", "uid", "id"));
        if (other == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        return other;
    }

    private JsonElement searchUsers(LocalServer.Req req) {
        String key = req.param("keywords", "keyword", "key", "search", "q");
        List<String> uids = new ArrayList<>();
        for (JsonElement e : store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            String nick = String.valueOf(str(u, "nickname"));
            if (key != null && (key.equals(str(u, "uid")) || nick.toLowerCase().contains(key.toLowerCase()))) {
                uids.add(str(u, "uid"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", cards(uids, req));
        return o;
    }

    // ---- live rooms

    private JsonElement liveList(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        String roomType = req.param("room_type", "live");
        String type = req.param("type", "");
        String tag = req.param("tag_id", "0");
        // tag_id filters only when it names one of the data file's live/tags; other values (0, the app's 234) are all
        Set<String> filterTags = new java.util.HashSet<>();
        JsonElement tags = store.pathData("live/tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                filterTags.add(str(t.getAsJsonObject(), "id"));
            }
        }
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : store.list("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (!roomType.equals(str(r, "room_type")) || num(r, "is_live") == 0) {
                continue;
            }
            if (type.equals("fav") && (me == null || !store.following(str(me, "uid")).contains(str(r, "uid")))) {
                continue;
            }
            if (type.equals("fresh") && num(r, "fresh") != 1) {
                continue;
            }
            if (filterTags.contains(tag) && !Store.strings(r, "tag_ids").contains(tag)) {
                continue;
            }
            rooms.add(r);
        }
        if (type.equals("new")) {
            Collections.reverse(rooms);
        }
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        JsonArray fresh = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rooms.size(), page * size); i++) {
            JsonObject item = roomItem(rooms.get(i), me);
            list.add(item);
            if (page == 1 && num(rooms.get(i), "fresh") == 1) {
                fresh.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("fresh", fresh);
        return o;
    }

    /** A room as the lists and the room screens read it: the room record with its anchor's card. */
    private JsonObject roomItem(JsonObject room, JsonObject me) {
        JsonObject item = room.deepCopy();
        JsonObject anchor = store.user(str(room, "uid"));
        if (anchor != null) {
            for (String f : new String[]{"nickname", "avatar", "gender", "sign", "city", "country_number", "live_level"}) {
                if (!item.has(f) && anchor.has(f)) {
                    item.add(f, anchor.get(f).deepCopy());
                }
            }
        }
        item.addProperty("roomid", str(room, "id"));
        Set<String> audience = audiences.getOrDefault(str(room, "id"), Collections.emptySet());
        item.addProperty("online_count", Long.toString(num(room, "online_count") + audience.size()));
        if (me != null) {
            item.addProperty("is_fav", store.following(str(me, "uid")).contains(str(room, "uid")) ? 1 : 0);
        }
        return item;
    }

    private JsonObject room(LocalServer.Req req) {
        JsonObject room = store.room(req.param("room_id", "id", "rid", "roomid", "to_id"));
        if (room == null) {
            throw new LocalServer.ApiError("room_not_found", "This room does not exist");
        }
        return room;
    }

    private JsonElement randomRoom(LocalServer.Req req) {
        String roomType = req.param("room_type", "live");
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : store.list("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "is_live") != 0 && (req.param("room_type") == null || roomType.equals(str(r, "room_type")))) {
                open.add(r);
            }
        }
        if (open.isEmpty()) {
            throw new LocalServer.ApiError("no_room", "No room is live now");
        }
        return roomItem(open.get(ThreadLocalRandom.current().nextInt(open.size())), me(req));
    }

    private JsonElement roomIn(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject room = room(req);
        String roomId = str(room, "id");
        if (num(room, "is_live") == 0 && !str(me, "uid").equals(str(room, "uid"))) {
            throw new LocalServer.ApiError("room_closed", "The live has ended");
        }
        if (Store.strings(room, "kicked_uids").contains(str(me, "uid"))) {
            throw new LocalServer.ApiError("kicked", "You were removed from this room");
        }
        audiences.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet()).add(str(me, "uid"));
        if (room.has("live_viewer_uids") && !str(me, "uid").equals(str(room, "uid"))) {
            store.setMember(room, "live_viewer_uids", str(me, "uid"), true);
        }
        server.broker.publish(roomId, message("in", "room", me, null, new JsonObject()).toString());
        JsonObject o = roomItem(room, me);
        o.add("anchor", anchorCard(room));
        JsonObject anchor = store.user(str(room, "uid"));
        // what the anchor's gifts brought in since this live began (the room's level bar shows it)
        o.addProperty("income", String.valueOf(anchor == null ? 0 : num(anchor, "money") - num(room, "money_at_start")));
        o.add("user", publicView(me));
        o.addProperty("topic", roomId);
        JsonArray topics = new JsonArray();
        topics.add(roomId);
        o.add("room_chat_topic", topics);
        return o;
    }

    private JsonElement anchorCard(JsonObject room) {
        JsonObject anchor = store.user(str(room, "uid"));
        return anchor == null ? JsonNull.INSTANCE : publicView(anchor);
    }

    private JsonElement roomUsers(LocalServer.Req req) {
        JsonObject room = room(req);
        List<String> uids = new ArrayList<>(audiences.getOrDefault(str(room, "id"), Collections.emptySet()));
        JsonObject o = new JsonObject();
        o.add("list", cards(uids, req));
        o.addProperty("total", uids.size());
        return o;
    }

    private JsonElement roomSend(LocalServer.Req req, String type) {
        JsonObject me = me(req);
        JsonObject room = room(req);
        if (Store.strings(room, "shut_up_uids").contains(str(me, "uid"))) {
            throw new LocalServer.ApiError("shut_up", "You are muted in this room");
        }
        JsonObject msg = message(type, "room", me, null, content(req));
        msg.addProperty("room_id", str(room, "id"));
        JsonObject to = new JsonObject(); // the room the message is for, where the app looks for it
        to.addProperty("room_id", str(room, "id"));
        msg.add("to", to);
        server.broker.publish(str(room, "id"), msg.toString());
        return msg;
    }

    private JsonElement startLive(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject room = store.find("rooms", "uid", str(me, "uid"));
        if (room == null) {
            room = new JsonObject();
            room.addProperty("id", str(me, "uid")); // an anchor's room id is her uid, as the app takes it
            room.addProperty("uid", str(me, "uid"));
            room.addProperty("room_server", store.setting("room_server", "agora"));
            store.add("rooms", room);
        }
        room.addProperty("room_type", req.param("room_type", str(room, "room_type") == null ? "live"
                : str(room, "room_type")));
        room.addProperty("title", req.param("title", String.valueOf(str(me, "nickname"))));
        if (req.param("room_cover", "cover") != null) {
            room.addProperty("room_cover", req.param("room_cover", "cover"));
        }
        room.addProperty("room_tag", req.param("room_tag", ""));
        room.addProperty("is_live", 1);
        // what the summary counts from: the start, the anchor's money and followers then, and who watches
        room.addProperty("started_at", System.currentTimeMillis() / 1000);
        room.addProperty("money_at_start", num(me, "money"));
        room.addProperty("fans_at_start", store.followers(str(me, "uid")).size());
        room.add("live_viewer_uids", new JsonArray());
        JsonObject item = roomItem(room, me);
        // the start message carries the room, where the setup screen reads the RTC server it joins on
        JsonObject data = new JsonObject();
        data.add("data", item.deepCopy());
        item.add("msg", message("start_live", "room", me, null, data));
        return item;
    }

    private JsonElement endLive(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject room = store.find("rooms", "uid", str(me, "uid"));
        if (room == null) {
            throw new LocalServer.ApiError("room_not_found", "You have no room");
        }
        room.addProperty("is_live", 0);
        room.addProperty("ended_at", System.currentTimeMillis() / 1000);
        // the viewers' end page comes on this message; trans_dating names the call the anchor left for
        JsonObject end = new JsonObject();
        end.addProperty("trans_dating", req.intParam("trans_dating", 0));
        JsonObject data = new JsonObject();
        data.add("data", end);
        server.broker.publish(str(room, "id"), message("room_end_live", "room", me, null, data).toString());
        Set<String> audience = audiences.remove(str(room, "id"));
        JsonObject o = roomItem(room, me);
        o.addProperty("audience_count", audience == null ? 0 : audience.size());
        return o;
    }

    // ---- going live: the anchor's own room

    /** May the caller go live: yes (no face check, level enough), on the RTC server of her room or the data file's. */
    private JsonElement checkStartLive(LocalServer.Req req) {
        JsonObject room = store.find("rooms", "uid", str(me(req), "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("no_auth", 0);
        o.addProperty("less_level", 0);
        o.addProperty("room_server", room != null && str(room, "room_server") != null ? str(room, "room_server")
                : store.setting("room_server", "agora"));
        return o;
    }

    /** The caller's last live, which the setup screen starts from (empty fields before her first). */
    private JsonElement lastLive(LocalServer.Req req) {
        JsonObject room = store.find("rooms", "uid", str(me(req), "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("type", room == null ? "" : String.valueOf(str(room, "room_type")));
        o.addProperty("title", room == null || str(room, "title") == null ? "" : str(room, "title"));
        o.addProperty("room_tag", room == null ? "" : str(room, "room_tag") != null ? str(room, "room_tag")
                : Store.strings(room, "tag_ids").stream().findFirst().orElse(""));
        o.addProperty("seat_count", "");
        o.addProperty("game_id", "");
        o.add("anchor_icons", new JsonArray());
        return o;
    }

    /** The summary of the caller's last live: its length, viewers, money and followers gained while it ran. */
    private JsonElement liveSummary(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject room = store.find("rooms", "uid", str(me, "uid"));
        if (room == null || !room.has("started_at")) {
            throw new LocalServer.ApiError("room_not_found", "You have not been live yet");
        }
        long end = num(room, "is_live") == 1 ? System.currentTimeMillis() / 1000 : num(room, "ended_at");
        long seconds = Math.max(0, end - num(room, "started_at"));
        String length = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        JsonObject d = new JsonObject();
        d.addProperty("this_live_time", length);
        d.addProperty("today_live_time", length);
        d.addProperty("today_party_time", "party".equals(str(room, "room_type")) ? length : "00:00:00");
        d.addProperty("user_numbers", String.valueOf(Store.strings(room, "live_viewer_uids").size()));
        d.addProperty("points", String.valueOf(num(me, "money") - num(room, "money_at_start")));
        int fans = store.followers(str(me, "uid")).size();
        d.addProperty("follows", String.valueOf(fans - num(room, "fans_at_start")));
        d.addProperty("fans", String.valueOf(fans));
        JsonObject o = new JsonObject();
        o.add("detail", d);
        return o;
    }

    /** The room's tool panel: the data file's tools, with the room's screen-recording switch as its anchor set it. */
    private JsonElement toolbox(LocalServer.Req req) {
        JsonElement box = fromDataFile(req);
        JsonObject room = store.room(req.param("room_id"));
        JsonObject tools = box.isJsonObject() ? box.getAsJsonObject().getAsJsonObject("tools") : null;
        if (room != null && tools != null && tools.has("screen_recording")) {
            tools.getAsJsonObject("screen_recording").addProperty("status", num(room, "screen_recording"));
        }
        return box;
    }

    /** The anchor lets her viewers record the screen of her room (status 1) or not (0). */
    private JsonElement screenRecording(LocalServer.Req req) {
        JsonObject room = room(req);
        if (!str(me(req), "uid").equals(str(room, "uid"))) {
            throw new LocalServer.ApiError("no_permission", "Only the anchor can do this");
        }
        room.addProperty("screen_recording", req.intParam("status", 0));
        JsonObject o = new JsonObject();
        o.addProperty("result", num(room, "screen_recording"));
        return o;
    }

    // ---- PK: the other anchors who are live, and invitations to them

    /** The anchors the caller may invite: those live in a live room now, each marked when she has invited them. */
    private JsonElement pkAnchors(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("rooms")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject anchor = store.user(str(r, "uid"));
            if (anchor == null || anchor == me || num(r, "is_live") == 0 || !"live".equals(str(r, "room_type"))) {
                continue;
            }
            JsonObject u = publicView(anchor);
            u.addProperty("id", str(anchor, "uid"));
            u.addProperty("room_server", str(r, "room_server"));
            u.addProperty("room_cover", str(r, "room_cover"));
            String key = str(me, "uid") + ">" + str(anchor, "uid") + (req.path.contains("multi") ? " multi" : "");
            u.addProperty("sent", store.find("pk_invites", "key", key) != null ? "1" : "0");
            u.addProperty("connecting", 0);
            out.add(u);
        }
        return out;
    }

    /**
     * The caller, live, invites another live anchor to a PK (uid, or to_uid for multi-PK); it is kept when that
     * anchor takes invitations of that kind (her PK switches), else refused.
     */
    private JsonElement pkApply(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject mine = store.find("rooms", "uid", str(me, "uid"));
        if (mine == null || num(mine, "is_live") == 0) {
            throw new LocalServer.ApiError("not_live", "Go live before you start a PK");
        }
        JsonObject to = otherUser(req);
        JsonObject theirs = store.find("rooms", "uid", str(to, "uid"));
        if (theirs == null || num(theirs, "is_live") == 0) {
            throw new LocalServer.ApiError("not_live", str(to, "nickname") + " is not live now");
        }
        if (pkOn(to, req.path.contains("multi") ? "switch_multi" : "switch") == 0) {
            throw new LocalServer.ApiError("pk_refuse", str(to, "nickname") + " is not taking PK invitations");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("key", str(me, "uid") + ">" + str(to, "uid") + (req.path.contains("multi") ? " multi" : ""));
        invite.addProperty("from_uid", str(me, "uid"));
        invite.addProperty("to_uid", str(to, "uid"));
        invite.addProperty("created_at", System.currentTimeMillis() / 1000);
        store.add("pk_invites", invite);
        return new JsonPrimitive("");
    }

    /** A PK switch of the user ("switch" 1v1, "switch_multi"): 1 takes invitations (the default), 0 not. */
    private static long pkOn(JsonObject user, String name) {
        return user.has("pk_" + name) ? num(user, "pk_" + name) : 1;
    }

    /** The caller's PK switches: a value other than -1 sets one; the answer is both as they are now. */
    private JsonElement pkSwitch(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        for (String name : new String[]{"switch", "switch_multi"}) {
            int v = req.intParam(name, -1);
            if (v != -1) {
                me.addProperty("pk_" + name, v);
            }
            o.addProperty(name, pkOn(me, name));
        }
        return o;
    }

    /** live-pk/set: one PK setting of the caller (set_key duration, punish_sticker or progress_icon, set_val). */
    private JsonElement pkSet(LocalServer.Req req) {
        JsonObject me = me(req);
        if (!me.has("pk_settings")) {
            me.add("pk_settings", new JsonObject());
        }
        me.getAsJsonObject("pk_settings").add(req.param("set_key", ""), jsonValue(req.param("set_val", "")));
        return new JsonPrimitive("");
    }

    /** The PK settings screen: the data file's choices with the caller's own settings and 1v1 switch. */
    private JsonElement pkSettings(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = fromDataFile(req).getAsJsonObject();
        JsonObject mine = me.has("pk_settings") ? me.getAsJsonObject("pk_settings") : new JsonObject();
        String[][] fields = {{"duration", "pk_duration"}, {"punish_sticker", "sticker_id"}, {"progress_icon", "progress_icon"}};
        for (String[] f : fields) {
            if (mine.has(f[0])) {
                o.add(f[1], mine.get(f[0]).deepCopy());
            }
        }
        o.addProperty("friend_switch", pkOn(me, "switch"));
        return o;
    }

    /**
     * The anchor or a room admin mutes, removes or makes admin another user (listName holds them); the room hears
     * of it. state=0 undoes it.
     */
    private JsonElement roomModerate(LocalServer.Req req, String listName, String type) {
        JsonObject me = me(req);
        JsonObject room = room(req);
        String uid = str(me, "uid");
        boolean anchor = uid.equals(str(room, "uid"));
        if (!anchor && (type.equals("set_admin") || !Store.strings(room, "admin_uids").contains(uid))) {
            throw new LocalServer.ApiError("no_permission", "Only the anchor or a room admin can do this");
        }
        JsonObject other = otherUser(req);
        boolean on = !"0".equals(req.param("state", "status", "type"));
        store.setMember(room, listName, str(other, "uid"), on);
        if (type.equals("kick") && on) {
            Set<String> audience = audiences.get(str(room, "id"));
            if (audience != null) {
                audience.remove(str(other, "uid"));
            }
        }
        server.broker.publish(str(room, "id"), message(type, "room", me, other, new JsonObject()).toString());
        return new JsonPrimitive("");
    }

    /** A token for the RTC engine: names the user, the room and the session it was given in. */
    private JsonElement rtcToken(LocalServer.Req req) {
        JsonObject me = me(req);
        String room = req.param("room_id", "rid", "channel", "id");
        JsonObject o = new JsonObject();
        String token = "rtc-" + str(me, "uid") + "-" + (room == null ? "common" : room) + "-"
                + req.session.token.substring(0, 8);
        o.addProperty("token", token);
        o.addProperty("agora", token);
        o.add("guest_token", new JsonArray());
        return o;
    }

    // ---- gifts

    private JsonElement giftList(LocalServer.Req req) {
        String tab = req.param("tab_id", "tab", "type", "tab_val");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("gifts")) {
            if (tab == null || tab.equals(str(e.getAsJsonObject(), "tab_id"))) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("filename", str(g, "icon"));
                out.add(g);
            }
        }
        JsonObject o = new JsonObject();
        o.add("gift_list", out);
        return o;
    }

    /** The gift panel's tabs: the data file's gift_tabs, each typed by its id. */
    private JsonElement giftTabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : store.list("gift_tabs")) {
            JsonObject t = new JsonObject();
            t.addProperty("name", str(e.getAsJsonObject(), "name"));
            t.addProperty("type", str(e.getAsJsonObject(), "id"));
            t.add("ad_list", new JsonArray());
            tabs.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("gift_tab_position", tabs);
        return o;
    }

    private JsonElement sendGift(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject gift = store.gift(req.param("gift_id", "id"));
        if (gift == null) {
            throw new LocalServer.ApiError("gift_not_found", "This gift does not exist");
        }
        JsonObject to = store.user(req.param("to_uid", "tuid", "uid"));
        String roomId = req.param("room_id", "rid", "roomid");
        JsonObject room = roomId == null ? null : store.room(roomId);
        if (to == null && room != null) {
            to = store.user(str(room, "uid"));
        }
        if (to == null) {
            throw new LocalServer.ApiError("user_not_found", "No one to send the gift to");
        }
        long count = Math.max(1, req.intParam("number", req.intParam("num", req.intParam("count", 1))));
        long cost = num(gift, "price") * count;
        synchronized (store) {
            if (num(me, "coins") < cost) {
                throw new LocalServer.ApiError("no_coin", "Not enough coins");
            }
            me.addProperty("coins", num(me, "coins") - cost);
            to.addProperty("money", num(to, "money") + cost);
        }
        JsonObject data = new JsonObject();
        data.addProperty("gift_id", str(gift, "id"));
        data.addProperty("name", str(gift, "name"));
        data.addProperty("price", str(gift, "price"));
        data.addProperty("num", count);
        JsonObject msg = message("gift", room != null ? "room" : "chat", me, to, data);
        if (room != null) {
            msg.getAsJsonObject("to").addProperty("room_id", str(room, "id"));
        }
        server.broker.publish(room != null ? str(room, "id") : userTopic(str(to, "uid")), msg.toString());
        JsonObject o = new JsonObject();
        o.addProperty("coins", num(me, "coins"));
        o.add("msg", msg);
        return o;
    }

    // ---- chat

    private JsonElement chatSend(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject to = store.user(req.param("to_id", "to_uid", "uid"));
        if (to == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        if (store.blocked(str(to, "uid")).contains(str(me, "uid"))) {
            throw new LocalServer.ApiError("user_block", "You can't send messages to this user");
        }
        JsonObject msg = message(req.param("type", "text"), "chat", me, to, content(req));
        if (req.param("source") != null) {
            msg.addProperty("source", req.param("source"));
        }
        JsonObject stored = msg.deepCopy();
        stored.addProperty("from_uid", str(me, "uid"));
        stored.addProperty("to_uid", str(to, "uid"));
        store.add("messages", stored);
        server.broker.publish(userTopic(str(to, "uid")), msg.toString());
        return msg;
    }

    private JsonElement chatBatchSend(LocalServer.Req req) {
        JsonArray sent = new JsonArray();
        for (String to : req.param("to_ids", "to_id", "uids").split(",")) {
            req.params.put("to_id", to.trim());
            sent.add(chatSend(req));
        }
        return sent;
    }

    private JsonElement recentTalked(LocalServer.Req req) {
        String uid = str(me(req), "uid");
        Set<String> peers = new LinkedHashSet<>();
        JsonArray messages = store.list("messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject m = messages.get(i).getAsJsonObject();
            if (uid.equals(str(m, "from_uid"))) {
                peers.add(str(m, "to_uid"));
            } else if (uid.equals(str(m, "to_uid"))) {
                peers.add(str(m, "from_uid"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", cards(new ArrayList<>(peers), req));
        return o;
    }

    // ---- one-to-one calls

    /** The 1v1 tab's call partners: every other user, as cards with whether the caller follows them. */
    private JsonElement callPartners(LocalServer.Req req) {
        String uid = str(me(req), "uid");
        List<String> uids = new ArrayList<>();
        for (JsonElement e : store.list("users")) {
            String other = str(e.getAsJsonObject(), "uid");
            if (!uid.equals(other) && !store.blocked(other).contains(uid)) {
                uids.add(other);
            }
        }
        JsonArray list = cards(uids, req);
        for (JsonElement e : list) {
            JsonObject card = e.getAsJsonObject();
            card.addProperty("is_fav", store.following(uid).contains(str(card, "uid")) ? "1" : "0");
            // the card's texts the list reads; a user record without them shows them empty
            for (String f : new String[]{"roomid", "room_cover", "dating_cover", "chat_jia", "dating_success_rate", "channel"}) {
                if (!card.has(f)) {
                    card.addProperty(f, "");
                }
            }
        }
        return list;
    }

    /** The caller's own call room (the room of the user's uid) and dating cover, which a call enters first. */
    private JsonElement datingStartInfo(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("uid", num(me, "uid"));
        o.addProperty("dating_room_id", num(me, "uid"));
        o.addProperty("dating_cover", str(me, "dating_cover") == null ? "" : str(me, "dating_cover"));
        return o;
    }

    /** A one-to-one call asked for: the call is kept with its bill id, and the call message names the room both sides meet in. */
    private JsonElement callStart(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject to = store.user(req.param("to_uid"));
        if (to == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        JsonObject data = new JsonObject();
        data.addProperty("chat_room_id", "call-" + str(me, "uid") + "-" + str(to, "uid"));
        JsonObject call = new JsonObject();
        call.addProperty("coin_chat_id", "bill-" + UUID.randomUUID());
        call.addProperty("from_uid", str(me, "uid"));
        call.addProperty("to_uid", str(to, "uid"));
        call.addProperty("type", req.param("type", "video"));
        call.addProperty("status", "calling");
        store.add("calls", call);
        JsonObject o = new JsonObject();
        o.addProperty("coin_chat_id", str(call, "coin_chat_id"));
        o.add("msg", message(str(call, "type"), "call", me, to, data));
        return o;
    }

    /** The caller's call kept by coin/chat-start. */
    private JsonObject call(LocalServer.Req req) {
        JsonObject call = store.find("calls", "coin_chat_id", req.param("coin_chat_id"));
        if (call == null || !str(me(req), "uid").equals(str(call, "from_uid"))) {
            throw new LocalServer.ApiError("call_not_found", "No such call");
        }
        return call;
    }

    /** The caller asks how the call stands: 7 once it has ended, else 0 (still ringing). */
    private JsonElement callStatus(LocalServer.Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "calling".equals(str(call(req), "status")) ? 0 : 7);
        return o;
    }

    /** The caller hangs up before the call is answered: the call ends. */
    private JsonElement callCancel(LocalServer.Req req) {
        call(req).addProperty("status", "cancelled");
        return new JsonPrimitive("");
    }

    /** A message as the app's ReceiveData reads it, on MQTT and in replies. */
    private static JsonObject message(String type, String category, JsonObject from, JsonObject to, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_id", UUID.randomUUID().toString());
        m.addProperty("type", type);
        m.addProperty("category", category);
        m.add("data", data);
        m.add("from", card(from));
        if (to != null) {
            m.add("to", card(to));
        }
        m.addProperty("created_at_ms", System.currentTimeMillis());
        return m;
    }

    private static JsonObject card(JsonObject user) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"uid", "nickname", "avatar", "gender", "country_number", "vip_data"}) {
            if (user.has(f)) {
                c.add(f, user.get(f).deepCopy());
            }
        }
        return c;
    }

    /** The message body a client sent: a JSON "data" param, or content/text/msg as text. */
    private static JsonObject content(LocalServer.Req req) {
        JsonElement data = jsonValue(req.param("data"));
        if (data.isJsonObject()) {
            return data.getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        String text = req.param("content", "text", "msg", "data");
        o.addProperty("content", text);
        o.addProperty("text", text);
        return o;
    }

    // ---- moments

    private JsonElement momentList(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        String uid = req.param("uid");
        String type = req.param("type", "");
        List<JsonObject> picked = new ArrayList<>();
        JsonArray all = store.list("moments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (uid != null && !uid.equals(str(m, "uid"))) {
                continue;
            }
            if (type.equals("fav") && (me == null || !store.following(str(me, "uid")).contains(str(m, "uid")))) {
                continue;
            }
            String topic = req.param("topic_id");
            if (topic != null && !topic.equals("0") && (!m.has("dynamic_topic") || !topic.equals(str(m.getAsJsonObject("dynamic_topic"), "id")))) {
                continue;
            }
            picked.add(m);
        }
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(picked.size(), page * size); i++) {
            list.add(momentItem(picked.get(i), me));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonObject momentItem(JsonObject moment, JsonObject me) {
        JsonObject item = moment.deepCopy();
        item.remove("like_uids");
        List<String> likes = Store.strings(moment, "like_uids");
        item.addProperty("like_count", num(moment, "like_count") + likes.size());
        item.addProperty("is_like", me != null && likes.contains(str(me, "uid")) ? 1 : 0);
        // the app's Dynamic reads the like state as like_at (> 0) and the author as created_by_user
        item.addProperty("like_at", me != null && likes.contains(str(me, "uid")) ? num(moment, "like_at_" + str(me, "uid")) : 0);
        JsonObject author = store.user(str(moment, "uid"));
        if (author != null) {
            item.add("created_by_user", card(author));
        }
        return item;
    }

    private JsonObject moment(LocalServer.Req req) {
        JsonObject m = store.moment(req.param("dynamic_id", "id", "created_in_id"));
        if (m == null) {
            throw new LocalServer.ApiError("dynamic_not_found", "This moment has been deleted");
        }
        return m;
    }

    private JsonElement momentCreate(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("moments"));
        m.addProperty("uid", str(me, "uid"));
        m.addProperty("content", req.param("content", "text", "intro"));
        // the app sends its uploaded photos as "a|b|" and reads them back as photo_list entries
        JsonArray photos = new JsonArray();
        for (String url : req.param("photos", "").split("\\|")) {
            if (!url.isEmpty()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", photos.size() + 1);
                photo.addProperty("filename", url);
                photo.addProperty("medium_filename", url);
                photos.add(photo);
            }
        }
        m.add("photo_list", photos);
        if (req.param("video", "video_url") != null) {
            m.addProperty("video", req.param("video", "video_url"));
            m.addProperty("video_cover", req.param("video_cover", ""));
        }
        m.addProperty("comment_count", 0);
        m.addProperty("created_at", System.currentTimeMillis() / 1000);
        store.add("moments", m);
        return momentItem(m, me);
    }

    private JsonElement momentView(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        JsonObject m = moment(req);
        JsonObject item = momentItem(m, me);
        JsonArray comments = new JsonArray();
        for (JsonElement e : store.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(m, "id").equals(str(c, "dynamic_id"))) {
                JsonObject cc = c.deepCopy();
                JsonObject author = store.user(str(c, "uid"));
                if (author != null) {
                    cc.add("created_by_user", card(author));
                }
                comments.add(cc);
            }
        }
        item.add("comment_list", comments);
        return item;
    }

    private JsonElement momentLike(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject m = moment(req);
        boolean liked = Store.strings(m, "like_uids").contains(str(me, "uid"));
        store.setMember(m, "like_uids", str(me, "uid"), !liked);
        m.addProperty("like_at_" + str(me, "uid"), liked ? 0 : System.currentTimeMillis() / 1000);
        return momentItem(m, me);
    }

    private JsonElement momentDelete(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject m = moment(req);
        if (!str(me, "uid").equals(str(m, "uid"))) {
            throw new LocalServer.ApiError("no_auth", "You can only delete your own moments");
        }
        synchronized (store) {
            store.list("moments").remove(m);
        }
        return new JsonPrimitive("");
    }

    private JsonElement commentCreate(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject m = moment(req);
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("comments"));
        c.addProperty("dynamic_id", str(m, "id"));
        c.addProperty("uid", str(me, "uid"));
        c.addProperty("content", req.param("content", "text"));
        if (req.param("to_uid") != null) {
            c.addProperty("to_uid", req.param("to_uid"));
        }
        c.addProperty("created_at", System.currentTimeMillis() / 1000);
        store.add("comments", c);
        m.addProperty("comment_count", num(m, "comment_count") + 1);
        JsonObject out = c.deepCopy();
        out.add("created_by_user", card(me));
        return out;
    }

    private JsonElement noticeList(LocalServer.Req req) {
        JsonObject me = me(req);
        String uid = str(me, "uid");
        List<String> cleared = Store.strings(me, "cleared_notice_ids");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("notices")) {
            String to = str(e.getAsJsonObject(), "to_uid");
            if ((to == null || to.equals(uid)) && !cleared.contains(str(e.getAsJsonObject(), "id"))) {
                out.add(e.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", out);
        return o;
    }

    /** Clears the caller's notices: they stay for others. */
    private JsonElement noticeClear(LocalServer.Req req) {
        JsonObject me = me(req);
        for (JsonElement e : store.list("notices")) {
            String to = str(e.getAsJsonObject(), "to_uid");
            if (to == null || to.equals(str(me, "uid"))) {
                store.setMember(me, "cleared_notice_ids", str(e.getAsJsonObject(), "id"), true);
            }
        }
        return new JsonPrimitive("");
    }

    private JsonElement commentDelete(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject c = store.find("comments", "id", req.param("comment_id", "id"));
        if (c == null) {
            throw new LocalServer.ApiError("comment_not_found", "This comment has been deleted");
        }
        JsonObject m = store.moment(str(c, "dynamic_id"));
        String uid = str(me, "uid");
        if (!uid.equals(str(c, "uid")) && (m == null || !uid.equals(str(m, "uid")))) {
            throw new LocalServer.ApiError("no_permission", "You can only delete your comments or those on your moments");
        }
        synchronized (store) {
            store.list("comments").remove(c);
        }
        if (m != null) {
            m.addProperty("comment_count", Math.max(0, num(m, "comment_count") - 1));
        }
        return new JsonPrimitive("");
    }

    // ---- the data file's own answers

    // ---- topics: the ones the moments carry as dynamic_topic

    /** The topics of all moments as "hot", and as "list" those of the uid's moments (all, with no uid). */
    private JsonElement topics(LocalServer.Req req) {
        JsonObject o = new JsonObject();
        o.add("hot", topicsOf(null));
        o.add("list", topicsOf(req.param("uid")));
        return o;
    }

    private JsonArray topicsOf(String uid) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : store.list("moments")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("dynamic_topic") && (uid == null || uid.equals(str(m, "uid")))
                    && seen.add(str(m.getAsJsonObject("dynamic_topic"), "id"))) {
                out.add(m.get("dynamic_topic").deepCopy());
            }
        }
        return out;
    }

    private JsonElement topicInfo(LocalServer.Req req) {
        for (JsonElement t : topicsOf(null)) {
            if (String.valueOf(req.param("topic_id")).equals(str(t.getAsJsonObject(), "id"))) {
                JsonObject o = new JsonObject();
                o.add("topic", t);
                return o;
            }
        }
        throw new LocalServer.ApiError("topic_not_found", "No such topic");
    }

    /**
     * A path the data file answers in its "paths" section: the value as it is, or, for an object with "_by", its
     * entry for the value of that request param (e.g. system/advertisement by position).
     */
    private JsonElement fromDataFile(LocalServer.Req req) {
        JsonElement data = store.pathData(req.path);
        if (data == null) {
            throw new LocalServer.ApiError("not_served", "The local server has no data for " + req.path);
        }
        if (data.isJsonObject() && data.getAsJsonObject().has("_by")) {
            JsonObject byParam = data.getAsJsonObject();
            JsonElement picked = byParam.get(String.valueOf(req.param(byParam.get("_by").getAsString())));
            if (picked == null) {
                picked = byParam.get("_default");
            }
            if (picked == null) {
                throw new LocalServer.ApiError("not_served", "The local server has no data for " + req.path
                        + " with this " + byParam.get("_by").getAsString());
            }
            return picked.deepCopy();
        }
        return data.deepCopy();
    }

    /** The caller's user record; a request with no session answers uid_or_token_err (back to login). */
    private JsonObject me(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        if (me == null) {
            throw new LocalServer.ApiError("uid_or_token_err", "Please log in");
        }
        return me;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
