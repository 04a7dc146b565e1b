/*
 * Stand-in for the servers the app fetches its provider list and exchange rates from, which
 * cannot be reached here: a small HTTP server on this machine that answers each path it is given
 * with the current text of its file, and 404 for any other path. Point the app at it with the
 * system property bobby.api.base.
 *
 * Run on its own: java -cp target/classes standin.DocumentServer PORT PATH=FILE...
 * e.g. java -cp target/classes standin.DocumentServer 8089 /svg/providers.json=providers.json /api/latest=rates.json
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class DocumentServer {
    private final HttpServer server;

    /** Serves each path's file on this port (0 for any free one) of this machine. */
    public DocumentServer(int port, final Map<String, File> documents) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            File document = documents.get(exchange.getRequestURI().getPath());
            byte[] body = document != null && document.exists() ? Files.readAllBytes(document.toPath()) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The value for bobby.api.base. */
    public String base() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Map<String, File> documents = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pathAndFile = args[i].split("=", 2);
            documents.put(pathAndFile[0], new File(pathAndFile[1]));
        }
        System.out.println("serving on " + new DocumentServer(Integer.parseInt(args[0]), documents).base());
    }
}
