// Stand-in for the Discord client of user NekoFan.
package example;

import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.google.gson.JsonObject;
import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.IPCClient.Packet;

public class DiscordStandIn implements AutoCloseable {
    private static final Path SOCKET = IPCClient.socketPath(0);

    public final BlockingQueue<JsonObject> activities = new LinkedBlockingQueue<>();
    private final ServerSocketChannel server;

    public DiscordStandIn() throws IOException {
        Files.deleteIfExists(SOCKET);
        server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(UnixDomainSocketAddress.of(SOCKET));
        Thread.ofPlatform().daemon().start(this::serve);
    }

    private void serve() {
        while (server.isOpen()) {
            try (SocketChannel client = server.accept()) {
                for (Packet packet = Packet.read(client); packet.op() != 2; packet = Packet.read(client)) {
                    if (packet.op() == 0) {
                        Map<String, Object> user = Map.of("username", "NekoFan");
                        Packet.of(1, Map.of("cmd", "DISPATCH", "evt", "READY", "data", Map.of("user", user))).write(client);
                    } else {
                        // Gets no reply here, unlike Discord, which answers each command with its
                        // nonce.
                        JsonObject activity = packet.json().getAsJsonObject("args").getAsJsonObject("activity");
                        System.out.println("Discord received: " + activity);
                        activities.add(activity);
                    }
                }
            } catch (IOException ended) { }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        Files.deleteIfExists(SOCKET);
    }
}
