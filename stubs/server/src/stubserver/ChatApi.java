package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import static stubserver.StubServer.m;

/**
 * The online service chat's endpoints (com.melretia.onlinelibrary), under http://api.example/api/chat/,
 * with ChatManager's headers (the sessionid keys the conversation). Envelope as everywhere:
 * {code, message, data, pageInfo}. A message in data is
 * {"type", "id":int, "content", "title", "time", "userType":int, "appProblemReplyId", "path"}, type being
 * "default" (DefaultChatEntity: title, userPhone, time: the greeting card),
 * "auto" (AutoAnswerEntity: content, appProblemReplyId), "search" (SearchAnswerEntity: content, questions
 * joined by "&"), "unknown" (RobotUnknowAnswerEntity: content), "common" (CommonAnswerEntity: content,
 * questions joined by "&") or "state" (StateChatEntity: title, time).
 * The client also shows a human agent's "server" (content), "server_photo" and "server_video" (path); no agent answers here.
 * - GET  /api/chat/questions                         data: [default, common]
 * - POST /api/chat/send {content, feedback:"1"?}     data: the answers: one auto, a search when several
 *   questions fit, else unknown; [] once a human agent has the chat. With feedback=1 the text
 *   ("contact\tcontent") is stored as feedback and the chat goes to a human agent: [state].
 * - POST /api/chat/human                             data: [state] (handed over to a human agent)
 * - POST /api/chat/resolved {replyId}                data: [state]
 * - POST /api/chat/upload multipart part "file"      data: {"url", "type":"photo"|"video"}; the url serves the file back.
 */
final class ChatApi {
    private final StubServer s;
    private final Set<String> withAgent = new HashSet<>();

    ChatApi(StubServer s) {
        this.s = s;
    }

    void register() {
        Map<String, StubServer.Route> r = s.routes;
        r.put("/api/chat/questions", q -> {
            Map<String, Object> card = msg("default", "title", "您好，请问有什么可以帮您？");
            card.put("userPhone", s.seed.getAsJsonObject("config").get("serviceMobile").getAsString());
            return List.of(card, msg("common", "content", String.join("&", questions(StubServer.list(s.seed, "faq")))));
        });
        r.put("/api/chat/send", this::send);
        r.put("/api/chat/human", q -> handOver(q));
        r.put("/api/chat/resolved", q -> {
            s.feedbacks.add(m("type", "resolved", "replyId", q.str("replyId"), "session", q.session()));
            return List.of(msg("state", "title", "感谢您的评价，问题已解决"));
        });
        r.put("/api/chat/upload", q -> {
            if (q.uploads.isEmpty()) throw new ApiError(1006, "请选择文件");
            String name = q.params.getOrDefault("file.filename", "").toLowerCase();
            boolean video = name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mov");
            String path = "/files/chat_" + s.ids.incrementAndGet() + (video ? ".mp4" : ".jpg");
            return m("url", s.serve(path, q.uploads.values().iterator().next()), "type", video ? "video" : "photo");
        });
    }

    private Object send(Req q) {
        String text = q.str("content");
        if (text.isEmpty()) throw new ApiError(1006, "内容不能为空");
        if ("1".equals(q.str("feedback"))) {
            String[] parts = text.split("\t", 2);
            s.feedbacks.add(m("type", "chat", "contacts", parts[0], "data", parts.length > 1 ? parts[1] : "", "session", q.session()));
            return handOver(q);
        }
        if (withAgent.contains(q.session())) return new ArrayList<>();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject f : StubServer.list(s.seed, "faq")) {
            if (text.equals(f.get("q").getAsString())) {
                hits = List.of(f);
                break;
            }
            for (var key : f.getAsJsonArray("keys"))
                if (text.toLowerCase().contains(key.getAsString()) && !hits.contains(f)) hits.add(f);
        }
        if (hits.size() == 1) {
            Map<String, Object> a = msg("auto", "content", hits.get(0).get("a").getAsString());
            a.put("appProblemReplyId", hits.get(0).get("id").getAsString());
            return List.of(a);
        }
        if (hits.size() > 1) return List.of(msg("search", "content", String.join("&", questions(hits))));
        return List.of(msg("unknown", "content", "抱歉，我还不会回答这个问题，您可以换个说法，或转人工服务。"));
    }

    private Object handOver(Req q) {
        withAgent.add(q.session());
        return List.of(msg("state", "title", "已为您转接人工客服，请耐心等待"));
    }

    private static List<String> questions(List<JsonObject> faq) {
        List<String> l = new ArrayList<>();
        for (JsonObject f : faq) l.add(f.get("q").getAsString());
        return l;
    }

    private Map<String, Object> msg(String type, String field, String text) {
        Map<String, Object> msg = m("type", type, "id", s.ids.incrementAndGet(), "content", "", "title", "",
                "time", LocalDateTime.now().format(ContentApi.TIME), "userType", 2, "appProblemReplyId", "", "path", "");
        msg.put(field, text);
        return msg;
    }
}
