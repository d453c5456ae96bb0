package stubserver;

import static stubserver.StubServer.P;
import static stubserver.StubServer.action;
import static stubserver.StubServer.alert;
import static stubserver.StubServer.array;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reversed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Comment;
import stubserver.Store.Order;
import stubserver.Store.Room;
import stubserver.Store.User;

/**
 * The REST endpoints of the app's Retrofit interfaces (data/core/network), each answering from and
 * writing to the {@link Store}. Chat posts also drive the socket messages of app/chat2.
 */
final class Api {
    private final StubServer server;
    private final Store s;
    private final Random random = new Random();

    private Api(StubServer server) {
        this.server = server;
        this.s = server.store();
    }

    static void register(StubServer server) {
        Api a = new Api(server);
        a.account();
        a.me();
        a.characters();
        a.posts();
        a.chats();
        a.episodes();
        a.gacha();
        a.store();
        a.misc();
    }

    private void get(String path, boolean auth, java.util.function.Function<Req, Object> h) {
        server.route("GET", path, auth, h);
    }

    private void post(String path, boolean auth, java.util.function.Function<Req, Object> h) {
        server.route("POST", path, auth, h);
    }

    private void put(String path, java.util.function.Function<Req, Object> h) {
        server.route("PUT", path, true, h);
    }

    private void delete(String path, java.util.function.Function<Req, Object> h) {
        server.route("DELETE", path, true, h);
    }

    private JsonObject character(Req r, String id) {
        if (id == null || !s.characters.containsKey(id)) {
            throw notFound("Character " + id);
        }
        return s.character(id, r.user);
    }

    private Room room(Req r, String id) {
        Room room = s.rooms.get(id);
        if (room == null || !room.userId.equals(r.user.id)) {
            throw notFound("Chat room " + id);
        }
        return room;
    }

    private JsonObject paged(String listKey, List<? extends JsonElement> all, Req r) {
        JsonObject o = new JsonObject();
        o.add(listKey, array(Store.slice(all, r.page(), r.items())));
        o.add("pagination", Store.pagination(r.page(), r.items(), all.size()));
        return o;
    }

    private void spend(User u, int coins, String what) {
        if (coins <= 0) {
            return;
        }
        if (u.coins() < coins) {
            throw alert("Not enough gems", what + " costs " + coins + " gems; you have " + u.coins() + ".");
        }
        s.addCoins(u, u.freeCoin >= coins ? "free" : "paid", -coins, what);
    }

    // ---------------------------------------------------------------- login, sign-up, logout

    private void account() {
        post(P + "/login", false, r -> {
            String[] token = parseIdToken(r.field("id_token"));
            String userId = s.userByUid.get(token[0]);
            if (userId == null) {
                // The app maps HTTP 310 to "new account": it then shows sign-up with the same token.
                throw new Fail(310, null, null, "No account for this sign-in yet");
            }
            User u = s.users.get(userId);
            JsonObject o = s.user(u);
            o.addProperty("access_token", "Bearer " + s.newSession(u));
            return o;
        });
        post(P + "/signup", false, r -> {
            Map<String, Forms.Part> parts = Forms.multipart(r.contentType, r.body);
            String[] token = parseIdToken(parts.containsKey("id_token") ? parts.get("id_token").text() : null);
            if (s.userByUid.containsKey(token[0])) {
                throw alert("Already signed up", "This account exists; log in instead.");
            }
            User u = s.createUser(token[0], token[1], text(parts, "nickname"), text(parts, "gender"));
            String follows = text(parts, "following_character_ids");
            if (follows != null) {
                for (String id : follows.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                    if (s.characters.containsKey(id)) {
                        u.follows.add(id);
                        if (u.favoriteCharacterId.isEmpty()) {
                            u.favoriteCharacterId = id;
                        }
                    }
                }
            }
            String image = text(parts, "default_profile_image_id");
            if (image != null && s.assets.containsKey(image)) {
                u.profileAsset = image;
            }
            for (Forms.Part p : parts.values()) {
                if (p.filename() != null) {
                    u.profileAsset = s.addUpload(p);
                }
            }
            String code = text(parts, "code");
            if (code != null && !code.isBlank()) {
                redeemInvite(u, code.trim());
            }
            JsonObject o = s.user(u);
            o.addProperty("access_token", "Bearer " + s.newSession(u));
            return o;
        });
        delete(P + "/logout", r -> {
            String token = r.authorization.trim();
            while (token.startsWith("Bearer ")) {
                token = token.substring(7).trim();
            }
            s.sessions.remove(token);
            return ok();
        });
        post(P + "/invite_codes", true, r -> {
            redeemInvite(r.user, r.field("code", "invite_code"));
            JsonObject o = ok();
            o.addProperty("coin", r.user.coins());
            return o;
        });
    }

    /** "local:<uid>:<provider>" from the sign-in stand-in; other tokens count as their own uid. */
    private static String[] parseIdToken(String token) {
        if (token == null || token.isBlank()) {
            throw new Fail(400, null, null, "id_token is missing");
        }
        String[] p = token.split(":");
        if (p.length >= 3 && p[0].equals("local")) {
            return new String[] {p[1], p[2]};
        }
        return new String[] {token, "unknown"};
    }

    private static String text(Map<String, Forms.Part> parts, String name) {
        Forms.Part p = parts.get(name);
        return p == null ? null : p.text();
    }

    private void redeemInvite(User u, String code) {
        if (code == null) {
            throw new Fail(400, null, null, "code is missing");
        }
        User owner = null;
        for (User o : s.users.values()) {
            if (code.equalsIgnoreCase(o.inviteCode)) {
                owner = o;
            }
        }
        if (owner == null || owner == u) {
            throw alert("Invalid code", "No friend has the invite code " + code + ".");
        }
        if (u.usedInvite) {
            throw alert("Already used", "You have already used an invite code.");
        }
        u.usedInvite = true;
        int coin = s.seed.get("invite_coin").getAsInt();
        s.addCoins(u, "bonus", coin, "Invite code " + code);
        s.addCoins(owner, "bonus", coin, "Friend " + u.nickname + " joined");
        notifyUser(owner, "Your friend joined", u.nickname + " used your invite code.", "invite",
                "sg-loki://invite_reward?total_coins=" + owner.coins() + "&current_coins=" + coin);
    }

    // ---------------------------------------------------------------- me

    private void me() {
        get(P + "/me", true, r -> s.user(r.user));
        server.route("PATCH", P + "/me", true, r -> {
            User u = r.user;
            if (r.contentType != null && r.contentType.startsWith("multipart/") || Forms.isMultipart(r.body)) {
                for (Forms.Part p : Forms.multipart(r.contentType, r.body).values()) {
                    if (p.filename() == null) {
                        continue;
                    }
                    if (p.name().equals("background_image")) {
                        u.backgroundAsset = s.addUpload(p);
                    } else {
                        u.profileAsset = s.addUpload(p);
                    }
                }
            } else {
                Map<String, String> f = Forms.urlEncoded(r.text());
                if (f.containsKey("nickname")) {
                    u.nickname = f.get("nickname");
                }
                if (f.containsKey("username")) {
                    String name = f.get("username");
                    for (User o : s.users.values()) {
                        if (o != u && o.username.equalsIgnoreCase(name)) {
                            throw alert("Username taken", name + " is already in use.");
                        }
                    }
                    if (!name.equals(u.username)) {
                        if (Store.now() - u.usernameChangedAt < 86400) {
                            throw alert("Not yet", "You can change your username once a day.");
                        }
                        u.username = name;
                        u.usernameChangedAt = Store.now();
                    }
                }
                if (f.containsKey("gender")) {
                    u.gender = f.get("gender");
                }
                if (f.containsKey("introduction")) {
                    u.introduction = f.get("introduction");
                }
                if (f.containsKey("default_profile_image_id") && s.assets.containsKey(f.get("default_profile_image_id"))) {
                    u.profileAsset = f.get("default_profile_image_id");
                }
                if (f.containsKey("background_image")) {
                    u.backgroundAsset = null;
                }
                if (f.containsKey("character_locale")) {
                    u.locale = f.get("character_locale");
                }
            }
            u.updatedAt = Store.now();
            return s.user(u);
        });
        delete(P + "/me", r -> {
            User u = r.user;
            s.users.remove(u.id);
            s.userByUid.remove(u.uid);
            s.sessions.values().removeIf(id -> id.equals(u.id));
            s.rooms.values().removeIf(room -> room.userId.equals(u.id));
            s.comments.values().removeIf(c -> c.userId.equals(u.id));
            return ok();
        });
        post(P + "/me/marketing_consent", true, r -> {
            JsonElement e = r.json().get("agreed");
            r.user.marketing = e != null && e.getAsBoolean();
            return ok();
        });
        post(P + "/me/agree_terms", true, r -> {
            r.user.termsAgreed = true;
            return ok();
        });
        get(P + "/me/confirm_username", true, r -> {
            String name = r.q("username");
            if (name == null || !name.matches("[A-Za-z0-9_.]{3,20}")) {
                throw alert("Invalid username", "Use 3 to 20 letters, digits, '_' or '.'.");
            }
            for (User o : s.users.values()) {
                if (o != r.user && o.username.equalsIgnoreCase(name)) {
                    throw alert("Username taken", name + " is already in use.");
                }
            }
            return ok();
        });
        get(P + "/me/username_changeable", true, r -> {
            JsonObject o = new JsonObject();
            boolean blocked = Store.now() - r.user.usernameChangedAt < 86400;
            o.addProperty("code", 200);
            o.addProperty("type", blocked ? "alert" : "success");
            o.addProperty("message", blocked ? "You can change your username once a day." : null);
            o.add("title", JsonNull.INSTANCE);
            return o;
        });
        get(P + "/me/red_badge", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.user.id);
            o.addProperty("created_at", r.user.createdAt);
            o.addProperty("updated_at", Store.now());
            boolean unread = false;
            for (Room room : s.rooms.values()) {
                unread |= room.userId.equals(r.user.id) && room.unread > 0;
            }
            o.addProperty("has_unread_chat", unread);
            o.addProperty("has_unread_notification", r.user.unreadNotification);
            return o;
        });
        get(P + "/me/notification_settings", true, r -> notificationSettings(r.user));
        put(P + "/me/notification_settings", r -> {
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                String key = e.getKey().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
                if (r.user.notificationSettings.has(key) && e.getValue().isJsonPrimitive()) {
                    r.user.notificationSettings.addProperty(key, e.getValue().getAsBoolean());
                }
            }
            return notificationSettings(r.user);
        });
        put(P + "/me/tts_auto_play_setting", r -> {
            r.user.ttsAutoPlay = Boolean.parseBoolean(Forms.urlEncoded(r.text()).get("tts_auto_play_setting"));
            return ok();
        });
        get(P + "/me/terms", false, r -> {
            JsonObject o = new JsonObject();
            o.add("terms", s.seed.getAsJsonObject("properties").get("terms"));
            return o;
        });
        get(P + "/me/mileages", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("mileage", r.user.mileage);
            return o;
        });
        get(P + "/me/followings", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user.follows) {
                list.add(s.character(id, r.user));
            }
            return paged("characters", list, r);
        });
        get(P + "/me/coins", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("coin", r.user.coins());
            return o;
        });
        get(P + "/me/coin_histories", true, r -> paged("user_coin_histories", r.user.coinHistory, r));
        get(P + "/me/blocking_characters", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user.blockedCharacters) {
                list.add(s.character(id, r.user));
            }
            return paged("characters", list, r);
        });
        get(P + "/me/blocking_posts", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.user.blockedPosts) {
                list.add(s.post(id, r.user));
            }
            return paged("posts", list, r);
        });
        get(P + "/me/update_guides", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("update_guides")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("created_at", 1733000000L);
                g.addProperty("updated_at", 1733000000L);
                g.addProperty("image", s.assetUrl(g.get("image").getAsString()));
                out.add(g);
            }
            return out;
        });
        get(P + "/me/daily_reward", true, r -> dailyInfo(r.user));
        post(P + "/me/daily_reward", true, r -> {
            User u = r.user;
            long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
            if (u.lastDaily == today) {
                throw alert("Already received", "Come back tomorrow for the next reward.");
            }
            JsonArray rewards = s.seed.getAsJsonArray("daily_rewards");
            int day = u.lastDaily == today - 1 ? u.dailyDay % rewards.size() + 1 : 1;
            int amount = rewards.get(day - 1).getAsInt();
            int before = u.coins();
            s.addCoins(u, "free", amount, "Daily reward day " + day);
            u.dailyDay = day;
            u.lastDaily = today;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.nextId());
            o.addProperty("created_at", Store.now());
            o.addProperty("updated_at", Store.now());
            o.addProperty("coin_type", "free");
            o.addProperty("previous_coin", before);
            o.addProperty("coin_variation", amount);
            o.addProperty("current_coin", u.coins());
            return o;
        });
        get(P + "/me/book_marks", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : reversed(r.user.bookmarks)) {
                list.add(s.post(id, r.user));
            }
            return paged("posts", list, r);
        });
        delete(P + "/me/book_marks", r -> {
            JsonElement ids = r.json().get("post_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    r.user.bookmarks.remove(id.getAsString());
                }
            }
            return ok();
        });
        get(P + "/me/inventory/{character_id}", true, r -> {
            // The app names the tab ("Sticker", "Background", ...); the asset types are "sticker_asset", ...
            String type = r.q("inventory_type") == null ? null : r.q("inventory_type").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (String id : r.user.ownedItems) {
                JsonObject item = s.items.get(id);
                if (!item.get("character_id").getAsString().equals(r.p("character_id"))) {
                    continue;
                }
                JsonObject dto = s.inventoryItem(id);
                String assetType = dto.get("asset_type").getAsString();
                if (type == null || assetType.startsWith(type) || item.get("item_type").getAsString().startsWith(type)) {
                    out.add(dto);
                }
            }
            return out;
        });
        get(P + "/me/invite_code", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", r.user.inviteCode);
            o.addProperty("coin_count", s.seed.get("invite_coin").getAsInt());
            // The app shows invite_message as the rules and shares invite_rule.
            o.addProperty("invite_message", "You and your friend each get " + s.seed.get("invite_coin").getAsInt()
                    + " gems when they sign up with your code.");
            o.addProperty("invite_rule", "Join me on Loki with my code " + r.user.inviteCode + "!");
            return o;
        });
        get(P + "/me/notifications", true, r -> paged("notifications", r.user.notifications, r));
        post(P + "/me/notifications/seen", true, r -> {
            for (JsonObject n : r.user.notifications) {
                n.addProperty("read", true);
            }
            r.user.unreadNotification = false;
            return ok();
        });
        post(P + "/push_tokens", true, r -> {
            r.user.pushToken = r.json().get("token").getAsString();
            return ok();
        });
    }

    private JsonObject notificationSettings(User u) {
        JsonObject o = u.notificationSettings.deepCopy();
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", Store.now());
        return o;
    }

    private JsonObject dailyInfo(User u) {
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        JsonArray rewards = s.seed.getAsJsonArray("daily_rewards");
        boolean streak = u.lastDaily >= today - 1;
        int done = streak ? u.dailyDay : 0;
        int target = u.lastDaily == today ? done : done % rewards.size() + 1;
        JsonArray list = new JsonArray();
        int max = 0;
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject d = new JsonObject();
            d.addProperty("day", i + 1);
            d.addProperty("title", "Day " + (i + 1));
            d.addProperty("reward_amount", rewards.get(i).getAsInt());
            d.addProperty("reward_type", "coin");
            d.addProperty("received", i + 1 <= done);
            max = Math.max(max, rewards.get(i).getAsInt());
            list.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", Store.now());
        o.addProperty("target_day", target);
        o.addProperty("max_reward", max);
        o.add("daily_rewards", list);
        return o;
    }

    // ---------------------------------------------------------------- characters

    private List<String> visibleCharacters(User u) {
        List<String> out = new ArrayList<>();
        for (String id : s.characters.keySet()) {
            if (u == null || !u.blockedCharacters.contains(id)) {
                out.add(id);
            }
        }
        return out;
    }

    private void characters() {
        get(P + "/characters", true, r -> {
            JsonArray list = new JsonArray();
            for (String id : visibleCharacters(r.user)) {
                list.add(s.character(id, r.user));
            }
            JsonObject o = new JsonObject();
            o.add("characters", list);
            return o;
        });
        get(P + "/characters/simple", false, r -> {
            JsonArray list = new JsonArray();
            for (String id : visibleCharacters(r.user)) {
                list.add(s.simpleCharacter(id));
            }
            return list;
        });
        get(P + "/characters/suggest", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : visibleCharacters(r.user)) {
                if (!r.user.follows.contains(id)) {
                    list.add(s.character(id, r.user));
                }
            }
            list.sort((a, b) -> b.get("follows_count").getAsInt() - a.get("follows_count").getAsInt());
            return paged("characters", list, r);
        });
        get(P + "/characters/{id}", true, r -> character(r, r.p("id")));
        get(P + "/characters/{id}/default_style", false, r -> {
            character(r, r.p("id"));
            JsonObject o = new JsonObject();
            o.addProperty("character_id", r.p("id"));
            o.add("live2d_asset", s.live2d(r.p("id")));
            o.add("background_asset", s.nestedAsset(s.characters.get(r.p("id")).get("background_image").getAsString()));
            return o;
        });
        get(P + "/characters/{id}/posts", true, r -> {
            character(r, r.p("id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : reversed(new ArrayList<>(s.posts.values()))) {
                String id = p.get("id").getAsString();
                if (p.get("character_id").getAsString().equals(r.p("id")) && !r.user.blockedPosts.contains(id)) {
                    list.add(s.post(id, r.user));
                }
            }
            return paged("posts", list, r);
        });
        get(P + "/characters/{id}/alarm_tts_list", true, r -> {
            character(r, r.p("id"));
            JsonArray out = new JsonArray();
            for (JsonObject t : s.tts.values()) {
                if (t.get("character_id").getAsString().equals(r.p("id"))) {
                    out.add(ttsProduct(t, r.user));
                }
            }
            return out;
        });
        post(P + "/characters/{id}/alarm_tts", true, r -> {
            character(r, r.p("id"));
            List<JsonObject> owned = new ArrayList<>();
            for (JsonObject t : s.tts.values()) {
                if (t.get("character_id").getAsString().equals(r.p("id")) && owns(r.user, t)) {
                    owned.add(t);
                }
            }
            if (owned.isEmpty()) {
                throw alert("No alarm voice", "Get a voice clip of this character first.");
            }
            JsonObject t = owned.get(random.nextInt(owned.size()));
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsString());
            o.addProperty("created_at", Store.now());
            o.addProperty("updated_at", Store.now());
            o.add("emotion", t.get("emotion"));
            o.add("tts_audio", s.asset(t.get("asset").getAsString()));
            return o;
        });
        post(P + "/alarms/{id}/purchase", true, r -> {
            JsonObject t = s.tts.get(r.p("id"));
            if (t == null) {
                throw notFound("Alarm voice " + r.p("id"));
            }
            if (!owns(r.user, t)) {
                spend(r.user, t.get("coin").getAsInt(), "Alarm voice " + t.get("title").getAsString());
                r.user.ownedTts.add(r.p("id"));
            }
            return ok();
        });
        post(P + "/characters/{id}/follows", true, r -> {
            character(r, r.p("id"));
            r.user.follows.add(r.p("id"));
            return ok();
        });
        delete(P + "/characters/{id}/follows", r -> {
            r.user.follows.remove(r.p("id"));
            return ok();
        });
        post(P + "/follows", true, r -> {
            JsonElement ids = r.json().has("character_ids") ? r.json().get("character_ids") : r.json().get("ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    if (s.characters.containsKey(id.getAsString())) {
                        r.user.follows.add(id.getAsString());
                    }
                }
            }
            return ok();
        });
        post(P + "/characters/{id}/blocks", true, r -> {
            character(r, r.p("id"));
            r.user.blockedCharacters.add(r.p("id"));
            r.user.follows.remove(r.p("id"));
            return ok();
        });
        delete(P + "/characters/{id}/blocks", r -> {
            r.user.blockedCharacters.remove(r.p("id"));
            return ok();
        });
        post(P + "/reports", true, r -> {
            String type = r.field("issuable_type");
            String id = r.field("issuable_id");
            if ("Post".equals(type) && id != null && s.posts.containsKey(id)) {
                r.user.blockedPosts.add(id);
            }
            return ok();
        });
        get(P + "/sign_up_tutorials/characters", false, r -> {
            JsonArray out = new JsonArray();
            for (String id : s.characters.keySet()) {
                JsonObject c = s.characters.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("created_at", c.get("created_at"));
                o.add("updated_at", c.get("created_at"));
                o.add("character", s.character(id, r.user));
                JsonArray tags = new JsonArray();
                for (JsonElement l : c.getAsJsonArray("likes")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("tag", "#" + l.getAsString());
                    t.add("text_color", c.get("text_color"));
                    t.add("background_color", c.get("personal_color"));
                    tags.add(t);
                }
                o.add("tags", tags);
                o.add("background_color", c.get("personal_color"));
                JsonArray messages = new JsonArray();
                for (JsonElement line : List.of(c.getAsJsonArray("openers").get(3), c.get("introduction"))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("message", line.getAsString().replace("{nickname}", "there"));
                    m.addProperty("message_type", "text");
                    m.addProperty("emotion", "happy");
                    m.add("tts_audio", JsonNull.INSTANCE);
                    messages.add(m);
                }
                // One line for each step of the sign-up tutorial, as the app reads them by type.
                for (Map.Entry<String, JsonElement> line : s.seed.getAsJsonObject("sign_up_tutorial_lines").entrySet()) {
                    JsonObject m = new JsonObject();
                    m.addProperty("message", line.getValue().getAsString().replace("{name}", c.get("name").getAsString()));
                    m.addProperty("message_type", line.getKey());
                    m.addProperty("emotion", "happy");
                    m.add("tts_audio", JsonNull.INSTANCE);
                    messages.add(m);
                }
                o.add("messages", messages);
                o.add("character_default_style", s.live2d(id));
                out.add(o);
            }
            return out;
        });
        get(P + "/character_samples", false, r -> {
            JsonArray out = new JsonArray();
            for (String id : s.characters.keySet()) {
                JsonObject c = s.characters.get(id);
                JsonObject full = s.character(id, r.user);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("created_at", c.get("created_at"));
                o.add("updated_at", c.get("created_at"));
                o.addProperty("character_id", id);
                o.add("name", c.get("name"));
                o.add("follows_count", full.get("follows_count"));
                o.add("likes_count", full.get("likes_count"));
                o.add("posts_count", full.get("posts_count"));
                o.add("character_interaction_with_me", full.get("character_interaction_with_me"));
                JsonArray tags = new JsonArray();
                for (JsonElement l : c.getAsJsonArray("likes")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("tag", "#" + l.getAsString());
                    t.add("text_color", c.get("text_color"));
                    tags.add(t);
                }
                o.add("tags", tags);
                o.add("background_color", c.get("personal_color"));
                o.addProperty("background_image", s.assetUrl(c.get("background_image").getAsString()));
                o.add("grade_images", s.rapportGrades());
                out.add(o);
            }
            return out;
        });
        get(P + "/live2d_assets/{id}/live2d_asset_emotion_texts", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.characters.values()) {
                if (!c.get("live2d").getAsString().equals(r.p("id"))) {
                    continue;
                }
                for (JsonElement e : c.getAsJsonArray("emotions")) {
                    JsonObject o = new JsonObject();
                    o.add("emotion", e);
                    JsonArray audios = new JsonArray();
                    for (JsonObject t : s.tts.values()) {
                        if (t.get("character_id").equals(c.get("id")) && t.get("emotion").equals(e)) {
                            audios.add(s.asset(t.get("asset").getAsString()));
                        }
                    }
                    o.add("audios", audios);
                    out.add(o);
                }
            }
            if (out.isEmpty()) {
                throw notFound("Live2D asset " + r.p("id"));
            }
            return out;
        });
        // Styles and stickers (InventoryApi, UserCharacterStyleApi): style id = character id.
        get(P + "/me/character_styles", true, r -> {
            JsonArray out = new JsonArray();
            for (String id : visibleCharacters(r.user)) {
                out.add(s.style(r.user, id));
            }
            return out;
        });
        get(P + "/characters/{id}/selected_style", true, r -> {
            character(r, r.p("id"));
            return s.style(r.user, r.p("id"));
        });
        put(P + "/user_character_styles/{id}", r -> {
            String characterId = r.p("id");
            character(r, characterId);
            s.style(r.user, characterId);
            JsonObject st = r.user.styles.get(characterId);
            String bg = r.field("background_asset");
            if (bg != null && !bg.isEmpty()) {
                st.addProperty("background", bg);
            }
            String il = r.field("illustration_asset");
            st.addProperty("illustration", il == null || il.isEmpty() ? null : il);
            if (r.json().has("is_favorite")) {
                boolean fav = r.json().get("is_favorite").getAsBoolean();
                st.addProperty("is_favorite", fav);
                if (fav) {
                    r.user.favoriteCharacterId = characterId;
                }
            }
            JsonElement stickers = r.json().get("stickers");
            if (stickers != null && stickers.isJsonArray()) {
                int max = s.seed.getAsJsonObject("enums").get("max_sticker_num_per_character").getAsInt();
                if (stickers.getAsJsonArray().size() > max) {
                    throw alert("Too many stickers", "A character can wear at most " + max + " stickers.");
                }
                st.add("stickers", stickers.deepCopy());
            }
            r.user.updatedAt = Store.now();
            return s.style(r.user, characterId);
        });
        get(P + "/user_character_styles/{id}/user_character_style_stickers", true, r -> {
            JsonArray out = new JsonArray();
            JsonObject st = r.user.styles.get(r.p("id"));
            if (st == null) {
                return out;
            }
            for (JsonElement e : st.getAsJsonArray("stickers")) {
                JsonObject placed = e.getAsJsonObject();
                String itemId = Store.str(placed, "id", "");
                if (!s.items.containsKey(itemId)) {
                    continue;
                }
                JsonObject item = s.items.get(itemId);
                JsonObject sticker = new JsonObject();
                sticker.addProperty("id", itemId);
                sticker.addProperty("created_at", 1733000000L);
                sticker.addProperty("updated_at", 1733000000L);
                sticker.addProperty("width_scale", 0.3);
                sticker.addProperty("sticker_type", item.get("item_type").getAsString().equals("sticker_back")
                        ? "sticker_back" : "sticker_front");
                sticker.add("asset", s.asset(item.get("card").getAsString()));
                JsonObject o = new JsonObject();
                o.addProperty("id", r.p("id") + "-" + itemId);
                o.addProperty("created_at", r.user.updatedAt);
                o.addProperty("updated_at", r.user.updatedAt);
                o.add("x_offset", placed.get("x_offset"));
                o.add("y_offset", placed.get("y_offset"));
                o.add("rotation", placed.get("rotation"));
                o.add("scale", placed.get("scale"));
                o.add("sticker", sticker);
                out.add(o);
            }
            return out;
        });
    }

    private boolean owns(User u, JsonObject tts) {
        return tts.get("coin").getAsInt() == 0 || u.ownedTts.contains(tts.get("id").getAsString());
    }

    private JsonObject ttsProduct(JsonObject t, User u) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("file_name", s.assetUrl(t.get("asset").getAsString()));
        o.add("title", t.get("title"));
        o.add("emotion", t.get("emotion"));
        o.add("coin", t.get("coin"));
        o.addProperty("is_owned", owns(u, t));
        return o;
    }

    // ---------------------------------------------------------------- posts, comments, feed

    private JsonObject postOr404(Req r, String id) {
        if (id == null || !s.posts.containsKey(id)) {
            throw notFound("Post " + id);
        }
        return s.post(id, r.user);
    }

    private void posts() {
        get(P + "/feeds", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(s.posts.values());
            all.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            // Followed characters first, then the rest; unseen before seen.
            all.sort((a, b) -> rank(r.user, a) - rank(r.user, b));
            for (JsonObject p : all) {
                String id = p.get("id").getAsString();
                if (r.user.blockedPosts.contains(id) || r.user.blockedCharacters.contains(p.get("character_id").getAsString())) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("post", s.post(id, r.user));
                item.add("promotion", JsonNull.INSTANCE);
                list.add(item);
            }
            return paged("feed", list, r);
        });
        get(P + "/posts/{id}", true, r -> postOr404(r, r.p("id")));
        put(P + "/posts/{id}/share", r -> {
            postOr404(r, r.p("id"));
            s.postShares.merge(r.p("id"), 1, Integer::sum);
            return ok();
        });
        post(P + "/posts/{id}/post_likes", true, r -> {
            postOr404(r, r.p("id"));
            r.user.likedPosts.add(r.p("id"));
            return ok();
        });
        delete(P + "/posts/{id}/post_likes", r -> {
            r.user.likedPosts.remove(r.p("id"));
            return ok();
        });
        post(P + "/posts/{id}/book_marks", true, r -> {
            postOr404(r, r.p("id"));
            if (!r.user.bookmarks.contains(r.p("id"))) {
                r.user.bookmarks.add(r.p("id"));
            }
            return ok();
        });
        post(P + "/posts/{id}/post_blocks", true, r -> {
            postOr404(r, r.p("id"));
            r.user.blockedPosts.add(r.p("id"));
            return ok();
        });
        post(P + "/posts/post_seens", true, r -> {
            JsonElement ids = r.json().get("post_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    r.user.seenPosts.add(id.getAsString());
                }
            }
            return ok();
        });
        post(P + "/posts/{id}/chat", true, r -> {
            JsonObject p = postOr404(r, r.p("id"));
            String characterId = p.getAsJsonObject("character").get("id").getAsString();
            Room room = openRoom(r.user, characterId);
            if (!room.sharedPosts.contains(r.p("id"))) {
                room.sharedPosts.add(r.p("id"));
            }
            User u = r.user;
            JsonObject c = s.characters.get(characterId);
            JsonObject chat = s.chat(room, false, characterId, c.get("name").getAsString(),
                    "You saw my post \"" + s.posts.get(r.p("id")).get("title").getAsString() + "\"? "
                            + s.posts.get(r.p("id")).get("content").getAsString(), "happy", "post_caption", "post");
            JsonObject media = new JsonObject();
            media.addProperty("id", r.p("id"));
            media.add("created_at", p.get("created_at"));
            media.add("updated_at", p.get("updated_at"));
            media.add("model_type", p.get("model_type"));
            media.add("media", p.get("media"));
            chat.add("post", media);
            room.unread++;
            JsonObject msg = action("character_chat_create");
            msg.add("chat", chat);
            // No energy change comes with it: the app reads a JSON null "electric" as none.
            msg.add("electric", JsonNull.INSTANCE);
            server.later(300, () -> server.push(u.id, msg));
            return s.chatRoom(room, u);
        });
        get(P + "/posts/{id}/post_comments", true, r -> {
            postOr404(r, r.p("id"));
            List<JsonObject> list = new ArrayList<>();
            for (Comment c : reversed(new ArrayList<>(s.comments.values()))) {
                if (c.postId.equals(r.p("id")) && c.parentId == null) {
                    list.add(s.comment(c, r.user));
                }
            }
            return paged("post_comments", list, r);
        });
        post(P + "/posts/{id}/post_comments", true, r -> {
            postOr404(r, r.p("id"));
            String text = r.field("text", "comment", "content", "message");
            if (text == null || text.isBlank()) {
                throw new Fail(400, null, null, "text is missing");
            }
            Comment c = new Comment();
            c.id = s.nextId();
            c.postId = r.p("id");
            c.userId = r.user.id;
            c.text = text.trim();
            c.parentId = r.field("parent_id", "post_comment_id");
            if (c.parentId != null && !s.comments.containsKey(c.parentId)) {
                throw notFound("Comment " + c.parentId);
            }
            c.mentionUserId = r.field("mention_id", "mention_user_id");
            c.createdAt = Store.now();
            s.comments.put(c.id, c);
            if (c.parentId != null) {
                User parentAuthor = s.users.get(s.comments.get(c.parentId).userId);
                if (parentAuthor != null && parentAuthor != r.user) {
                    notifyUser(parentAuthor, "New reply", r.user.nickname + ": " + c.text, "new_reply",
                            "sg-loki://home?destination=feed");
                }
            }
            return s.comment(c, r.user);
        });
        post(P + "/post_comments/{id}/post_comment_likes", true, r -> {
            Comment c = s.comments.get(r.p("id"));
            if (c == null) {
                throw notFound("Comment " + r.p("id"));
            }
            if (c.likers.add(r.user.id) && !c.userId.equals(r.user.id)) {
                notifyUser(s.users.get(c.userId), "Someone liked your comment", r.user.nickname + " liked \"" + c.text + "\"",
                        "new_post_comment_like", "sg-loki://home?destination=feed");
            }
            return ok();
        });
        delete(P + "/post_comments/{id}/post_comment_likes", r -> {
            Comment c = s.comments.get(r.p("id"));
            if (c == null) {
                throw notFound("Comment " + r.p("id"));
            }
            c.likers.remove(r.user.id);
            return ok();
        });
        delete(P + "/post_comments/{id}", r -> {
            Comment c = s.comments.get(r.p("id"));
            if (c == null || !c.userId.equals(r.user.id)) {
                throw notFound("Comment " + r.p("id"));
            }
            s.comments.values().removeIf(x -> x == c || c.id.equals(x.parentId));
            return ok();
        });
    }

    private int rank(User u, JsonObject p) {
        int r = u.follows.contains(p.get("character_id").getAsString()) ? 0 : 2;
        return r + (u.seenPosts.contains(p.get("id").getAsString()) ? 1 : 0);
    }

    // ---------------------------------------------------------------- chat rooms and chats

    private Room openRoom(User u, String characterId) {
        Room room = s.roomFor(u, characterId);
        if (room != null) {
            return room;
        }
        JsonObject c = s.characters.get(characterId);
        room = new Room();
        room.id = s.nextId();
        room.userId = u.id;
        room.characterId = characterId;
        room.createdAt = Store.now();
        room.updatedAt = room.createdAt;
        s.rooms.put(room.id, room);
        u.rapport.putIfAbsent(characterId, 0);
        String welcome = c.getAsJsonArray("openers").get(0).getAsString().replace("{nickname}", u.nickname)
                + " " + c.get("introduction").getAsString();
        s.chat(room, false, characterId, c.get("name").getAsString(), welcome, "happy", "welcome", "text");
        room.unread = 1;
        return room;
    }

    private void chats() {
        post(P + "/chat_rooms", true, r -> {
            String characterId = r.field("character_id");
            character(r, characterId);
            return s.chatRoom(openRoom(r.user, characterId), r.user);
        });
        post(P + "/chat_rooms/create_with_content", true, r -> {
            String characterId = r.field("character_id");
            String postId = r.field("post_id");
            if (characterId == null && postId != null && s.posts.containsKey(postId)) {
                characterId = s.posts.get(postId).get("character_id").getAsString();
            }
            character(r, characterId);
            Room room = openRoom(r.user, characterId);
            String content = r.field("content", "message");
            if (content != null && !content.isBlank()) {
                userChat(r.user, room, content.trim());
            }
            return s.chatRoom(room, r.user);
        });
        get(P + "/chat_rooms", true, r -> {
            List<Room> mine = new ArrayList<>();
            for (Room room : s.rooms.values()) {
                if (room.userId.equals(r.user.id) && !r.user.blockedCharacters.contains(room.characterId)) {
                    mine.add(room);
                }
            }
            mine.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
            JsonArray list = new JsonArray();
            for (Room room : mine) {
                list.add(s.chatRoom(room, r.user));
            }
            JsonObject o = new JsonObject();
            o.add("chat_rooms", list);
            return o;
        });
        get(P + "/chat_rooms/{id}", true, r -> s.chatRoom(room(r, r.p("id")), r.user));
        delete(P + "/chat_rooms/{id}", r -> {
            s.rooms.remove(room(r, r.p("id")).id);
            return ok();
        });
        get(P + "/chat_rooms/{id}/chats", true, r -> {
            Room room = room(r, r.p("id"));
            long before = r.q("last_chat_id") == null ? Long.MAX_VALUE : Long.parseLong(r.q("last_chat_id"));
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject c : reversed(room.chats)) {
                if (c.get("id").getAsLong() < before && older.size() < 30) {
                    older.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.add("chats", array(older));
            return o;
        });
        get(P + "/chat_rooms/{id}/violated_chats", true, r -> {
            Room room = room(r, r.p("id"));
            long after = r.q("last_seen_violated_chat_id") == null ? 0 : Long.parseLong(r.q("last_seen_violated_chat_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : room.chats) {
                if (room.violated.contains(c.get("id").getAsString()) && c.get("id").getAsLong() > after) {
                    list.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.add("chats", array(list));
            return o;
        });
        get(P + "/chat_rooms/{id}/episodes", true, r -> {
            Room room = room(r, r.p("id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : s.episodes.values()) {
                if (e.get("character_id").getAsString().equals(room.characterId) && s.episodeUnlocked(r.user, e)) {
                    list.add(s.episode(e.get("id").getAsString(), r.user));
                }
            }
            return paged("episodes", list, r);
        });
        get(P + "/chat_rooms/{id}/posts", true, r -> {
            Room room = room(r, r.p("id"));
            List<JsonObject> list = new ArrayList<>();
            for (String id : reversed(room.sharedPosts)) {
                list.add(s.post(id, r.user));
            }
            return paged("posts", list, r);
        });
        get(P + "/chat_rooms/{id}/next_preset", true, r -> presets(room(r, r.p("id"))));
        get(P + "/chat_rooms/{id}/persona", true, r -> persona(room(r, r.p("id")), r.user));
        put(P + "/chat_rooms/{id}/persona", r -> {
            Room room = room(r, r.p("id"));
            JsonObject p = r.json();
            if (!p.has("nickname") || p.get("nickname").getAsString().isBlank()) {
                throw new Fail(400, null, null, "nickname is missing");
            }
            JsonObject merged = persona(room, r.user).deepCopy();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                merged.add(e.getKey(), e.getValue());
            }
            room.persona = merged;
            return persona(room, r.user);
        });
        get(P + "/chat_rooms/{id}/red_badge", true, r -> {
            Room room = room(r, r.p("id"));
            boolean unseen = false;
            for (JsonObject e : s.episodes.values()) {
                unseen |= e.get("character_id").getAsString().equals(room.characterId) && s.episodeUnlocked(r.user, e)
                        && !r.user.seenEpisodes.contains(e.get("id").getAsString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("has_unread_episodes", unseen);
            return o;
        });
        post(P + "/chat_rooms/{id}/chats", true, r -> {
            Room room = room(r, r.p("id"));
            String text = r.field("message");
            if (text == null || text.isBlank()) {
                throw new Fail(400, null, null, "message is missing");
            }
            return userChat(r.user, room, text.trim());
        });
        post(P + "/chat_rooms/{id}/user_preset", true, r -> {
            Room room = room(r, r.p("id"));
            String presetId = r.field("user_preset_id");
            for (JsonElement e : presets(room)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(presetId)) {
                    return userChat(r.user, room, e.getAsJsonObject().get("message").getAsString());
                }
            }
            throw notFound("Preset " + presetId);
        });
        post(P + "/chat_rooms/{id}/seen", true, r -> {
            Room room = room(r, r.p("id"));
            room.unread = 0;
            return s.chatRoom(room, r.user);
        });
        post(P + "/chat_rooms/{id}/reset_history", true, r -> {
            Room room = room(r, r.p("id"));
            room.chats.clear();
            room.violated.clear();
            room.unread = 0;
            JsonElement reset = r.json().get("rapport_reset");
            if (reset != null && reset.getAsBoolean()) {
                r.user.rapport.put(room.characterId, 0);
            }
            return ok();
        });
        post(P + "/chat_rooms/{room}/chats/{id}/evaluate", true, r -> {
            JsonObject chat = chatIn(room(r, r.p("room")), r.p("id"));
            JsonObject eval = new JsonObject();
            eval.add("score", r.json().get("score"));
            eval.add("evaluate_description", r.json().get("evaluate_description"));
            eval.add("labels", r.json().get("labels"));
            chat.add("evaluation", eval);
            return ok();
        });
        post(P + "/chat_rooms/{room}/chats/{id}/audio", true, r -> {
            Room room = room(r, r.p("room"));
            JsonObject chat = chatIn(room, r.p("id"));
            String text = chat.get("message").getAsString();
            JsonObject audio = new JsonObject();
            audio.addProperty("medium_url", s.base + "/files/tts/chat-" + r.p("id") + ".wav");
            audio.addProperty("content_type", "audio");
            audio.addProperty("preview_url", s.base + "/files/tts/chat-" + r.p("id") + ".wav");
            audio.addProperty("filename", "chat-" + r.p("id") + ".wav");
            audio.addProperty("byte_size", Media.wav(text).length);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.p("id"));
            o.add("created_at", chat.get("created_at"));
            o.add("updated_at", chat.get("updated_at"));
            o.addProperty("chat_room_id", room.id);
            o.add("tts_audio", audio);
            return o;
        });
        post(P + "/chat_rooms/{room}/chats/{id}/regenerate", true, r -> {
            Room room = room(r, r.p("room"));
            JsonObject chat = chatIn(room, r.p("id"));
            if (!"Character".equals(chat.get("speaker_type").getAsString())) {
                throw new Fail(400, null, null, "Only a character's reply can be regenerated");
            }
            String prompt = "";
            for (JsonObject c : room.chats) {
                if (c == chat) {
                    break;
                }
                if ("User".equals(c.get("speaker_type").getAsString())) {
                    prompt = c.get("message").getAsString();
                }
            }
            JsonObject character = s.characters.get(room.characterId);
            int n = chat.has("regenerations") ? chat.get("regenerations").getAsInt() + 1 : 1;
            Chatter.Reply reply = Chatter.reply(character, nickname(room, r.user), prompt + " ".repeat(n),
                    s.seed.getAsJsonObject("emotion_words"));
            String text = reply.text();
            if (text.equals(chat.get("message").getAsString())) {
                JsonArray closers = character.getAsJsonArray("closers");
                text = text + " " + closers.get(n % closers.size()).getAsString();
            }
            chat.addProperty("regenerations", n);
            chat.addProperty("message", text);
            chat.addProperty("emotion", reply.emotion());
            chat.addProperty("updated_at", System.currentTimeMillis() / 1000.0);
            User u = r.user;
            server.later(200, () -> typing(u, room, chat, null));
            return ok();
        });
        post(P + "/chat_rooms/{room}/chats/{id}/play_scenario", true, r -> {
            Room room = room(r, r.p("room"));
            JsonObject trigger = chatIn(room, r.p("id"));
            room.mode = "scenario";
            User u = r.user;
            JsonObject c = s.characters.get(room.characterId);
            String like = c.getAsJsonArray("likes").get(room.chats.size() % c.getAsJsonArray("likes").size()).getAsString();
            JsonObject chat = s.chat(room, false, room.characterId, c.get("name").getAsString(),
                    "(" + c.get("name").getAsString() + " leads you somewhere full of " + like + ".) "
                            + trigger.get("message").getAsString(), "happy", "scenario", "text");
            server.later(100, () -> {
                JsonObject mode = action("chat_room_mode_change");
                mode.addProperty("chat_room", room.id);
                mode.addProperty("mode", "scenario");
                server.push(u.id, mode);
                typing(u, room, chat, null);
            });
            return ok();
        });
    }

    private JsonObject chatIn(Room room, String chatId) {
        for (JsonObject c : room.chats) {
            if (c.get("id").getAsString().equals(chatId)) {
                return c;
            }
        }
        throw notFound("Chat " + chatId);
    }

    private String nickname(Room room, User u) {
        return room.persona != null ? Store.str(room.persona, "nickname", u.nickname) : u.nickname;
    }

    private JsonArray presets(Room room) {
        JsonObject c = s.characters.get(room.characterId);
        JsonArray lines = c.getAsJsonArray("presets");
        JsonArray out = new JsonArray();
        int start = room.chats.size() % lines.size();
        for (int i = 0; i < lines.size(); i++) {
            int k = (start + i) % lines.size();
            JsonObject p = new JsonObject();
            p.addProperty("id", room.characterId + "0" + k);
            p.add("created_at", c.get("created_at"));
            p.add("updated_at", c.get("created_at"));
            p.add("message", lines.get(k));
            out.add(p);
        }
        return out;
    }

    private JsonObject persona(Room room, User u) {
        if (room.persona != null) {
            return room.persona;
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickname", u.nickname);
        o.add("age", JsonNull.INSTANCE);
        o.addProperty("pronoun", u.gender);
        o.add("role", JsonNull.INSTANCE);
        o.add("interest", JsonNull.INSTANCE);
        return o;
    }

    /**
     * Stores the user's chat and answers it now; the reply follows through the socket: the user's
     * chat, typing start, the character's reply with the energy change, typing end, then rapport
     * (and an episode pop-up when the new rapport unlocks one), or a violation notice.
     */
    private JsonObject userChat(User u, Room room, String text) {
        JsonObject character = s.characters.get(room.characterId);
        for (JsonElement banned : s.seed.getAsJsonArray("banned_words")) {
            if (Chatter.words(text).contains(banned.getAsString())) {
                JsonObject chat = s.chat(room, true, u.id, nickname(room, u), text, "idle", "normal", "text");
                chat.addProperty("status", "failed");
                room.violated.add(chat.get("id").getAsString());
                server.later(200, () -> {
                    JsonObject msg = action("user_chat_violated");
                    msg.add("chat", chat);
                    server.push(u.id, msg);
                });
                return chat;
            }
        }
        if (s.electric(u, room.characterId) <= 0) {
            throw alert("Out of energy", character.get("name").getAsString() + " is out of energy. Charge it to keep chatting.");
        }
        JsonObject userChat = s.chat(room, true, u.id, nickname(room, u), text, "idle", "normal", "text");
        Chatter.Reply reply = Chatter.reply(character, nickname(room, u), text, s.seed.getAsJsonObject("emotion_words"));
        server.later(150, () -> {
            JsonObject echo = action("user_text_chat");
            echo.add("chat", userChat);
            server.push(u.id, echo);
            JsonObject start = action("character_chat_generate_start");
            start.addProperty("chat_room_id", room.id);
            server.push(u.id, start);
        });
        server.later(400 + Math.min(2000, reply.text().length() * 15L), () -> {
            if (!s.rooms.containsKey(room.id)) {
                return;
            }
            // Asked for a picture, the character sends one with its reply.
            JsonElement picture = Chatter.asksForPicture(text) ? s.imageChat(room.characterId) : JsonNull.INSTANCE;
            JsonObject chat = s.chat(room, false, room.characterId, character.get("name").getAsString(), reply.text(),
                    reply.emotion(), "normal", picture.isJsonNull() ? "text" : "image_chat");
            chat.add("image_chat", picture);
            room.unread++;
            JsonObject electric = s.changeElectric(u, room.characterId, -1, "chat", room.id);
            typing(u, room, chat, electric);
            if (room.unread == 1) {
                server.push(u.id, badge("chat"));
            }
            autoPlayLimit(u);
            int before = u.rapport.getOrDefault(room.characterId, 0);
            int after = before + reply.rapportGain();
            u.rapport.put(room.characterId, after);
            if (character.get("rapport_enabled").getAsBoolean()) {
                JsonObject rapport = action("rapport_score_change");
                rapport.addProperty("character_id", room.characterId);
                rapport.add("rapport", s.rapport(before, after));
                server.push(u.id, rapport);
            }
            for (JsonObject e : s.episodes.values()) {
                int need = e.get("required_score").getAsInt();
                if (e.get("character_id").getAsString().equals(room.characterId) && before < need && after >= need) {
                    JsonObject popUp = new JsonObject();
                    popUp.addProperty("title", "New episode!");
                    popUp.addProperty("message", character.get("name").getAsString() + " has a new story for you.");
                    popUp.addProperty("thumbnail", s.assetUrl("9055"));
                    popUp.addProperty("episode_id", e.get("id").getAsString());
                    popUp.addProperty("episode_title", e.get("title").getAsString());
                    popUp.addProperty("episode_number", e.get("stage").getAsInt());
                    popUp.addProperty("episode_description", e.get("description").getAsString());
                    JsonObject msg = action("chat_room_episode");
                    msg.addProperty("chat_room_id", room.id);
                    msg.add("episode_pop_up", popUp);
                    server.push(u.id, msg);
                }
            }
            if (electric.get("current_electric").getAsInt() == 0) {
                room.mode = "discharge";
                JsonObject mode = action("chat_room_mode_change");
                mode.addProperty("chat_room", room.id);
                mode.addProperty("mode", "discharge");
                server.push(u.id, mode);
            }
            JsonObject next = action("next_preset");
            next.addProperty("chat_room", room.id);
            server.push(u.id, next);
        });
        return userChat;
    }

    /**
     * Voice auto-play is a member perk after a trial: once a non-member has had the trial number
     * of character replies, auto-play is switched off and the app is told why.
     */
    private void autoPlayLimit(User u) {
        if (!u.ttsAutoPlay || u.membershipUntil > Store.now()) {
            return;
        }
        int replies = 0;
        for (Room room : s.rooms.values()) {
            if (room.userId.equals(u.id)) {
                for (JsonObject c : room.chats) {
                    replies += "Character".equals(c.get("speaker_type").getAsString()) ? 1 : 0;
                }
            }
        }
        if (replies < s.seed.get("tts_auto_play_trial").getAsInt()) {
            return;
        }
        u.ttsAutoPlay = false;
        JsonObject msg = action("tts_auto_play_closed");
        msg.add("image", s.asset("9054"));
        msg.addProperty("title", "Voice auto-play has ended");
        msg.addProperty("body", "Your free trial of voice auto-play is over after " + replies + " replies. Members keep it on.");
        msg.addProperty("scheme", "sg-loki://membership");
        msg.addProperty("button_text", "See membership");
        server.push(u.id, msg);
    }

    /** character_chat_create (with energy when it changed) wrapped in typing end. */
    private void typing(User u, Room room, JsonObject chat, JsonObject electric) {
        JsonObject create = action("character_chat_create");
        create.add("chat", chat);
        create.add("electric", electric == null ? JsonNull.INSTANCE : electric);
        server.push(u.id, create);
        JsonObject end = action("character_chat_generate_end");
        end.addProperty("chat_room_id", room.id);
        server.push(u.id, end);
    }

    // ---------------------------------------------------------------- episodes

    private void episodes() {
        get(P + "/me/episodes", true, r -> {
            List<String> filter = r.url.queryParameterValues("character_ids");
            if (filter.isEmpty()) {
                filter = r.url.queryParameterValues("character_ids[]");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : s.episodes.values()) {
                String c = e.get("character_id").getAsString();
                if (s.episodeUnlocked(r.user, e) && (filter.isEmpty() || filter.contains(c))) {
                    list.add(s.episode(e.get("id").getAsString(), r.user));
                }
            }
            return paged("episodes", list, r);
        });
        get(P + "/me/episodes/characters", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : s.characters.keySet()) {
                for (JsonObject e : s.episodes.values()) {
                    if (e.get("character_id").getAsString().equals(id) && s.episodeUnlocked(r.user, e)) {
                        list.add(s.character(id, r.user));
                        break;
                    }
                }
            }
            return paged("characters", list, r);
        });
        get("/api/studio/episodes/{id}", false, r -> {
            if (!s.episodes.containsKey(r.p("id"))) {
                throw notFound("Episode " + r.p("id"));
            }
            JsonObject o = new JsonObject();
            o.add("episode", s.episode(r.p("id"), r.user));
            return o;
        });
        post(P + "/me/episodes/{id}/seen", true, r -> {
            if (!s.episodes.containsKey(r.p("id"))) {
                throw notFound("Episode " + r.p("id"));
            }
            r.user.seenEpisodes.add(r.p("id"));
            return ok();
        });
        post(P + "/me/episodes/{id}/completed", true, r -> {
            JsonObject e = s.episodes.get(r.p("id"));
            if (e == null) {
                throw notFound("Episode " + r.p("id"));
            }
            r.user.seenEpisodes.add(r.p("id"));
            String c = e.get("character_id").getAsString();
            r.user.rapport.merge(c, 5, Integer::sum);
            return ok();
        });
    }

    // ---------------------------------------------------------------- gacha campaign

    private void gacha() {
        JsonObject camp = s.seed.getAsJsonObject("campaign");
        get(P + "/campaign", true, r -> {
            JsonObject o = new JsonObject();
            o.add("id", camp.get("id"));
            o.addProperty("created_at", 1733000000L);
            o.addProperty("updated_at", 1733000000L);
            o.add("title", camp.get("title"));
            o.addProperty("draw_logo_image_url", s.assetUrl(camp.get("title_image").getAsString()));
            o.add("title_image", s.asset(camp.get("title_image").getAsString()));
            o.add("background_video", s.asset(camp.get("background_video").getAsString()));
            return o;
        });
        get(P + "/campaign/collection", true, r -> {
            JsonObject o = new JsonObject();
            o.add("id", camp.get("id"));
            o.addProperty("created_at", 1733000000L);
            o.addProperty("updated_at", Store.now());
            o.add("title_image", s.asset(camp.get("title_image").getAsString()));
            o.add("background_image", s.asset(camp.get("background_image").getAsString()));
            o.addProperty("collected_item_count", r.user.ownedItems.size());
            o.addProperty("total_item_count", s.items.size());
            return o;
        });
        get(P + "/campaign/draw_option", true, r -> {
            JsonArray out = new JsonArray();
            for (String id : s.drawOptions.keySet()) {
                out.add(drawOption(id, r.user));
            }
            return out;
        });
        get(P + "/campaign/draw_option/{id}", true, r -> {
            if (!s.drawOptions.containsKey(r.p("id"))) {
                throw notFound("Draw option " + r.p("id"));
            }
            return drawOption(r.p("id"), r.user);
        });
        get(P + "/campaign/items", true, r -> {
            JsonArray out = new JsonArray();
            for (String id : s.items.keySet()) {
                out.add(s.gacha(id, r.user, null));
            }
            return out;
        });
        get(P + "/campaign/items/probability", true, r -> {
            int total = 0;
            for (JsonObject i : s.items.values()) {
                total += i.get("weight").getAsInt();
            }
            JsonArray out = new JsonArray();
            for (JsonObject i : s.items.values()) {
                JsonObject o = new JsonObject();
                o.add("id", i.get("id"));
                o.addProperty("created_at", 1733000000L);
                o.addProperty("updated_at", 1733000000L);
                o.add("grade", i.get("grade"));
                o.add("name", i.get("display_name"));
                o.addProperty("percentage", String.format(Locale.ROOT, "%.2f%%", 100.0 * i.get("weight").getAsInt() / total));
                out.add(o);
            }
            return out;
        });
        get(P + "/campaign/items/{id}", true, r -> {
            if (!s.items.containsKey(r.p("id"))) {
                throw notFound("Item " + r.p("id"));
            }
            return s.gacha(r.p("id"), r.user, null);
        });
        get(P + "/campaign/draw_result/{id}", true, r -> {
            JsonObject d = s.draws.get(r.p("id"));
            if (d == null || !d.get("user_id").getAsString().equals(r.user.id)) {
                throw notFound("Draw " + r.p("id"));
            }
            JsonObject o = d.deepCopy();
            o.remove("user_id");
            return o;
        });
        post(P + "/campaign/draw", true, r -> draw(r.user, r.field("draw_option_id", "id", "option_id")));
        post(P + "/campaign/mileage_purchase", true, r -> {
            String id = r.field("campaign_item_id", "item_id", "id");
            JsonObject item = id == null ? null : s.items.get(id);
            if (item == null) {
                throw notFound("Item " + id);
            }
            if (r.user.ownedItems.contains(id)) {
                throw alert("Already owned", "You already have " + item.get("display_name").getAsString() + ".");
            }
            int price = item.get("mileage_price").getAsInt();
            if (r.user.mileage < price) {
                throw alert("Not enough mileage", "This card costs " + price + " mileage; you have " + r.user.mileage + ".");
            }
            r.user.mileage -= price;
            r.user.ownedItems.add(id);
            return s.gacha(id, r.user, "item");
        });
    }

    private JsonObject drawOption(String id, User u) {
        JsonObject d = s.drawOptions.get(id);
        JsonObject o = d.deepCopy();
        o.addProperty("created_at", 1733000000L);
        o.addProperty("updated_at", 1733000000L);
        if ("free".equals(d.get("option_type").getAsString()) && freeUsedToday(u)) {
            o.addProperty("subtitle", "Free again tomorrow");
        }
        return o;
    }

    private boolean freeUsedToday(User u) {
        return u.lastFreeDraw == LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    private JsonObject draw(User u, String optionId) {
        JsonObject option = optionId == null ? null : s.drawOptions.get(optionId);
        if (option == null) {
            throw notFound("Draw option " + optionId);
        }
        if ("free".equals(option.get("option_type").getAsString())) {
            if (freeUsedToday(u)) {
                throw alert("Free draw used", "The free draw is back tomorrow.");
            }
            u.lastFreeDraw = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        } else {
            spend(u, option.get("price").getAsInt(), option.get("title").getAsString());
        }
        int count = option.get("count").getAsInt();
        List<JsonObject> pool = new ArrayList<>(s.items.values());
        int total = 0;
        for (JsonObject i : pool) {
            total += i.get("weight").getAsInt();
        }
        JsonArray results = new JsonArray();
        int best = 0;
        for (int n = 0; n < count; n++) {
            int roll = random.nextInt(total);
            JsonObject pick = pool.get(0);
            for (JsonObject i : pool) {
                roll -= i.get("weight").getAsInt();
                if (roll < 0) {
                    pick = i;
                    break;
                }
            }
            if (count >= 10 && n == count - 1 && best < 4) {
                // The ten-draw guarantees one card of grade 4 or better.
                List<JsonObject> high = new ArrayList<>();
                for (JsonObject i : pool) {
                    if (i.get("grade").getAsInt() >= 4) {
                        high.add(i);
                    }
                }
                pick = high.get(random.nextInt(high.size()));
            }
            String id = pick.get("id").getAsString();
            boolean dup = u.ownedItems.contains(id);
            if (dup) {
                u.mileage += pick.get("mileage_reward").getAsInt();
            }
            JsonObject dto = s.gacha(id, u, dup ? "mileage" : "item");
            dto.addProperty("already_have", dup);
            u.ownedItems.add(id);
            best = Math.max(best, pick.get("grade").getAsInt());
            results.add(dto);
        }
        JsonObject camp = s.seed.getAsJsonObject("campaign");
        JsonObject o = new JsonObject();
        o.addProperty("draw_option_id", optionId);
        String drawId = s.nextId();
        o.addProperty("draw_id", drawId);
        o.addProperty("draw_video_type", best >= 4 ? "special" : "normal");
        o.add("background", s.asset(camp.get("background_image").getAsString()));
        o.add("ten_card", JsonNull.INSTANCE);
        o.add("items", results);
        JsonObject stored = o.deepCopy();
        stored.addProperty("user_id", u.id);
        s.draws.put(drawId, stored);
        return o;
    }

    // ---------------------------------------------------------------- gems, orders, membership, energy, ads

    private void store() {
        get(P + "/products", false, r -> {
            JsonArray out = new JsonArray();
            for (String id : s.products.keySet()) {
                boolean starter = "starter_pack".equals(s.products.get(id).get("sell_type").getAsString());
                if (starter && r.user != null && hasCompletedOrder(r.user, id)) {
                    continue;
                }
                out.add(s.product(id, r.user));
            }
            return out;
        });
        get(P + "/products/{id}", false, r -> {
            if (!s.products.containsKey(r.p("id"))) {
                throw notFound("Product " + r.p("id"));
            }
            return s.product(r.p("id"), r.user);
        });
        post(P + "/orders", true, r -> {
            String type = r.field("target_type");
            String target = r.field("target_id");
            boolean known = "product".equals(type) ? s.products.containsKey(target) || findProductByKey(target) != null
                    : s.subscriptions.containsKey(target) || findSubscriptionByKey(target) != null;
            if (!known) {
                throw notFound(type + " " + target);
            }
            if ("product".equals(type) && !s.products.containsKey(target)) {
                target = findProductByKey(target);
            } else if (!"product".equals(type) && !s.subscriptions.containsKey(target)) {
                target = findSubscriptionByKey(target);
            }
            Order o = new Order();
            o.id = s.nextId();
            o.userId = r.user.id;
            o.targetType = type;
            o.targetId = target;
            o.payKey = "pay-" + o.id;
            o.createdAt = Store.now();
            o.updatedAt = o.createdAt;
            boolean first = true;
            for (Order other : s.orders.values()) {
                first &= !(other.userId.equals(r.user.id) && other.targetType.equals(type) && "completed".equals(other.status));
            }
            o.first = first;
            s.orders.put(o.id, o);
            JsonObject out = new JsonObject();
            out.addProperty("id", o.id);
            out.addProperty("pay_key", o.payKey);
            return out;
        });
        post(P + "/orders/{id}/payments", true, r -> {
            Order o = order(r);
            String key = r.field("pay_key", "purchase_token");
            if (key != null && !key.isBlank()) {
                o.payKey = key;
            }
            complete(r.user, o);
            return ok();
        });
        put(P + "/orders/{id}/cancel", r -> {
            Order o = order(r);
            if (!"completed".equals(o.status)) {
                o.status = "canceled";
                o.updatedAt = Store.now();
            }
            return ok();
        });
        put(P + "/orders/{id}/waiting", r -> {
            Order o = order(r);
            if ("pending".equals(o.status) || "requested".equals(o.status)) {
                o.status = "waiting";
                o.updatedAt = Store.now();
            }
            return ok();
        });
        get(P + "/orders", true, r -> {
            JsonArray out = new JsonArray();
            for (Order o : reversed(new ArrayList<>(s.orders.values()))) {
                if (o.userId.equals(r.user.id)) {
                    out.add(s.order(o));
                }
            }
            return out;
        });
        get(P + "/orders/{id}", true, r -> s.order(order(r)));
        post(P + "/orders/restore", true, r -> {
            String key = r.field("pay_key");
            for (Order o : s.orders.values()) {
                if (o.userId.equals(r.user.id) && o.payKey.equals(key)
                        && ("waiting".equals(o.status) || "pending".equals(o.status) || "requested".equals(o.status))) {
                    complete(r.user, o);
                }
            }
            return ok();
        });
        get(P + "/memberships", false, r -> {
            JsonArray benefits = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("membership_benefits")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("created_at", 1733000000L);
                b.addProperty("updated_at", 1733000000L);
                b.addProperty("image", s.assetUrl(b.get("image").getAsString()));
                benefits.add(b);
            }
            JsonArray subs = new JsonArray();
            for (JsonObject sub : s.subscriptions.values()) {
                JsonObject o = sub.deepCopy();
                o.remove("monthly_coin");
                o.addProperty("created_at", 1733000000L);
                o.addProperty("updated_at", 1733000000L);
                subs.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("benefits", benefits);
            o.add("subscriptions", subs);
            return o;
        });
        get(P + "/electrics", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : s.electrics.values()) {
                JsonObject o = e.deepCopy();
                o.remove("amount");
                o.addProperty("created_at", 1733000000L);
                o.addProperty("updated_at", 1733000000L);
                out.add(o);
            }
            return out;
        });
        post(P + "/electrics/{id}/charge", true, r -> {
            JsonObject pack = s.electrics.get(r.p("id"));
            if (pack == null) {
                throw notFound("Energy pack " + r.p("id"));
            }
            String characterId = r.field("character_id");
            character(r, characterId);
            spend(r.user, pack.get("gem").getAsInt(), pack.get("title").getAsString() + " for "
                    + s.characters.get(characterId).get("name").getAsString());
            int amount = pack.get("amount").getAsInt() * (r.user.membershipUntil > Store.now() ? 2 : 1);
            return charge(r.user, characterId, amount, "charge");
        });
        get(P + "/electric_histories", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : r.user.electricHistory) {
                if (r.q("character_id") == null || h.get("character_id").getAsString().equals(r.q("character_id"))) {
                    JsonObject o = h.deepCopy();
                    o.remove("character_id");
                    list.add(o);
                }
            }
            return paged("electric_histories", list, r);
        });
        get(P + "/admob_ssv/watchable", true, r -> {
            long wait = Math.max(0, r.user.lastAdAt + 60 - Store.now());
            JsonObject o = new JsonObject();
            o.addProperty("is_watchable", wait == 0);
            o.addProperty("remaining_time", String.format(Locale.ROOT, "%02d:%02d", wait / 60, wait % 60));
            return o;
        });
        post(P + "/admob_ssv/complete", true, r -> {
            if (r.user.lastAdAt + 60 > Store.now()) {
                throw alert("Not yet", "The next ad reward is available in a minute.");
            }
            r.user.lastAdAt = Store.now();
            String characterId = r.field("character_id");
            JsonObject o = ok();
            if (characterId != null && s.characters.containsKey(characterId)) {
                JsonObject e = charge(r.user, characterId, 5, "ad");
                for (Map.Entry<String, JsonElement> en : e.entrySet()) {
                    o.add(en.getKey(), en.getValue());
                }
                o.addProperty("character_id", Integer.parseInt(characterId));
                Room room = s.roomFor(r.user, characterId);
                o.addProperty("chat_room_id", room == null ? 0 : Integer.parseInt(room.id));
            } else {
                s.addCoins(r.user, "free", 10, "Ad reward");
            }
            return o;
        });
        post(P + "/admob_ssv/failure", true, r -> ok());
    }

    private JsonObject charge(User u, String characterId, int amount, String type) {
        Room room = s.roomFor(u, characterId);
        JsonObject e = s.changeElectric(u, characterId, amount, type, room == null ? null : room.id);
        if (room != null && "discharge".equals(room.mode)) {
            room.mode = "normal";
            JsonObject mode = action("chat_room_mode_change");
            mode.addProperty("chat_room", room.id);
            mode.addProperty("mode", "normal");
            server.later(100, () -> server.push(u.id, mode));
        }
        return e;
    }

    private Order order(Req r) {
        Order o = s.orders.get(r.p("id"));
        if (o == null || !o.userId.equals(r.user.id)) {
            throw notFound("Order " + r.p("id"));
        }
        return o;
    }

    private boolean hasCompletedOrder(User u, String productId) {
        for (Order o : s.orders.values()) {
            if (o.userId.equals(u.id) && productId.equals(o.targetId) && "completed".equals(o.status)) {
                return true;
            }
        }
        return false;
    }

    private String findProductByKey(String key) {
        for (JsonObject p : s.products.values()) {
            if (p.get("store_product_key").getAsString().equals(key)) {
                return p.get("id").getAsString();
            }
        }
        return null;
    }

    private String findSubscriptionByKey(String key) {
        for (JsonObject p : s.subscriptions.values()) {
            if (p.get("store_subscription_key").getAsString().equals(key)) {
                return p.get("id").getAsString();
            }
        }
        return null;
    }

    private void complete(User u, Order o) {
        if ("completed".equals(o.status)) {
            return;
        }
        if ("canceled".equals(o.status)) {
            throw alert("Order canceled", "This order was canceled.");
        }
        if ("product".equals(o.targetType)) {
            JsonObject p = s.products.get(o.targetId);
            s.addCoins(u, "paid", p.get("paid_coin").getAsInt(), p.get("name").getAsString());
            if (p.get("bonus_coin").getAsInt() > 0) {
                s.addCoins(u, "bonus", p.get("bonus_coin").getAsInt(), p.get("name").getAsString() + " bonus");
            }
            if (u.membershipUntil > Store.now()) {
                s.addCoins(u, "membership", p.get("paid_coin").getAsInt() / 10, "Membership bonus");
            }
        } else {
            JsonObject sub = s.subscriptions.get(o.targetId);
            u.membershipUntil = Math.max(u.membershipUntil, Store.now()) + sub.get("period").getAsLong() * 86400;
            u.membershipKey = sub.get("store_subscription_key").getAsString();
            s.addCoins(u, "membership", sub.get("monthly_coin").getAsInt(), sub.get("name").getAsString());
        }
        o.status = "completed";
        o.updatedAt = Store.now();
        notifyUser(u, "Purchase complete", "Your gems are ready: you now have " + u.coins() + ".", "purchase", "sg-loki://gem_store");
    }

    /** Adds a notification and tells the user's open sockets about the new badge. */
    private void notifyUser(User u, String title, String message, String type, String scheme) {
        s.notify(u, title, message, type, scheme);
        server.later(100, () -> server.push(u.id, badge("notification")));
    }

    private static JsonObject badge(String type) {
        JsonObject o = action("red_badge");
        o.addProperty("type", type);
        return o;
    }

    // ---------------------------------------------------------------- catalogue and odds and ends

    private void misc() {
        get(P + "/v2/assets", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.assets.values()) {
                if (!a.get("file").getAsString().startsWith("uploads/")) {
                    out.add(s.asset(a.get("id").getAsString()));
                }
            }
            return out;
        });
        get(P + "/banners", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (r.q("type") != null && !r.q("type").equals(b.get("banner_type").getAsString())) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String k : List.of("id", "title", "description", "days_left", "right_text", "right_text_type",
                        "show_type", "scheme", "subtitle", "button", "icon", "promo_type", "external_url", "banner_type")) {
                    o.add(k, b.has(k) ? b.get(k) : JsonNull.INSTANCE);
                }
                o.addProperty("created_at", 1733000000L);
                o.addProperty("updated_at", 1733000000L);
                o.addProperty("image", s.assetUrl(b.get("image").getAsString()));
                out.add(o);
            }
            return out;
        });
        get(P + "/bottom_modals/{location}", true, r -> {
            String characterId = r.q("character_id");
            JsonObject o = new JsonObject();
            o.addProperty("id", s.nextId());
            o.addProperty("created_at", Store.now());
            o.addProperty("updated_at", Store.now());
            if ("marketing_consent".equals(r.p("location"))) {
                // The offer that sign-up shows before its last steps.
                o.addProperty("title", "Stay in the loop");
                o.addProperty("body", "Get news and gifts from your characters by e-mail.");
                o.addProperty("scheme", "sg-loki://home");
                o.addProperty("button_text", "Agree");
                o.add("background_image", s.asset("9054"));
            } else if (characterId != null && s.characters.containsKey(characterId) && s.electric(r.user, characterId) < 5) {
                String name = s.characters.get(characterId).get("name").getAsString();
                o.addProperty("title", name + " is getting tired");
                o.addProperty("body", name + " has " + s.electric(r.user, characterId) + " energy left.");
                o.addProperty("scheme", "sg-loki://gem_store");
                o.addProperty("button_text", "Charge energy");
                o.add("background_image", s.asset(s.characters.get(characterId).get("background_image").getAsString()));
            } else if (r.user.membershipUntil < Store.now()) {
                o.addProperty("title", "Become a member");
                o.addProperty("body", "Members get 500 gems every month and double energy.");
                o.addProperty("scheme", "sg-loki://membership");
                o.addProperty("button_text", "See membership");
                o.add("background_image", s.asset("9054"));
            } else {
                throw notFound("Bottom modal for " + r.p("location"));
            }
            o.add("secondary_button_title", JsonNull.INSTANCE);
            o.add("secondary_button_body", JsonNull.INSTANCE);
            return o;
        });
        get(P + "/default_profile_images", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : s.seed.getAsJsonArray("default_profile_images")) {
                JsonObject a = s.asset(id.getAsString()).getAsJsonObject();
                JsonObject file = new JsonObject();
                file.add("medium_url", a.get("medium_url"));
                file.addProperty("content_type", "image");
                file.add("width", a.get("width"));
                file.add("height", a.get("height"));
                file.add("preview_url", a.get("preview_url"));
                JsonObject o = new JsonObject();
                o.add("id", id);
                o.addProperty("created_at", 1733000000L);
                o.addProperty("updated_at", 1733000000L);
                o.add("file", file);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("default_profile_images", list);
            return o;
        });
        get(P + "/enums", false, r -> s.seed.getAsJsonObject("enums"));
        get(P + "/properties", false, r -> {
            JsonObject o = s.seed.getAsJsonObject("properties").deepCopy();
            o.add("welcome_coin", s.seed.get("welcome_coin"));
            return o;
        });
        post(P + "/analytics/events", false, r -> ok());
        post(P + "/issues", false, r -> {
            String reason = r.field("issue_reason");
            if (reason != null && !s.seed.getAsJsonObject("enums").getAsJsonObject("issue_reasons").has(reason)) {
                throw new Fail(400, null, null, "Unknown issue_reason " + reason);
            }
            JsonObject issue = r.json().deepCopy();
            issue.addProperty("reporter_id", r.user == null ? null : r.user.id);
            s.issues.add(issue);
            return ok();
        });
        post(P + "/moderations/username", false, r -> moderate(r.field("username", "text")));
        post(P + "/moderations/nickname", false, r -> moderate(r.field("nickname", "text")));
    }

    private JsonObject moderate(String text) {
        if (text == null || text.isBlank()) {
            throw new Fail(400, null, null, "Nothing to check");
        }
        for (JsonElement banned : s.seed.getAsJsonArray("banned_words")) {
            if (text.toLowerCase(Locale.ROOT).contains(banned.getAsString())) {
                throw new Fail(400, null, null, "\"" + text + "\" is not allowed.");
            }
        }
        return ok();
    }
}
