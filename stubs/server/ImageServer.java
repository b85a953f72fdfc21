// Small working replacement for the image upload/delete server that the sync and save code posts
// to. It keeps the images in one folder:
//   POST /upload2.php   multipart form, file field "image": stores the file under a new unique name
//                       and answers {"imageUrl":"http://<host>/app/uploads/<name>"}
//   GET  /app/uploads/<name>   serves a stored file back
//   POST /delete.php    form field "image_name" (multipart or urlencoded): deletes that stored file
//                       and answers {"success":true|false,"message":...}
// Run: java stubs/server/ImageServer.java [port, default 8089] [folder, default uploads]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stores uploaded image files in one folder, deletes them and serves them back, over the JDK
 * HttpServer bound to the loopback address. The constructor creates the folder if needed and
 * routes each path to its handler on a pool of daemon threads, but nothing is answered until
 * start() is called; stop() halts the server and then the pool. Upload and delete read the whole
 * body through readForm, which splits multipart bodies by searching the raw bytes for the boundary
 * and urlencoded bodies on '&' and '=', keeping the last field of each name. Stored names come
 * from the synchronized newFile, which prefixes the cleaned sent name with the current
 * milliseconds and adds a counter while the name is taken; delete and serve accept only names
 * without slashes, backslashes or a leading dot. Each handler closes its exchange in a finally
 * block and replies through answer, which sends JSON with its exact byte length.
 */
public class ImageServer {
    public static final String UPLOADS = "/app/uploads/";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private final File folder;
    private final HttpServer http;
    private final ExecutorService executor;

    /** Listens on 127.0.0.1:port (0 picks a free port) and keeps the images in folder. */
    public ImageServer(int port, File folder) throws IOException {
        this.folder = folder;
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create folder " + folder);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/upload2.php", this::upload);
        http.createContext("/delete.php", this::delete);
        http.createContext(UPLOADS, this::serve);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "ImageServer");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
    }

    public ImageServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8089 */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : "uploads");
        ImageServer server = new ImageServer(port, folder).start();
        System.out.println("ImageServer at " + server.getBaseUrl() + " keeping images in " + folder.getAbsolutePath());
    }

    // ---- handlers

    private void upload(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            Map<String, Part> parts = readForm(exchange);
            Part image = parts.get("image");
            if (image == null || image.filename == null) {
                answer(exchange, 400, "{\"error\":\"no file in field image\"}");
                return;
            }
            File stored = newFile(image.filename);
            Files.write(stored.toPath(), image.data);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : getBaseUrl();
            answer(exchange, 200, "{\"imageUrl\":\"" + json(base + UPLOADS + stored.getName()) + "\"}");
        } finally {
            exchange.close();
        }
    }

    private void delete(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"success\":false,\"message\":\"POST only\"}");
                return;
            }
            Part name = readForm(exchange).get("image_name");
            String imageName = name == null ? "" : new String(name.data, StandardCharsets.UTF_8).trim();
            if (!isPlainName(imageName)) {
                answer(exchange, 400, "{\"success\":false,\"message\":\"invalid image_name\"}");
                return;
            }
            File file = new File(folder, imageName);
            if (file.isFile() && file.delete()) {
                answer(exchange, 200, "{\"success\":true,\"message\":\"" + json(imageName) + " deleted\"}");
            } else {
                answer(exchange, 404, "{\"success\":false,\"message\":\"" + json(imageName) + " not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(UPLOADS.length());
            File file = new File(folder, name);
            if (!isPlainName(name) || !file.isFile()) {
                answer(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            String type = URLConnection.guessContentTypeFromName(name);
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : file.length());
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    // ---- helpers

    /** A file name in the folder: no path parts, not hidden. */
    private static boolean isPlainName(String name) {
        return !name.isEmpty() && !name.startsWith(".") && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }

    /** A new file named <time>_<base name of the sent file>, made unique. */
    private synchronized File newFile(String sentName) {
        String base = sentName.substring(Math.max(sentName.lastIndexOf('/'), sentName.lastIndexOf('\\')) + 1)
                .replaceAll("[^A-Za-z0-9._-]", "_");
        if (base.isEmpty() || base.startsWith(".")) {
            base = "image" + base;
        }
        long time = System.currentTimeMillis();
        File file = new File(folder, time + "_" + base);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, time + "_" + i + "_" + base);
        }
        return file;
    }

    private static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** The fields of a multipart/form-data or application/x-www-form-urlencoded body, by name. */
    private static Map<String, Part> readForm(HttpExchange exchange) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null) {
            return parts;
        }
        Matcher boundary = BOUNDARY.matcher(type);
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int end = headersEnd < 0 ? -1 : indexOf(body, next, headersEnd + 4);
                if (end < 0) {
                    break;
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                Matcher name = NAME.matcher(headers);
                if (name.find()) {
                    Matcher filename = FILENAME.matcher(headers);
                    byte[] data = new byte[end - headersEnd - 4];
                    System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                    parts.put(name.group(1), new Part(filename.find() ? filename.group(1) : null, data));
                }
                at = end + 2;
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    parts.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            new Part(null, URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes(StandardCharsets.UTF_8)));
                }
            }
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
