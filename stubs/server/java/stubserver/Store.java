/*
 * Part of the stand-in backend server (see StubServer): the store kept for the server's run, seeded from the data
 * file stubserver/data.json (tables of JSON rows), and the server's log (which also stands in for the SMS gateway:
 * each verification code "sent" is written there).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every table in one in-memory JsonObject, so writes last only as long as the process and
 * nothing is written back to data.json. Lookups scan the rows one by one and compare fields as
 * text. Uploaded files live in a separate map. Only log synchronises here; the other methods rely
 * on StubServer locking the store around each handler.
 */
public class Store {
    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject db;
    /** Files uploaded during the run (e.g. avatars), by path key ("uploads/head/1_....jpg"). */
    private final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject db) {
        this.db = db;
    }

    static Store seeded() throws IOException {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** Rows whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) rows.add(row);
        }
        return rows;
    }

    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row; gives it the next number in its "id" field when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId(table)));
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(row.get("id").getAsString()));
            } catch (RuntimeException ignored) {
                // rows without a numeric id don't count
            }
        }
        return max + 1;
    }

    /** The page of rows (1-based page) of the given size. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    /** The SMS gateway: makes a code for the phone, keeps it, and writes it to the log. */
    public String sendCode(String phone) {
        // Unlike a real gateway, this delivers nothing to the phone: the code exists only in the
        // sms table and the log.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = find("sms", "phone", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone", phone);
            table("sms").add(row);
        }
        row.addProperty("code", code);
        row.addProperty("sent", System.currentTimeMillis());
        row.remove("tries");
        log("SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** Whether the code is the last one sent to the phone, within the last 15 minutes. */
    public boolean checkCode(String phone, String code) {
        JsonObject row = find("sms", "phone", phone);
        return row != null && !code.isEmpty() && row.get("code").getAsString().equals(code)
                && (!row.has("sent") || System.currentTimeMillis() - row.get("sent").getAsLong() < 15 * 60 * 1000L);
    }

    /** checkCode, and a code that matches is used up; after 5 wrong tries the code is void. */
    public boolean useCode(String phone, String code) {
        JsonObject row = find("sms", "phone", phone);
        if (row == null) return false;
        if (!checkCode(phone, code)) {
            int tries = row.has("tries") ? row.get("tries").getAsInt() + 1 : 1;
            row.addProperty("tries", tries);
            if (tries >= 5) remove("sms", row);
            return false;
        }
        remove("sms", row);
        return true;
    }

    public void putFile(String key, byte[] content) {
        files.put(Req.normalise(key), content);
    }

    public byte[] file(String key) {
        return files.get(Req.normalise(key));
    }

    /** The signed-in member a request is made for: m_id (or uid) names the user, tk (when sent) must be theirs. */
    public JsonObject member(Req req) {
        String id = req.get("m_id").isEmpty() ? req.get("uid") : req.get("m_id");
        JsonObject user = find("users", "m_id", id);
        if (user == null) return null;
        String tk = req.params.get("tk");
        if (tk != null && !tk.equals(text(user, "token"))) return null;
        return user;
    }

    public static String text(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The text, or the fallback when it is empty. */
    public static String or(String text, String fallback) {
        return text == null || text.isEmpty() ? fallback : text;
    }

    /** The text escaped for an HTML page. */
    public static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The time now in the pattern (SimpleDateFormat). */
    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static JsonObject copy(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) o.add(f, row.get(f));
        }
        return o;
    }

    public static JsonObject object(Map<String, ?> fields) {
        return GSON.toJsonTree(fields).getAsJsonObject();
    }

    JsonObject dump() {
        return db;
    }

    static String logFile() {
        return System.getProperty("stubserver.log", "target/stubserver.log");
    }

    static synchronized void log(String line) {
        System.out.println("[stubserver] " + line);
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile(), true))) {
            out.println(line);
        } catch (IOException ignored) {
            // the console line above is enough
        }
    }
}
