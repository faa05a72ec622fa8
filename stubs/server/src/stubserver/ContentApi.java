/*
 * Serves the content, voice, ad and feedback endpoints from seed packages held in memory. The
 * constructor turns each seed package into a Pack and serves a generated tone WAV for each of its
 * files. It also ranks the seed's hot words. register maps each path to a handler that reads the
 * Req parameters and returns a list, a map, a Page or null, and StubServer wraps that result in
 * the envelope. Package counters and each user's likes, favourites and unlocks live only in
 * memory. Ad views create logs, which the show/click reports and unlockContent then advance.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Page;
import stubserver.StubServer.Req;
import stubserver.StubServer.User;

import static stubserver.StubServer.API;
import static stubserver.StubServer.m;

/** The server stand-in's content, voice, ad and feedback endpoints (on both API hosts). */
final class ContentApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final List<Pack> packs = new ArrayList<>();
    private final Map<String, Integer> hotWords = new LinkedHashMap<>();
    /** Ad logs by adLogId: {key, contentId, userId, status}. */
    private final Map<Integer, Map<String, Object>> adLogs = new LinkedHashMap<>();

    /** A voice package of the seed with its files and counters. */
    static final class Pack {
        final JsonObject seed;
        final int id, categoryId, lock;
        final List<Map<String, Object>> files = new ArrayList<>();
        int play, likes, favs, views;

        Pack(JsonObject seed) {
            this.seed = seed;
            id = seed.get("id").getAsInt();
            categoryId = seed.get("categoryId").getAsInt();
            lock = seed.get("lock").getAsInt();
        }

        String title() {
            return seed.get("title").getAsString();
        }
    }

    ContentApi(StubServer s) {
        this.s = s;
        for (JsonObject p : StubServer.list(s.seed, "packages")) {
            Pack pack = new Pack(p);
            int i = 0;
            for (JsonElement title : p.getAsJsonArray("files")) {
                // A file id is the package id times 100 plus the file's 1-based position, so
                // package 3's second file is 302. playFile finds the package again by dividing by
                // 100, which holds only while a package has fewer than 100 files.
                int fileId = pack.id * 100 + ++i;
                String url = s.serve("/voice/" + fileId + ".wav", Media.wav(330 + 55 * (fileId % 12), 900));
                pack.files.add(m("id", fileId, "title", title.getAsString(), "file", url));
            }
            packs.add(pack);
        }
        List<JsonElement> words = new ArrayList<>();
        s.seed.getAsJsonArray("hotWords").forEach(words::add);
        // The first seed word gets the largest count (the list size) and the last word gets 1.
        // hotSearch therefore lists the words in seed order until searches add to their counts.
        for (int i = 0; i < words.size(); i++) hotWords.put(words.get(i).getAsString(), words.size() - i);
    }

    void register() {
        Map<String, StubServer.Route> r = s.routes;
        r.put("/api/content/category", this::category);
        r.put("/api/content/list", q -> new Page(contents(q.user(), p -> p.categoryId == q.num("categoryId")
                || parentOf(p.categoryId) == q.num("categoryId")), q.num("page"), 10));
        r.put("/api/content/view", this::view);
        r.put("/api/content/favContent", this::fav);
        r.put("/api/content/deleteFav", q -> {
            if (!q.need().favs.removeIf(f -> (int) f.get("id") == q.num("favId"))) throw new ApiError(1007, "收藏不存在");
            return null;
        });
        r.put("/api/content/listFav", this::listFav);
        r.put("/api/content/playFile", q -> {
            for (Pack p : packs) if (p.id == q.num("fileId") / 100) p.play++;
            return null;
        });
        r.put("/api/content/likeContent", q -> {
            User u = q.need();
            Pack p = pack(q.num("contentId"));
            // If add fails, the like was already there, so remove succeeds and liked becomes
            // false; each call toggles the like.
            boolean liked = u.likes.add(p.id) || !u.likes.remove(p.id);
            p.likes += liked ? 1 : -1;
            return m("isLiked", liked ? 1 : 0);
        });
        r.put("/api/voice/getBannerVoiceList", q -> new Page(contents(q.user(), p -> p.seed.get("banner").getAsInt() == 1), 1, 20));
        r.put("/api/voice/getTopVoiceContentList", q -> new Page(contents(q.user(), p -> p.seed.get("hot").getAsInt() == 1), 1, 20));
        r.put("/api/voice/getTextToVoice", q -> {
            String text = q.str("content");
            if (text.isEmpty()) throw new ApiError(1006, "内容不能为空");
            try {
                return m("fileUrl", s.serve("/tts/" + s.ids.incrementAndGet() + ".wav", Media.speak(text)));
            } catch (java.io.IOException e) {
                throw new ApiError(5001, "语音合成失败");
            }
        });
        r.put("/api/content/searchContent", q -> {
            String k = keyword(q);
            return new Page(contents(q.user(), p -> matches(p, k)), q.num("page"), 10);
        });
        r.put("/api/content/searchFile", this::searchFile);
        r.put("/api/content/hotSearch", q -> {
            List<Object> l = new ArrayList<>();
            int id = 0;
            for (Map.Entry<String, Integer> e : hotWords.entrySet())
                l.add(m("id", ++id, "searchCount", e.getValue(), "searchWord", e.getKey()));
            l.sort((a, b) -> (int) ((Map<?, ?>) b).get("searchCount") - (int) ((Map<?, ?>) a).get("searchCount"));
            return l;
        });
        r.put("/api/voice/scanVoice", q -> {
            byte[] audio = q.uploads.isEmpty() ? new byte[0] : q.uploads.values().iterator().next();
            return m("isPass", Media.hasSound(audio));
        });
        r.put("/api/ads/view", this::ads);
        r.put("/api/ads/unlockContent", q -> {
            User u = q.need();
            Map<String, Object> log = adLogs.get(q.num("adLogId"));
            boolean ok = log != null && "unlock".equals(log.get("key")) && (int) log.get("userId") == u.id
                    && !"used".equals(log.get("status"));
            if (ok) {
                log.put("status", "used");
                u.unlocked.add((Integer) log.get("contentId"));
            }
            return m("isUnlocked", ok ? 1 : 0);
        });
        StubServer.Route report = q -> {
            // logIds may arrive as a JSON array text or as a plain comma list. Brackets, quotes
            // and spaces are stripped, ids that are not numbers are skipped, and a log marked used
            // keeps its status.
            for (String id : q.str("logIds").replaceAll("[\\[\\]\" ]", "").split(",")) {
                Map<String, Object> log = id.matches("\\d+") ? adLogs.get(Integer.parseInt(id)) : null;
                if (log != null && !"used".equals(log.get("status"))) log.put("status", q.path.endsWith("click") ? "click" : "show");
            }
            return null;
        };
        r.put("/api/ads/batch/show", report);
        r.put("/api/ads/batch/click", report);
        r.put("/api/user/feedback", q -> {
            User u = q.need();
            String data = q.str("data"), contacts = q.str("contacts");
            if (data.isEmpty() || contacts.isEmpty()) throw new ApiError(1006, "内容不能为空");
            s.feedbacks.add(m("userId", u.id, "type", q.num("type"), "data", data, "contacts", contacts,
                    "files", (int) q.uploads.values().stream().filter(b -> b.length > 0).count(), "time", LocalDateTime.now().format(TIME)));
            return null;
        });
    }

    private Object category(Req q) {
        List<Object> l = new ArrayList<>();
        for (JsonObject c : StubServer.list(s.seed, "categories")) {
            int id = c.get("id").getAsInt();
            Map<String, Object> e = m("id", id, "name", c.get("name").getAsString(), "image", API + "/img/category_" + id + ".png");
            if ("1".equals(q.str("showLevel"))) {
                e.put("checkImage", API + "/img/category_" + id + "_checked.png");
                e.put("childCategories", c.getAsJsonArray("children"));
            }
            l.add(e);
        }
        return l;
    }

    private int parentOf(int categoryId) {
        for (JsonObject c : StubServer.list(s.seed, "categories"))
            for (JsonElement child : c.getAsJsonArray("children"))
                if (child.getAsJsonObject().get("id").getAsInt() == categoryId) return c.get("id").getAsInt();
        return 0;
    }

    Pack pack(int id) {
        for (Pack p : packs) if (p.id == id) return p;
        throw new ApiError(1007, "内容不存在");
    }

    private boolean locked(Pack p, User u) {
        return p.lock != 0 && !s.isVip(u) && !(p.lock == 1 && u != null && u.unlocked.contains(p.id));
    }

    private List<Object> contents(User u, java.util.function.Predicate<Pack> filter) {
        List<Object> l = new ArrayList<>();
        for (Pack p : packs) if (filter.test(p)) l.add(content(p, u));
        return l;
    }

    /** A package as the lists, the search and the favourites carry it. */
    private Map<String, Object> content(Pack p, User u) {
        return m("id", p.id, "categoryId", p.categoryId, "title", p.title(), "intro", p.seed.get("intro").getAsString(),
                "image", API + "/img/content_" + p.id + ".png", "tryFile", p.files.get(0).get("file"),
                "fileCount", p.files.size(), "fileSize", p.files.size() * 29 + "KB", "playCount", p.play,
                "likeCount", p.likes, "favCount", p.favs, "viewCount", p.views,
                "isFree", p.lock == 0 || s.isVip(u) ? 1 : 0, "isLocked", locked(p, u) ? 1 : 0, "unlockType", p.lock,
                "isRecommend", p.seed.get("hot").getAsInt(), "uploadedAt", "2026-01-01",
                "uploadedUser", m("id", 1, "nickName", "官方语音", "avatar", API + "/img/official.png", "intro", "官方",
                        "mobile", "", "vipTime", ""));
    }

    private Object view(Req q) {
        User u = q.user();
        Pack p = pack(q.num("contentId"));
        p.views++;
        boolean faved = u != null && u.favs.stream().anyMatch(f -> (int) f.get("contentId") == p.id);
        return m("isLiked", u != null && u.likes.contains(p.id) ? 1 : 0, "isFaved", faved ? 1 : 0,
                "content", content(p, u), "fileList", p.files);
    }

    private Object fav(Req q) {
        User u = q.need();
        Pack p = pack(q.num("contentId"));
        if (u.favs.removeIf(f -> (int) f.get("contentId") == p.id)) {
            p.favs--;
            return m("isFaved", 0);
        }
        p.favs++;
        u.favs.add(0, m("id", s.ids.incrementAndGet(), "contentId", p.id, "favAt", LocalDateTime.now().format(TIME)));
        return m("isFaved", 1);
    }

    private Object listFav(Req q) {
        User u = q.need();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> f : u.favs)
            l.add(m("id", f.get("id"), "favAt", f.get("favAt"), "userId", u.id, "itemType", 0,
                    "content", content(pack((int) f.get("contentId")), u)));
        return new Page(l, q.num("page"), 10);
    }

    /** The keyword, once decoded, without spaces; searching counts it as a hot word. */
    private String keyword(Req q) {
        String k = q.str("keyWord").replace(" ", "");
        if (k.isEmpty()) throw new ApiError(1006, "搜索内容不能为空");
        hotWords.merge(k, 1, Integer::sum);
        return k;
    }

    private boolean matches(Pack p, String k) {
        return p.title().contains(k) || p.seed.get("intro").getAsString().contains(k);
    }

    private Object searchFile(Req q) {
        String k = keyword(q);
        User u = q.user();
        List<Object> l = new ArrayList<>();
        for (Pack p : packs)
            for (Map<String, Object> f : p.files)
                if (matches(p, k) || ((String) f.get("title")).contains(k))
                    l.add(m("contentId", p.id, "id", f.get("id"), "title", f.get("title"), "file", f.get("file"),
                            "image", API + "/img/content_" + p.id + ".png", "isLocked", locked(p, u) ? 1 : 0, "unlockType", p.lock));
        return new Page(l, q.num("page"), 10);
    }

    /** The ads of a slot, each with a new adLogId; "unlock" needs a session and an ad-locked package. */
    private Object ads(Req q) {
        String key = q.str("key");
        User u = "unlock".equals(key) ? q.need() : q.user();
        // The unlock slot returns no ads unless the package has lock 1; pack throws 1007 for an
        // unknown id.
        if ("unlock".equals(key) && pack(q.num("contentId")).lock != 1) return new ArrayList<>();
        JsonElement slot = s.seed.getAsJsonObject("ads").get(key);
        List<Object> l = new ArrayList<>();
        if (slot == null) return l;
        // A "double" video served to the user lets the next claim of its award be the double.
        if (u != null && key.endsWith("_double")) u.daily.put("video:" + key, 1);
        for (JsonElement e : slot.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            int logId = s.ids.incrementAndGet();
            adLogs.put(logId, m("key", key, "contentId", q.num("contentId"), "userId", u == null ? 0 : u.id, "status", "new"));
            a.addProperty("id", logId);
            a.addProperty("adLogId", logId);
            a.addProperty("adKey", key);
            a.addProperty("adAppId", s.seed.getAsJsonObject("config").get("toutiaoAppId").getAsString());
            a.addProperty("adImageUrl", API + "/img/ad_" + key + ".png");
            a.addProperty("adIconUrl", API + "/img/ad_" + key + "_icon.png");
            for (String k : new String[]{"adTitle", "adDescription", "adClickUrl", "adCodeId", "templateId"})
                if (!a.has(k)) a.addProperty(k, "");
            if (!a.has("adCount")) a.addProperty("adCount", 1);
            if (!a.has("isWebview")) a.addProperty("isWebview", 0);
            a.addProperty("isJump", 0);
            a.addProperty("jump", 0);
            a.addProperty("webview", a.get("isWebview").getAsInt());
            l.add(a);
        }
        return l;
    }
}
