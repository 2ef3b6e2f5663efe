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
    private LocalServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startForAppSetsTheHostAndAnswersOkHttp() throws Exception {
        server = LocalServer.startForApp(Paths.get("stubs/localserver/data.json"));
        String host = System.getProperty(LocalServer.API_HOST);
        assertEquals(server.baseUrl(), host);
        OkHttpClient client = new OkHttpClient();
        HttpUrl url = HttpUrl.get(host).newBuilder("live/list").addQueryParameter("room_type", "party").build();
        try (Response res = client.newCall(new Request.Builder().url(url).build()).execute()) {
            JsonObject reply = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals("ok", reply.get("status").getAsString());
            assertEquals("Friday party", reply.getAsJsonObject("data").getAsJsonArray("list").get(0)
                    .getAsJsonObject().get("title").getAsString());
        }
    }
}
