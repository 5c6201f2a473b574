/*
 * Part of the stand-in backend server (see StubServer): one request, its path key and its fields (query string,
 * form body, multipart fields and files, or a flat JSON body).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String host;
    /** Scheme and host as the client named them (with a port it named), e.g. "https://www.washapp.example". */
    public final String origin;
    public final String path;
    /** The path, lower case, without "/index.php" and one leading "api" segment: e.g. "apiregisterlog/login". */
    public final String key;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Every multipart value and file of a name, in order (a name may repeat, e.g. "faults[]"); the maps keep the last. */
    private final Map<String, List<Object>> repeated = new LinkedHashMap<>();
    public final String body;

    Req(HttpExchange exchange) throws IOException {
        String h = exchange.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "");
        origin = (exchange instanceof HttpsExchange ? "https://" : "http://") + (h == null ? "" : h);
        path = exchange.getRequestURI().getPath();
        key = normalise(path);
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, type.replaceFirst(".*boundary=", "").replace("\"", ""));
        } else if (type.contains("json")) {
            JsonElement json = new JsonParser().parse(body.isEmpty() ? "{}" : body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (!type.contains("xml")) {
            parseForm(body);
        }
    }

    static String normalise(String path) {
        String p = path.toLowerCase().replace("/index.php", "").replaceAll("^/+|/+$", "");
        if (p.startsWith("api/")) p = p.substring(4);
        return p;
    }

    /** The last two segments of the key, for paths registered by controller/action only. */
    String shortKey() {
        String[] s = key.split("/");
        return s.length < 2 ? key : s[s.length - 2] + "/" + s[s.length - 1];
    }

    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** Every text value of a multipart field, in order. */
    public List<String> values(String name) {
        List<String> out = new ArrayList<>();
        for (Object v : repeated.getOrDefault(name, new ArrayList<>())) if (v instanceof String) out.add((String) v);
        return out;
    }

    /** Every file of a multipart field, in order. */
    public List<byte[]> fileList(String name) {
        List<byte[]> out = new ArrayList<>();
        for (Object v : repeated.getOrDefault(name, new ArrayList<>())) if (v instanceof byte[]) out.add((byte[]) v);
        return out;
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public JsonObject json() {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            List<Object> all = repeated.computeIfAbsent(name.group(1), k -> new ArrayList<>());
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
                all.add(bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                all.add(params.get(name.group(1)));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
