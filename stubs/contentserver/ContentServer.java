/*
 * STAND-IN for the app's content server, which cannot be had: the remote service that hands out
 * the game, theme and wallpaper lists that api.ApiClient asks for (base URL: the string resource
 * content_server_url). This is a small HTTP server on 127.0.0.1 serving the lists from the data
 * file stubs/contentserver/content.json and a solid-colour PNG placeholder for every image it lists.
 *
 *   GET /game/list?key=K&page=P&size=S  -> {"errorCode":0,"errorMsg":null,"data":{"items":[...]}}
 *   GET /theme/list?key=K               -> {"errorCode":0,"errorMsg":null,"data":{"launcherList":[...]}}
 *   GET /wallpaper/list?key=K           -> {"theme":[...]}
 *   GET /img/NAME.png                   -> 64x64 PNG, one colour derived from NAME
 *
 * An unknown game or theme key answers errorCode 1 with null data; an unknown wallpaper key answers
 * an empty list. "{base}" in a string of the data file becomes this server's own address.
 *
 * Run from the repository root: java stubs/contentserver/ContentServer.java [port]  (default 8817)
 * In-process: ContentServer.start(0) (any free port), then port() and stop().
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ContentServer {

    public static final int DEFAULT_PORT = 8817;

    /** The data file, relative to the working directory (the repository root). */
    public static final String DATA_FILE = "stubs/contentserver/content.json";

    private static final int IMAGE_SIZE = 64;

    private final HttpServer server;
    private final Map<String, Object> content;
    private final String base;

    private ContentServer(HttpServer server, Map<String, Object> content) {
        this.server = server;
        this.content = content;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    @SuppressWarnings("unchecked")
    public static ContentServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        Map<String, Object> content = (Map<String, Object>) new JsonReader(text).readDocument();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer contentServer = new ContentServer(server, content);
        server.createContext("/", contentServer::handle);
        server.start();
        return contentServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ContentServer contentServer = start(port);
        System.out.println("content server stand-in on " + contentServer.base + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String key = query.get("key");
            if (path.equals("/game/list")) {
                List<Object> games = list("games", key);
                if (games == null) {
                    sendJson(exchange, failure(key));
                } else {
                    long page = query.containsKey("page") ? Long.parseLong(query.get("page")) : 1;
                    long size = query.containsKey("size") ? Long.parseLong(query.get("size")) : games.size();
                    int from = (int) Math.min(Math.max(page - 1, 0) * size, games.size());
                    int to = (int) Math.min(from + size, games.size());
                    sendJson(exchange, success("items", games.subList(from, to)));
                }
            } else if (path.equals("/theme/list")) {
                List<Object> themes = list("themes", key);
                sendJson(exchange, themes == null ? failure(key) : success("launcherList", themes));
            } else if (path.equals("/wallpaper/list")) {
                List<Object> wallpapers = list("wallpapers", key);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("theme", wallpapers == null ? Collections.emptyList() : wallpapers);
                sendJson(exchange, body);
            } else if (path.startsWith("/img/") && path.endsWith(".png") && path.length() > "/img/.png".length()) {
                String name = path.substring("/img/".length(), path.length() - ".png".length());
                send(exchange, 200, "image/png", png(name));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The list stored under section/key in the data file, or null when the key is unknown. */
    @SuppressWarnings("unchecked")
    private List<Object> list(String section, String key) {
        Map<String, Object> lists = (Map<String, Object>) content.get(section);
        if (lists == null || key == null) {
            return null;
        }
        return (List<Object>) lists.get(key);
    }

    private static Map<String, Object> success(String listName, List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(listName, list);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("errorCode", 0);
        result.put("errorMsg", null);
        result.put("data", data);
        return result;
    }

    private static Map<String, Object> failure(String key) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("errorCode", 1);
        result.put("errorMsg", "unknown key " + key);
        result.put("data", null);
        return result;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, Object body) throws IOException {
        StringBuilder json = new StringBuilder();
        writeJson(body, json);
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Writes a value read by JsonReader (or built from maps and lists) as JSON, expanding {base}. */
    private void writeJson(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof String) {
            String s = ((String) value).replace("{base}", base);
            out.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                writeJson(String.valueOf(entry.getKey()), out);
                out.append(':');
                writeJson(entry.getValue(), out);
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            boolean first = true;
            for (Object item : (List<?>) value) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                writeJson(item, out);
            }
            out.append(']');
        } else {
            // Numbers and booleans.
            out.append(value);
        }
    }

    /** A PNG of IMAGE_SIZE x IMAGE_SIZE pixels in one colour derived from name. */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode() * 0x9E3779B1;
        h ^= h >>> 15;
        byte r = (byte) (h >> 16);
        byte g = (byte) (h >> 8);
        byte b = (byte) h;
        // Each row: filter type 0 (none), then RGB triplets.
        int rowLength = 1 + IMAGE_SIZE * 3;
        byte[] raw = new byte[IMAGE_SIZE * rowLength];
        for (int y = 0; y < IMAGE_SIZE; y++) {
            int i = y * rowLength + 1;
            for (int x = 0; x < IMAGE_SIZE; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(ihdr);
        header.writeInt(IMAGE_SIZE);
        header.writeInt(IMAGE_SIZE);
        header.writeByte(8); // bit depth
        header.writeByte(2); // colour type: truecolour RGB
        header.writeByte(0); // compression
        header.writeByte(0); // filter
        header.writeByte(0); // no interlace

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        writeChunk(out, "IHDR", ihdr.toByteArray());
        writeChunk(out, "IDAT", idat.toByteArray());
        writeChunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeChunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Reads the data file: objects become LinkedHashMaps, arrays ArrayLists, numbers Long or Double. */
    private static final class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object readDocument() {
            Object value = readValue();
            skipWhitespace();
            if (pos != text.length()) {
                throw error("trailing text");
            }
            return value;
        }

        private Object readValue() {
            skipWhitespace();
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            char c = text.charAt(pos);
            if (c == '{') {
                return readObject();
            } else if (c == '[') {
                return readArray();
            } else if (c == '"') {
                return readString();
            } else if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            } else if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            } else if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            return readNumber();
        }

        private Map<String, Object> readObject() {
            Map<String, Object> object = new LinkedHashMap<>();
            pos++; // {
            skipWhitespace();
            if (peek() == '}') {
                pos++;
                return object;
            }
            while (true) {
                skipWhitespace();
                if (peek() != '"') {
                    throw error("expected a name");
                }
                String name = readString();
                skipWhitespace();
                expect(':');
                object.put(name, readValue());
                skipWhitespace();
                if (peek() == ',') {
                    pos++;
                } else {
                    expect('}');
                    return object;
                }
            }
        }

        private List<Object> readArray() {
            List<Object> array = new ArrayList<>();
            pos++; // [
            skipWhitespace();
            if (peek() == ']') {
                pos++;
                return array;
            }
            while (true) {
                array.add(readValue());
                skipWhitespace();
                if (peek() == ',') {
                    pos++;
                } else {
                    expect(']');
                    return array;
                }
            }
        }

        private String readString() {
            StringBuilder s = new StringBuilder();
            pos++; // opening quote
            while (true) {
                if (pos >= text.length()) {
                    throw error("unterminated string");
                }
                char c = text.charAt(pos++);
                if (c == '"') {
                    return s.toString();
                } else if (c != '\\') {
                    s.append(c);
                } else {
                    char e = text.charAt(pos++);
                    switch (e) {
                        case 'b': s.append('\b'); break;
                        case 'f': s.append('\f'); break;
                        case 'n': s.append('\n'); break;
                        case 'r': s.append('\r'); break;
                        case 't': s.append('\t'); break;
                        case 'u':
                            s.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default: s.append(e); break;
                    }
                }
            }
        }

        private Object readNumber() {
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty()) {
                throw error("unexpected character");
            }
            if (number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0) {
                return Double.parseDouble(number);
            }
            return Long.parseLong(number);
        }

        private char peek() {
            return pos < text.length() ? text.charAt(pos) : '\0';
        }

        private void expect(char c) {
            if (peek() != c) {
                throw error("expected '" + c + "'");
            }
            pos++;
        }

        private void skipWhitespace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(DATA_FILE + ": " + message + " at offset " + pos);
        }
    }
}
