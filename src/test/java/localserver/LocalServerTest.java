package localserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;

/** The backend stand-in over HTTP, as the app's client speaks to it: envelope, login by phone, sealed requests, MQTT. */
public class LocalServerTest {
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private final String clientKey = Box.b64(Box.newSecretKey());
    private LocalServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private LocalServer start(boolean sealReplies) throws Exception {
        server = LocalServer.start(Store.load(Paths.get("stubs/localserver/data.json")), clientKey, null, sealReplies);
        return server;
    }

    private JsonObject get(String path, String... pairs) throws Exception {
        Map<String, String> params = new TreeMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        StringJoiner query = new StringJoiner("&");
        params.forEach((k, v) -> query.add(k + "=" + URLEncoder.encode(v, StandardCharsets.UTF_8)));
        HttpResponse<String> res = HTTP.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path + "?" + query))
                .GET().build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, res.statusCode());
        return JsonParser.parseString(res.body()).getAsJsonObject();
    }

    private static JsonObject data(JsonObject reply) {
        assertEquals(reply.toString(), "ok", reply.get("status").getAsString());
        assertEquals(200, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    /** check-phone, sms, login by code: a new user with a token and the server's key. */
    private JsonObject loginByPhone(String phone) throws Exception {
        assertEquals(0, data(get("user/check-phone", "phone", phone, "country_code", "1")).get("exists").getAsInt());
        data(get("user/sms", "type", "register", "phone", phone, "country_code", "1"));
        String code = server.sentCode("phone:+1 " + phone);
        return data(get("user/login", "login_type", "sms_code", "type", "phone", "phone", phone,
                "country_code", "1", "ext_token", code));
    }

    @Test
    public void phoneLoginMakesTheUserAndUserInfoReadsItBack() throws Exception {
        start(false);
        JsonObject login = loginByPhone("5550199");
        String token = login.get("token").getAsString();
        String uid = login.get("uid").getAsString();
        assertTrue(login.get("is_new").getAsBoolean());
        assertEquals(server.serverPublicKey(), login.get("public_key").getAsString());

        JsonObject info = data(get("user/info", "token", token, "infos", "uid|nickname|need_improve_info|file_domain"));
        assertEquals(uid, info.get("uid").getAsString());
        assertEquals("1", info.get("need_improve_info").getAsString());
        assertEquals("https://static.assets.example/", info.get("file_domain").getAsString());

        data(get("user/set-gender", "token", token, "nickname", "Kai", "gender", "1", "country_number", "US"));
        info = data(get("user/info", "token", token, "infos", "nickname|need_improve_info"));
        assertEquals("Kai", info.get("nickname").getAsString());
        assertEquals("0", info.get("need_improve_info").getAsString());
        assertEquals(1, data(get("user/check-phone", "phone", "5550199", "country_code", "1")).get("exists").getAsInt());

        assertEquals("ok", get("user/logout", "token", token).get("status").getAsString());
        JsonObject after = get("user/info", "token", token, "infos", "uid");
        assertEquals("uid_or_token_err", after.get("err_code").getAsString());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        start(false);
        data(get("user/sms", "type", "register", "phone", "5550188", "country_code", "1"));
        JsonObject reply = get("user/login", "login_type", "sms_code", "phone", "5550188", "country_code", "1",
                "ext_token", "000000".equals(server.sentCode("phone:+1 5550188")) ? "111111" : "000000");
        assertEquals("error", reply.get("status").getAsString());
        assertEquals("code_error", reply.get("err_code").getAsString());
    }

    @Test
    public void sealedRequestIsOpenedAndTheReplySealedBack() throws Exception {
        start(true);
        JsonObject login = loginByPhone("5550177");
        byte[] serverPublic = Box.unb64(login.get("public_key").getAsString());
        byte[] clientSecret = Box.unb64(clientKey);

        // as EncryptionHelper.encodeParams does: the query as JSON with _mtime and b_vpn, crypto_box_easy
        JsonObject params = new JsonObject();
        params.addProperty("infos", "uid|chat_server_data");
        params.addProperty("_mtime", System.currentTimeMillis());
        params.addProperty("b_vpn", 0);
        byte[] nonce = Box.newNonce();
        byte[] sealed = Box.seal(params.toString().getBytes(StandardCharsets.UTF_8), nonce, serverPublic, clientSecret);
        JsonObject reply = get("user/info", "_random", Box.b64(nonce), "_sign", Box.b64(sealed));

        // as EncryptionHelper.decodeApi does
        byte[] opened = Box.open(Box.unb64(reply.get("_sign").getAsString()),
                Box.unb64(reply.get("_random").getAsString()), serverPublic, clientSecret);
        assertNotNull(opened);
        JsonObject info = data(JsonParser.parseString(new String(opened, StandardCharsets.UTF_8)).getAsJsonObject());
        assertEquals(login.get("uid").getAsString(), info.get("uid").getAsString());
        assertEquals(server.broker().wsUri(), info.getAsJsonObject("chat_server_data").get("ws_server").getAsString());

        sealed[sealed.length - 1] ^= 1;
        // a box that does not open is refused in the clear: back to login
        JsonObject tampered = get("user/info", "_random", Box.b64(nonce), "_sign", Box.b64(sealed));
        assertEquals("uid_or_token_err", tampered.get("err_code").getAsString());
    }

    @Test
    public void boxIsLibsodiumsCryptoBox() {
        // made with libsodium 1.0.18: crypto_box_easy(m, nonce, bob's public key, alice's secret key)
        byte[] aliceSecret = Box.unb64("YXYL11TwlT2331OsB7Uw/s2HI853wHYWEKOvTYYD/54=");
        byte[] bobPublic = Box.unb64("/oFGzhjW8BQipIWSTcCGqH5/LIYQULlufaWNiumeoRY=");
        byte[] nonce = Box.unb64("3xFxy0MZK4iCfB64YEKerH9uHGMrVGC7");
        byte[] message = "{\"phone\":\"5550100\",\"_mtime\":1}".getBytes(StandardCharsets.UTF_8);
        byte[] expected = Box.unb64("THJX4Hy2MZfXRnoF27gmERQXnlDX1ouFq/onn0IGzO4RCJMAIvbnFOoQ1Mx7dQ==");
        assertArrayEquals(expected, Box.seal(message, nonce, bobPublic, aliceSecret));
        assertNull(Box.open(expected, nonce, Box.publicKey(Box.newSecretKey()), aliceSecret));
    }

    @Test
    public void followGiftAndLiveListChangeWithWhatTheAppSends() throws Exception {
        start(false);
        String token = loginByPhone("5550166").get("token").getAsString();
        assertEquals(0, data(get("live/list", "token", token, "room_type", "live", "type", "fav"))
                .getAsJsonArray("list").size());
        JsonArray hot = data(get("live/list", "token", token, "room_type", "live", "type", "live_hot", "tag_id", "234"))
                .getAsJsonArray("list");
        assertEquals(2, hot.size());
        assertEquals(1, data(get("live/list", "token", token, "room_type", "live", "tag_id", "2"))
                .getAsJsonArray("list").size());
        assertEquals("Night songs", hot.get(0).getAsJsonObject().get("title").getAsString());

        data(get("user-fav/create", "token", token, "fuid", "10001"));
        JsonArray fav = data(get("live/list", "token", token, "room_type", "live", "type", "fav")).getAsJsonArray("list");
        assertEquals(1, fav.size());
        assertEquals("10001", fav.get(0).getAsJsonObject().get("roomid").getAsString());
        assertEquals("10001", data(get("user/info", "token", token, "infos", "fav_list"))
                .getAsJsonArray("fav_list").get(0).getAsJsonObject().get("uid").getAsString());

        JsonObject noCoin = get("gift-log/create", "token", token, "gift_id", "2", "room_id", "10001");
        assertEquals("no_coin", noCoin.get("err_code").getAsString());
    }

    @Test
    public void onlyTheAnchorMutesAndRemovesFromTheRoom() throws Exception {
        start(false);
        JsonObject viewer = loginByPhone("5550133");
        String token = viewer.get("token").getAsString();
        String uid = viewer.get("uid").getAsString();
        String mia = data(get("user/login", "login_type", "password", "phone", "5550101", "password", "secret1"))
                .get("token").getAsString();
        assertEquals("Night songs", data(get("room/in", "token", token, "room_id", "10001")).get("title").getAsString());
        data(get("room/send", "token", token, "room_id", "10001", "content", "hello"));

        assertEquals("no_permission", get("room/kick", "token", token, "room_id", "10001", "uid", "10001")
                .get("err_code").getAsString());
        assertEquals("ok", get("room/shut-up", "token", mia, "room_id", "10001", "uid", uid).get("status").getAsString());
        assertEquals("shut_up", get("room/send", "token", token, "room_id", "10001", "content", "hi")
                .get("err_code").getAsString());
        assertEquals("ok", get("room/kick", "token", mia, "room_id", "10001", "uid", uid).get("status").getAsString());
        assertEquals("kicked", get("room/in", "token", token, "room_id", "10001").get("err_code").getAsString());
    }

    @Test
    public void uploadedAvatarIsServedAndSetOnTheProfile() throws Exception {
        start(false);
        String token = loginByPhone("5550144").get("token").getAsString();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 1, 2, 3};
        String boundary = "b0undary";
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"upload_file[]\"; filename=\"me.png\""
                + "\r\nContent-Type: */*\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(png);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> res = HTTP.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "upload/file?token="
                        + token)).header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(),
                HttpResponse.BodyHandlers.ofString());
        JsonObject reply = JsonParser.parseString(res.body()).getAsJsonObject();
        assertEquals("ok", reply.get("status").getAsString());
        String url = reply.getAsJsonArray("data").get(0).getAsString();
        assertArrayEquals(png, HTTP.send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body());

        data(get("user/update", "token", token, "avatar", url));
        assertEquals(url, data(get("user/info", "token", token, "infos", "avatar")).get("avatar").getAsString());
    }

    @Test
    public void chatMessageReachesTheOtherUserOverMqtt() throws Exception {
        start(false);
        JsonObject login = loginByPhone("5550155");
        String token = login.get("token").getAsString();
        JsonObject chat = data(get("user/info", "token", token, "infos", "chat_server_data"))
                .getAsJsonObject("chat_server_data");

        MqttConnectOptions bad = new MqttConnectOptions();
        bad.setUserName(chat.get("username").getAsString());
        bad.setPassword("not-the-token".toCharArray());
        try {
            new MqttClient(chat.get("ws_server").getAsString(), "intruder", new MemoryPersistence()).connect(bad);
            fail("the broker took a wrong password");
        } catch (MqttException expected) {
            // refused
        }

        MqttClient client = new MqttClient(chat.get("ws_server").getAsString(), chat.get("client_id").getAsString(),
                new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        options.setUserName(chat.get("username").getAsString());
        options.setPassword(chat.get("password").getAsString().toCharArray());
        client.connect(options);
        BlockingQueue<String> arrived = new ArrayBlockingQueue<>(4);
        for (JsonElement topic : chat.getAsJsonArray("topics")) {
            client.subscribe(topic.getAsString(), 0, (t, m) -> arrived.add(new String(m.getPayload(),
                    StandardCharsets.UTF_8)));
        }

        // Leo (10002) logs in by code and writes to the new user
        data(get("user/sms", "phone", "5550102", "country_code", "1"));
        String leo = data(get("user/login", "login_type", "sms_code", "phone", "5550102", "country_code", "1",
                "ext_token", server.sentCode("phone:+1 5550102"))).get("token").getAsString();
        data(get("chat/send", "token", leo, "to_id", login.get("uid").getAsString(), "type", "text",
                "data", "{\"text\":\"hi there\"}"));
        String payload = arrived.poll(10, TimeUnit.SECONDS);
        client.disconnect();
        assertNotNull(payload);
        JsonObject msg = JsonParser.parseString(payload).getAsJsonObject();
        assertEquals("hi there", msg.getAsJsonObject("data").get("text").getAsString());
        assertEquals("10002", msg.getAsJsonObject("from").get("uid").getAsString());
    }
}
