package com.obrezo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * REPLACEMENT SERVER, not the app's real backend (which can't be had): a small working stand-in
 * for every endpoint of com.obrezo.Api.ApiInterface, plus the card image upload that the app makes
 * through Cloudinary's upload path. State lives in memory for as long as the server runs.
 *
 * Start: java ... com.obrezo.server.ReplacementServer [port]   (8080 by default)
 */
public class ReplacementServer {
    static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1;

    static class Card {
        String id;
        String userId;
        String cardLink;
        String type;
        long order;
        final Map<String, Double> ratings = new HashMap<>();
        final Map<String, Integer> flags = new HashMap<>();

        double average() {
            return ratings.values().stream().mapToDouble(Double::doubleValue).average().orElse(0.0);
        }
    }

    public ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL that the app's ApiClient takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Replacement server listening at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                // Any GET is answered from the uploaded files by the last path segment alone,
                // always as image/png. Cloudinary's delivery URLs can carry transformation steps
                // before the version, and Cloudinary applies them; here they are ignored.
                byte[] file = file(path.substring(path.lastIndexOf('/') + 1));
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", file);
                }
                return;
            }
            JsonObject answer;
            if (path.endsWith("/image/upload")) {
                answer = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                String text = new String(body, StandardCharsets.UTF_8);
                JsonObject req = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                answer = endpoint(path.substring(path.lastIndexOf('/') + 1), req);
                if (answer == null) {
                    send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    synchronized JsonObject endpoint(String name, JsonObject req) {
        switch (name) {
            case "userSignup": return signup(req);
            case "userLogin": return login(req);
            case "getProfile": {
                JsonObject user = user(str(req, "userId"));
                return user == null ? fail("User not found") : withUser(user);
            }
            case "updateProfile": {
                JsonObject user = user(str(req, "userId"));
                if (user == null) return fail("User not found");
                for (String key : new String[]{"firstName", "lastName", "password"}) {
                    if (req.has(key)) user.addProperty(key, str(req, key));
                }
                return ok("Profile updated");
            }
            case "updatePremium": {
                JsonObject user = user(str(req, "userId"));
                if (user == null) return fail("User not found");
                user.addProperty("isPremium", req.get("IsPremium").getAsInt());
                return ok("Premium updated");
            }
            // The server holds no session: a logout is acknowledged whatever the id (a guest sends "").
            case "userLogout": return ok("Logged out");
            case "checkPromoCode": return fail("Invalid promo code");
            case "postSticker": return postSticker(req);
            case "getSticker": return stickers(req);
            case "getGallery": return gallery(req);
            case "deleteSticker": {
                Card card = card(str(req, "stickerId"));
                if (card == null || !card.userId.equals(str(req, "userId"))) return fail("Card not found");
                cards.remove(card);
                return ok("Deleted");
            }
            case "getCardRating": {
                Card card = card(str(req, "stickerId"));
                Double rating = card == null ? null : card.ratings.get(str(req, "userId"));
                if (rating == null) return fail("Not rated yet");
                JsonObject inner = new JsonObject();
                inner.addProperty("rating", rating);
                return put(ok("Rating"), "rating", inner);
            }
            case "rating": {
                Card card = card(str(req, "stickerId"));
                if (card == null) return fail("Card not found");
                card.ratings.put(str(req, "userId"), Double.parseDouble(str(req, "rating")));
                JsonObject answer = ok("Rated");
                answer.getAsJsonObject("data").addProperty("averageRating", card.average());
                return answer;
            }
            case "flag": {
                Card card = card(str(req, "stickerId"));
                if (card == null) return fail("Card not found");
                int flag = Integer.parseInt(str(req, "flagStatus"));
                card.flags.put(str(req, "userId"), flag);
                JsonObject answer = ok(flag == 1 ? "Reported" : "Unreported");
                answer.getAsJsonObject("data").addProperty("flag", flag);
                return answer;
            }
            default: return null;
        }
    }

    private JsonObject signup(JsonObject req) {
        String type = str(req, "type");
        String email = str(req, "email");
        for (JsonObject user : users) {
            if (!email.isEmpty() && email.equalsIgnoreCase(str(user, "email"))) return fail("Email already exists");
            if ("facebook".equals(type) && str(req, "fbId").equals(str(user, "fbId"))) return fail("Account already exists");
        }
        if (email.isEmpty() || str(req, "userName").isEmpty()) return fail("Email and user name are required");
        if ("standard".equals(type) && str(req, "password").isEmpty()) return fail("Password is required");
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextId++));
        for (String key : new String[]{"userName", "firstName", "lastName", "email", "password", "fbId"}) {
            user.addProperty(key, str(req, key));
        }
        user.addProperty("isPremium", 0);
        users.add(user);
        return withUser(user);
    }

    private JsonObject login(JsonObject req) {
        String type = str(req, "type");
        String email = str(req, "email");
        for (JsonObject user : users) {
            boolean match;
            if ("facebook".equals(type)) {
                match = !email.isEmpty() && email.equals(str(user, "fbId"));
            } else if ("google".equals(type)) {
                match = !email.isEmpty() && email.equalsIgnoreCase(str(user, "email"));
            } else {
                match = email.equalsIgnoreCase(str(user, "email")) && !str(user, "password").isEmpty()
                        && str(user, "password").equals(str(req, "password"));
            }
            if (match) return withUser(user);
        }
        return fail("Incorrect Email or Password");
    }

    private JsonObject postSticker(JsonObject req) {
        if (user(str(req, "userId")) == null) return fail("User not found");
        Card card = new Card();
        card.order = nextId++;
        card.id = String.valueOf(card.order);
        card.userId = str(req, "userId");
        card.cardLink = str(req, "cardLink");
        card.type = str(req, "type").isEmpty() ? "private" : str(req, "type");
        cards.add(card);
        JsonObject sticker = new JsonObject();
        sticker.addProperty("id", card.id);
        sticker.addProperty("cardLink", card.cardLink);
        return put(ok("Card saved"), "sticker", sticker);
    }

    private JsonObject stickers(JsonObject req) {
        JsonArray list = new JsonArray();
        String userId = str(req, "userId");
        cards.stream().filter(c -> c.userId.equals(userId))
                .sorted(Comparator.comparingLong((Card c) -> c.order).reversed())
                .forEach(c -> list.add(stickerJson(c, userId)));
        return put(ok("Cards"), "sticker", list);
    }

    private JsonObject gallery(JsonObject req) {
        String userId = str(req, "userId");
        String type = str(req, "type");
        int page = str(req, "skip").isEmpty() ? 0 : Integer.parseInt(str(req, "skip"));
        List<Card> list = new ArrayList<>();
        for (Card card : cards) {
            if ("my".equals(type) ? card.userId.equals(userId) : "public".equals(card.type)) list.add(card);
        }
        Comparator<Card> newest = Comparator.comparingLong((Card c) -> c.order).reversed();
        list.sort("top".equals(type)
                ? Comparator.comparingDouble(Card::average).reversed().thenComparing(newest) : newest);
        JsonArray stickers = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(list.size(), (page + 1) * PAGE_SIZE); i++) {
            stickers.add(stickerJson(list.get(i), userId));
        }
        return put(ok("Gallery"), "sticker", stickers);
    }

    private JsonObject stickerJson(Card card, String viewer) {
        JsonObject sticker = new JsonObject();
        sticker.addProperty("id", card.id);
        sticker.addProperty("cardLink", card.cardLink);
        sticker.addProperty("type", card.type);
        sticker.addProperty("averageRating", card.average());
        sticker.addProperty("flagStatus", card.flags.getOrDefault(viewer, 0));
        JsonObject owner = new JsonObject();
        JsonObject user = user(card.userId);
        owner.addProperty("id", card.userId);
        owner.addProperty("userName", user == null ? "" : str(user, "userName"));
        sticker.add("userId", owner);
        return sticker;
    }

    /** Cloudinary's upload API: a multipart form whose "file" part is the image. */
    synchronized JsonObject upload(String contentType, byte[] body) {
        // Cloudinary checks each upload for an API key with a signature, or for an upload preset.
        // This stub reads only the boundary and the file part, so other form fields, or their
        // absence, change nothing.
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] data = null;
        for (byte[] part : split(body, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd < 0) continue;
            String headers = new String(part, 0, headerEnd, StandardCharsets.ISO_8859_1);
            // Cloudinary also accepts a remote URL or a data URI as the file value and fetches or
            // decodes it. Here the part's bytes are kept as they are, so such a value would be
            // stored as text.
            if (headers.contains("name=\"file\"")) {
                int end = part.length;
                if (end >= 2 && part[end - 2] == '\r' && part[end - 1] == '\n') end -= 2;
                data = Arrays.copyOfRange(part, headerEnd + 4, end);
            }
        }
        // Cloudinary answers a bad upload with a JSON error object. This exception instead reaches
        // the catch in handle, which sends status 400 with plain text.
        if (data == null) throw new IllegalArgumentException("no file part");
        // The public id comes from this server's shared counter, and the stored name and format
        // are always png whatever the bytes hold. Cloudinary uses a given public_id or makes a
        // random one, and reports the format it detects.
        String publicId = "card" + (nextId++);
        files.put(publicId + ".png", data);
        // Cloudinary's upload answer carries more members, such as width, height, version and
        // signature; only the members below are built here.
        JsonObject answer = new JsonObject();
        answer.addProperty("public_id", publicId);
        answer.addProperty("bytes", data.length);
        answer.addProperty("format", "png");
        // The link points back at this server with a fixed version v1, whereas Cloudinary's link
        // is on its own delivery host and carries the upload's real version.
        String link = url() + "tcg/image/upload/v1/" + publicId + ".png";
        answer.addProperty("url", link);
        answer.addProperty("secure_url", link);
        return answer;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    private JsonObject user(String id) {
        for (JsonObject user : users) {
            if (str(user, "id").equals(id)) return user;
        }
        return null;
    }

    private Card card(String id) {
        for (Card card : cards) {
            if (card.id.equals(id)) return card;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(String message) {
        return answer(1, message);
    }

    private static JsonObject fail(String message) {
        return answer(0, message);
    }

    private static JsonObject answer(int status, String message) {
        JsonObject a = new JsonObject();
        a.addProperty("status", status);
        a.addProperty("message", message);
        a.add("data", new JsonObject());
        return a;
    }

    private static JsonObject withUser(JsonObject user) {
        return put(ok("Success"), "user", user.deepCopy());
    }

    /** The answer, with one more entry in its data member. */
    private static JsonObject put(JsonObject answer, String key, JsonElement value) {
        answer.getAsJsonObject("data").add(key, value);
        return answer;
    }

    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int from = start + boundary.length;
            int next = indexOf(body, boundary, from);
            if (next < 0) break;
            if (from + 2 <= next && body[from] == '\r') from += 2;
            parts.add(Arrays.copyOfRange(body, from, next));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
