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

import io.rong.imlib.model.Conversation;

import static localserver.Store.num;
import static localserver.Store.cardView;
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
    /** The data file's planned calls (users' "calls") placed so far, and the clock that rings them. */
    private final Set<JsonObject> placed = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private final java.util.concurrent.ScheduledExecutorService timer = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "localserver-calls");
        t.setDaemon(true);
        return t;
    });
    /** Who is in each room now, by room id. */
    private final Map<String, Set<String>> audiences = new ConcurrentHashMap<>();
    /** The room each user last entered, and since when she stays there (or since her last treasure box draw). */
    private final Map<String, String> lastRoom = new ConcurrentHashMap<>();
    private final Map<String, Long> stayingSince = new ConcurrentHashMap<>();
    /** A combo gift's streak of each sender, receiver and gift: the time of its last send and how many it has had. */
    private final Map<String, long[]> comboStreaks = new ConcurrentHashMap<>();
    /** An evolvable gift's evolutions as they stand for each sender (uid:gift id), from the data file's on her first look. */
    private final Map<String, JsonArray> evolutions = new ConcurrentHashMap<>();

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
            case "user/sms": captchaCheck(req); return sendCode("phone:" + phoneKey(req), "SMS to " + phoneKey(req));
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
            case "room/next": return nextRooms(req).get(0);
            case "room/next-list": return nextRooms(req);
            case "room/info": return roomItem(room(req), me(req));
            case "room/user-list": return roomUsers(req);
            case "room/send": return roomSend(req, req.param("type", "text"));
            case "room/send-bullet": return roomSend(req, "bullet");
            case "room/send-speaker": return roomSend(req, "speaker");
            case "room/stay-in-room": me(req); return new JsonPrimitive("");
            case "room/shut-up": return roomModerate(req, "shut_up_uids", "shut_up");
            case "room/kick": return roomModerate(req, "kicked_uids", "kick");
            case "room/set-admin": return roomModerate(req, "admin_uids", "set_admin");
            case "rank/list": return roomFansRank(req);
            case "dating/living-config": return livingConfig(req);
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
            case "live-pk/multi-stat": return pkMultiStat(req);
            // ---- gifts
            case "gift/tab": return giftTabs();
            case "gift/list": return giftList(req);
            case "gift-log/create": return sendGift(req);
            // ---- chat
            case "chat/send": return chatSend(req);
            case "chat/batch-send": return chatBatchSend(req);
            case "chat/recent-talked": return recentTalked(req);
            case "user-fav/get-disturb-setting": return disturbSetting(req);
            case "user-fav/set-disturb": return setDisturb(req);
            case "ann": return announcements(req);
            case "ann/readed": return announcementRead(req);
            case "user-msg/list": return userMsgList(req);
            case "user-msg/create": return userMsgSave(req, null);
            case "user-msg/edit": return userMsgSave(req, userMsg(req));
            case "user-msg/del": return userMsgDelete(req);
            case "user-msg/set-default": return userMsgDefault(req);
            case "user-msg/detail": return userMsgDetail(req);
            case "chat/group-send": return groupSend(req);
            case "chat/group-recall-msg": return groupRecall(req);
            case "chat/fans-group-info": return groupInfo(req);
            case "fans-club-group/list": return groupList(req);
            case "fans-club-group/apply": return groupJoin(req);
            case "fans-club-group/close-notice": return groupCloseNotice(req);
            case "op/group-read-msg": return serviceGroupRead(req);
            case "op/group-notice": return serviceGroupNotice(req);
            case "op/group-question-finish": return serviceQuestion(req, "finished");
            case "op/group-question-open": return serviceQuestion(req, "open");
            case "op/group-question-grade": return serviceQuestionGrade(req);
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
            case "user/dating-top5": return datingTop5(req);
            case "coin/chat-start": return callStart(req);
            case "coin/chat-to": return callStatus(req);
            case "coin/chat-in": return callIn(req);
            case "coin/chat-cancel": return callCancel(req);
            case "dating/start-info": return datingStartInfo(req);
            case "room/dating-in": return callRoomIn(req);
            case "coin/video-invite-action": return callRefuse(req);
            case "coin/chat-end": return callEnd(req);
            case "staff/coin-chat-grade": return callGrade(req);
            // ---- coins, VIP, guard, call price
            case "pay/coins": return coins(req);
            case "user/pay-for-vip": return payForVip(req);
            case "vip/expiration-reminder": return vipReminder(me(req));
            case "vip/expiration-reminder-dnd": me(req).addProperty("vip_reminder_dnd", num(vipData(me(req)), "end_at")); return new JsonPrimitive("");
            case "ward/create": return buyGuard(req);
            case "ward/status": return guardStatus(req);
            case "user/video-jia-info": return callPrice(req);
            case "coin/chat-setting": return callSetting(req);
            case "pay/first-pay-prizes": return firstPay(req);
            // ---- topics
            case "dynamic/topic-recommend": return topics(req);
            case "dynamic/topic-info": return topicInfo(req);
            // ---- account checks
            case "public/captcha-refresh": return captcha(req.param("c_key"));
            // ---- live room jobs for viewers: party seats, fans club, lucky boxes, wish, share
            case "room/talk-user-list": { // the app reads the list under "data" (TalkUserListSubscriber)
                req.message = req.param("id"); // and this answer's message as the room it is of
                JsonObject o = new JsonObject();
                o.add("data", talkUsers(room(req)));
                return o;
            }
            case "room/start-talk": return startTalk(req);
            case "room/end-talk": return endTalk(req);
            case "room/want-talk": return wantTalk(req, true);
            case "room/invite-talk": return inviteTalk(req);
            case "room/end-want-talk": return wantTalk(req, false);
            case "room/refuse-talk": return wantTalk(req, false);
            case "room/close-seat": return seatFlag(req, "closed_seats", req.param("seat"), true);
            case "room/open-seat": return seatFlag(req, "closed_seats", req.param("seat"), false);
            case "room/close-mic": return seatFlag(req, "muted_uids", req.param("uid"), true);
            case "room/open-mic": return seatFlag(req, "muted_uids", req.param("uid"), false);
            case "room/off-talk": return seatFlag(req, "muted_uids", str(me(req), "uid"), true);
            case "room/on-talk": return seatFlag(req, "muted_uids", str(me(req), "uid"), false);
            case "fans-club/detail": return fansClub(req);
            case "fans-club/join": return fansClubJoin(req);
            case "fans-club/rank": return fansClubRank(req);
            case "lucky-box/list": return luckyBoxes(req);
            case "lucky-box/info": return luckyBox(req);
            case "lucky-box/open": return luckyBoxOpen(req);
            case "room/get-wish-info":
            case "room/refresh-wish": return wishInfo(roomOf(req.param("anchor_id", "room_id", "id")));
            case "room/share": return roomShare(req);
            case "inviter/get-invite-link":
            case "inviter/set-invite-link": return inviteLink(req);
            case "gift-log/luck-pool-data": return luckPoolData(req);
            case "gift-log/max-pool-list": return luckPools(luckyGift(null));
            case "gift-log/luck-pool-history": return luckPoolHistory(req);
            case "task/live-draw": return treasureDraw(req);
            case "gift-log/group": return sendGiftGroup(req);
            // ---- comment likes, search history, real-person check
            case "dynamic/comment-like": return commentLike(req, "comments");
            case "search/clear": me(req).remove("search_history"); return new JsonPrimitive("");
            case "real-person/status": return realPersonStatus(req);
            case "auth/face-auth-status": return faceAuthStatus(req);
            case "auth/real-person-faceid-token": return faceIdToken(req);
            case "auth/update-auth-photo": return authPhoto(req);
            case "auth/check-face-init": return faceCheckInit(req);
            // ---- video contests: the data file's seasons and their entries (videos)
            case "video/season-list": return seasonList(req);
            case "dynamic/banners": return seasonBanners();
            case "video/season-info": return seasonItem(season(req.param(new String[]{"activity_id", "id"})));
            case "video/titles": return videoTitles();
            case "video/list":
            case "video/search": return videoList(req);
            case "video/homepage": return videoHomepage(req);
            case "video/my": return videoMy(req);
            case "video/add": return videoAdd(req);
            case "video/view":
            case "video/like": return videoView(req);
            case "video/share": return videoShare(req);
            case "video/hide": return videoHide(req);
            case "video/vote-data": return voteData(req);
            case "video/vote": return videoVote(req);
            case "video/votes-list": return votesList(req);
            case "video/gift-list": return videoGifts(req);
            case "video/gift-rank":
            case "video/video-rank": return giftRank(req);
            case "video/comment-list": return videoComments(req);
            case "video/comment": return videoComment(req);
            case "video/comment-like": return commentLike(req, "video_comments");
            case "video/delete-comment": return videoCommentDelete(req);
            // settings and background jobs
            case "system/skin": return skin(req);
            case "pop/list": return popList(req);
            case "rate-pop/response":
            case "pop-configure/notify":
            case "notice/click-pop":
            case "room/dating-heartbeat": return report(req);
            case "user/bind-accounts": return bindAccounts(req);
            case "user/bind": return bindAccount(req);
            case "user/unbind": return unbindAccount(req);
            case "system/location-report": return locationReport(req);
            case "live/nearby-users": return nearbyUsers(req);
            default: return fromDataFile(req);
        }
    }

    // ---- start path and login

    private static JsonElement time() {
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return o;
    }

    /** The account's phone and e-mail come masked, as verifyWays masks them. */
    private static JsonElement check(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("exists", user == null ? 0 : 1);
        o.addProperty("has_passwd", user != null && str(user, "password") != null ? 1 : 0);
        JsonObject ways = user == null ? new JsonObject() : verifyWays(user, true);
        if (user != null) {
            o.addProperty("userid", str(user, "uid"));
            o.addProperty("phone", str(ways, "phone_mask"));
        }
        o.addProperty("email", ways.has("email_mask") ? str(ways, "email_mask") : "");
        return o;
    }

    private String phoneKey(LocalServer.Req req) {
        String[] phone = phoneOf(req);
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        // changing her phone, the app sends the code to her own number without its country code and checks it by type alone
        if (me != null && phone[0].isEmpty() && (phone[1].isEmpty() || phone[1].equals(str(me, "phone")))) {
            phone = new String[] {String.valueOf(str(me, "country_code")), String.valueOf(str(me, "phone"))};
        }
        return "+" + phone[0] + " " + phone[1];
    }

    /**
     * The country code and number a request names: country_code and phone, or a phone sent with its code in front
     * ("+1 555-0101", as the re-verification sends it).
     */
    private static String[] phoneOf(LocalServer.Req req) {
        String cc = req.param("country_code", "").replace("+", "");
        String phone = req.param("phone", "");
        if (cc.isEmpty() && phone.startsWith("+") && phone.contains(" ")) {
            cc = phone.substring(1, phone.indexOf(' '));
            phone = phone.substring(phone.indexOf(' '));
        }
        return new String[] {cc, phone.replaceAll("[^0-9]", "")};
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
        // a bind with no login type is the new number of a phone change, confirmed by its SMS code
        String loginType = req.param("login_type", "bind".equals(req.param("type")) ? "sms_code" : "");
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
                    user.addProperty("phone", phoneOf(req)[1]);
                    user.addProperty("country_code", phoneOf(req)[0]);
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
                String ask = str(user, "must_verify");
                if ("need_sms_login".equals(ask) || "need_code".equals(ask)) {
                    throw new LocalServer.ApiError(ask, "Please confirm this login with a verification code",
                            verifyWays(user, ask.equals("need_code")));
                }
        }
        if (loginType.endsWith("_code")) {
            // a code login confirms the account; a password sent with it (sign-up, reset by phone) is its password now
            if (!"need_captcha".equals(str(user, "must_verify"))) {
                user.remove("must_verify");
            }
            if (password != null) {
                user.addProperty("password", password);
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
        String cc = phoneOf(req)[0];
        for (JsonElement e : store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            String phone = str(u, "phone");
            if (phone != null && phone.equals(phoneOf(req)[1])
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
        me.addProperty(field, field.equals("phone") ? phoneOf(req)[1] : req.param(field));
        if (field.equals("phone")) {
            me.addProperty("country_code", phoneOf(req)[0]);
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

    /**
     * A user whose record has must_verify "need_captcha" gets a code by SMS only after the picture code: user/sms
     * without the right captcha for its c_key answers need_captcha with a new picture.
     */
    private void captchaCheck(LocalServer.Req req) {
        JsonObject user = userByPhone(req);
        if (user == null || !"need_captcha".equals(str(user, "must_verify"))) {
            return;
        }
        String shown = server.codes.remove("captcha:" + req.param("c_key", ""));
        if (shown == null || !shown.equalsIgnoreCase(req.param("captcha", ""))) {
            throw new LocalServer.ApiError("need_captcha", "Enter the code in the picture", captcha(null));
        }
        user.remove("must_verify");
    }

    /**
     * A picture code for c_key (a new key when none): the data file's "captcha_code" or a random one, drawn into a
     * PNG the app loads from url (under its API host), and hash3, the sum the app checks the typed code against.
     */
    private JsonObject captcha(String key) {
        String code = store.setting("captcha_code", String.format("%04d", ThreadLocalRandom.current().nextInt(10_000)));
        key = key == null || key.isEmpty() ? UUID.randomUUID().toString() : key;
        server.codes.put("captcha:" + key, code);
        int hash = Integer.parseInt(code.replaceAll("\\D", "0"));
        for (char c : code.toLowerCase().toCharArray()) {
            hash += c;
        }
        String url = "";
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(164, 76,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 164, 76);
            g.setColor(java.awt.Color.DARK_GRAY);
            g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 40));
            g.drawString(code, 30, 52);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            url = server.keepFile("captcha.png", png.toByteArray()).substring(server.baseUrl().length());
        } catch (java.io.IOException | RuntimeException | Error e) {
            System.err.println("[localserver] no captcha picture: " + e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("c_key", key);
        o.addProperty("url", url);
        o.addProperty("hash3", String.valueOf(hash));
        return o;
    }

    /** err_msg_detail of need_sms_login / need_code: the ways the account can confirm a login (need_code: e-mail too). */
    private static JsonObject verifyWays(JsonObject user, boolean email) {
        JsonObject d = new JsonObject();
        String phone = str(user, "phone");
        if (phone != null) {
            d.addProperty("phone", phone);
            d.addProperty("phone_mask", phone.replaceAll("(?<=..).(?=..)", "*"));
            JsonObject split = new JsonObject();
            split.addProperty("country_code", Integer.parseInt(str(user, "country_code")));
            split.addProperty("phone", phone);
            d.add("phone_split", split);
        }
        if (email && str(user, "email") != null) {
            d.addProperty("email", str(user, "email"));
            d.addProperty("email_mask", str(user, "email").replaceAll("(?<=.).(?=[^@]*@)", "*"));
        }
        return d;
    }

    private JsonElement close(LocalServer.Req req) {
        JsonObject me = me(req);
        synchronized (store) {
            store.list("users").remove(me);
        }
        server.logout(req.session);
        return new JsonPrimitive("");
    }

    /**
     * The reminders of a page (position) that apply to the caller now, from the data file's "pop_list": FinishData
     * while her profile lacks an avatar or a sign, SetGreet while she has no greeting template of her own.
     */
    private JsonElement popList(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonArray out = new JsonArray();
        JsonArray pops = store.list("pop_list");
        for (JsonElement e : pops == null ? new JsonArray() : pops) {
            JsonObject pop = e.getAsJsonObject().deepCopy();
            boolean applies = "FinishData".equals(str(pop, "name")) ? isBlank(str(me, "avatar")) || isBlank(str(me, "sign"))
                    : "SetGreet".equals(str(pop, "name")) && userMsgs(me, "").isEmpty();
            if (applies && req.param("position", "").equals(str(pop, "position"))) {
                pop.addProperty("is_show", 1);
                out.add(pop);
            }
        }
        return out;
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
        if (req.session == null) { // the account's session has ended (a switcher's account logged out elsewhere)
            throw new LocalServer.ApiError("not_online", "This account is no longer logged in");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", str(me(req), "uid"));
        o.addProperty("online", 1);
        return o;
    }

    /** user/income: the caller's money (gifts received add to it), in dollars by the data file's money_per_dollar, and whether its record shows the income window. */
    private JsonElement income(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("money", String.valueOf(num(me, "money")));
        o.addProperty("show_float_window", num(me, "show_float_window"));
        o.addProperty("dollar", String.format(java.util.Locale.US, "%.2f",
                num(me, "money") / (double) Math.max(1, Long.parseLong(store.setting("money_per_dollar", "1")))));
        return o;
    }

    // ---- users

    /** user/info: the fields named by infos=a|b|c, of the user uid (or the caller), keyed by those names. */
    private JsonElement userInfo(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        String uid = req.param("uid");
        JsonObject target = uid == null ? me : store.user(uid) != null ? store.user(uid) : senderCard(uid);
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

    /**
     * A card's report: the app's web screen (mimi://webview) on the skin's feedback page, the one H5.feedback opens,
     * reporting uid from where the card was asked (created_in); none when the skin has no feedback page.
     */
    private JsonElement reportAction(String uid, LocalServer.Req req) {
        JsonElement link = store.pathData("system/skin");
        for (String key : new String[] {"pages", "feedback", "main", "action", "params", "link"}) {
            link = link != null && link.isJsonObject() ? link.getAsJsonObject().get(key) : null;
        }
        return link == null ? null : new JsonPrimitive("mimi://webview?url=" + java.net.URLEncoder.encode(link.getAsString()
                + "?type=report&report_uid=" + uid + "&report_type=homepage&created_in=" + req.param("created_in", ""), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A sender with no user record (the team, uid 1) as the card its messages carry ("from"), or null. */
    private JsonObject senderCard(String uid) {
        for (JsonElement e : store.list("messages")) {
            JsonObject from = e.getAsJsonObject().getAsJsonObject("from");
            if (from != null && uid.equals(str(from, "uid"))) {
                return from;
            }
        }
        return null;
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
            case "friend_list":
            case "mutual_follow_list": return target == null ? null : cards(friends(uid), req);
            case "mutual_follow_count":
            case "friend_count": return target == null ? null : new JsonPrimitive(friends(uid).size());
            case "black_list": return target == null ? null : cards(store.blocked(uid), req);
            case "view_list": return target == null ? null : visitors(uid, req);
            case "view_new": { // the Me tab's visitors: how many have visited her
                if (target == null) {
                    return null;
                }
                JsonObject o = new JsonObject();
                o.addProperty("count", String.valueOf(store.list("visits").asList().stream()
                        .filter(v -> uid.equals(str(v.getAsJsonObject(), "to_uid"))).count()));
                return o;
            }
            case "is_black":
                return me == null || target == null ? null
                        : new JsonPrimitive(store.blocked(str(me, "uid")).contains(uid) ? 1 : 0);
            case "is_fav":
                return me == null || target == null ? null
                        : new JsonPrimitive(store.following(str(me, "uid")).contains(uid) ? "1" : "0");
            case "chat_server_data": return self ? chatServerData(req.session) : null;
            case "is_admin":
            case "can_kick":
            case "can_shut_up":
            case "can_mute_seat":
            case "can_close_seat":
            case "can_invite_talk":
            case "shut_up_state":
            case "room_in_talk": return roomRole(name, target, me, req);
            case "vip_level_data": return target == null ? null : vipLevels(target);
            case "ward_list":
            case "ward_count":
            case "to_ward_list":
            case "to_ward_count": return target == null ? null : wards(name, uid, req);
            case "user_list_info": return onlineStates(req);
            case "in_room":
            case "in_room_server": {
                JsonObject room = target == null ? null : viewersRoom(uid);
                String value = room == null ? (name.equals("in_room") ? "0" : "") : str(room, name.equals("in_room") ? "id" : "room_server");
                return target == null || value == null ? null : new JsonPrimitive(value);
            }
            case "is_in_live": {
                JsonObject room = target == null ? null : viewersRoom(uid);
                return target == null ? null : new JsonPrimitive(room != null && uid.equals(str(room, "uid")) ? "1" : "0");
            }
            case "accost_msg_content": return me == null ? null : new JsonPrimitive(accostWords(me));
            case "report_action": return target == null ? null : reportAction(uid, req);
            default:
        }
        JsonObject view = target == null ? null : self ? publicView(target) : cardView(target);
        if (view != null && view.has(name)) {
            return view.get(name);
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

    /** The users' cards, a page of them, those whose name or uid holds the keyword param (a list's search). */
    private JsonArray cards(List<String> uids, LocalServer.Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        String key = req.param("keyword");
        if (!isBlank(key)) {
            uids = new ArrayList<>(uids);
            uids.removeIf(u -> !u.equals(key) && !String.valueOf(str(store.user(u), "nickname")).toLowerCase().contains(key.toLowerCase()));
        }
        List<String> mine = req.session == null ? List.of() : store.following(req.session.uid);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(uids.size(), page * size); i++) {
            JsonObject u = store.user(uids.get(i));
            if (u != null) {
                JsonObject card = cardView(u);
                card.addProperty("is_fav", mine.contains(uids.get(i)) ? "1" : "0");
                card.addProperty("is_follow", mine.contains(uids.get(i)) ? 1 : 0);
                out.add(card);
            }
        }
        return out;
    }

    /** A visit of uid to toUid's homepage: the data file's "visits" keeps the latest of each pair, last. */
    private void visit(String uid, String toUid) {
        synchronized (store) {
            store.list("visits").remove(visitOf(uid, toUid));
            JsonObject v = new JsonObject();
            v.addProperty("uid", uid);
            v.addProperty("to_uid", toUid);
            v.addProperty("view_at", System.currentTimeMillis() / 1000);
            store.add("visits", v);
        }
    }

    private JsonObject visitOf(String uid, String toUid) {
        for (JsonElement e : store.list("visits")) {
            if (uid.equals(str(e.getAsJsonObject(), "uid")) && toUid.equals(str(e.getAsJsonObject(), "to_uid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** view_list: with type=view the users uid visited, else those who visited uid; latest first, with view_at. */
    private JsonArray visitors(String uid, LocalServer.Req req) {
        boolean visited = "view".equals(req.param("type"));
        List<String> uids = new ArrayList<>();
        JsonArray all = store.list("visits");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            if (uid.equals(str(v, visited ? "uid" : "to_uid"))) {
                uids.add(str(v, visited ? "to_uid" : "uid"));
            }
        }
        JsonArray out = cards(uids, req);
        for (JsonElement card : out) {
            String other = str(card.getAsJsonObject(), "uid");
            card.getAsJsonObject().addProperty("view_at", str(visited ? visitOf(uid, other) : visitOf(other, uid), "view_at"));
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
            visit(str(me, "uid"), uid);
        }
        JsonObject user = me == target ? publicView(target) : cardView(target);
        user.addProperty("fav_count", store.following(uid).size());
        user.addProperty("follow_count", store.followers(uid).size());
        if (me != null) {
            user.addProperty("is_fav", store.following(str(me, "uid")).contains(uid) ? "1" : "0");
            user.addProperty("is_black", store.blocked(str(me, "uid")).contains(uid) ? 1 : 0);
            // another's page offers the chat button (chat_accost_state "1"); is_accost: she has written to them already
            user.addProperty("chat_accost_state", me == target ? "0" : "1");
            user.addProperty("is_accost", talked(str(me, "uid"), uid) ? 1 : 0);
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
        // user/set names one field and its new text (key=introduction&value=...); user/update sends the fields themselves
        Map<String, String> fields = req.param("key") == null ? req.params
                : Map.of(req.param("key"), req.params.getOrDefault("value", ""));
        synchronized (store) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                String key = e.getKey();
                if (PROTECTED.contains(key) || !(EDITABLE.contains(key) || me.has(key))) {
                    continue;
                }
                me.add(key, jsonValue(e.getValue()));
            }
            if (profile && req.param("inviter") != null) {
                me.addProperty("inviter", req.param("inviter"));
            }
            try { // the birthday is kept as the number yyyyMMdd UserInfo reads (sign-up sends yyyy-MM-dd); the age follows it
                java.time.LocalDate birthday = java.time.LocalDate.parse(req.param("birthday").replace("-", ""),
                        java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                me.addProperty("birthday", Integer.parseInt(birthday.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)));
                me.addProperty("age", java.time.Period.between(birthday, java.time.LocalDate.now()).getYears());
            } catch (RuntimeException noBirthday) {
                // no birthday in this update, or not a date: the age stays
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
        // the caller's searches, latest first (search/clear forgets them)
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        if (me != null && !isBlank(key)) {
            store.setMember(me, "search_history", key, false);
            store.setMember(me, "search_history", key, true);
        }
        List<String> history = Store.strings(me, "search_history");
        Collections.reverse(history);
        JsonArray h = new JsonArray();
        history.forEach(h::add);
        o.add("search_history", h);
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
            for (String f : new String[]{"nickname", "avatar", "gender", "age", "sign", "city", "country_number", "live_level"}) {
                if (!item.has(f) && anchor.has(f)) {
                    item.add(f, anchor.get(f).deepCopy());
                }
            }
        }
        item.addProperty("roomid", str(room, "id"));
        if ("party".equals(str(room, "room_type"))) {
            // the list's party card shows who sits on the seats (IndexMicUser: id, avatar)
            JsonArray talkUser = new JsonArray();
            for (JsonElement u : talkUsers(room).getAsJsonArray("talk_user")) {
                JsonObject mic = new JsonObject();
                mic.addProperty("id", str(u.getAsJsonObject(), "uid"));
                mic.addProperty("avatar", String.valueOf(str(u.getAsJsonObject(), "avatar")));
                talkUser.add(mic);
            }
            item.add("talk_user", talkUser);
        }
        if (room.has("wish")) {
            item.add("wish_info", wishInfo(room));
        }
        if (room.has("lucky_boxes")) {
            item.add("lucky_boxes", luckyBoxList(room, me));
        }
        if (room.has("treasure_tasks") && me != null) {
            item.add("treasure_task", treasureTask(room, me));
        }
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
        JsonObject room = roomItem(open.get(ThreadLocalRandom.current().nextInt(open.size())), me(req));
        // the random party dialog goes to the room through this app link (live/rand's, which sends a new user
        // straight into a room, has none)
        if (req.path.equals("live/rand-room")) {
            room.addProperty("redirect_link", "mimi://live/room?id=" + str(room, "id") + "&room_server=" + str(room, "room_server"));
        }
        return room;
    }

    /**
     * room/next(-list): the rooms a vertical drag moves on to from the room id, as RoomSlideBean: the other live rooms of
     * its room_type, in the data file's order from the one after it round to the one before it.
     */
    private JsonArray nextRooms(LocalServer.Req req) {
        me(req);
        JsonObject current = room(req);
        String roomType = req.param("room_type", str(current, "room_type"));
        List<JsonObject> after = new ArrayList<>();
        List<JsonObject> before = new ArrayList<>();
        List<JsonObject> into = before;
        for (JsonElement e : store.list("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (r == current) {
                into = after;
            } else if (num(r, "is_live") != 0 && roomType.equals(str(r, "room_type"))) {
                into.add(r);
            }
        }
        after.addAll(before);
        if (after.isEmpty()) {
            throw new LocalServer.ApiError("no_room", "No other room is live now");
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : after) {
            JsonObject slide = new JsonObject();
            slide.addProperty("id", str(r, "id"));
            slide.addProperty("room_enter_cover", str(r, "room_cover"));
            slide.addProperty("room_server", str(r, "room_server"));
            slide.addProperty("status", String.valueOf(num(r, "is_live")));
            out.add(slide);
        }
        return out;
    }

    private JsonElement roomIn(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject room = room(req);
        String roomId = str(room, "id");
        if (num(room, "is_live") == 0 && !str(me, "uid").equals(str(room, "uid"))) {
            // an ended live: the room as it is (is_live 0), which the app shows as its end page
            JsonObject ended = roomItem(room, me);
            ended.add("anchor", anchorCard(room));
            return ended;
        }
        if (Store.strings(room, "kicked_uids").contains(str(me, "uid"))) {
            throw new LocalServer.ApiError("kicked", "You were removed from this room");
        }
        audiences.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet()).add(str(me, "uid"));
        lastRoom.put(str(me, "uid"), roomId);
        stayingSince.put(str(me, "uid"), System.currentTimeMillis());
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
        // the data file's audience_uids are in the room from the start, those who entered since with them
        Set<String> in = new LinkedHashSet<>(Store.strings(room, "audience_uids"));
        in.addAll(audiences.getOrDefault(str(room, "id"), Collections.emptySet()));
        in.removeAll(Store.strings(room, "kicked_uids"));
        List<String> uids = new ArrayList<>(in);
        JsonObject o = new JsonObject();
        o.add("list", cards(uids, req));
        o.addProperty("total", uids.size());
        o.addProperty("count", uids.size()); // what the app's RoomUserListBean reads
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
        if (req.param(new String[]{"room_cover", "cover"}) != null) {
            room.addProperty("room_cover", req.param(new String[]{"room_cover", "cover"}));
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
        JsonObject to = new JsonObject(); // the room that ended, where the app looks for it
        to.addProperty("room_id", str(room, "id"));
        JsonObject msg = message("room_end_live", "room", me, null, data);
        msg.add("to", to);
        server.broker.publish(str(room, "id"), msg.toString());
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

    /** live-pk/multi-stat: the caller's multi-PK state (her switch, the invitations she has out). */
    private JsonElement pkMultiStat(LocalServer.Req req) {
        JsonObject me = me(req);
        int invited = 0;
        for (JsonElement e : store.list("pk_invites")) {
            if (str(e.getAsJsonObject(), "key").startsWith(str(me, "uid") + ">") && str(e.getAsJsonObject(), "key").endsWith(" multi")) {
                invited++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("switch_multi", pkOn(me, "switch_multi"));
        o.addProperty("invited", invited);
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
        // the room's message as the app names it: room_kick, room_set_shut_up / room_unset_shut_up, room_set_admin / room_unset_admin
        String name = type.equals("kick") ? "room_kick" : "room_" + (on ? "set_" : "unset_") + type.replace("set_", "");
        JsonObject msg = message(name, "room", me, other, new JsonObject());
        msg.getAsJsonObject("to").addProperty("room_id", str(room, "id"));
        server.broker.publish(str(room, "id"), msg.toString());
        if (type.equals("kick")) {
            // the room's new audience and its count (room_user_list), as the room/user-list page gives them
            JsonObject users = new JsonObject();
            users.add("data", roomUsers(req));
            JsonObject list = message("room_user_list", "room", me, null, users);
            list.add("to", msg.get("to").deepCopy());
            server.broker.publish(str(room, "id"), list.toString());
        }
        return new JsonPrimitive("");
    }

    /**
     * rank/list (category rank_room_fans): the room's contributors, who sent it most in gifts first, as the room's
     * user cards with rank and rank_score (the coins, counted by gift-log/create).
     */
    private JsonElement roomFansRank(LocalServer.Req req) {
        JsonObject room = room(req);
        JsonObject coins = room.has("gift_coins") ? room.getAsJsonObject("gift_coins") : new JsonObject();
        List<String> uids = new ArrayList<>(coins.keySet());
        uids.sort((a, b) -> Long.compare(num(coins, b), num(coins, a)));
        JsonArray list = cards(uids, req);
        String mine = req.session == null ? null : req.session.uid;
        for (int i = 0; i < list.size(); i++) {
            JsonObject u = list.get(i).getAsJsonObject();
            u.addProperty("rank", String.valueOf(i + 1));
            u.addProperty("rank_score", String.valueOf(num(coins, str(u, "uid"))));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("rank", uids.indexOf(mine) + 1);
        o.addProperty("rank_num", String.valueOf(uids.indexOf(mine) + 1));
        o.addProperty("score", mine == null ? 0 : num(coins, mine));
        return o;
    }

    /** dating/living-config: the caller's live settings she sends (with_dating: video calls while live, living_dnd). */
    private JsonElement livingConfig(LocalServer.Req req) {
        JsonObject me = me(req);
        for (String name : new String[]{"with_dating", "living_dnd"}) {
            if (req.param(name) != null) {
                me.addProperty(name, req.param(name));
            }
        }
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
                if (g.has("evolutions") && req.session != null) {
                    g.add("evolutions", evolutions(req.session.uid, e.getAsJsonObject()).deepCopy());
                }
                out.add(g);
            }
        }
        JsonObject o = new JsonObject();
        o.add("gift_list", out);
        if (store.list("gift_aggregate_settings") != null) { // the gift series (id, name_key, gift_ids)
            o.add("gift_aggregate_settings", store.list("gift_aggregate_settings"));
        }
        return o;
    }

    /** The evolutions of an evolvable gift as they stand for user uid: the data file's, moved on by her sends. */
    private JsonArray evolutions(String uid, JsonObject gift) {
        return evolutions.computeIfAbsent(uid + ":" + str(gift, "id"), k -> gift.getAsJsonArray("evolutions").deepCopy());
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

    /**
     * The gift a send names and the evolvable gift whose evolutions it moves on (or null): a gift of the data file, or
     * an evolution the sender has unlocked, sent by its own id at its own price.
     */
    private JsonObject[] sentGift(String uid, String id) {
        JsonObject gift = store.gift(id);
        if (gift != null) {
            return new JsonObject[]{gift, gift.has("evolutions") ? gift : null};
        }
        for (JsonElement e : store.list("gifts")) {
            for (JsonElement ev : e.getAsJsonObject().has("evolutions") ? evolutions(uid, e.getAsJsonObject()) : new JsonArray()) {
                if (String.valueOf(id).equals(str(ev.getAsJsonObject(), "id")) && num(ev.getAsJsonObject(), "unlock") == 1) {
                    return new JsonObject[]{ev.getAsJsonObject(), e.getAsJsonObject()};
                }
            }
        }
        return new JsonObject[]{null, null};
    }

    private JsonElement sendGift(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject[] sent = sentGift(str(me, "uid"), req.param("gift_id", "id"));
        JsonObject gift = sent[0];
        JsonObject evolvable = sent[1];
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
            spend(me, cost);
            to.addProperty("money", num(to, "money") + cost);
            JsonObject video = "video_reward".equals(req.param("created_in")) ? store.find("videos", "id", req.param("created_in_id")) : null;
            if (video != null) {
                if (!video.has("gifts")) {
                    video.add("gifts", new JsonArray());
                }
                JsonObject tip = new JsonObject();
                tip.addProperty("uid", str(me, "uid"));
                tip.addProperty("coins", cost);
                video.getAsJsonArray("gifts").add(tip);
            }
            countWish(room, gift, count);
            if (room != null) {
                if (!room.has("gift_coins")) {
                    room.add("gift_coins", new JsonObject());
                }
                room.getAsJsonObject("gift_coins").addProperty(str(me, "uid"), num(room.getAsJsonObject("gift_coins"), str(me, "uid")) + cost);
                if (!room.has("in_money")) {
                    room.add("in_money", new JsonObject());
                }
                room.getAsJsonObject("in_money").addProperty(str(to, "uid"), num(room.getAsJsonObject("in_money"), str(to, "uid")) + cost);
            }
            fillLuckPool(gift, me, count);
            for (JsonElement e : evolvable == null ? new JsonArray() : evolutions(str(me, "uid"), evolvable)) {
                JsonObject ev = e.getAsJsonObject();
                if (num(ev, "unlock") != 1) { // the first evolution still locked counts the send, and unlocks at its target
                    ev.addProperty("finish", Math.min(num(ev, "target"), num(ev, "finish") + count));
                    ev.addProperty("unlock", num(ev, "finish") >= num(ev, "target") ? 1 : 0);
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("gift_id", str(gift, "id"));
        data.addProperty("name", str(gift, "name"));
        data.addProperty("price", str(gift, "price"));
        data.addProperty("num", count);
        // the room's gift line (GiftChatEntity): its text, whose {nodes} custom fills (the gift's picture after its name),
        // and the gift's log under extra
        data.addProperty("to_id", str(to, "uid"));
        data.addProperty("text", "sent {receiver} {gift} x{number}");
        JsonObject custom = new JsonObject();
        for (String[] node : new String[][]{{"receiver", str(to, "nickname")}, {"gift", str(gift, "name")}, {"number", String.valueOf(count)}}) {
            JsonObject n = new JsonObject();
            n.addProperty("text", node[1]);
            custom.add(node[0], n);
        }
        JsonObject icon = new JsonObject();
        icon.addProperty("icon", str(gift, "icon"));
        icon.addProperty("width", 20);
        icon.addProperty("height", 20);
        custom.getAsJsonObject("gift").add("icon_style", icon);
        data.add("custom", custom);
        JsonObject log = new JsonObject();
        for (String[] f : new String[][]{{"gift_id", str(gift, "id")}, {"name", str(gift, "name")}, {"gift_img", str(gift, "icon")},
                {"price", str(gift, "price")}, {"number", String.valueOf(count)}, {"uid", str(me, "uid")}, {"user_nickname", str(me, "nickname")},
                {"user_avatar", str(me, "avatar")}, {"user_gender", str(me, "gender")}, {"to_uid", str(to, "uid")}, {"to_nickname", str(to, "nickname")},
                {"to_user_nickname", str(to, "nickname")}, {"to_user_avatar", str(to, "avatar")}, {"to_user_gender", str(to, "gender")},
                {"roomid", room == null ? "" : str(room, "id")}}) {
            log.addProperty(f[0], f[1]);
        }
        for (String effect : new String[]{"pag_resource", "video_effect_1080p", "video_effect_540p"}) { // the big gift's effect, if it has one
            log.addProperty(effect, String.valueOf(gift.has(effect) ? str(gift, effect) : ""));
        }
        JsonObject extra = new JsonObject();
        extra.add("gift", log);
        JsonObject msg = message("gift", room != null ? "room" : "chat", me, to, data);
        msg.add("extra", extra);
        if (room != null) {
            msg.getAsJsonObject("to").addProperty("room_id", str(room, "id"));
        }
        server.broker.publish(room != null ? str(room, "id") : userTopic(str(to, "uid")), msg.toString());
        if (room != null && "party".equals(str(room, "room_type"))) {
            seatsChanged(room); // the seats' income (in_money) has grown
        }
        if (room != null && room.has("wish") && String.valueOf(str(gift, "id")).equals(str(room.getAsJsonObject("wish"), "gift_id"))) {
            // the wish has a new count: the room hears it (refresh_wish) and asks for the wish again
            JsonObject refresh = message("refresh_wish", "room", me, null, wishInfo(room));
            refresh.add("to", msg.get("to").deepCopy());
            server.broker.publish(str(room, "id"), refresh.toString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("coins", num(me, "coins"));
        // the send's bill: what it cost and the coins she has left, which the gift panel shows (coin_log.has_coins)
        JsonObject bill = new JsonObject();
        for (String[] f : new String[][]{{"uid", str(me, "uid")}, {"to_uid", str(to, "uid")}, {"gift_id", str(gift, "id")},
                {"coins", String.valueOf(cost)}, {"has_coins", String.valueOf(num(me, "coins"))}, {"has_money", String.valueOf(num(me, "money"))}}) {
            bill.addProperty(f[0], f[1]);
        }
        bill.addProperty("updated_at", System.currentTimeMillis() / 1000);
        o.add("coin_log", bill);
        o.add("msg", msg);
        if (evolvable != null) { // the gift's evolutions as they now stand for her
            o.add("evolutions", evolutions(str(me, "uid"), evolvable).deepCopy());
        }
        if ("video_reward".equals(req.param("created_in"))) { // a video's gift dialogs count a send that names its gift_log
            o.add("gift_log", log);
        } else if (num(gift, "combo") == 1) {
            // a combo gift's log keeps the panel open for the next send: its number in the streak of sends of it to the
            // same receiver, each within the 5 s the send button counts down
            String key = str(me, "uid") + ">" + str(to, "uid") + ":" + str(gift, "id");
            long now = System.currentTimeMillis();
            long[] last = comboStreaks.get(key);
            long n = last != null && now - last[0] <= 5000 ? last[1] + count : count;
            comboStreaks.put(key, new long[]{now, n});
            log.addProperty("combo", 1);
            log.addProperty("combo_number", n);
            o.add("gift_log", log);
        }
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
        // pushed to her (the app's banner while it is open) unless she set do-not-disturb for the sender
        msg.addProperty("is_push", num(favSettings(to, str(me, "uid")), "disturb") == 1 ? 0 : 1);
        JsonObject stored = msg.deepCopy();
        stored.addProperty("from_uid", str(me, "uid"));
        stored.addProperty("to_uid", str(to, "uid"));
        store.add("messages", stored);
        server.broker.publish(userTopic(str(to, "uid")), msg.toString());
        deliverToConnectedIm();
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
            if (m.has("club_group_id")) {
                continue;
            }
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


    // ---- chat jobs: the IM's server side, chat settings, announcements, greeting and reply templates

    /** The user whose IM is connected in this run (one device here), or null. */
    private volatile String imUid;

    /** The IM connects with the token system/rtm-token gave: what waits for that token's user arrives now. */
    void imConnected(String rtmToken) {
        for (LocalServer.Session s : server.sessions.values()) {
            if (s.rtmToken.equals(rtmToken)) {
                imUid = s.uid;
                deliverWaiting(s.uid);
            }
        }
    }

    /**
     * Hands uid's IM, in order, the messages it has not had: those to her (to_uid) and those to a group she is in
     * (club_group_id) that she did not send, as the IM server hands a user what came while she was away.
     */
    private void deliverWaiting(String uid) {
        List<JsonObject> waiting = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                String group = str(m, "club_group_id");
                boolean forHer = group == null ? uid.equals(str(m, "to_uid"))
                        : !uid.equals(str(m, "from_uid")) && Store.strings(group(group), "member_uids").contains(uid);
                if (forHer && store.setMember(m, "delivered_uids", uid, true)) {
                    waiting.add(m);
                }
            }
        }
        for (JsonObject m : waiting) {
            String group = str(m, "club_group_id");
            JsonObject body = new JsonObject();
            body.addProperty("content", wire(m).toString());
            io.rong.imlib.RongCoreClient.receiveMessage(group == null ? Conversation.ConversationType.PRIVATE
                    : Conversation.ConversationType.GROUP, group == null ? sender(m) : group,
                    sender(m), "BT:TxtMsg", body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    private static String sender(JsonObject m) {
        return str(m, "from_uid") != null ? str(m, "from_uid") : str(m.getAsJsonObject("from"), "uid");
    }

    /** After a send: the connected IM gets what now waits for its user, on the main thread, as the SDK calls the app. */
    private void deliverToConnectedIm() {
        String uid = imUid;
        if (uid != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> deliverWaiting(uid));
        }
    }

    /** A kept message as the IM carries it: the sender's card (unless it names its own "from") and the receiver's or the group's. */
    private JsonObject wire(JsonObject m) {
        JsonObject out = m.deepCopy();
        for (String f : new String[]{"from_uid", "to_uid", "club_group_id", "delivered_uids"}) {
            out.remove(f);
        }
        if (!out.has("from")) {
            out.add("from", card(store.user(str(m, "from_uid"))));
        }
        if (!out.has("to")) {
            out.add("to", str(m, "club_group_id") != null ? groupCard(group(str(m, "club_group_id")))
                    : card(store.user(str(m, "to_uid"))));
        }
        if (!out.has("category")) {
            out.addProperty("category", "chat");
        }
        return out;
    }

    private boolean talked(String a, String b) {
        for (JsonElement e : store.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (a.equals(str(m, "from_uid")) && b.equals(str(m, "to_uid"))) {
                return true;
            }
        }
        return false;
    }

    /** user/info user_list_info: whether each of uids (a|b|c) has a session now. */
    private JsonElement onlineStates(LocalServer.Req req) {
        JsonArray out = new JsonArray();
        for (String uid : req.param("uids", "").split("\\|")) {
            JsonObject u = store.user(uid.trim());
            if (u != null) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", str(u, "uid"));
                o.addProperty("is_online", server.sessions.values().stream().anyMatch(s -> s.uid.equals(str(u, "uid"))) ? 1 : 0);
                o.addProperty("user_status", num(u, "user_status"));
                out.add(o);
            }
        }
        return out;
    }

    /** The do-not-disturb, live-notice and video-online switches the caller set for the user fuid (0 unless set). */
    private JsonElement disturbSetting(LocalServer.Req req) {
        JsonObject set = favSettings(me(req), req.param("fuid", ""));
        JsonObject o = new JsonObject();
        for (String f : new String[]{"live_notice", "disturb", "video_online"}) {
            o.addProperty(f, num(set, f));
        }
        return o;
    }

    /** The switches user set for the user fuid (empty unless set). */
    private static JsonObject favSettings(JsonObject user, String fuid) {
        JsonObject all = user.has("fav_settings") ? user.getAsJsonObject("fav_settings") : new JsonObject();
        return all.has(fuid) ? all.getAsJsonObject(fuid) : new JsonObject();
    }

    private JsonElement setDisturb(LocalServer.Req req) {
        JsonObject me = me(req);
        if (store.user(req.param("fuid")) == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        synchronized (store) {
            if (!me.has("fav_settings")) {
                me.add("fav_settings", new JsonObject());
            }
            JsonObject all = me.getAsJsonObject("fav_settings");
            if (!all.has(req.param("fuid"))) {
                all.add(req.param("fuid"), new JsonObject());
            }
            for (String f : new String[]{"live_notice", "disturb", "video_online"}) {
                if (req.param(f) != null) {
                    all.getAsJsonObject(req.param("fuid")).addProperty(f, "1".equals(req.param(f)) ? 1 : 0);
                }
            }
        }
        return disturbSetting(req);
    }

    /** ann: the data file's announcements for the caller's gender (or all), newest first, limit a page, with readed. */
    private JsonElement announcements(LocalServer.Req req) {
        JsonObject me = me(req);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("announcements")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "gender") == 0 || String.valueOf(num(a, "gender")).equals(str(me, "gender"))) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> Long.compare(num(y, "created_at"), num(x, "created_at")));
        int limit = Math.max(1, req.intParam("limit", 20));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            JsonObject a = mine.get(i).deepCopy();
            a.addProperty("readed", Store.strings(me, "read_ann_ids").contains(str(a, "id")) ? 1 : 0);
            out.add(a);
        }
        return out;
    }

    private JsonElement announcementRead(LocalServer.Req req) {
        JsonObject me = me(req);
        if (store.find("announcements", "id", req.param("id")) == null) {
            throw new LocalServer.ApiError("ann_not_found", "No such announcement");
        }
        store.setMember(me, "read_ann_ids", req.param("id"), true);
        return new JsonPrimitive("");
    }

    /**
     * user-msg: the caller's texts by type: chat-up words ("accost", sent as accost=...), auto replies (type
     * auto_reply_offline|busy|refuse) and the greeting template (no type). The data file's user_msgs without a uid
     * are everyone's (is_sys "1"); the caller's default of a type is kept on her record.
     */
    private static String msgType(LocalServer.Req req) {
        return req.param("accost") != null ? "accost" : req.param("type", "");
    }

    private List<JsonObject> userMsgs(JsonObject me, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("user_msgs")) {
            JsonObject t = e.getAsJsonObject();
            String uid = str(t, "uid");
            // everyone's chat-up words only stand in for hers in a greeting; they are not on her list
            boolean everyones = uid == null && !type.equals("accost");
            if (type.equals(str(t, "type") == null ? "" : str(t, "type")) && (everyones || str(me, "uid").equals(uid))) {
                out.add(t);
            }
        }
        return out;
    }

    private JsonObject userMsgOut(JsonObject me, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("is_sys", str(t, "uid") == null ? "1" : "0");
        JsonObject defaults = me.has("user_msg_defaults") ? me.getAsJsonObject("user_msg_defaults") : new JsonObject();
        o.addProperty("is_default", str(t, "id").equals(str(defaults, String.valueOf(str(t, "type")))) ? "1" : "0");
        o.addProperty("state", t.has("state") ? str(t, "state") : "2");
        return o;
    }

    private JsonElement userMsgList(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonArray list = new JsonArray();
        for (JsonObject t : userMsgs(me, msgType(req))) {
            list.add(userMsgOut(me, t));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The caller's own template of id/data_id (a system one can't be changed). */
    private JsonObject userMsg(LocalServer.Req req) {
        JsonObject t = store.find("user_msgs", "id", req.param(new String[]{"data_id", "id"}));
        if (t == null || !str(me(req), "uid").equals(str(t, "uid"))) {
            throw new LocalServer.ApiError("msg_not_found", "No such message of yours");
        }
        return t;
    }

    private JsonElement userMsgSave(LocalServer.Req req, JsonObject t) {
        JsonObject me = me(req);
        String content = req.param(new String[]{"accost", "content"});
        if (isBlank(content) && isBlank(req.param("img_url"))) {
            throw new LocalServer.ApiError("param_error", "The message is empty");
        }
        synchronized (store) {
            if (t == null) {
                t = new JsonObject();
                t.addProperty("id", store.nextId("user_msgs"));
                t.addProperty("uid", str(me, "uid"));
                t.addProperty("type", msgType(req));
                t.addProperty("state", "2");
                store.add("user_msgs", t);
            }
            t.addProperty("content", content == null ? "" : content);
            if (req.param("img_url") != null) {
                t.addProperty("img_url", req.param("img_url"));
            }
        }
        return userMsgOut(me, t);
    }

    private JsonElement userMsgDelete(LocalServer.Req req) {
        JsonObject t = userMsg(req);
        synchronized (store) {
            store.list("user_msgs").remove(t);
        }
        return new JsonPrimitive("");
    }

    private JsonElement userMsgDefault(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject t = store.find("user_msgs", "id", req.param("id"));
        if (t == null || !userMsgs(me, msgType(req)).contains(t)) {
            throw new LocalServer.ApiError("msg_not_found", "No such message");
        }
        synchronized (store) {
            if (!me.has("user_msg_defaults")) {
                me.add("user_msg_defaults", new JsonObject());
            }
            me.getAsJsonObject("user_msg_defaults").addProperty(msgType(req), str(t, "id"));
        }
        return new JsonPrimitive("");
    }

    /** The caller's greeting template (the latest), or none. */
    private JsonElement userMsgDetail(LocalServer.Req req) {
        JsonObject me = me(req);
        List<JsonObject> mine = userMsgs(me, "");
        return mine.isEmpty() ? JsonNull.INSTANCE : userMsgOut(me, mine.get(mine.size() - 1));
    }

    /** A greeting's text (user/info accost_msg_content): one of her chat-up words at random, else of everyone's. */
    private String accostWords(JsonObject me) {
        List<JsonObject> words = userMsgs(me, "accost");
        if (words.isEmpty()) {
            for (JsonElement e : store.list("user_msgs")) {
                if ("accost".equals(str(e.getAsJsonObject(), "type")) && str(e.getAsJsonObject(), "uid") == null) {
                    words.add(e.getAsJsonObject());
                }
            }
        }
        return words.isEmpty() ? "" : str(words.get(ThreadLocalRandom.current().nextInt(words.size())), "content");
    }

    // ---- fans-club groups (data file "fans_club_groups": club_group_id, uid of the anchor, club_name, member_uids)

    private JsonObject group(String id) {
        JsonObject g = store.find("fans_club_groups", "club_group_id", id);
        if (g == null) {
            throw new LocalServer.ApiError("group_not_found", "No such group");
        }
        return g;
    }

    /** A group as a message's "to" names it (ReceiveData.to). */
    private static JsonObject groupCard(JsonObject g) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"uid", "club_group_id", "club_name", "club_group_avatars", "group_type"}) {
            if (g.has(f)) {
                c.add(f, g.get(f).deepCopy());
            }
        }
        return c;
    }

    /** The caller's group of club_group_id; only members send or recall there. */
    private JsonObject myGroup(LocalServer.Req req) {
        JsonObject g = group(req.param("club_group_id", req.param("groupid")));
        if (!Store.strings(g, "member_uids").contains(str(me(req), "uid"))) {
            throw new LocalServer.ApiError("not_group_member", "You are not in this group");
        }
        return g;
    }

    private JsonElement groupSend(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject g = myGroup(req);
        JsonObject msg = message(req.param("type", "text"), "chat", me, null, content(req));
        msg.add("to", groupCard(g));
        JsonObject stored = msg.deepCopy();
        stored.addProperty("from_uid", str(me, "uid"));
        stored.addProperty("club_group_id", str(g, "club_group_id"));
        store.add("messages", stored);
        return msg;
    }

    /**
     * Recalls message msg_id in the group, the caller's own or any in her group (the group's "to" uid, whom the app
     * offers recall): the group's members (she too) get a fans_tip naming it, which their app turns into a recall tip.
     */
    private JsonElement groupRecall(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject g = myGroup(req);
        JsonObject m = store.find("messages", "msg_id", req.param("msg_id"));
        if (m == null || !str(g, "club_group_id").equals(str(m, "club_group_id"))
                || !(str(me, "uid").equals(str(m, "from_uid")) || str(me, "uid").equals(str(g, "uid")))) {
            throw new LocalServer.ApiError("msg_not_found", "You can only recall your own messages or those in your group");
        }
        JsonObject recall = new JsonObject();
        recall.addProperty("recall_msg_id", str(m, "msg_id"));
        JsonObject data = new JsonObject();
        data.addProperty("action", "fans_tip");
        data.add("data", recall);
        JsonObject tip = message("fans_tip", "chat", me, null, data);
        tip.add("to", groupCard(g));
        tip.addProperty("club_group_id", str(g, "club_group_id"));
        store.add("messages", tip);
        deliverToConnectedIm();
        return new JsonPrimitive("");
    }

    /** The group page's head (chat/fans-group-info, id = the anchor): her live room now, the group's notice unless she closed it. */
    private JsonElement groupInfo(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject g = group(req.param("groupid"));
        JsonObject anchor = store.user(str(g, "uid"));
        JsonObject room = store.room(str(g, "uid"));
        boolean live = room != null && num(room, "is_live") == 1;
        JsonObject o = new JsonObject();
        o.addProperty("avatar", str(anchor, "avatar"));
        o.addProperty("is_live", live ? "1" : "0");
        o.addProperty("room_type", live ? str(room, "room_type") : "");
        o.addProperty("room_cover", live ? str(room, "room_cover") : "");
        o.addProperty("in_room_server", live ? str(room, "room_server") : "");
        o.addProperty("ban_status", 0);
        o.addProperty("is_admin", str(me, "uid").equals(str(g, "uid")) ? "1" : "0");
        o.addProperty("in_chat_group", Store.strings(g, "member_uids").contains(str(me, "uid")) ? 1 : 0);
        o.addProperty("group_type", num(g, "group_type"));
        o.addProperty("notice", str(g, "notice"));
        o.addProperty("close_notice", Store.strings(me, "closed_notice_groups").contains(str(g, "club_group_id")) ? 1 : 0);
        return o;
    }

    /** An anchor's fans-club groups (id = the anchor), with whether the caller is in each (join_status 2) or may join (1). */
    private JsonElement groupList(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonArray groups = new JsonArray();
        for (JsonElement e : store.list("fans_club_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (String.valueOf(req.param("id")).equals(str(g, "uid"))) {
                List<String> members = Store.strings(g, "member_uids");
                JsonObject o = new JsonObject();
                o.addProperty("group_serial", groups.size() + 1);
                o.addProperty("group_name", str(g, "club_name"));
                o.addProperty("join_status", members.contains(str(me, "uid")) ? 2 : 1);
                o.addProperty("owner_uid", num(g, "uid"));
                o.addProperty("id", str(g, "club_group_id"));
                o.addProperty("club_group_id", str(g, "club_group_id"));
                o.addProperty("member_count", members.size());
                o.add("avatars", g.has("club_group_avatars") ? g.get("club_group_avatars").deepCopy() : new JsonArray());
                groups.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("groups", groups);
        return o;
    }

    /** Joins the group id at once (result 1); the group's messages reach her IM from then on. */
    private JsonElement groupJoin(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject g = group(req.param("id"));
        store.setMember(g, "member_uids", str(me, "uid"), true);
        synchronized (store) {
            for (JsonElement e : store.list("messages")) {
                if (str(g, "club_group_id").equals(str(e.getAsJsonObject(), "club_group_id"))) {
                    store.setMember(e.getAsJsonObject(), "delivered_uids", str(me, "uid"), true);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        return o;
    }

    private JsonElement groupCloseNotice(LocalServer.Req req) {
        JsonObject me = me(req);
        store.setMember(me, "closed_notice_groups", str(group(req.param("club_group_id")), "club_group_id"), true);
        return new JsonPrimitive("");
    }

    // ---- the official service group (a "fans_club_groups" record whose id starts op_server---, sender uid 1): its
    // level head, read marks and the work order of its cards (question_status, question_grade)

    private JsonElement serviceGroupRead(LocalServer.Req req) {
        store.setMember(me(req), "read_groups", str(myGroup(req), "club_group_id"), true);
        return new JsonPrimitive("");
    }

    /** The group's head (days_left, current_level, target_level, action: its rule page) and its work order's state. */
    private JsonElement serviceGroupNotice(LocalServer.Req req) {
        JsonObject g = myGroup(req);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"days_left", "current_level", "target_level", "action", "question_status", "question_grade"}) {
            o.addProperty(f, str(g, f) == null ? "" : str(g, f));
        }
        return o;
    }

    private JsonElement serviceQuestion(LocalServer.Req req, String status) {
        JsonObject g = myGroup(req);
        synchronized (store) {
            g.addProperty("question_status", status);
        }
        return new JsonPrimitive("");
    }

    /** A grade of the finished work order, 1 to 5 stars. */
    private JsonElement serviceQuestionGrade(LocalServer.Req req) {
        JsonObject g = myGroup(req);
        String grade = String.valueOf(req.param("grade"));
        if (!grade.matches("[1-5]")) {
            throw new LocalServer.ApiError("grade_invalid", "Choose one to five stars");
        }
        synchronized (store) {
            g.addProperty("question_grade", Integer.parseInt(grade));
        }
        return new JsonPrimitive("");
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

    /** The messages tab's recommended anchors: the five other users (no block either way) who earned the most. */
    private JsonElement datingTop5(LocalServer.Req req) {
        String uid = str(me(req), "uid");
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : store.list("users")) {
            String other = str(e.getAsJsonObject(), "uid");
            if (!uid.equals(other) && !store.blocked(other).contains(uid) && !store.blocked(uid).contains(other)) {
                users.add(e.getAsJsonObject());
            }
        }
        users.sort((a, b) -> Long.compare(num(b, "money"), num(a, "money")));
        JsonArray out = new JsonArray();
        for (JsonObject u : users.subList(0, Math.min(5, users.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(u, "uid"));
            o.addProperty("avatar", str(u, "avatar"));
            out.add(o);
        }
        return out;
    }

    /** The caller's own call room (the room of the user's uid) and dating cover, with its review state ("0" none, "1" under review), which a call enters first. */
    private JsonElement datingStartInfo(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("uid", num(me, "uid"));
        o.addProperty("dating_room_id", num(me, "uid"));
        o.addProperty("dating_cover", str(me, "dating_cover") == null ? "" : str(me, "dating_cover"));
        o.addProperty("dating_cover_check_state", o.get("dating_cover").getAsString().isEmpty() ? "0" : "1"); // a cover sent is under review
        return o;
    }

    /**
     * A one-to-one call asked for: the call is kept with its bill id and price, the callee's phone is told (chat_to),
     * and the call message names the room both sides meet in. With a coin_chat_id it is a side joining its answered call.
     */
    private JsonElement callStart(LocalServer.Req req) {
        JsonObject me = me(req);
        if (!isBlank(req.param("coin_chat_id"))) {
            return callJoin(req, me);
        }
        JsonObject to = store.user(req.param("to_uid"));
        if (to == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        JsonObject call = placeCall(me, to, req.param("type", "video"), "random".equals(req.param("type")));
        JsonObject data = new JsonObject();
        data.addProperty("chat_room_id", str(call, "chat_room_id"));
        JsonObject o = new JsonObject();
        o.addProperty("coin_chat_id", str(call, "coin_chat_id"));
        o.add("msg", message(str(call, "type"), "call", me, to, data));
        return o;
    }

    /** Keeps a call from one user to another, refused (vi_no_coin) when the caller has fewer coins than a minute costs. */
    private JsonObject placeCall(JsonObject me, JsonObject to, String type, boolean random) {
        long price = Long.parseLong(price(to));
        if (num(me, "coins") < price) {
            JsonObject detail = new JsonObject();
            detail.addProperty("price", price);
            detail.addProperty("min", str(callPriceConfig(), "unit"));
            detail.addProperty("card", 0);
            throw new LocalServer.ApiError(random ? "rand_vi_no_coin" : "vi_no_coin",
                    "Not enough coins for this call", detail);
        }
        JsonObject call = new JsonObject();
        call.addProperty("coin_chat_id", "bill-" + UUID.randomUUID());
        call.addProperty("chat_room_id", "call-" + str(me, "uid") + "-" + str(to, "uid") + "-" + store.list("calls").size());
        call.addProperty("from_uid", str(me, "uid"));
        call.addProperty("to_uid", str(to, "uid"));
        call.addProperty("type", type);
        call.addProperty("price", price);
        call.addProperty("status", "calling");
        store.add("calls", call);
        if (num(to, "answers_calls") == 1) { // her phone answers at once, and is in the call's room
            call.addProperty("status", "chatting");
            call.addProperty("start_at", System.currentTimeMillis());
            com.ss.bytertc.engine.RTCRoom.phoneJoined(str(call, "chat_room_id"), str(to, "uid"));
        }
        JsonObject ring = new JsonObject();
        ring.addProperty("coin_chat_id", str(call, "coin_chat_id"));
        ring.addProperty("chat_room_id", str(call, "chat_room_id"));
        ring.addProperty("type", type);
        ring.addProperty("mtime", 30000); // how long it rings, ms
        ring.addProperty("new", 1);
        ring.addProperty("room_server", str(store.data, "room_server"));
        ring.addProperty("video_chat_ji_text", price + str(callPriceConfig(), "unit"));
        ring.addProperty("video_chat_jia_text", price + str(callPriceConfig(), "unit"));
        JsonObject data = new JsonObject();
        data.add("data", ring);
        server.broker.publish(userTopic(str(to, "uid")), message("chat_to", "call", me, to, data).toString());
        return call;
    }

    /** The caller's call kept by coin/chat-start. */
    private JsonObject call(LocalServer.Req req) {
        JsonObject call = store.find("calls", "coin_chat_id", req.param("coin_chat_id"));
        if (call == null || !str(me(req), "uid").equals(str(call, "from_uid"))) {
            throw new LocalServer.ApiError("call_not_found", "No such call");
        }
        return call;
    }

    /** The caller asks how the call stands: 0 still ringing, 5 answered (with the room and the callee), 7 once it has ended. */
    private JsonElement callStatus(LocalServer.Req req) {
        JsonObject call = call(req);
        JsonObject o = new JsonObject();
        String status = str(call, "status");
        o.addProperty("status", "calling".equals(status) ? 0 : "chatting".equals(status) ? 5 : 7);
        if ("chatting".equals(status)) { // as the app's ChatConnectModel reads it
            o.addProperty("chatRoomId", str(call, "chat_room_id"));
            o.addProperty("coinChatId", str(call, "coin_chat_id"));
            o.addProperty("remoteUid", num(call, "to_uid"));
        }
        return o;
    }

    /** Either side of an answered call checks in while it lasts: its price, how long it has run and the caller's coins will last. */
    private JsonElement callIn(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject call = myCall(me, req.param("coin_chat_id"));
        if (!"chatting".equals(str(call, "status"))) {
            throw new LocalServer.ApiError("call_end", "The call has ended");
        }
        long ms = System.currentTimeMillis() - num(call, "start_at"), price = Math.max(1, num(call, "price"));
        JsonObject o = new JsonObject();
        o.addProperty("coin_chat_id", str(call, "coin_chat_id"));
        o.addProperty("retry_mtime", 10000); // when to check in again, ms
        o.addProperty("start_at", num(call, "start_at") / 1000);
        o.addProperty("length", ms / 1000);
        o.addProperty("video_chat_ji_jia_text", num(call, "price") + str(callPriceConfig(), "unit"));
        o.addProperty("mai_type", "gold");
        o.addProperty("is_pay", str(me, "uid").equals(str(call, "from_uid")) ? "1" : "0");
        o.addProperty("surplus_time", Math.max(0, num(store.user(str(call, "from_uid")), "coins") / price * 60000 - ms));
        return o;
    }

    /** The caller hangs up before the call is answered: the call ends. */
    private JsonElement callCancel(LocalServer.Req req) {
        JsonObject call = call(req);
        call.addProperty("status", "cancelled");
        phonesLeave(call);
        return new JsonPrimitive("");
    }

    /** A call's end: the phones this stand-in plays for its sides leave its RTC room. */
    private static void phonesLeave(JsonObject call) {
        com.ss.bytertc.engine.RTCRoom.phoneLeft(str(call, "chat_room_id"), str(call, "from_uid"));
        com.ss.bytertc.engine.RTCRoom.phoneLeft(str(call, "chat_room_id"), str(call, "to_uid"));
    }

    /** The run's end: every call's phones leave (the RTC stand-in serves the next run in this JVM). */
    void stopped() {
        synchronized (store) {
            store.list("calls").forEach(c -> phonesLeave(c.getAsJsonObject()));
        }
    }

    // ---- one-to-one calls: answering, the call's room, its end and bill, its rating

    /** A call of hers by its coin_chat_id, from either side. */
    private JsonObject myCall(JsonObject me, String coinChatId) {
        return myCall(me, "coin_chat_id", coinChatId);
    }

    /** A call of hers by that field (its coin_chat_id, its chat_room_id), from either side. */
    private JsonObject myCall(JsonObject me, String field, String value) {
        JsonObject call = store.find("calls", field, value);
        if (call == null || !str(me, "uid").equals(str(call, "from_uid")) && !str(me, "uid").equals(str(call, "to_uid"))) {
            throw new LocalServer.ApiError("call_not_found", "No such call");
        }
        return call;
    }

    /** The callee answers a ringing call (the call is on from now; the caller's phone is told: chat_start), or the caller joins the answered call. */
    private JsonElement callJoin(LocalServer.Req req, JsonObject me) {
        JsonObject call = myCall(me, req.param("coin_chat_id"));
        boolean callee = str(me, "uid").equals(str(call, "to_uid"));
        if (callee && "calling".equals(str(call, "status"))) {
            call.addProperty("status", "chatting");
            call.addProperty("start_at", System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.add("data", new JsonObject());
            data.getAsJsonObject("data").addProperty("chat_room_id", str(call, "chat_room_id"));
            server.broker.publish(userTopic(str(call, "from_uid")), message("chat_start", "call", me, store.user(str(call, "from_uid")), data).toString());
        } else if (!"chatting".equals(str(call, "status"))) {
            throw new LocalServer.ApiError("call_end", "The call has ended");
        }
        JsonObject o = new JsonObject();
        o.addProperty("coin_chat_id", str(call, "coin_chat_id"));
        o.addProperty("push_stream_url", "");
        return o;
    }

    /** Entering a call's room: the room and the other side's name and picture. */
    private JsonElement callRoomIn(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject call = myCall(me, "chat_room_id", req.param("chat_room_id"));
        JsonObject other = store.user(str(me, "uid").equals(str(call, "from_uid")) ? str(call, "to_uid") : str(call, "from_uid"));
        JsonObject o = new JsonObject();
        o.addProperty("room_id", str(call, "chat_room_id"));
        o.addProperty("nickname", str(other, "nickname"));
        o.addProperty("avatar", str(other, "avatar"));
        o.add("dating_chat_topic", new JsonArray());
        return o;
    }

    /**
     * The callee turns a ringing call down: it ends, and the caller's phone is told (chat_refuse). A call invitation's
     * answer (a data file's video-invite pop: accept, refuse or timeout, with from_uid) names no call and is only taken.
     */
    private JsonElement callRefuse(LocalServer.Req req) {
        JsonObject me = me(req);
        if (req.param("coin_chat_id") == null && req.param("from_uid") != null) {
            return new JsonPrimitive("");
        }
        JsonObject call = myCall(me, req.param("coin_chat_id"));
        if ("calling".equals(str(call, "status")) && str(me, "uid").equals(str(call, "to_uid"))) {
            call.addProperty("status", "refused");
            phonesLeave(call);
            server.broker.publish(userTopic(str(call, "from_uid")), message("chat_refuse", "call", me, store.user(str(call, "from_uid")), new JsonObject()).toString());
        }
        return new JsonPrimitive("");
    }

    /**
     * Either side hangs up: an answered call is billed, its price for each minute begun, from the caller's coins (as
     * far as they go) to the callee's money; the other side is told (chat_end) and the caller asked to rate it.
     */
    private JsonElement callEnd(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject call = myCall(me, req.param("coin_chat_id"));
        JsonObject from = store.user(str(call, "from_uid"));
        JsonObject to = store.user(str(call, "to_uid"));
        phonesLeave(call);
        if (!"chatting".equals(str(call, "status"))) { // not answered: it ends unbilled
            if ("calling".equals(str(call, "status"))) {
                call.addProperty("status", "cancelled");
            }
            return new JsonPrimitive("");
        }
        long seconds = (System.currentTimeMillis() - num(call, "start_at")) / 1000;
        long bill = Math.min(num(from, "coins"), (seconds / 60 + 1) * num(call, "price"));
        from.addProperty("coins", num(from, "coins") - bill);
        to.addProperty("money", num(to, "money") + bill);
        call.addProperty("status", "ended");
        call.addProperty("length", seconds);
        call.addProperty("coins", bill);
        JsonObject other = me == from ? to : from;
        server.broker.publish(userTopic(str(other, "uid")), message("chat_end", "call", me, other, new JsonObject()).toString());
        JsonObject pop = new JsonObject(); // MessagePopModel's data: the rating pop with the data file's tags
        pop.addProperty("name", "CoinChatStaffGradeService");
        pop.addProperty("is_show", 1);
        pop.add("pop_position", JsonParser.parseString("[\"*\"]"));
        pop.addProperty("video_length", String.valueOf(seconds));
        pop.addProperty("button", "submit");
        pop.add("action", new JsonObject());
        pop.getAsJsonObject("action").addProperty("coin_chat_id", str(call, "coin_chat_id"));
        JsonObject list = new JsonObject();
        list.add("comment", store.data.has("call_rating") ? store.data.get("call_rating").deepCopy() : new JsonObject());
        pop.add("list", list);
        JsonObject data = new JsonObject();
        data.addProperty("action", "pop");
        data.add("data", pop);
        server.broker.publish(userTopic(str(from, "uid")), message("pop", "pop", to, from, data).toString());
        return new JsonPrimitive("");
    }

    /** The caller rates her ended call: its stars (1 to 5), the ids of the tags she chose and a text; kept with the call. */
    private JsonElement callGrade(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject call = myCall(me, req.param("coin_chat_id"));
        int star = req.intParam("star", 0);
        if (!"ended".equals(str(call, "status")) || !str(me, "uid").equals(str(call, "from_uid")) || star < 1 || star > 5) {
            throw new LocalServer.ApiError("param_error", "This call can't be rated");
        }
        JsonObject grade = new JsonObject();
        grade.addProperty("star", star);
        grade.addProperty("comment_ids", req.param("comment_ids", ""));
        grade.addProperty("content", req.param("content", ""));
        call.add("grade", grade);
        return new JsonPrimitive("");
    }

    /** A user's MQTT topic subscribed: she is online, and the calls the data file has others make to her ring, each its "after" seconds later, once. */
    void subscribed(String topic) {
        synchronized (store) {
            for (JsonElement e : store.list("users")) {
                JsonObject caller = e.getAsJsonObject();
                for (JsonElement c : caller.has("calls") ? caller.getAsJsonArray("calls") : new JsonArray()) {
                    JsonObject plan = c.getAsJsonObject();
                    if (topic.equals(userTopic(str(plan, "to_uid"))) && placed.add(plan)) {
                        timer.schedule(() -> {
                            synchronized (store) { // his phone waits in the call's room
                                JsonObject call = placeCall(caller, store.user(str(plan, "to_uid")), plan.has("type") ? str(plan, "type") : "video", false);
                                com.ss.bytertc.engine.RTCRoom.phoneJoined(str(call, "chat_room_id"), str(caller, "uid"));
                            }
                        }, num(plan, "after"), java.util.concurrent.TimeUnit.SECONDS);
                    }
                }
            }
        }
        popUps(topic);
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
        for (String f : new String[]{"uid", "nickname", "avatar", "gender", "age", "country_number", "vip_data"}) {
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
        if (req.param("content", "text", "intro") != null) {
            m.addProperty("content", req.param("content", "text", "intro"));
        }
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
        if (req.param(new String[]{"video", "video_url"}) != null) {
            m.addProperty("video", req.param(new String[]{"video", "video_url"}));
            m.addProperty("video_cover", req.param("video_cover", ""));
        }
        // the chosen topic (topic_id), one the moments already carry
        for (JsonElement t : topicsOf(null)) {
            if (String.valueOf(req.param("topic_id")).equals(str(t.getAsJsonObject(), "id"))) {
                m.add("dynamic_topic", t);
            }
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
                JsonObject cc = commentLikes(c, me);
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

    // ---- live room jobs for viewers: party seats, fans club, lucky boxes, wish, share

    /**
     * A party room's seats as the app's TalkUserList reads them: seat_list_data for seats 1 .. seat_count-1 (the
     * room's seat_uids, closed_seats, muted_uids), the anchor as host_info, the seated and the waiting users.
     */
    private JsonObject talkUsers(JsonObject room) {
        JsonObject seats = room.has("seat_uids") ? room.getAsJsonObject("seat_uids") : new JsonObject();
        List<String> muted = Store.strings(room, "muted_uids");
        JsonObject income = room.has("in_money") ? room.getAsJsonObject("in_money") : new JsonObject();
        JsonArray seatList = new JsonArray();
        JsonArray talking = new JsonArray();
        for (int seat = 1; seat < Math.max(1, num(room, "seat_count")); seat++) {
            JsonObject item = new JsonObject();
            item.addProperty("seat", seat);
            item.addProperty("close", Store.strings(room, "closed_seats").contains(String.valueOf(seat)) ? "1" : "0");
            JsonObject user = store.user(str(seats, String.valueOf(seat)));
            if (user != null) {
                JsonObject card = publicView(user);
                card.addProperty("seat", seat);
                item.addProperty("uid", str(user, "uid"));
                item.addProperty("mute", muted.contains(str(user, "uid")) ? "1" : "0");
                item.addProperty("in_money", String.valueOf(num(income, str(user, "uid"))));
                item.add("user", card);
                talking.add(card);
            }
            seatList.add(item);
        }
        JsonArray waiting = new JsonArray();
        for (String uid : Store.strings(room, "want_talk_uids")) {
            waiting.add(publicView(store.user(uid)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("roomId", str(room, "id"));
        o.add("seat_list_data", seatList);
        o.add("talk_user", talking);
        o.addProperty("talk_user_count", talking.size());
        o.add("want_talk_user", waiting);
        o.addProperty("want_talk_user_count", waiting.size());
        o.add("host_info", anchorCard(room));
        o.addProperty("master_money", String.valueOf(num(income, str(room, "uid"))));
        o.addProperty("master_online", num(room, "is_live"));
        o.addProperty("queue", num(room, "queue"));
        o.addProperty("online_count", audiences.getOrDefault(str(room, "id"), Collections.emptySet()).size());
        return o;
    }

    /**
     * A user card's fields about the room it is opened in (created_in=room, created_in_id): whether the user is an
     * admin there, muted, on a seat; the can_* rights are the caller's over that user (the anchor's and admins').
     */
    private JsonElement roomRole(String name, JsonObject target, JsonObject me, LocalServer.Req req) {
        JsonObject room = "room".equals(req.param("created_in")) ? store.room(req.param("created_in_id")) : null;
        if (room == null || target == null) {
            return null;
        }
        String uid = str(target, "uid");
        switch (name) {
            case "is_admin": return new JsonPrimitive(Store.strings(room, "admin_uids").contains(uid) ? 1 : 0);
            case "shut_up_state": return new JsonPrimitive(Store.strings(room, "shut_up_uids").contains(uid) ? 1 : 0);
            case "room_in_talk":
                return new JsonPrimitive(room.has("seat_uids") && room.getAsJsonObject("seat_uids").toString().contains("\"" + uid + "\"") ? 1 : 0);
            default:
                return new JsonPrimitive(me != null && me != target && manages(room, str(me, "uid")) && !uid.equals(str(room, "uid")) ? 1 : 0);
        }
    }

    /** Whether uid is the room's anchor or one of its admins. */
    private static boolean manages(JsonObject room, String uid) {
        return uid.equals(str(room, "uid")) || Store.strings(room, "admin_uids").contains(uid);
    }

    /** The seats changed: the room hears the new list (room_talk_user_list), the caller gets it too. */
    private JsonObject seatsChanged(JsonObject room) {
        JsonObject list = talkUsers(room);
        JsonObject data = new JsonObject();
        data.add("data", list);
        JsonObject msg = message("room_talk_user_list", "room", store.user(str(room, "uid")), null, data);
        server.broker.publish(str(room, "id"), msg.toString());
        return list;
    }

    /**
     * uid takes seat: the anchor or an admin seats anyone; a viewer seats herself unless the room's queue is on
     * (then she waits in want_talk_uids for the anchor). The seat must be open and free.
     */
    private JsonElement startTalk(LocalServer.Req req) {
        String me = str(me(req), "uid");
        JsonObject room = room(req);
        String uid = req.param("uid", me);
        String seat = req.param("seat", "");
        if (!manages(room, me) && !uid.equals(me)) {
            throw new LocalServer.ApiError("no_permission", "Only the anchor or a room admin can seat others");
        }
        if (!manages(room, me) && num(room, "queue") == 1) {
            store.setMember(room, "want_talk_uids", me, true);
            seatsChanged(room);
            throw new LocalServer.ApiError("need_apply", "Your request for a seat was sent to the host");
        }
        JsonObject seats = room.has("seat_uids") ? room.getAsJsonObject("seat_uids") : new JsonObject();
        for (int s = 1; "0".equals(seat) && s < num(room, "seat_count"); s++) { // seat 0 (the anchor's accept): the first free one
            if (!seats.has(String.valueOf(s)) && !Store.strings(room, "closed_seats").contains(String.valueOf(s))) {
                seat = String.valueOf(s);
            }
        }
        long n = seat.matches("\\d+") ? Long.parseLong(seat) : 0;
        if (n < 1 || n >= num(room, "seat_count") || Store.strings(room, "closed_seats").contains(seat)) {
            throw new LocalServer.ApiError("seat_closed", "This seat is closed");
        }
        if (seats.has(seat) && !uid.equals(str(seats, seat))) {
            throw new LocalServer.ApiError("seat_taken", "Someone is already on this seat");
        }
        synchronized (store) {
            seats.entrySet().removeIf(e -> uid.equals(e.getValue().getAsString()));
            seats.addProperty(seat, uid);
            room.add("seat_uids", seats);
            store.setMember(room, "want_talk_uids", uid, false);
        }
        return seatsChanged(room);
    }

    /** The anchor or an admin invites uid, a viewer in the room, to a seat: the room hears it (room_invite_mic, to her). */
    private JsonElement inviteTalk(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject room = room(req);
        if (!manages(room, str(me, "uid"))) {
            throw new LocalServer.ApiError("no_permission", "Only the anchor or a room admin can invite to a seat");
        }
        JsonObject other = otherUser(req);
        if (viewersRoom(str(other, "uid")) != room) {
            throw new LocalServer.ApiError("other_liveroom_user", "This user is not in this room");
        }
        JsonObject msg = message("room_invite_mic", "room", me, other, new JsonObject());
        msg.getAsJsonObject("to").addProperty("room_id", str(room, "id"));
        server.broker.publish(str(room, "id"), msg.toString());
        return cardView(other);
    }

    /**
     * The live room uid is in now: her own live, else one she entered (room/in) or is in from the data file's
     * audience_uids, unless she was removed from it; null for none.
     */
    private JsonObject viewersRoom(String uid) {
        JsonObject in = null;
        for (JsonElement e : store.list("rooms")) {
            JsonObject r = e.getAsJsonObject();
            String id = str(r, "id");
            if (num(r, "is_live") != 1 || Store.strings(r, "kicked_uids").contains(uid)) {
                continue;
            }
            if (uid.equals(str(r, "uid")) || id.equals(lastRoom.get(uid)) && audiences.getOrDefault(id, Collections.emptySet()).contains(uid)) {
                return r;
            }
            if (in == null && Store.strings(r, "audience_uids").contains(uid)) {
                in = r;
            }
        }
        return in;
    }

    /** uid (the caller, or anyone for the anchor or an admin) leaves the seat. */
    private JsonElement endTalk(LocalServer.Req req) {
        String me = str(me(req), "uid");
        JsonObject room = room(req);
        String uid = manages(room, me) ? req.param("uid", me) : me;
        if (room.has("seat_uids")) {
            synchronized (store) {
                room.getAsJsonObject("seat_uids").entrySet().removeIf(e -> uid.equals(e.getValue().getAsString()));
            }
        }
        return seatsChanged(room);
    }

    /**
     * The caller joins or leaves the room's waiting list for a seat; the anchor or an admin takes anyone off it (a
     * refusal). Joining answers her place in line as the app's msg.
     */
    private JsonElement wantTalk(LocalServer.Req req, boolean on) {
        String me = str(me(req), "uid");
        JsonObject room = room(req);
        String uid = !on && manages(room, me) ? req.param("uid", me) : me;
        store.setMember(room, "want_talk_uids", uid, on);
        JsonObject list = seatsChanged(room);
        if (!on) {
            return list;
        }
        JsonObject o = new JsonObject();
        o.addProperty("msg", "You are number " + (Store.strings(room, "want_talk_uids").indexOf(uid) + 1) + " in line for a seat");
        return o;
    }

    /** The anchor or an admin closes or opens a seat, mutes or unmutes a seated user; a seated user her own mic. */
    private JsonElement seatFlag(LocalServer.Req req, String listName, String value, boolean on) {
        String me = str(me(req), "uid");
        JsonObject room = room(req);
        if (!manages(room, me) && !me.equals(value)) {
            throw new LocalServer.ApiError("no_permission", "Only the anchor or a room admin can do this");
        }
        store.setMember(room, listName, String.valueOf(value), on);
        seatsChanged(room);
        return new JsonPrimitive("");
    }

    /**
     * The fans club of the anchor uid as the app's FansGroup reads it: the anchor's fans_club record (name,
     * join_price, valid_days, renew_title, renew_content) with its members (fans_club_members, uid to the time
     * they joined) and the caller's own rank (uid "0" when she is no member; her exp is the coins she has sent in the
     * anchor's room: each level, up to the 100 the app has badges for, needs fans_club_level_exp more, 100 by default); an anchor without a fans_club has an
     * empty club of no members and empty renew words, status "0".
     */
    private JsonElement fansClub(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject anchor = otherUser(req);
        JsonObject record = anchor.has("fans_club") ? anchor.getAsJsonObject("fans_club") : new JsonObject();
        JsonObject members = anchor.has("fans_club_members") ? anchor.getAsJsonObject("fans_club_members") : new JsonObject();
        boolean member = members.has(str(me, "uid"));
        JsonObject club = record.deepCopy();
        for (String f : new String[]{"renew_title", "renew_content"}) {
            if (!club.has(f)) club.addProperty(f, "");
        }
        JsonObject name = new JsonObject();
        name.addProperty("status", 1);
        name.addProperty("value", record.has("name") ? str(record, "name") : "");
        name.addProperty("is_editable", 0);
        club.add("name", name);
        JsonArray avatars = new JsonArray();
        members.keySet().forEach(uid -> avatars.add(String.valueOf(str(store.user(uid), "avatar"))));
        club.add("member_avatar", avatars);
        club.addProperty("member_count", members.size());
        club.addProperty("is_join", member ? 1 : 0);
        club.addProperty("end_at", member ? java.time.LocalDate.ofEpochDay((num(members, str(me, "uid"))
                + num(record, "valid_days") * 86400) / 86400).toString() : "");
        club.add("club_help", new JsonObject());
        JsonObject rank = new JsonObject();
        rank.addProperty("uid", member ? str(me, "uid") : "0");
        rank.addProperty("nickname", str(me, "nickname"));
        rank.addProperty("avatar", str(me, "avatar"));
        clubProgress(rank, clubExp(anchor, str(me, "uid")));
        JsonObject o = new JsonObject();
        for (String f : new String[]{"avatar", "nickname", "sign"}) {
            o.addProperty(f, String.valueOf(str(anchor, f)));
        }
        o.addProperty("status", anchor.has("fans_club") ? "1" : "0");
        o.add("club", club);
        o.add("user_rank", rank);
        o.add("user_club_progress", new JsonArray());
        return o;
    }

    /** A fans-club member's exp: the coins she has sent in the anchor's room. */
    private long clubExp(JsonObject anchor, String uid) {
        JsonObject room = store.room(str(anchor, "uid"));
        return room != null && room.has("gift_coins") ? num(room.getAsJsonObject("gift_coins"), uid) : 0;
    }

    /** Her club level from her exp, the next, how far she is into it and what it still needs, set on rank; the level. */
    private long clubProgress(JsonObject rank, long exp) {
        long step = Long.parseLong(store.setting("fans_club_level_exp", "100"));
        long level = Math.min(100, 1 + exp / step);
        rank.addProperty("club_level", level);
        rank.addProperty("club_next_level", String.valueOf(level + 1));
        rank.addProperty("club_level_percent", String.valueOf(Math.min(100, (exp - (level - 1) * step) * 100 / step)));
        rank.addProperty("club_next_need_exp", String.valueOf(Math.max(0, level * step - exp)));
        return level;
    }

    /**
     * The members of the anchor uid's fans club by exp, most first, 20 a page (page), as the app's FansList reads the
     * whole answer: data (the page's members, sort their place), user_rank (the caller's place, her level and how far
     * she is to the next, when she is a member) and rank_count (how many members) beside it.
     */
    private JsonElement fansClubRank(LocalServer.Req req) {
        String me = str(me(req), "uid");
        JsonObject anchor = otherUser(req);
        JsonObject members = anchor.has("fans_club_members") ? anchor.getAsJsonObject("fans_club_members") : new JsonObject();
        List<String> uids = new ArrayList<>(members.keySet());
        uids.sort((a, b) -> Long.compare(clubExp(anchor, b), clubExp(anchor, a)));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray data = new JsonArray();
        JsonArray self = new JsonArray();
        for (int i = 0; i < uids.size(); i++) {
            JsonObject user = store.user(uids.get(i));
            long exp = clubExp(anchor, uids.get(i));
            JsonObject rank = new JsonObject();
            long level = clubProgress(rank, exp);
            JsonObject e = new JsonObject();
            for (String f : new String[]{"uid", "nickname", "avatar", "gender", "country_number"}) {
                e.addProperty(f, String.valueOf(str(user, f)));
            }
            e.addProperty("sort", String.valueOf(i + 1));
            e.addProperty("exp", String.valueOf(exp));
            e.addProperty("exp_text", String.valueOf(exp));
            e.addProperty("user_level", num(user, "wealth_level"));
            e.addProperty("club_level", level);
            e.addProperty("ward", 0);
            e.addProperty("vip_level", num(vipData(user), "level"));
            e.addProperty("age", num(user, "age"));
            if (i >= (page - 1) * 20 && i < page * 20) {
                data.add(e);
            }
            if (uids.get(i).equals(me)) {
                rank.add("user_data", e);
                self.add(rank);
            }
        }
        req.top.add("user_rank", self);
        req.top.addProperty("rank_count", uids.size());
        return data;
    }

    /** Joining the anchor to_uid's fans club costs its join_price in coins (no_coin when she has fewer). */
    private JsonElement fansClubJoin(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject anchor = otherUser(req);
        JsonObject record = anchor.getAsJsonObject("fans_club");
        if (record == null) {
            throw new LocalServer.ApiError("no_fans_club", "This anchor has no fans club");
        }
        synchronized (store) {
            long price = num(record, "join_price");
            spend(me, price);
            anchor.addProperty("money", num(anchor, "money") + price);
            if (!anchor.has("fans_club_members")) {
                anchor.add("fans_club_members", new JsonObject());
            }
            anchor.getAsJsonObject("fans_club_members").addProperty(str(me, "uid"), System.currentTimeMillis() / 1000);
        }
        JsonObject o = new JsonObject();
        o.addProperty("coins", num(me, "coins"));
        return o;
    }

    private JsonObject roomOf(String id) {
        JsonObject room = store.room(id);
        if (room == null) {
            throw new LocalServer.ApiError("room_not_found", "This room does not exist");
        }
        return room;
    }

    /** The room's lucky_boxes (roomid) that still hold coins. */
    private JsonElement luckyBoxes(LocalServer.Req req) {
        JsonObject o = new JsonObject();
        o.add("list", luckyBoxList(roomOf(req.param("roomid", "room_id")), me(req)));
        return o;
    }

    private JsonArray luckyBoxList(JsonObject room, JsonObject me) {
        JsonArray list = new JsonArray();
        if (room.has("lucky_boxes")) {
            for (JsonElement e : room.getAsJsonArray("lucky_boxes")) {
                if (num(e.getAsJsonObject(), "left_number") > 0) {
                    list.add(luckyBoxItem(e.getAsJsonObject(), me));
                }
            }
        }
        return list;
    }

    /** A box as the app's LuckyBox reads it: with its sender's avatar, condition_state 1 while the caller may still open it. */
    private JsonObject luckyBoxItem(JsonObject box, JsonObject me) {
        JsonObject item = box.deepCopy();
        item.remove("opened_uids");
        if (me != null) {
            item.addProperty("condition_state", Store.strings(box, "opened_uids").contains(str(me, "uid")) ? 0 : 1);
        }
        JsonObject sender = store.user(str(box, "uid"));
        if (sender != null && !item.has("avatar")) {
            item.addProperty("avatar", str(sender, "avatar"));
        }
        return item;
    }

    private JsonObject luckyBoxOf(LocalServer.Req req) {
        JsonObject room = roomOf(req.param("roomid", "room_id"));
        if (room.has("lucky_boxes")) {
            for (JsonElement e : room.getAsJsonArray("lucky_boxes")) {
                if (String.valueOf(req.param("id")).equals(str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new LocalServer.ApiError("lucky_box_not_found", "This lucky box is gone");
    }

    private JsonElement luckyBox(LocalServer.Req req) {
        return luckyBoxItem(luckyBoxOf(req), me(req));
    }

    /**
     * Opening a started box once per user: an equal share of what is left (the last opener takes the rest) goes to
     * her coins; remove 1 when the box is empty.
     */
    private JsonElement luckyBoxOpen(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject box = luckyBoxOf(req);
        synchronized (store) {
            if (num(box, "start_at") > System.currentTimeMillis() / 1000) {
                throw new LocalServer.ApiError("lucky_box_not_started", "This lucky box can't be opened yet");
            }
            if (Store.strings(box, "opened_uids").contains(str(me, "uid"))) {
                throw new LocalServer.ApiError("lucky_box_opened", "You have already opened this lucky box");
            }
            long left = num(box, "left_number");
            if (left <= 0) {
                throw new LocalServer.ApiError("lucky_box_empty", "This lucky box is empty");
            }
            long coins = num(box, "left_amount") / left + (left == 1 ? num(box, "left_amount") % left : 0);
            box.addProperty("left_number", left - 1);
            box.addProperty("left_amount", num(box, "left_amount") - coins);
            store.setMember(box, "opened_uids", str(me, "uid"), true);
            me.addProperty("coins", num(me, "coins") + coins);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(box, "id"));
            o.addProperty("coins", coins);
            o.addProperty("message", "+" + coins);
            o.addProperty("remove", left == 1 ? 1 : 0);
            return o;
        }
    }

    /**
     * The anchor's wish as the app's WishInfoEntity reads it: the room's wish record (gift_id, need_num,
     * refresh_coin) with that gift's name, icon and price and how many of it the room has received since
     * (finish_num, counted by gift-log/create).
     */
    private JsonObject wishInfo(JsonObject room) {
        JsonObject wish = room.getAsJsonObject("wish");
        if (wish == null) {
            throw new LocalServer.ApiError("no_wish", "The anchor has made no wish");
        }
        JsonObject gift = store.gift(str(wish, "gift_id"));
        JsonObject o = wish.deepCopy();
        o.addProperty("gift_name", str(gift, "name"));
        o.addProperty("pic", str(gift, "icon"));
        o.addProperty("price", str(gift, "price"));
        o.addProperty("finish_num", num(wish, "finish_num"));
        o.addProperty("anchor_avatar", str(store.user(str(room, "uid")), "avatar"));
        o.addProperty("is_show", 1);
        return o;
    }

    /** A gift sent in a room counts towards the room's wish when it is the wished gift. */
    private static void countWish(JsonObject room, JsonObject gift, long count) {
        JsonObject wish = room == null ? null : room.getAsJsonObject("wish");
        if (wish != null && String.valueOf(str(gift, "id")).equals(str(wish, "gift_id"))) {
            wish.addProperty("finish_num", num(wish, "finish_num") + count);
        }
    }

    /** The lucky gift gift_id (or the data file's first one): a gift whose luck_pools lists its prize pools. */
    private JsonObject luckyGift(String id) {
        for (JsonElement e : store.list("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("luck_pools") && (id == null || id.equals(str(g, "id")))) {
                return g;
            }
        }
        throw new LocalServer.ApiError("gift_not_found", "This gift has no prize pool");
    }

    /** A lucky gift's pools (prize_text, target coins) as LuckyPoolBean: how full the gift's sends have made each since it last paid out. */
    private static JsonArray luckPools(JsonObject gift) {
        JsonArray out = new JsonArray();
        for (JsonElement e : gift.getAsJsonArray("luck_pools")) {
            JsonObject pool = e.getAsJsonObject();
            long percent = num(gift, "pool_coins") % Math.max(1, num(pool, "target")) * 100 / Math.max(1, num(pool, "target"));
            JsonObject p = new JsonObject();
            p.addProperty("pic", str(gift, "icon"));
            p.addProperty("full_pic", str(gift, "icon"));
            p.addProperty("prize_text", str(pool, "prize_text"));
            p.addProperty("percent", String.valueOf(percent));
            p.addProperty("percent_text", percent + "%");
            out.add(p);
        }
        return out;
    }

    /** The lucky gift panel (LuckyBean): the gift, the numbers it is sent in, its pools. */
    private JsonElement luckPoolData(LocalServer.Req req) {
        me(req);
        JsonObject g = luckyGift(req.param("gift_id"));
        JsonObject gift = new JsonObject();
        gift.addProperty("id", str(g, "id"));
        gift.addProperty("name", str(g, "name"));
        gift.addProperty("filename", str(g, "icon"));
        gift.addProperty("price", str(g, "price"));
        gift.addProperty("combo", num(g, "combo"));
        gift.add("send_number", g.has("send_number") ? g.get("send_number").deepCopy() : JsonParser.parseString("[1]"));
        JsonObject o = new JsonObject();
        o.add("topic", new JsonArray());
        o.add("gift", gift);
        o.add("top_win_msg_history", new JsonArray());
        o.add("win_msg_history", store.list("luck_pool_wins").deepCopy());
        o.add("pool_list", luckPools(g));
        o.add("max_pool_list", luckPools(g));
        return o;
    }

    /**
     * A sent lucky gift fills its pools and goes into the pool history. The send that fills a pool to its target wins
     * the pool's coins (the target), and the pool fills anew; the win goes to the dialog's win lane (win_msg_history).
     */
    private void fillLuckPool(JsonObject gift, JsonObject from, long count) {
        if (!gift.has("luck_pools")) {
            return;
        }
        long before = num(gift, "pool_coins"), after = before + num(gift, "price") * count;
        gift.addProperty("pool_coins", after);
        String prize = "";
        for (JsonElement e : gift.getAsJsonArray("luck_pools")) {
            long target = Math.max(1, num(e.getAsJsonObject(), "target"));
            if (after / target > before / target) {
                prize = str(e.getAsJsonObject(), "prize_text");
                from.addProperty("coins", num(from, "coins") + target);
                JsonObject custom = new JsonObject();
                for (String[] node : new String[][]{{"user", str(from, "nickname")}, {"coins", String.valueOf(target)}, {"prize", prize}}) {
                    JsonObject n = new JsonObject();
                    n.addProperty("text", node[1]);
                    custom.add(node[0], n);
                }
                JsonObject win = new JsonObject();
                win.addProperty("text", "{user} won {coins} coins in the {prize} pool");
                win.add("custom", custom);
                store.add("luck_pool_wins", win);
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", str(from, "uid"));
        user.addProperty("nickname", str(from, "nickname"));
        user.addProperty("avatar", str(from, "avatar"));
        JsonObject h = new JsonObject();
        h.add("user", user);
        h.addProperty("icon", str(gift, "icon"));
        h.addProperty("gift_number", count);
        h.addProperty("prize_text", prize);
        h.addProperty("created_at_text", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.add("luck_pool_history", h);
    }

    private JsonElement luckPoolHistory(LocalServer.Req req) {
        me(req);
        JsonArray all = store.list("luck_pool_history");
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    /** room/share: the link the app made (url) is what is shared; the room counts its shares. */
    private JsonElement roomShare(LocalServer.Req req) {
        me(req);
        JsonObject room = room(req);
        room.addProperty("share_count", num(room, "share_count") + 1);
        return new JsonPrimitive(req.param("url", server.baseUrl() + "live/room?id=" + str(room, "id")));
    }

    /** The caller's invite link: the stand-in's address with her uid (and the channel the app names). */
    private JsonElement inviteLink(LocalServer.Req req) {
        String uid = str(me(req), "uid");
        String channel = req.param("channel");
        return new JsonPrimitive(server.baseUrl() + "invite?uid=" + uid + (channel == null ? "" : "&channel=" + channel));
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

    // ---- comment likes, the real-person check

    /** A comment with its like_count and the caller's is_like in place of its like_uids. */
    private static JsonObject commentLikes(JsonObject comment, JsonObject me) {
        JsonObject c = comment.deepCopy();
        List<String> likes = Store.strings(comment, "like_uids");
        c.remove("like_uids");
        c.addProperty("like_count", likes.size());
        c.addProperty("is_like", me != null && likes.contains(str(me, "uid")) ? 1 : 0);
        return c;
    }

    private JsonElement commentLike(LocalServer.Req req, String listName) {
        JsonObject me = me(req);
        JsonObject c = store.find(listName, "id", req.param(new String[]{"comment_id", "id"}));
        if (c == null) {
            throw new LocalServer.ApiError("comment_not_found", "This comment has been deleted");
        }
        store.setMember(c, "like_uids", str(me, "uid"), !Store.strings(c, "like_uids").contains(str(me, "uid")));
        JsonObject out = commentLikes(c, me);
        JsonObject o = new JsonObject();
        o.add("is_like", out.get("is_like"));
        o.add("like_count", out.get("like_count"));
        return o;
    }

    /** The caller's checks as the auth screen lists them: the face check (face_auth_status 1 = passed) and the phone. */
    private JsonElement realPersonStatus(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject face = new JsonObject();
        face.addProperty("name", "face_auth");
        face.addProperty("status", num(me, "face_auth_status") == 1 ? 1 : 0);
        JsonObject phone = new JsonObject();
        phone.addProperty("name", "phone");
        phone.addProperty("status", isBlank(str(me, "phone")) ? 0 : 1);
        if (!isBlank(str(me, "phone"))) {
            phone.addProperty("phone", str(me, "country_code") + " " + str(me, "phone"));
        }
        JsonArray list = new JsonArray();
        list.add(face);
        list.add(phone);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonElement faceAuthStatus(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("face_auth_status", num(me, "face_auth_status"));
        o.addProperty("auth_photo", String.valueOf(str(me, "avatar")));
        return o;
    }

    /** A face-id session for the MegLive SDK; there is no face-id service behind this host, so it ends there. */
    private JsonElement faceIdToken(LocalServer.Req req) {
        me(req);
        JsonObject o = new JsonObject();
        o.addProperty("token", UUID.randomUUID().toString());
        o.addProperty("megvii_host", server.baseUrl());
        return o;
    }

    /** The photo the face check compares with, which is the caller's avatar (the app shows it as hers). */
    private JsonElement authPhoto(LocalServer.Req req) {
        JsonObject me = me(req);
        if (isBlank(req.param("photo"))) {
            throw new LocalServer.ApiError("param_error", "No photo was sent");
        }
        me.addProperty("avatar", req.param("photo"));
        return new JsonPrimitive("");
    }

    /** A check that the caller is the person of her face check (so only after one), on the app's own detector. */
    private JsonElement faceCheckInit(LocalServer.Req req) {
        if (num(me(req), "face_auth_status") != 1) {
            throw new LocalServer.ApiError("certification_first", "Please pass the face check first");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uniqid", UUID.randomUUID().toString());
        o.addProperty("action_timeout", 10); // the app's own default, in its 1.5 s units
        return o;
    }

    // ---- video contests: "seasons" (SeasonListBean fields) and "videos", their entries: uid, activity_id (the
    // season), content, video and video_cover or pictures, hidden, like_uids, votes ({uid, count}), gifts
    // ({uid, coins}); "video_comments" hold video_id. Every vote counts 100 and costs the season's vote_coins.

    private JsonObject season(String id) {
        JsonObject season = store.find("seasons", "id", id);
        if (season == null) {
            throw new LocalServer.ApiError("season_not_found", "No such event");
        }
        return season;
    }

    private JsonObject seasonItem(JsonObject season) {
        JsonObject o = season.deepCopy();
        Set<String> users = new LinkedHashSet<>();
        for (JsonElement e : store.list("videos")) {
            if (str(season, "id").equals(str(e.getAsJsonObject(), "activity_id"))) {
                users.add(str(e.getAsJsonObject(), "uid"));
            }
        }
        o.addProperty("apply_users", users.size());
        return o;
    }

    private JsonElement seasonList(LocalServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("seasons")) {
            list.add(seasonItem(e.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The square's banners: the open seasons (season_state 1), each leading to its contest page. */
    private JsonElement seasonBanners() {
        JsonArray banners = new JsonArray();
        for (JsonElement e : store.list("seasons")) {
            JsonObject season = seasonItem(e.getAsJsonObject());
            if (num(season, "season_state") == 1) {
                JsonObject b = new JsonObject();
                b.addProperty("action_url", "mimi://video/event?id=" + str(season, "id"));
                b.add("apply_users", season.get("apply_users"));
                b.addProperty("main_header", str(season, "main_header"));
                b.addProperty("img", String.valueOf(str(season, "img")));
                banners.add(b);
            }
        }
        JsonObject o = new JsonObject();
        o.add("banners", banners);
        o.add("ad", new JsonArray());
        return o;
    }

    /** The contest's list tabs, by the type video/list takes: newest, most voted, of the users she follows. */
    private static JsonElement videoTitles() {
        JsonArray list = new JsonArray();
        String[] titles = {"Newest", "Top voted", "Following"};
        for (int type = 0; type < titles.length; type++) {
            JsonObject t = new JsonObject();
            t.addProperty("title", titles[type]);
            t.addProperty("type", type);
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonObject video(LocalServer.Req req) {
        JsonObject v = store.find("videos", "id", req.param(new String[]{"id", "video_id"}));
        if (v == null) {
            throw new LocalServer.ApiError("video_not_found", "This video has been deleted");
        }
        return v;
    }

    private static long sum(JsonObject v, String listName, String field, String uid) {
        long n = 0;
        if (v.has(listName)) {
            for (JsonElement e : v.getAsJsonArray(listName)) {
                n += uid == null || uid.equals(str(e.getAsJsonObject(), "uid")) ? num(e.getAsJsonObject(), field) : 0;
            }
        }
        return n;
    }

    /** An entry as both the contest screens (ThemeVideoListBean) and the profile's video pages (Dynamic) read it. */
    private JsonObject videoItem(JsonObject v, JsonObject me) {
        String myUid = me == null ? "" : str(me, "uid");
        JsonObject item = v.deepCopy();
        for (String f : new String[]{"like_uids", "votes", "gifts"}) {
            item.remove(f);
        }
        List<String> likes = Store.strings(v, "like_uids");
        item.addProperty("like_count", likes.size());
        item.addProperty("is_like", likes.contains(myUid) ? 1 : 0);
        item.addProperty("votes_count", sum(v, "votes", "count", null));
        item.addProperty("user_votes_count", sum(v, "votes", "count", myUid));
        item.addProperty("is_c_vote", sum(v, "votes", "count", myUid) > 0 ? 1 : 0);
        item.addProperty("is_vote", sum(v, "votes", "count", myUid) > 0 ? 1 : 0);
        Set<String> tippers = new LinkedHashSet<>();
        if (v.has("gifts")) {
            v.getAsJsonArray("gifts").forEach(g -> tippers.add(str(g.getAsJsonObject(), "uid")));
        }
        item.addProperty("tip_count", v.has("gifts") ? v.getAsJsonArray("gifts").size() : 0);
        item.addProperty("tip_user_count", tippers.size());
        item.addProperty("tip_total_amount", sum(v, "gifts", "coins", null));
        int comments = 0;
        for (JsonElement c : store.list("video_comments")) {
            comments += str(v, "id").equals(str(c.getAsJsonObject(), "video_id")) ? 1 : 0;
        }
        item.addProperty("comment_count", comments);
        JsonObject author = store.user(str(v, "uid"));
        if (author != null) {
            JsonObject user = card(author);
            user.addProperty("id", str(author, "uid"));
            item.add("userinfo", user);
            item.add("created_by_user", user.deepCopy());
            item.addProperty("nickname", str(author, "nickname"));
        }
        JsonObject season = store.find("seasons", "id", str(v, "activity_id"));
        if (season != null) {
            JsonObject s = new JsonObject();
            s.addProperty("id", str(season, "id"));
            s.addProperty("url", "mimi://video/event?id=" + str(season, "id"));
            JsonObject attrs = new JsonObject();
            attrs.addProperty("main_header", str(season, "main_header"));
            s.add("attrs", attrs);
            item.add("season", s);
        }
        return item;
    }

    /** video/list and video/search: a season's visible entries, newest first (type 1: most votes; 2: of whom she follows). */
    private JsonElement videoList(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        String type = req.param("type", "0");
        String key = req.param("keyword", "");
        List<String> following = me == null ? List.of() : store.following(str(me, "uid"));
        List<JsonObject> picked = new ArrayList<>();
        JsonArray all = store.list("videos");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            JsonObject author = store.user(str(v, "uid"));
            if (!String.valueOf(req.param("activity_id")).equals(str(v, "activity_id")) || num(v, "hidden") == 1
                    || (type.equals("2") && !following.contains(str(v, "uid")))
                    || !(String.valueOf(str(v, "content")).toLowerCase().contains(key.toLowerCase())
                        || String.valueOf(str(author, "nickname")).toLowerCase().contains(key.toLowerCase()))) {
                continue;
            }
            picked.add(v);
        }
        if (type.equals("1")) {
            picked.sort((a, b) -> Long.compare(sum(b, "votes", "count", null), sum(a, "votes", "count", null)));
        }
        return page(picked, req, me);
    }

    private JsonArray page(List<JsonObject> videos, LocalServer.Req req, JsonObject me) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(videos.size(), page * size); i++) {
            out.add(videoItem(videos.get(i), me));
        }
        return out;
    }

    /** A user's entries on her profile: hidden=1 those she hid (only she sees them), else the visible ones. */
    private JsonElement videoHomepage(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        String uid = req.param("uid", me == null ? "" : str(me, "uid"));
        boolean hidden = "1".equals(req.param("hidden"));
        List<JsonObject> picked = new ArrayList<>();
        JsonArray all = store.list("videos");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            if (uid.equals(str(v, "uid")) && (num(v, "hidden") == 1) == hidden && (!hidden || me != null && uid.equals(str(me, "uid")))) {
                picked.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", page(picked, req, me));
        return o;
    }

    private JsonElement videoMy(LocalServer.Req req) {
        JsonObject me = me(req);
        for (JsonElement e : store.list("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (str(me, "uid").equals(str(v, "uid")) && String.valueOf(req.param("activity_id")).equals(str(v, "activity_id"))) {
                return videoDetail(v, me);
            }
        }
        return new JsonObject();
    }

    private JsonElement videoAdd(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject season = season(req.param("activity_id"));
        for (JsonElement e : store.list("videos")) {
            if (str(me, "uid").equals(str(e.getAsJsonObject(), "uid")) && str(season, "id").equals(str(e.getAsJsonObject(), "activity_id"))) {
                throw new LocalServer.ApiError("already_joined", "You have already joined this event");
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", store.nextId("videos"));
        v.addProperty("uid", str(me, "uid"));
        v.addProperty("activity_id", str(season, "id"));
        v.addProperty("content", req.param("content", ""));
        for (String f : new String[]{"video", "video_cover", "width", "height"}) {
            if (req.param(f) != null) {
                v.addProperty(f, req.param(f));
            }
        }
        JsonArray pictures = new JsonArray();
        for (String url : req.param("picture", "").split(",")) {
            if (!url.isEmpty()) {
                pictures.add(url);
            }
        }
        v.add("pictures", pictures);
        v.addProperty("state", 1); // no one reviews entries here: approved at once
        v.addProperty("created_at", System.currentTimeMillis() / 1000);
        store.add("videos", v);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(v, "id"));
        return o;
    }

    /** video/view (and video/like, which toggles the caller's like first): the entry with its season, author and voters. */
    private JsonElement videoView(LocalServer.Req req) {
        JsonObject v = video(req);
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        if (req.path.equals("video/like")) {
            me = me(req);
            store.setMember(v, "like_uids", str(me, "uid"), !Store.strings(v, "like_uids").contains(str(me, "uid")));
        }
        return videoDetail(v, me);
    }

    private JsonObject videoDetail(JsonObject v, JsonObject me) {
        JsonObject item = videoItem(v, me);
        JsonObject o = new JsonObject();
        o.add("video", item);
        o.add("user", item.get("userinfo"));
        o.add("season", seasonItem(season(str(v, "activity_id"))));
        o.addProperty("is_like", item.get("is_like").getAsInt());
        o.addProperty("is_vote", item.get("is_c_vote").getAsInt() == 1);
        o.add("share", shareLinks(v));
        JsonArray voters = voters(v);
        o.add("votes", voters);
        o.addProperty("votes_person_count", voters.size());
        o.addProperty("votes_total", sum(v, "votes", "count", null));
        return o;
    }

    private JsonObject shareLinks(JsonObject v) {
        JsonObject share = new JsonObject();
        share.addProperty("link", server.baseUrl() + "video/" + str(v, "id"));
        share.addProperty("appLink", "mimi://video?id=" + str(v, "id"));
        return share;
    }

    /** The entry's voters, each with the votes she gave, most first. */
    private JsonArray voters(JsonObject v) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        if (v.has("votes")) {
            for (JsonElement e : v.getAsJsonArray("votes")) {
                String uid = str(e.getAsJsonObject(), "uid");
                JsonObject u = store.user(uid);
                if (u != null && seen.add(uid)) {
                    JsonObject c = card(u);
                    c.addProperty("count", sum(v, "votes", "count", uid));
                    out.add(c);
                }
            }
        }
        out.sort((a, b) -> Long.compare(num(b, "count"), num(a, "count")));
        JsonArray arr = new JsonArray();
        out.forEach(arr::add);
        return arr;
    }

    private JsonElement videoShare(LocalServer.Req req) {
        JsonObject v = video(req);
        v.addProperty("share_count", num(v, "share_count") + 1);
        JsonObject o = shareLinks(v);
        o.addProperty("appUrl", str(o, "appLink"));
        o.add("season", seasonItem(season(str(v, "activity_id"))));
        return o;
    }

    private JsonElement videoHide(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject v = video(req);
        if (!str(me, "uid").equals(str(v, "uid"))) {
            throw new LocalServer.ApiError("no_permission", "You can only hide your own videos");
        }
        v.addProperty("hidden", "1".equals(req.param("hidden")) ? 1 : 0);
        return new JsonPrimitive("");
    }

    private JsonElement voteData(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject v = video(req);
        JsonObject o = new JsonObject();
        o.addProperty("is_c_vote", sum(v, "votes", "count", str(me, "uid")) > 0 ? 1 : 0);
        o.addProperty("coins", num(season(str(v, "activity_id")), "vote_coins"));
        o.addProperty("is_fav", store.following(str(me, "uid")).contains(str(v, "uid")) ? 1 : 0);
        return o;
    }

    private JsonElement videoVote(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject v = video(req);
        long price = num(season(str(v, "activity_id")), "vote_coins");
        synchronized (store) {
            if (str(me, "uid").equals(str(v, "uid"))) {
                throw new LocalServer.ApiError("vote_self", "You can't vote for your own video");
            }
            if (sum(v, "votes", "count", str(me, "uid")) > 0) {
                throw new LocalServer.ApiError("voted", "You have already voted for this video");
            }
            spend(me, price);
            if (!v.has("votes")) {
                v.add("votes", new JsonArray());
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("uid", str(me, "uid"));
            vote.addProperty("count", 100);
            vote.addProperty("created_at", System.currentTimeMillis() / 1000);
            v.getAsJsonArray("votes").add(vote);
        }
        return new JsonPrimitive("");
    }

    private JsonElement votesList(LocalServer.Req req) {
        JsonObject v = video(req);
        JsonArray voters = voters(v);
        JsonObject o = new JsonObject();
        o.addProperty("count", voters.size());
        o.add("list", voters);
        return o;
    }

    /** The gift picker of a video: the data file's gifts. */
    private JsonElement videoGifts(LocalServer.Req req) {
        video(req);
        JsonArray out = new JsonArray();
        for (JsonElement g : store.list("gifts")) {
            JsonObject gift = new JsonObject();
            for (String f : new String[]{"id", "name", "icon", "price"}) {
                gift.add(f, g.getAsJsonObject().get(f));
            }
            out.add(gift);
        }
        return out;
    }

    /** The users who sent the video gifts, by the coins each sent (VideoGiftRankEntity), 20 a page. */
    private JsonElement giftRank(LocalServer.Req req) {
        JsonObject v = video(req);
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        if (v.has("gifts")) {
            for (JsonElement e : v.getAsJsonArray("gifts")) {
                String uid = str(e.getAsJsonObject(), "uid");
                if (store.user(uid) != null && seen.add(uid)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("from_uid", uid);
                    r.add("from_user", card(store.user(uid)));
                    r.addProperty("amount", sum(v, "gifts", "coins", uid));
                    r.addProperty("uid", str(v, "uid"));
                    r.addProperty("video_id", str(v, "id"));
                    r.addProperty("activity_id", str(v, "activity_id"));
                    out.add(r);
                }
            }
        }
        out.sort((a, b) -> Long.compare(num(b, "amount"), num(a, "amount")));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(out.size(), page * 20); i++) {
            out.get(i).addProperty("rank", i + 1);
            list.add(out.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonElement videoComments(LocalServer.Req req) {
        JsonObject me = req.session == null ? null : store.user(req.session.uid);
        JsonObject v = video(req);
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : store.list("video_comments")) {
            if (str(v, "id").equals(str(e.getAsJsonObject(), "video_id"))) {
                picked.add(e.getAsJsonObject());
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(picked.size(), page * 20); i++) {
            JsonObject c = commentLikes(picked.get(i), me);
            JsonObject author = store.user(str(c, "uid"));
            if (author != null) {
                c.add("created_by_user", card(author));
            }
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("comment_count", picked.size());
        o.add("comment_list", list);
        return o;
    }

    private JsonElement videoComment(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject v = video(req);
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("video_comments"));
        c.addProperty("video_id", str(v, "id"));
        c.addProperty("uid", str(me, "uid"));
        c.addProperty("content", req.param("content", ""));
        if (req.param("to_uid") != null) {
            c.addProperty("to_uid", req.param("to_uid"));
        }
        c.addProperty("created_at", System.currentTimeMillis() / 1000);
        store.add("video_comments", c);
        JsonObject out = c.deepCopy();
        out.add("created_by_user", card(me));
        return out;
    }

    private JsonElement videoCommentDelete(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject c = store.find("video_comments", "id", req.param(new String[]{"comment_id", "id"}));
        if (c == null) {
            throw new LocalServer.ApiError("comment_not_found", "This comment has been deleted");
        }
        JsonObject v = store.find("videos", "id", str(c, "video_id"));
        String uid = str(me, "uid");
        if (!uid.equals(str(c, "uid")) && (v == null || !uid.equals(str(v, "uid")))) {
            throw new LocalServer.ApiError("no_permission", "You can only delete your comments or those on your videos");
        }
        synchronized (store) {
            store.list("video_comments").remove(c);
        }
        return new JsonPrimitive("");
    }

    // ---- coins, VIP, guard, call price

    /** pay/coins: the caller's coins and money. */
    private JsonElement coins(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("coins", num(me, "coins"));
        o.addProperty("money", num(me, "money"));
        o.addProperty("sys_money", String.valueOf(num(me, "money")));
        return o;
    }

    /** Takes cost coins from the user, or refuses with no_coin. */
    private static void spend(JsonObject user, long cost) {
        if (num(user, "coins") < cost) {
            throw new LocalServer.ApiError("no_coin", "Not enough coins");
        }
        user.addProperty("coins", num(user, "coins") - cost);
    }

    /** The entry of a data file's list of levels with this level, or param_error. */
    private static JsonObject level(JsonArray list, String level) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "level").equals(level)) {
                return e.getAsJsonObject();
            }
        }
        throw new LocalServer.ApiError("param_error", "No such level");
    }

    private static String day(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(seconds * 1000));
    }

    /** The data file's vip_levels, the user's own level carrying its end date. */
    private JsonElement vipLevels(JsonObject user) {
        JsonObject vip = user.has("vip_data") && user.get("vip_data").isJsonObject() ? user.getAsJsonObject("vip_data") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("vip_levels")) {
            JsonObject level = e.getAsJsonObject().deepCopy();
            boolean mine = str(level, "level").equals(str(vip, "level")) && num(vip, "end_at") > System.currentTimeMillis() / 1000;
            level.addProperty("end_at_text", mine ? day(num(vip, "end_at")) : "");
            level.addProperty("can_get", 0);
            out.add(level);
        }
        return out;
    }

    private static JsonObject vipData(JsonObject user) {
        return user.has("vip_data") && user.get("vip_data").isJsonObject() ? user.getAsJsonObject("vip_data") : new JsonObject();
    }

    /** A VIP that ends within three days is told so, until she asks for no more reminders of that end date (-dnd). */
    private JsonElement vipReminder(JsonObject me) {
        JsonObject vip = vipData(me);
        long left = num(vip, "end_at") - System.currentTimeMillis() / 1000, days = (left + 86399) / 86400;
        boolean show = left > 0 && days <= 3 && num(me, "vip_reminder_dnd") != num(vip, "end_at");
        JsonObject o = new JsonObject();
        o.addProperty("is_show", show ? 1 : 0);
        o.addProperty("days", Math.max(days, 0));
        o.addProperty("msg", show ? str(vip, "name") + " ends in " + days + (days == 1 ? " day" : " days") : "");
        return o;
    }

    /** Buys a VIP level with coins for its days: the user's vip_data is that level until the end date. */
    private JsonElement payForVip(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject level = level(store.list("vip_levels"), req.param("level", ""));
        spend(me, num(level, "coin_price"));
        JsonObject vip = me.has("vip_data") && me.get("vip_data").isJsonObject() ? me.getAsJsonObject("vip_data") : new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        long from = str(level, "level").equals(str(vip, "level")) ? Math.max(now, num(vip, "end_at")) : now;
        JsonObject data = new JsonObject();
        data.addProperty("level", num(level, "level"));
        data.addProperty("name", str(level, "name"));
        data.addProperty("end_at", from + num(level, "days") * 86400);
        me.add("vip_data", data);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", str(me, "avatar"));
        o.addProperty("nickname", str(me, "nickname"));
        o.add("vip_data", data.deepCopy());
        return o;
    }

    /** Buys a guard of to_uid at level for number months (30 days) with coins. */
    private JsonElement buyGuard(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject to = store.user(req.param("to_uid"));
        if (to == null) {
            throw new LocalServer.ApiError("user_not_found", "No such user");
        }
        JsonObject level = level(store.data.getAsJsonObject("user_defaults").getAsJsonArray("ward_level_data"), req.param("level", ""));
        long months = Math.max(1, req.intParam("number", 1));
        spend(me, num(level, "coin_price") * months);
        JsonObject ward = null;
        for (JsonElement e : store.list("wards")) {
            JsonObject w = e.getAsJsonObject();
            if (str(me, "uid").equals(str(w, "from_uid")) && str(to, "uid").equals(str(w, "to_uid"))) {
                ward = w;
            }
        }
        long now = System.currentTimeMillis() / 1000;
        if (ward == null) {
            ward = store.add("wards", new JsonObject());
            ward.addProperty("from_uid", str(me, "uid"));
            ward.addProperty("to_uid", str(to, "uid"));
        }
        ward.addProperty("end_at", Math.max(now, num(ward, "end_at")) + months * 30 * 86400);
        ward.addProperty("level", str(level, "level"));
        ward.addProperty("name", str(level, "name"));
        JsonObject o = new JsonObject();
        o.addProperty("level", str(level, "level"));
        o.addProperty("coins", num(me, "coins"));
        return o;
    }

    /**
     * ward/status: whether the caller guards uid: status her guard level and text its name while she
     * does, else an empty status and the name of the first level she can buy.
     */
    private JsonElement guardStatus(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject status = new JsonObject();
        status.addProperty("status", "");
        status.addProperty("text", str(store.data.getAsJsonObject("user_defaults").getAsJsonArray("ward_level_data").get(0).getAsJsonObject(), "name"));
        for (JsonElement e : store.list("wards")) {
            JsonObject w = e.getAsJsonObject();
            if (str(me, "uid").equals(str(w, "from_uid")) && String.valueOf(req.param("uid")).equals(str(w, "to_uid"))
                    && num(w, "end_at") > System.currentTimeMillis() / 1000) {
                status.addProperty("status", str(w, "level"));
                status.addProperty("text", str(w, "name"));
            }
        }
        return status;
    }

    /** ward_list/ward_count: who guards uid; to_ward_list/to_ward_count: whom uid guards; each card with its ward_data. */
    private JsonElement wards(String name, String uid, LocalServer.Req req) {
        boolean mine = name.startsWith("to_");
        long now = System.currentTimeMillis() / 1000;
        List<String> uids = new ArrayList<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("wards")) {
            JsonObject w = e.getAsJsonObject();
            if (uid.equals(str(w, mine ? "from_uid" : "to_uid")) && num(w, "end_at") > now) {
                uids.add(str(w, mine ? "to_uid" : "from_uid"));
                found.add(w);
            }
        }
        if (name.endsWith("_count")) {
            return new JsonPrimitive(String.valueOf(uids.size()));
        }
        JsonArray list = cards(uids, req);
        for (JsonElement e : list) {
            JsonObject w = found.get(uids.indexOf(str(e.getAsJsonObject(), "uid")));
            JsonObject data = new JsonObject();
            data.addProperty("end_at", day(num(w, "end_at")));
            data.addProperty("end_day", String.valueOf((num(w, "end_at") - now + 86399) / 86400));
            data.addProperty("level", num(w, "level"));
            data.addProperty("name", str(w, "name"));
            e.getAsJsonObject().add("ward_data", data);
        }
        return list;
    }

    /** The caller's call price (the video_chat_jia setting, else the record's chat_jia) and the data file's call_price choices. */
    private JsonElement callPrice(LocalServer.Req req) {
        JsonObject o = callPriceConfig();
        o.addProperty("jia", price(me(req)));
        return o;
    }

    /** The 1v1 tab's random-match bar: the data file's random-call price, the caller's free_cards, and whether she is a woman (who goes live instead). */
    private JsonElement callSetting(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject o = new JsonObject();
        o.addProperty("random_call_jia_text", str(callPriceConfig(), "random"));
        o.addProperty("free_cards", num(me, "free_cards"));
        o.addProperty("isGirl", "2".equals(str(me, "gender")));
        return o;
    }

    private JsonObject callPriceConfig() {
        return store.data.has("call_price") ? store.data.getAsJsonObject("call_price").deepCopy() : new JsonObject();
    }

    /** A user's price a minute for a call: the video_chat_jia setting, else the record's chat_jia. */
    private static String price(JsonObject user) {
        JsonElement setting = user.has("user_setting") && user.get("user_setting").isJsonObject()
                ? user.getAsJsonObject("user_setting").get("video_chat_jia") : null;
        return setting != null ? setting.getAsString() : String.valueOf(num(user, "chat_jia"));
    }

    /** The data file's first-charge offer (first_pay), shown (is_show 1) while the caller has never paid (her record's paid). */
    private JsonElement firstPay(LocalServer.Req req) {
        JsonObject o = store.data.has("first_pay") ? store.data.getAsJsonObject("first_pay").deepCopy() : new JsonObject();
        o.addProperty("is_show", o.size() > 0 && num(me(req), "paid") == 0 ? 1 : 0);
        return o;
    }

    // ---- settings and background jobs

    /** The data file's skin; with _page, that page of it (the settings screen asks for its rows so; none: empty). */
    private JsonElement skin(LocalServer.Req req) {
        JsonElement skin = fromDataFile(req);
        String page = req.param("_page");
        if (page == null) {
            return skin;
        }
        JsonElement one = skin.getAsJsonObject().getAsJsonObject("pages").get(page);
        return one == null ? new JsonObject() : one;
    }

    /**
     * The account security screen's rows: the caller's e-mail and which ways she can log in, with the web links
     * (paths "user/bind-accounts": email_bind_link, email_unbind_link) that bind or unbind an e-mail.
     */
    private JsonElement bindAccounts(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonElement links = store.pathData(req.path);
        JsonObject out = links != null && links.isJsonObject() ? links.getAsJsonObject().deepCopy() : new JsonObject();
        out.addProperty("email", str(me, "email") == null ? "" : str(me, "email"));
        out.addProperty("bind_phone", isBlank(str(me, "phone")) ? 0 : 1);
        out.addProperty("bind_google", me.has("google_id") ? 1 : 0);
        out.addProperty("bind_facebook", me.has("facebook_id") ? 1 : 0);
        out.addProperty("has_passwd", me.has("password") ? 1 : 0);
        return out;
    }

    /** type google or facebook: the platform's account id (ext_token) logs in to the caller's account from now on. */
    private JsonElement bindAccount(LocalServer.Req req) {
        JsonObject me = me(req);
        String type = req.param("type", "");
        String id = req.param("ext_token");
        if (!type.equals("google") && !type.equals("facebook") || isBlank(id)) {
            throw new LocalServer.ApiError("param_error", "Unknown account type or no account id");
        }
        JsonObject holder = store.userBy(type + "_id", id);
        if (holder != null && holder != me) {
            throw new LocalServer.ApiError("account_exists", "This account is bound to another user");
        }
        me.addProperty(type + "_id", id);
        return new JsonPrimitive("");
    }

    /** type google, facebook or email: that way of logging in comes off the caller's account. */
    private JsonElement unbindAccount(LocalServer.Req req) {
        JsonObject me = me(req);
        String field = "email".equals(req.param("type")) ? "email" : req.param("type", "") + "_id";
        if (!me.has(field)) {
            throw new LocalServer.ApiError("not_bound", "This account is not bound");
        }
        me.remove(field);
        return new JsonPrimitive("");
    }

    /** The phone's place as its GPS gives it: kept on the caller's record (lat, lng, address). */
    private JsonElement locationReport(LocalServer.Req req) {
        JsonObject me = me(req);
        for (String k : new String[] {"lat", "lng", "address"}) {
            if (req.param(k) != null) {
                me.addProperty(k, req.param(k));
            }
        }
        return new JsonPrimitive("");
    }

    // ---- pop-ups after login

    /** The data file's pop-ups for the user of this topic ("pops": to_uid, type, data), each once a run, a second after she comes online. */
    private void popUps(String topic) {
        synchronized (store) {
            for (JsonElement e : store.list("pops") == null ? new JsonArray() : store.list("pops")) {
                JsonObject pop = e.getAsJsonObject();
                if (topic.equals(userTopic(str(pop, "to_uid"))) && placed.add(pop)) {
                    JsonObject m = new JsonObject();
                    m.addProperty("msg_id", UUID.randomUUID().toString());
                    m.addProperty("type", str(pop, "type"));
                    JsonObject data = new JsonObject();
                    data.add("data", pop.get("data").deepCopy());
                    m.add("data", data);
                    m.addProperty("created_at_ms", System.currentTimeMillis());
                    timer.schedule(() -> server.broker.publish(topic, m.toString()), 1, java.util.concurrent.TimeUnit.SECONDS);
                }
            }
        }
    }

    // ---- the nearby list

    /**
     * The other users with a place (the data file's or system/location-report's lat/lng), nearest to the user's own
     * first, with the live room each is in ("0" for none: the app leaves those out); paged by page/pageSize.
     */
    private JsonElement nearbyUsers(LocalServer.Req req) {
        JsonObject me = me(req);
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("lat") && u.has("lng") && !str(u, "uid").equals(str(me, "uid"))) {
                near.add(u);
            }
        }
        near.sort(java.util.Comparator.comparingDouble(u -> km(me, u)));
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (JsonObject u : near.subList(Math.min(near.size(), (page - 1) * size), Math.min(near.size(), page * size))) {
            JsonObject room = null;
            for (JsonElement r : store.list("rooms")) {
                if (str(u, "uid").equals(str(r.getAsJsonObject(), "uid")) && num(r.getAsJsonObject(), "is_live") == 1) {
                    room = r.getAsJsonObject();
                }
            }
            JsonObject item = new JsonObject();
            for (String f : new String[] {"nickname", "avatar", "gender", "age", "city", "country_number"}) {
                item.addProperty(f, String.valueOf(str(u, f) == null ? "" : str(u, f)));
            }
            item.addProperty("distance", me.has("lat") ? String.format(java.util.Locale.ROOT, "%.1fkm", km(me, u)) : "");
            item.addProperty("user_status", 1);
            item.addProperty("in_room", room == null ? "0" : str(room, "id"));
            item.addProperty("roomid", room == null ? 0 : num(room, "id"));
            for (String f : new String[] {"room_cover", "room_server", "room_type", "title", "view_count"}) {
                item.addProperty(f, room == null || str(room, f) == null ? "" : str(room, f));
            }
            item.add("talk_user", new JsonArray());
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Kilometres between two users' lat/lng (0 when the first has none: the data file's order stays). */
    private static double km(JsonObject a, JsonObject b) {
        if (!a.has("lat") || !a.has("lng")) {
            return 0;
        }
        double la1 = Math.toRadians(Double.parseDouble(str(a, "lat"))), la2 = Math.toRadians(Double.parseDouble(str(b, "lat")));
        double dLng = Math.toRadians(Double.parseDouble(str(b, "lng")) - Double.parseDouble(str(a, "lng")));
        return 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLng)));
    }

    // ---- a party room's gift to several seats

    /**
     * gift-log/group: the gift to each of to_uid's users ("a,b", the seats chosen in a party room's gift panel), as
     * gift-log/create sends it to one; no_coin before any of them if she can't pay for all.
     */
    private JsonElement sendGiftGroup(LocalServer.Req req) {
        String[] uids = req.param("to_uid", "").split(",");
        JsonObject gift = sentGift(str(me(req), "uid"), req.param("gift_id", "id"))[0];
        if (gift != null) {
            spend(me(req).deepCopy(), num(gift, "price") * Math.max(1, req.intParam("number", 1)) * uids.length);
        }
        JsonElement sent = null;
        for (String uid : uids) {
            req.params.put("to_uid", uid);
            sent = sendGift(req);
        }
        return sent;
    }

    // ---- room treasure box tasks

    /**
     * The user's treasure box task in the room as the app's TreasureTask reads it: the first of the room's
     * treasure_tasks she has not drawn, with the seconds she has stayed since entering or her last draw; once she has
     * drawn them all, the last one with its draw time (the box view then hides).
     */
    private JsonObject treasureTask(JsonObject room, JsonObject me) {
        List<String> drawn = Store.strings(me, "drawn_tasks");
        JsonObject task = null;
        for (JsonElement e : room.getAsJsonArray("treasure_tasks")) {
            task = e.getAsJsonObject().deepCopy();
            if (!drawn.contains(str(room, "id") + "/" + str(task, "id"))) {
                long stayed = (System.currentTimeMillis() - stayingSince.getOrDefault(str(me, "uid"), System.currentTimeMillis())) / 1000;
                task.addProperty("progress_time", Math.min(stayed, num(task, "target_time")));
                task.addProperty("draw_prize_at", 0);
                return task;
            }
        }
        if (task != null) {
            task.addProperty("progress_time", num(task, "target_time"));
            task.addProperty("draw_prize_at", System.currentTimeMillis() / 1000);
        }
        return task;
    }

    /** task/live-draw: the viewer opens her box in the room she is in once she has stayed its target_time; its coins are hers. */
    private JsonElement treasureDraw(LocalServer.Req req) {
        JsonObject me = me(req);
        JsonObject room = store.room(lastRoom.get(str(me, "uid")));
        JsonObject task = room == null || !room.has("treasure_tasks") ? null : treasureTask(room, me);
        if (task == null || num(task, "draw_prize_at") != 0 || !str(task, "id").equals(req.param("id"))) {
            throw new LocalServer.ApiError("task_not_found", "This box is not yours to open");
        }
        if (num(task, "progress_time") < num(task, "target_time")) {
            throw new LocalServer.ApiError("task_not_finished", "Stay a little longer to open the box");
        }
        synchronized (store) {
            store.setMember(me, "drawn_tasks", str(room, "id") + "/" + str(task, "id"), true);
            me.addProperty("coins", num(me, "coins") + num(task, "prize_number"));
            stayingSince.put(str(me, "uid"), System.currentTimeMillis());
        }
        JsonObject prize = new JsonObject();
        prize.addProperty("id", str(task, "id"));
        prize.addProperty("prize_icon", str(task, "prize_icon"));
        prize.addProperty("prize_number", str(task, "prize_number"));
        JsonArray prizes = new JsonArray();
        prizes.add(prize);
        JsonObject o = new JsonObject();
        o.add("prizes", prizes);
        o.add("treasure_task", treasureTask(room, me));
        return o;
    }
}
