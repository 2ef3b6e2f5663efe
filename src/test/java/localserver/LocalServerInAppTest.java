package localserver;

import static org.junit.Assert.assertEquals;

import java.nio.file.Paths;

import android.app.Application;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in started the way the app's run starts it, inside the Robolectric phone, and reached with OkHttp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalServerInAppTest {
    private final String host = System.getProperty(LocalServer.API_HOST);
    private final String clientKey = System.getProperty(LocalServer.CLIENT_KEY);
    private LocalServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        // later tests in this JVM see the settings the run gave, not this stopped server
        restore(LocalServer.API_HOST, host);
        restore(LocalServer.CLIENT_KEY, clientKey);
    }

    private static void restore(String name, String value) {
        if (value == null) {
            System.clearProperty(name);
        } else {
            System.setProperty(name, value);
        }
    }

    @Test
    public void startForAppSetsTheHostAndAnswersOkHttp() throws Exception {
        server = LocalServer.startForApp(Paths.get("stubs/localserver/data.json"));
        String apiHost = System.getProperty(LocalServer.API_HOST);
        assertEquals(server.baseUrl(), apiHost);
        OkHttpClient client = new OkHttpClient();
        HttpUrl url = HttpUrl.get(apiHost).newBuilder("live/list").addQueryParameter("room_type", "party").build();
        try (Response res = client.newCall(new Request.Builder().url(url).build()).execute()) {
            JsonObject reply = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals("ok", reply.get("status").getAsString());
            assertEquals("Friday party", reply.getAsJsonObject("data").getAsJsonArray("list").get(0)
                    .getAsJsonObject().get("title").getAsString());
        }
    }
}
