/*
 * Loads seed.json from the class path and indexes each seed array by id into the catalogue maps.
 * Run-time data such as users, sessions, rooms, comments, orders, shares and issues go into
 * further maps and lists that start empty. New user, upload, history and chat ids come from one
 * counter that is incremented before use, so the first is 10001, and bearer tokens resolve to
 * users through the sessions map. The DTO builders recount live figures from that state on every
 * call, so a post's likes are its seed count plus each user who liked it. Asset URLs are prefixed
 * with base, which stays empty until a caller sets it, and a file's bytes are an upload or a
 * generated file cached once made. Spending takes free coins before paid ones, and each coin,
 * energy or notification record is inserted at the head of its user's list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in backend's state: the seed catalogue (characters, posts, episodes, gacha, products,
 * TTS clips, assets) and everything users change at run time, held in memory. Builds the JSON
 * shapes of the app's DTOs (snake_case names, as the app's Gson naming policy expects).
 * Callers hold the store's monitor while they use it.
 */
final class Store {
    final JsonObject seed;
    String base = "";

    final Map<String, JsonObject> assets = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> characters = new LinkedHashMap<>();
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    final Map<String, JsonObject> episodes = new LinkedHashMap<>();
    final Map<String, JsonObject> tts = new LinkedHashMap<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final Map<String, JsonObject> drawOptions = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    final Map<String, JsonObject> electrics = new LinkedHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> userByUid = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> draws = new HashMap<>();
    final Map<String, Integer> postShares = new HashMap<>();
    /** The issues posted (reports and blocks): each its body, with the reporter's id as reporter_id. */
    final List<JsonObject> issues = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(10000);

    /** One signed-up user and everything that belongs to them. */
    static final class User {
        String id;
        String uid;
        String provider;
        String email;
        String username;
        String nickname;
        String gender = "non_binary";
        String introduction;
        String profileAsset;
        String backgroundAsset;
        String locale = "en";
        String inviteCode;
        String favoriteCharacterId = "";
        String pushToken;
        long createdAt;
        long updatedAt;
        long lastAdAt;
        long usernameChangedAt;
        long lastFreeDraw;
        long membershipUntil;
        String membershipKey;
        int paidCoin;
        int freeCoin;
        int mileage;
        int dailyDay;
        long lastDaily;
        boolean termsAgreed = true;
        boolean marketing;
        boolean ttsAutoPlay = true;
        boolean usedInvite;
        boolean unreadNotification;
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> blockedCharacters = new LinkedHashSet<>();
        final Set<String> blockedPosts = new LinkedHashSet<>();
        final Set<String> likedPosts = new HashSet<>();
        final List<String> bookmarks = new ArrayList<>();
        final Set<String> likedComments = new HashSet<>();
        final Set<String> seenEpisodes = new HashSet<>();
        final Set<String> ownedItems = new LinkedHashSet<>();
        final Set<String> ownedTts = new HashSet<>();
        final Set<String> seenPosts = new HashSet<>();
        final Map<String, Integer> electric = new HashMap<>();
        final Map<String, Integer> rapport = new HashMap<>();
        final Map<String, JsonObject> styles = new HashMap<>();
        final List<JsonObject> coinHistory = new ArrayList<>();
        final List<JsonObject> electricHistory = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final JsonObject notificationSettings = new JsonObject();

        int coins() {
            return paidCoin + freeCoin;
        }
    }

    /** A chat room between one user and one character. */
    static final class Room {
        String id;
        String userId;
        String characterId;
        long createdAt;
        long updatedAt;
        int unread;
        String mode = "normal";
        JsonObject persona;
        final List<JsonObject> chats = new ArrayList<>();
        final List<String> sharedPosts = new ArrayList<>();
        final Set<String> violated = new LinkedHashSet<>();
    }

    /** A comment on a post, by a user. */
    static final class Comment {
        String id;
        String postId;
        String userId;
        String text;
        String parentId;
        String mentionUserId;
        long createdAt;
        final Set<String> likers = new HashSet<>();
    }

    /** A purchase order for a gem product or a membership. */
    static final class Order {
        String id;
        String userId;
        String targetType;
        String targetId;
        String payKey;
        String status = "pending";
        long createdAt;
        long updatedAt;
        boolean first;
    }

    Store(JsonObject seed) {
        this.seed = seed;
        index("assets", assets);
        index("characters", characters);
        index("posts", posts);
        index("episodes", episodes);
        index("tts_clips", tts);
        index("gacha_items", items);
        index("draw_options", drawOptions);
        index("products", products);
        index("subscriptions", subscriptions);
        index("electrics", electrics);
    }

    static Store fromResource() {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json is not on the class path");
        }
        return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private void index(String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    String nextId() {
        return Long.toString(ids.incrementAndGet());
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    // ---------------------------------------------------------------- users and sessions

    User userForToken(String header) {
        if (header == null) {
            return null;
        }
        String token = header.trim();
        while (token.startsWith("Bearer ")) {
            token = token.substring(7).trim();
        }
        String id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    String newSession(User u) {
        String token = "stub-" + u.id + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        sessions.put(token, u.id);
        return token;
    }

    User createUser(String uid, String provider, String nickname, String gender) {
        User u = new User();
        u.id = nextId();
        u.uid = uid;
        u.provider = provider;
        u.email = uid + "@" + provider + ".local";
        u.nickname = nickname == null || nickname.isBlank() ? "user" + u.id : nickname;
        u.username = "user_" + u.id;
        if (gender != null && Set.of("male", "female", "non_binary").contains(gender)) {
            u.gender = gender;
        }
        u.createdAt = now();
        u.updatedAt = u.createdAt;
        // Six letters and digits, as the app's invite code field keeps them.
        u.inviteCode = "IN" + u.id.substring(u.id.length() - 4);
        for (String key : List.of("new_post", "new_message", "new_mention", "new_reply", "new_post_comment_like",
                "production_announcements", "energy")) {
            u.notificationSettings.addProperty(key, true);
        }
        u.notificationSettings.addProperty("id", u.id);
        users.put(u.id, u);
        userByUid.put(uid, u.id);
        addCoins(u, "free", seed.get("welcome_coin").getAsInt(), "Welcome gift");
        for (JsonObject c : characters.values()) {
            u.electric.put(c.get("id").getAsString(), c.get("battery").getAsInt());
        }
        notify(u, "Welcome!", "Say hello to a character to start chatting.", "system", "sg-loki://home");
        return u;
    }

    /** Adds (or, with a negative amount, spends) coins and records the change in the coin history. */
    void addCoins(User u, String coinType, int amount, String description) {
        int before = u.coins();
        if (amount >= 0) {
            if ("paid".equals(coinType)) {
                u.paidCoin += amount;
            } else {
                u.freeCoin += amount;
            }
        } else {
            int fromFree = Math.min(u.freeCoin, -amount);
            u.freeCoin -= fromFree;
            u.paidCoin -= (-amount - fromFree);
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", nextId());
        h.addProperty("created_at", now());
        h.addProperty("updated_at", now());
        h.addProperty("coin_type", coinType);
        h.addProperty("previous_coin", before);
        h.addProperty("current_coin", u.coins());
        h.addProperty("coin_variation", amount);
        h.addProperty("description", description);
        u.coinHistory.add(0, h);
    }

    void notify(User u, String title, String message, String type, String scheme) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("created_at", now());
        n.addProperty("updated_at", now());
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("read", false);
        n.addProperty("notification_type", type);
        n.add("notifiable_type", JsonNull.INSTANCE);
        n.add("notifiable_medium", JsonNull.INSTANCE);
        n.addProperty("scheme", scheme);
        n.add("additional", JsonNull.INSTANCE);
        u.notifications.add(0, n);
        u.unreadNotification = true;
    }

    int electric(User u, String characterId) {
        JsonObject c = characters.get(characterId);
        return u.electric.computeIfAbsent(characterId, k -> c == null ? 0 : c.get("battery").getAsInt());
    }

    /** Changes a character's energy for a user, records it and returns the ChargedElectricDto shape. */
    JsonObject changeElectric(User u, String characterId, int delta, String historyType, String chatRoomId) {
        int prev = electric(u, characterId);
        int cur = Math.max(0, prev + delta);
        u.electric.put(characterId, cur);
        JsonObject h = new JsonObject();
        String id = nextId();
        h.addProperty("id", id);
        h.addProperty("history_type", historyType);
        h.addProperty("created_at", now());
        h.addProperty("prev_electric", prev);
        h.addProperty("current_electric", cur);
        h.addProperty("variant_electric", cur - prev);
        h.addProperty("character_id", characterId);
        u.electricHistory.add(0, h);
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("created_at", now());
        e.addProperty("updated_at", now());
        e.addProperty("character_id", characterId);
        e.addProperty("prev_electric", prev);
        e.addProperty("current_electric", cur);
        e.addProperty("variant_electric", cur - prev);
        e.addProperty("chat_room_id", chatRoomId == null ? "" : chatRoomId);
        return e;
    }

    Room roomFor(User u, String characterId) {
        for (Room r : rooms.values()) {
            if (r.userId.equals(u.id) && r.characterId.equals(characterId)) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- DTO shapes

    JsonElement asset(String id) {
        JsonObject a = id == null ? null : assets.get(id);
        if (a == null) {
            return JsonNull.INSTANCE;
        }
        String file = a.get("file").getAsString();
        String type = a.get("content_type").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("medium_url", base + "/files/" + file);
        o.addProperty("filename", file.substring(file.lastIndexOf('/') + 1));
        o.addProperty("byte_size", a.has("byte_size") ? a.get("byte_size").getAsLong() : fileBytes(file).length);
        o.addProperty("content_type", type);
        if (a.has("width")) {
            o.addProperty("width", a.get("width").getAsInt());
            o.addProperty("height", a.get("height").getAsInt());
        }
        if ("audio".equals(type)) {
            o.addProperty("audio_duration", Media.wavSeconds(file));
        }
        o.addProperty("preview_url", base + "/files/" + file);
        return o;
    }

    private final Map<String, byte[]> generated = new HashMap<>();

    /**
     * The bytes served at /files/NAME: an upload, or a file made from the name (cached, so the
     * byte_size the DTOs state is the size served). Null when there is no such file.
     */
    byte[] fileBytes(String file) {
        byte[] up = uploads.get(file);
        if (up != null) {
            return up;
        }
        return generated.computeIfAbsent(file, f -> {
            int w = 0;
            int h = 0;
            for (JsonObject a : assets.values()) {
                if (a.get("file").getAsString().equals(f)) {
                    w = num(a, "width", 0);
                    h = num(a, "height", 0);
                }
            }
            Object[] made = Media.forPath(f, w, h, null);
            return made == null ? null : (byte[]) made[0];
        });
    }

    /**
     * An ImageChatDto: the picture that the character [characterId] sends, the first image of its
     * newest post that has one; JSON null when none has.
     */
    JsonElement imageChat(String characterId) {
        JsonObject newest = null;
        for (JsonObject p : posts.values()) {
            if (p.get("character_id").getAsString().equals(characterId) && p.getAsJsonArray("media").size() > 0
                    && (newest == null || p.get("created_at").getAsLong() > newest.get("created_at").getAsLong())) {
                newest = p;
            }
        }
        if (newest == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        o.add("image", asset(newest.getAsJsonArray("media").get(0).getAsString()));
        return o;
    }

    String assetUrl(String id) {
        JsonElement a = asset(id);
        return a.isJsonNull() ? "" : a.getAsJsonObject().get("medium_url").getAsString();
    }

    /** Registers an uploaded file as an asset and returns its id. */
    String addUpload(Forms.Part part) {
        String id = nextId();
        String ext = part.filename() != null && part.filename().contains(".")
                ? part.filename().substring(part.filename().lastIndexOf('.')) : ".bin";
        String file = "uploads/" + id + ext;
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("file", file);
        a.addProperty("content_type", part.contentType() != null && part.contentType().startsWith("video") ? "video" : "image");
        a.addProperty("byte_size", part.data().length);
        assets.put(id, a);
        uploads.put(file, part.data());
        return id;
    }

    JsonArray rapportGrades() {
        JsonArray out = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("rapport_grades")) {
            JsonObject o = g.getAsJsonObject().deepCopy();
            o.addProperty("grade_image", base + "/files/img/grade_" + o.get("grade").getAsString() + ".png");
            o.addProperty("grade_image_heart", base + "/files/img/grade_heart_" + o.get("grade").getAsString() + ".png");
            out.add(o);
        }
        return out;
    }

    String gradeOf(int score) {
        String grade = "b_minus";
        for (JsonElement g : seed.getAsJsonArray("rapport_grades")) {
            if (score >= g.getAsJsonObject().get("min_score").getAsInt()) {
                grade = g.getAsJsonObject().get("grade").getAsString();
            }
        }
        return grade;
    }

    JsonObject rapport(int before, int after) {
        JsonObject r = new JsonObject();
        r.addProperty("previous_grade", gradeOf(before));
        r.addProperty("current_grade", gradeOf(after));
        r.addProperty("previous_score", before);
        r.addProperty("current_score", after);
        r.addProperty("score_variation", after - before);
        return r;
    }

    int followers(String characterId) {
        int n = 0;
        for (User u : users.values()) {
            if (u.follows.contains(characterId)) {
                n++;
            }
        }
        return n;
    }

    JsonObject character(String id, User u) {
        JsonObject c = characters.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("created_at", c.get("created_at").getAsLong());
        o.addProperty("updated_at", c.get("created_at").getAsLong());
        o.add("profile_image", asset(str(c, "profile_image", null)));
        o.addProperty("name", c.get("name").getAsString());
        o.addProperty("follows_count", c.get("follows_count").getAsInt() + followers(id));
        int likes = c.get("likes_count").getAsInt();
        int postCount = 0;
        for (JsonObject p : posts.values()) {
            if (p.get("character_id").getAsString().equals(id)) {
                postCount++;
                likes += postLikes(p.get("id").getAsString()) - p.get("likes").getAsInt();
            }
        }
        o.addProperty("likes_count", likes);
        o.addProperty("shared_count", c.get("shared_count").getAsInt());
        o.addProperty("posts_count", postCount);
        o.addProperty("character_type", c.get("character_type").getAsString());
        o.addProperty("introduction", c.get("introduction").getAsString());
        JsonObject me = new JsonObject();
        me.addProperty("battery", u == null ? c.get("battery").getAsInt() : electric(u, id));
        me.addProperty("followed", u != null && u.follows.contains(id));
        if (u != null && u.rapport.containsKey(id)) {
            int score = u.rapport.get(id);
            me.add("rapport", rapport(score, score));
        } else {
            me.add("rapport", JsonNull.INSTANCE);
        }
        o.add("character_interaction_with_me", me);
        JsonElement bg = asset(str(c, "background_image", null));
        o.add("profile_background_image", bg);
        o.add("chat_room_background_image", bg);
        o.add("portrait_background_image", bg);
        o.add("live2d_background_image", bg);
        o.addProperty("personal_color", c.get("personal_color").getAsString());
        o.addProperty("text_color", c.get("text_color").getAsString());
        o.addProperty("share_link", base + "/share/characters/" + id);
        o.add("rapport_grades", rapportGrades());
        o.addProperty("rapport_level_up_asset", base + "/files/img/rapport_level_up.png");
        o.addProperty("rapport_enabled", c.get("rapport_enabled").getAsBoolean());
        o.addProperty("behavior_text_color", c.get("behavior_text_color").getAsString());
        return o;
    }

    JsonObject simpleCharacter(String id) {
        JsonObject c = characters.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", c.get("name").getAsString());
        o.add("profile_image", asset(str(c, "profile_image", null)));
        return o;
    }

    int postLikes(String postId) {
        int n = posts.get(postId).get("likes").getAsInt();
        for (User u : users.values()) {
            if (u.likedPosts.contains(postId)) {
                n++;
            }
        }
        return n;
    }

    int postComments(String postId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.postId.equals(postId)) {
                n++;
            }
        }
        return n;
    }

    JsonObject post(String id, User u) {
        JsonObject p = posts.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        long at = p.get("created_at").getAsLong();
        o.addProperty("created_at", at);
        o.addProperty("updated_at", at);
        o.addProperty("display_created_at", at);
        o.addProperty("title", p.get("title").getAsString());
        o.add("caption", p.get("caption"));
        o.addProperty("shared_count", postShares.getOrDefault(id, 0));
        o.addProperty("content", p.get("content").getAsString());
        if (p.has("audio")) {
            JsonObject a = asset(p.get("audio").getAsString()).getAsJsonObject();
            JsonObject audio = new JsonObject();
            audio.add("medium_url", a.get("medium_url"));
            audio.addProperty("content_type", "audio");
            audio.add("preview_url", a.get("preview_url"));
            audio.add("filename", a.get("filename"));
            audio.add("byte_size", a.get("byte_size"));
            o.add("content_audio", audio);
        } else {
            o.add("content_audio", JsonNull.INSTANCE);
        }
        o.add("character", character(p.get("character_id").getAsString(), u));
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", Integer.toString(Math.abs(t.getAsString().hashCode() % 100000)));
            tag.addProperty("name", t.getAsString());
            int count = 0;
            for (JsonObject q : posts.values()) {
                if (q.getAsJsonArray("tags").contains(t)) {
                    count++;
                }
            }
            tag.addProperty("taggings_count", Integer.toString(count));
            tags.add(tag);
        }
        o.add("tags", tags);
        JsonObject me = new JsonObject();
        me.addProperty("post_liked", u != null && u.likedPosts.contains(id));
        me.addProperty("book_marked", u != null && u.bookmarks.contains(id));
        o.add("post_interaction_with_me", me);
        JsonArray media = new JsonArray();
        for (JsonElement m : p.getAsJsonArray("media")) {
            media.add(asset(m.getAsString()));
        }
        o.add("media", media);
        o.addProperty("post_comments_count", postComments(id));
        o.addProperty("post_likes_count", postLikes(id));
        o.addProperty("model_type", p.get("model_type").getAsString());
        return o;
    }

    boolean episodeUnlocked(User u, JsonObject e) {
        return u.rapport.getOrDefault(e.get("character_id").getAsString(), -1) >= e.get("required_score").getAsInt();
    }

    JsonObject episode(String id, User u) {
        JsonObject e = episodes.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("created_at", 1733000000L + Long.parseLong(id));
        o.addProperty("updated_at", 1733000000L + Long.parseLong(id));
        o.addProperty("title", e.get("title").getAsString());
        o.addProperty("description", e.get("description").getAsString());
        o.add("locales", e.get("locales"));
        o.addProperty("url", base + "/player/?episode_id=" + id);
        JsonObject file = new JsonObject();
        file.addProperty("medium_url", assetUrl("9055"));
        file.addProperty("content_type", "image");
        file.addProperty("width", 1080);
        file.addProperty("height", 608);
        file.addProperty("preview_url", assetUrl("9055"));
        o.add("file", file);
        o.add("character", character(e.get("character_id").getAsString(), u));
        o.addProperty("stage", e.get("stage").getAsInt());
        o.addProperty("seen", u != null && u.seenEpisodes.contains(id));
        return o;
    }

    JsonObject user(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.addProperty("email", u.email);
        o.addProperty("username", u.username);
        o.addProperty("nickname", u.nickname);
        o.addProperty("gender", u.gender);
        o.addProperty("introduction", u.introduction);
        o.add("profile_image", asset(u.profileAsset));
        o.add("background_image", asset(u.backgroundAsset));
        o.addProperty("uoc_type", "User");
        o.addProperty("followings_count", u.follows.size());
        int received = 0;
        for (JsonObject e : episodes.values()) {
            if (episodeUnlocked(u, e)) {
                received++;
            }
        }
        o.addProperty("received_episodes_count", received);
        if (u.membershipUntil > now()) {
            JsonObject m = new JsonObject();
            m.addProperty("start_at", u.membershipUntil - 30L * 86400);
            m.addProperty("expire_at", u.membershipUntil);
            m.addProperty("store_subscription_key", u.membershipKey);
            m.addProperty("subscription_product_id", "651");
            m.addProperty("period", 30);
            o.add("membership", m);
        } else {
            o.add("membership", JsonNull.INSTANCE);
        }
        o.addProperty("terms_agreed", u.termsAgreed);
        o.addProperty("character_locale", u.locale);
        o.addProperty("tts_auto_play_setting", u.ttsAutoPlay);
        o.addProperty("favorite_character_id", u.favoriteCharacterId);
        o.addProperty("marketing_agreed", u.marketing);
        o.addProperty("push_token", u.pushToken);
        return o;
    }

    JsonObject commenter(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.addProperty("username", u.username);
        o.addProperty("nickname", u.nickname);
        JsonObject img = new JsonObject();
        String url = u.profileAsset == null ? assetUrl("9061") : assetUrl(u.profileAsset);
        img.addProperty("medium_url", url);
        img.addProperty("content_type", "image");
        img.addProperty("preview_url", url);
        o.add("profile_image", img);
        o.addProperty("uoc_type", "User");
        return o;
    }

    JsonObject comment(Comment c, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("created_at", c.createdAt);
        o.addProperty("updated_at", c.createdAt);
        o.addProperty("text", c.text);
        JsonArray replies = new JsonArray();
        for (Comment r : comments.values()) {
            if (c.id.equals(r.parentId)) {
                replies.add(comment(r, me));
            }
        }
        o.addProperty("replies_count", replies.size());
        o.addProperty("parent_id", c.parentId);
        User mention = c.mentionUserId == null ? null : users.get(c.mentionUserId);
        o.add("mention", mention == null ? JsonNull.INSTANCE : commenter(mention));
        o.add("commenter", commenter(users.get(c.userId)));
        o.add("replies", replies);
        JsonObject with = new JsonObject();
        with.addProperty("post_comment_liked", me != null && c.likers.contains(me.id));
        o.add("post_comment_interaction_with_me", with);
        o.addProperty("post_comment_likes_count", c.likers.size());
        o.add("translated_text", JsonNull.INSTANCE);
        return o;
    }

    JsonObject positionSettings() {
        JsonObject o = new JsonObject();
        for (String k : List.of("portrait", "standard", "sign_up_zoom_in", "alarm_zoom_in")) {
            JsonObject p = new JsonObject();
            boolean zoom = k.endsWith("zoom_in");
            p.addProperty("x", 0.0);
            p.addProperty("y", zoom ? -0.3 : 0.0);
            p.addProperty("scale", zoom ? 1.8 : 1.0);
            p.addProperty("center_x", 0.5);
            p.addProperty("center_y", zoom ? 0.3 : 0.5);
            o.add(k, p);
        }
        return o;
    }

    JsonObject live2d(String characterId) {
        JsonObject c = characters.get(characterId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("live2d").getAsString());
        o.addProperty("created_at", c.get("created_at").getAsLong());
        o.addProperty("updated_at", c.get("created_at").getAsLong());
        o.addProperty("live2d_type", "scg");
        o.addProperty("model3_name", c.get("model3_name").getAsString());
        o.add("emotions", c.get("emotions"));
        o.add("asset", asset(c.get("live2d").getAsString()));
        o.add("position_settings", positionSettings());
        return o;
    }

    JsonObject nestedAsset(String assetId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", assetId);
        o.addProperty("created_at", 1700000000L);
        o.addProperty("updated_at", 1700000000L);
        o.add("asset", asset(assetId));
        return o;
    }

    /**
     * An asset that a style wears: an inventory item chosen by the user (under the item's id, with
     * its card's image), or the character's own default asset.
     */
    JsonObject styleAsset(String id) {
        JsonObject item = items.get(id);
        if (item == null) {
            return nestedAsset(id);
        }
        JsonObject o = nestedAsset(item.get("card").getAsString());
        o.addProperty("id", id);
        return o;
    }

    /** The user's current style for a character; the style id is the character id. */
    JsonObject style(User u, String characterId) {
        JsonObject s = u.styles.computeIfAbsent(characterId, k -> {
            JsonObject n = new JsonObject();
            n.addProperty("background", str(characters.get(k), "background_image", null));
            n.add("illustration", JsonNull.INSTANCE);
            n.add("stickers", new JsonArray());
            n.addProperty("is_favorite", false);
            return n;
        });
        JsonObject o = new JsonObject();
        o.addProperty("id", characterId);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.addProperty("character_id", characterId);
        o.add("live2d_asset", live2d(characterId));
        String bg = str(s, "background", null);
        o.add("background_asset", bg == null ? JsonNull.INSTANCE : styleAsset(bg));
        String il = str(s, "illustration", null);
        o.add("illustration_asset", il == null ? JsonNull.INSTANCE : styleAsset(il));
        return o;
    }

    JsonObject gacha(String itemId, User u, String drawResultType) {
        JsonObject i = items.get(itemId);
        String card = i.get("card").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", itemId);
        o.addProperty("created_at", 1733000000L);
        o.addProperty("updated_at", 1733000000L);
        o.addProperty("grade", i.get("grade").getAsInt());
        o.addProperty("display_name", i.get("display_name").getAsString());
        o.addProperty("mileage_reward", i.get("mileage_reward").getAsInt());
        o.addProperty("mileage_price", i.get("mileage_price").getAsInt());
        o.addProperty("item_type", i.get("item_type").getAsString());
        o.addProperty("card_string", "★".repeat(i.get("grade").getAsInt()));
        o.addProperty("campaign_title", seed.getAsJsonObject("campaign").get("title").getAsString());
        o.addProperty("already_have", u != null && u.ownedItems.contains(itemId));
        o.addProperty("draw_result_type", drawResultType);
        o.addProperty("icon_url", assetUrl(str(characters.get(i.get("character_id").getAsString()), "profile_image", null)));
        o.addProperty("border_text_image_url", base + "/files/img/border_grade_" + i.get("grade").getAsInt() + ".png");
        o.add("card_image_thumbnail", asset(card));
        o.add("card_image", asset(card));
        o.add("draw_l2d_animation", JsonNull.INSTANCE);
        o.add("draw_image", asset(card));
        return o;
    }

    JsonObject inventoryItem(String itemId) {
        JsonObject i = items.get(itemId);
        String type = i.get("item_type").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", itemId);
        o.addProperty("created_at", 1733000000L);
        o.addProperty("updated_at", 1733000000L);
        boolean sticker = type.startsWith("sticker");
        o.add("sticker_type", sticker ? i.get("item_type") : JsonNull.INSTANCE);
        o.add("asset", asset(i.get("card").getAsString()));
        o.addProperty("rotation", 0.0);
        o.add("live2d_type", JsonNull.INSTANCE);
        o.add("model3_name", JsonNull.INSTANCE);
        o.add("emotions", JsonNull.INSTANCE);
        o.add("position_settings", positionSettings());
        o.addProperty("asset_type", sticker ? "sticker_asset" : type.equals("background") ? "background_asset"
                : type.startsWith("live2d") ? "live2d_asset" : "illustration_asset");
        o.addProperty("x_offset", 0.5);
        o.addProperty("y_offset", 0.5);
        o.addProperty("width_scale", sticker ? 0.3 : 1.0);
        o.add("inventory_image", asset(i.get("card").getAsString()));
        return o;
    }

    JsonObject chatRoom(Room r, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("user_id", r.userId);
        o.addProperty("created_at", r.createdAt);
        o.addProperty("updated_at", r.updatedAt);
        o.addProperty("character_id", r.characterId);
        o.add("character", character(r.characterId, u));
        o.addProperty("unread_count", r.unread);
        JsonObject last = r.chats.isEmpty() ? null : r.chats.get(r.chats.size() - 1);
        o.addProperty("last_message", last == null ? null : last.get("message").getAsString());
        o.addProperty("last_message_at", last == null ? r.createdAt : (long) last.get("created_at").getAsDouble());
        o.addProperty("last_chat_id", last == null ? 0L : last.get("id").getAsLong());
        o.addProperty("mode", r.mode);
        return o;
    }

    /** A ChatDto; times are seconds as doubles, as the app stores them. */
    JsonObject chat(Room r, boolean fromUser, String speakerId, String speakerName, String text, String emotion,
                    String originType, String messageType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        double t = System.currentTimeMillis() / 1000.0;
        o.addProperty("created_at", t);
        o.addProperty("updated_at", t);
        o.addProperty("chat_room_id", r.id);
        JsonObject speaker = new JsonObject();
        speaker.addProperty("id", speakerId);
        speaker.addProperty("name", speakerName);
        o.add("speaker", speaker);
        o.addProperty("speaker_type", fromUser ? "User" : "Character");
        o.addProperty("status", "success");
        o.addProperty("message_type", messageType);
        o.addProperty("message", text);
        o.addProperty("emotion", emotion);
        o.add("post", JsonNull.INSTANCE);
        o.add("episode", JsonNull.INSTANCE);
        o.addProperty("origin_type", originType);
        o.addProperty("tts_enabled", !fromUser);
        o.add("image_chat", JsonNull.INSTANCE);
        r.chats.add(o);
        r.updatedAt = Store.now();
        return o;
    }

    JsonObject order(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("created_at", o.createdAt);
        j.addProperty("updated_at", o.updatedAt);
        j.addProperty("status", o.status);
        JsonObject p = "product".equals(o.targetType) ? products.get(o.targetId) : null;
        if (p != null) {
            j.addProperty("coin", p.get("paid_coin").getAsInt() + p.get("bonus_coin").getAsInt());
        } else {
            j.add("coin", JsonNull.INSTANCE);
        }
        j.addProperty("is_first", o.first && p != null);
        j.addProperty("is_membership_first", o.first && p == null);
        return j;
    }

    JsonObject product(String id, User u) {
        JsonObject p = products.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("created_at", 1733000000L);
        o.addProperty("updated_at", 1733000000L);
        o.add("name", p.get("name"));
        o.add("store_product_key", p.get("store_product_key"));
        o.add("price", p.get("price"));
        o.add("discounted_price", p.has("discounted_price") ? p.get("discounted_price") : p.get("price"));
        o.add("discount_rate", p.has("discount_rate") ? p.get("discount_rate") : JsonNull.INSTANCE);
        int paid = p.get("paid_coin").getAsInt();
        int bonus = p.get("bonus_coin").getAsInt();
        int memberBonus = u != null && u.membershipUntil > now() ? paid / 10 : 0;
        o.addProperty("paid_coin", paid);
        o.addProperty("bonus_coin", bonus);
        o.addProperty("sell_type", p.get("sell_type").getAsString());
        o.addProperty("coin", paid + bonus + memberBonus);
        o.addProperty("membership_bonus_coin", memberBonus);
        o.add("background_image", asset("9054"));
        o.add("display_price", p.get("display_price"));
        o.addProperty("is_flash_sale", p.has("flash_sale") && p.get("flash_sale").getAsBoolean());
        return o;
    }

    static JsonObject pagination(int page, int items, int total) {
        JsonObject o = new JsonObject();
        boolean more = (long) page * items < total;
        o.addProperty("next_page", more ? Integer.toString(page + 1) : null);
        o.addProperty("has_next", more);
        return o;
    }

    static <T> List<T> slice(List<T> all, int page, int items) {
        int from = Math.min(all.size(), (page - 1) * items);
        return all.subList(from, Math.min(all.size(), from + items));
    }
}
