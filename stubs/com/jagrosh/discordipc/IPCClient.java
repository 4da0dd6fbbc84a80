// Stand-in for DiscordIPC's client: Discord's local IPC over a Unix socket.
package com.jagrosh.discordipc;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jagrosh.discordipc.entities.DiscordBuild;
import com.jagrosh.discordipc.entities.RichPresence;
import com.jagrosh.discordipc.entities.User;
import com.jagrosh.discordipc.entities.pipe.PipeStatus;
import com.jagrosh.discordipc.exceptions.NoDiscordClientException;

public class IPCClient {
    private final long clientId;
    private IPCListener listener;
    private SocketChannel channel;
    private PipeStatus status;
    private User currentUser;

    public record Packet(int op, JsonObject json) {
        public static Packet of(int op, Object payload) {
            return new Packet(op, new Gson().toJsonTree(payload).getAsJsonObject());
        }

        public void write(SocketChannel channel) throws IOException {
            byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
            ByteBuffer frame = ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
            channel.write(frame.putInt(op).putInt(data.length).put(data).flip());
        }

        public static Packet read(SocketChannel channel) throws IOException {
            DataInputStream in = new DataInputStream(Channels.newInputStream(channel));
            ByteBuffer header = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            in.readFully(header.array());
            int op = header.getInt();
            byte[] data = new byte[header.getInt()];
            in.readFully(data);
            return new Packet(op, JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    public IPCClient(long clientId) { this.clientId = clientId; }

    public static Path socketPath(int index) {
        String folder = Stream.of("XDG_RUNTIME_DIR", "TMPDIR", "TMP", "TEMP")
            .map(System::getenv).filter(value -> value != null).findFirst().orElse("/tmp");
        return Path.of(folder, "discord-ipc-" + index);
    }

    public void setListener(IPCListener listener) { this.listener = listener; }

    /**
     * The builds argument is ignored here; DiscordIPC's client uses it to choose which Discord
     * build's pipe to accept.
     */
    public void connect(DiscordBuild... builds) throws NoDiscordClientException, IOException {
        for (int i = 0; i < 10 && channel == null; i++) {
            try {
                channel = SocketChannel.open(UnixDomainSocketAddress.of(socketPath(i)));
            } catch (IOException notThere) { }
        }
        if (channel == null) throw new NoDiscordClientException();
        Packet.of(0, Map.of("v", 1, "client_id", Long.toString(clientId))).write(channel);
        JsonObject user = Packet.read(channel).json().getAsJsonObject("data").getAsJsonObject("user");
        currentUser = new User(user.get("username").getAsString());
        status = PipeStatus.CONNECTED;
        listener.onReady(this);
    }

    public PipeStatus getStatus() { return status; }
    public User getCurrentUser() { return currentUser; }

    /**
     * This stub writes without checking the connection, whereas DiscordIPC's client throws
     * IllegalStateException when it is not connected.
     */
    public void sendRichPresence(RichPresence presence) throws IOException {
        Map<String, Object> args = Map.of("pid", ProcessHandle.current().pid(), "activity", presence.json());
        Packet.of(1, Map.of("cmd", "SET_ACTIVITY", "args", args, "nonce", UUID.randomUUID().toString())).write(channel);
    }

    public void close() throws IOException {
        status = PipeStatus.CLOSED;
        Packet.of(2, Map.of()).write(channel);
        channel.close();
    }
}
