/*
 * Part of the backend stand-in (see Backend): its records, kept in memory. Each table holds JSON
 * objects under a numeric id that insert gives them (field "id"); sessions and refresh tokens map to users.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, Map<Long, JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new LinkedHashMap<>();
    private final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    private long nextId = 1;

    public synchronized JsonObject insert(String table, JsonObject row) {
        long id = nextId++;
        row.addProperty("id", id);
        table(table).put(id, row);
        return row;
    }

    public synchronized JsonObject get(String table, long id) {
        return table(table).get(id);
    }

    public synchronized boolean delete(String table, long id) {
        return table(table).remove(id) != null;
    }

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(table(table).values());
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (filter.test(row)) rows.add(row);
        }
        return rows;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = find(table, filter);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A new token for the user (table "users"). */
    public synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsLong());
        return token;
    }

    /** A token that renews the user's session once (auth/refreshToken). */
    public synchronized String openRefresh(JsonObject user) {
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, user.get("id").getAsLong());
        return token;
    }

    public synchronized JsonObject useRefresh(String token) {
        Long id = token == null ? null : refreshTokens.remove(token);
        return id == null ? null : get("users", id);
    }

    public synchronized void closeSession(String authorization) {
        sessions.remove(bare(authorization));
    }

    public synchronized JsonObject userForToken(String authorization) {
        Long id = authorization == null ? null : sessions.get(bare(authorization));
        return id == null ? null : get("users", id);
    }

    /** A row's field as text; empty when the row has none. */
    public static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String bare(String authorization) {
        return authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
    }

    private Map<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }
}
