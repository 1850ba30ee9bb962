// Stands for the chat websocket (/chats/wss): signs the socket in by the app's headers and pushes MSG frames to each user.
package stubs.server;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class ChatSocket extends WebSocketServer {
    private final StubServer server;
    private final Map<Integer, Set<WebSocket>> byUser = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    ChatSocket(StubServer server) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.server = server;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("chat socket did not start");
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket conn, ClientHandshake hs) {
        Store.User u;
        synchronized (server.lock) {
            try { u = server.auth(hs.getFieldValue("Authorization"), hs.getFieldValue("cookie"), true); }
            catch (Fail f) { conn.close(4000 + f.status, f.code); return; }
            conn.setAttachment(u.wbp_id);
            byUser.computeIfAbsent(u.wbp_id, k -> new HashSet<>()).add(conn);
        }
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (server.lock) {
            Integer wbp = conn.getAttachment();
            if (wbp != null && byUser.containsKey(wbp)) byUser.get(wbp).remove(conn);
        }
    }

    /** The app never sends on the socket; anything received is ignored. */
    @Override public void onMessage(WebSocket conn, String message) {}

    @Override public void onError(WebSocket conn, Exception ex) { if (conn == null) ex.printStackTrace(); }

    /** Closes every socket: the sessions they were signed in with are gone (callers hold server.lock). */
    void dropAll() {
        byUser.clear();
        for (WebSocket c : getConnections()) c.close();
    }

    /** Sends one text frame to every open socket of the user (callers hold server.lock). */
    void push(int wbp, String frame) {
        for (WebSocket c : byUser.getOrDefault(wbp, Set.of())) if (c.isOpen()) c.send(frame);
    }
}
