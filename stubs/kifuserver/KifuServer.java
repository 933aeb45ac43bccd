// Stand-in for the game-record server that PostMessageTask posts to; the maker's server cannot be had.
// It listens on 127.0.0.1, takes the same POST (form fields "sgf" and "version") at the same path,
// and stores each record it receives as one file in a folder. Start: java stubs/kifuserver/KifuServer.java [port] [folder]
package kifuserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class KifuServer {
    public static HttpServer start(int port, File dir) throws IOException {
        dir.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cakephp/Kifu19/save", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new HashMap<>();
            for (String field : body.split("&")) {
                int i = field.indexOf('=');
                if (i > 0) form.put(field.substring(0, i), URLDecoder.decode(field.substring(i + 1), StandardCharsets.UTF_8));
            }
            synchronized (KifuServer.class) {
                File record = new File(dir, "record-" + (dir.list().length + 1) + ".txt");
                Files.writeString(record.toPath(), "version=" + form.get("version") + "\n" + form.get("sgf") + "\n");
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "kifu-records");
        start(port, dir);
        System.out.println("Records to http://127.0.0.1:" + port + "/cakephp/Kifu19/save are stored in " + dir);
    }
}
