// Stand-in for WeChat's web API (sns/oauth2/access_token), which cannot be reached here: a small HTTP server
// on loopback, on a free port. It answers a token and an openid made from appid and code, or errcode/errmsg
// when the code is missing.
package wxserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class WxApiServer {
    private final HttpServer server;

    public WxApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sns/oauth2/access_token", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            // secret and grant_type are never read here, while WeChat's API rejects a wrong
            // secret.
            String appId = query.getOrDefault("appid", "");
            String code = query.getOrDefault("code", "");
            String body = code.isEmpty()
                    ? "{\"errcode\":41008,\"errmsg\":\"missing code\"}"
                    : "{\"access_token\":\"at_" + Integer.toHexString((appId + ":" + code).hashCode())
                    + "\",\"expires_in\":7200,\"openid\":\"o_" + Integer.toHexString(appId.hashCode())
                    + "\",\"scope\":\"snsapi_userinfo\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /**
     * The base address to give the app, e.g. http://127.0.0.1:PORT/
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
