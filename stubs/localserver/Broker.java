package localserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;
import java.util.function.Consumer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

/**
 * The message server: a Moquette MQTT broker in this process on 127.0.0.1, plain TCP and WebSocket (path /mqtt).
 * Clients log in with their uid as user name and their session token as password; the backend stand-in
 * publishes room, chat and gift messages through it.
 */
public final class Broker {
    private final Server server = new Server();
    private final int tcpPort;
    private final int wsPort;

    private Broker(int tcpPort, int wsPort) {
        this.tcpPort = tcpPort;
        this.wsPort = wsPort;
    }

    /** Starts the broker; onSubscribe gets each topic a client subscribes to (a user's topic: she is online). */
    public static Broker start(IAuthenticator authenticator, Consumer<String> onSubscribe) throws IOException {
        // Moquette logs through log4j: warnings and errors to the console unless the run configured it
        if (!org.apache.log4j.Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
            org.apache.log4j.BasicConfigurator.configure();
            org.apache.log4j.Logger.getRootLogger().setLevel(org.apache.log4j.Level.WARN);
        }
        try {
            return start(new Broker(freePort(), freePort()), authenticator, onSubscribe);
        } catch (RuntimeException e) {
            if (!(e.getCause() instanceof java.net.BindException)) {
                throw e;
            }
            // a free port found was taken (by another socket of this machine) before the broker bound it
            return start(new Broker(freePort(), freePort()), authenticator, onSubscribe);
        }
    }

    private static Broker start(Broker broker, IAuthenticator authenticator, Consumer<String> onSubscribe)
            throws IOException {
        File dataDir = Files.createTempDirectory("rhythm-mqtt").toFile();
        dataDir.deleteOnExit();
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", Integer.toString(broker.tcpPort));
        props.setProperty("websocket_port", Integer.toString(broker.wsPort));
        props.setProperty("websocket_path", "/mqtt");
        props.setProperty("allow_anonymous", "false");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("data_path", dataDir.getAbsolutePath());
        props.setProperty("netty.epoll", "false");
        props.setProperty("telemetry_enabled", "false");
        props.setProperty("use_metrics", "false");
        props.setProperty("use_bugsnag", "false");
        broker.server.startServer(new MemoryConfig(props), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "localserver";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                onSubscribe.accept(msg.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }), null, authenticator,
                new PermitAllAuthorizatorPolicy());
        return broker;
    }

    /** The address handed to the app as its chat server (Paho accepts ws:// URIs). */
    public String wsUri() {
        return "ws://127.0.0.1:" + wsPort + "/mqtt";
    }

    public String tcpUri() {
        return "tcp://127.0.0.1:" + tcpPort;
    }

    public void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "localserver");
    }

    public void stop() {
        server.stopServer();
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
