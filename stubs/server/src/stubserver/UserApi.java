package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Order;
import stubserver.StubServer.Page;
import stubserver.StubServer.Req;
import stubserver.StubServer.User;

import static stubserver.StubServer.API;
import static stubserver.StubServer.m;

/** The server stand-in's user, login, config, VIP, task, check-in and shop endpoints (M1–M26, M31). */
final class UserApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private final StubServer s;
    private final SecureRandom random = new SecureRandom();

    UserApi(StubServer s) {
        this.s = s;
    }

    void register() {
        Map<String, StubServer.Route> r = s.routes;
        StubServer.Route byDevice = q -> {
            User u = q.user();
            return u != null ? entity(u, q.session()) : loginBy(q, x -> x.isGuest() && x.device.equals(device(q)), x -> x.device = device(q));
        };
        r.put("/api/user/loginByUserToken", byDevice);
        r.put("/api/user/loginUnknown", byDevice);
        r.put("/api/user/getVerifyCode", q -> sendCode(q.str("mobile")));
        r.put("/api/user/getVerifyCodeByBindMobile", q -> {
            q.need();
            return sendCode(q.str("mobile"));
        });
        r.put("/api/user/loginByMobile", q -> {
            String mobile = checkCode(q);
            return loginBy(q, u -> u.mobile.equals(mobile), u -> u.mobile = mobile);
        });
        r.put("/api/user/bindMobile", q -> {
            User u = q.need();
            String mobile = checkCode(q);
            if (s.users.values().stream().anyMatch(o -> o != u && o.mobile.equals(mobile)))
                throw new ApiError(1004, "该手机号已绑定其他账号");
            u.mobile = mobile;
            return m("mobile", mobile);
        });
        r.put("/api/user/loginByQQ", q -> thirdLogin(q, "qq:" + q.str("openid"), "openid"));
        r.put("/api/user/loginByWechat", q -> thirdLogin(q, "wx:" + (q.str("unionid").isEmpty() ? q.str("openid") : q.str("unionid")), "openid"));
        r.put("/api/user/loginByWxCode", q -> thirdLogin(q, "wx:" + q.str("code"), "code"));
        r.put("/api/user/bindByWxCode", q -> {
            User u = q.need();
            if (q.str("code").isEmpty()) throw new ApiError(1002, "授权失败");
            String id = "wx:" + q.str("code");
            if (s.users.values().stream().anyMatch(o -> o != u && o.wxId.equals(id))) throw new ApiError(1004, "该微信已绑定其他账号");
            u.wxId = id;
            return entity(u, q.session());
        });
        r.put("/api/user/updateInfo", q -> {
            User u = q.need();
            if (!q.str("nickName").isEmpty()) u.nickName = q.str("nickName");
            if (!q.str("intro").isEmpty()) u.intro = q.str("intro");
            return m("nickName", u.nickName, "intro", u.intro, "avatar", u.avatar);
        });
        r.put("/api/user/uploadAvatar", q -> {
            User u = q.need();
            if (q.uploads.isEmpty()) throw new ApiError(1006, "请选择图片");
            u.avatar = s.serve("/files/avatar_" + u.id + "_" + s.ids.incrementAndGet() + ".jpg", q.uploads.values().iterator().next());
            return m("avatar", u.avatar);
        });
        r.put("/api/user/logout", q -> {
            q.need();
            s.sessions.remove(q.session());
            return null;
        });
        r.put("/api/user/getConfig", q -> config(q.user()));
        r.put("/api/vip/appFreeCount", q -> m("freeCount", q.user() == null ? config(null).get("freeCount").getAsInt() : q.user().freeCount));
        r.put("/api/vip/addUserFree", q -> {
            User u = q.need();
            if (u.freeCount <= 0) throw new ApiError(4010, "免费次数已用完");
            return m("freeCount", --u.freeCount);
        });
        r.put("/api/vip/getVipPrice", q -> m("vipTypes", StubServer.list(s.seed, "vipTypes"), "payWays", payWays()));
        r.put("/api/vip/getDiscountPrice", q -> m("vipType", s.isVip(q.user()) ? null : s.seed.get("discount"), "payWays", payWays()));
        r.put("/api/vip/createOrder", this::createOrder);
        r.put("/api/vip/queryOrder", q -> {
            User u = q.need();
            Order o = s.orders.get(q.str("orderNo"));
            if (o == null || o.userId != u.id) throw new ApiError(1005, "订单不存在");
            return m("orderNo", o.orderNo, "orderStatus", o.paid ? 1 : 0);
        });
        r.put("/api/vip/getVipByShare", q -> {
            User u = q.need();
            if (s.orders.values().stream().noneMatch(o -> o.userId == u.id && o.paid))
                throw new ApiError(4007, "开通会员后才可领取分享奖励");
            if (u.shareTaken) throw new ApiError(4003, "你已经参加该过活动了");
            u.shareTaken = true;
            return m("vipTime", s.vipTime(u), "vipIsValid", 1);
        });
        r.put("/api/task/getTaskList", q -> new Page(tasks(q.user()), q.num("page"), 10));
        r.put("/api/task/finishTask", this::finishTask);
        r.put("/api/task/listAward", q -> awards(q.user()));
        r.put("/api/task/takeAward", this::takeAward);
        r.put("/api/task/listCheckin", q -> checkins(q.user()));
        r.put("/api/task/finishCheckIn", this::finishCheckIn);
        r.put("/api/task/isCheckin", q -> q.need().daily.containsKey("checkin:" + LocalDate.now()));
        r.put("/api/task/listGoods", q -> {
            q.need();
            return new Page(StubServer.list(s.seed, "goods"), q.num("page"), 10);
        });
        r.put("/api/task/exchangeCoin", this::exchange);
    }

    private static String device(Req q) {
        return !q.header("adrid").isEmpty() ? q.header("adrid") : !q.header("oaid").isEmpty() ? q.header("oaid") : "unknown";
    }

    /** Logs in the user that find picks; else the guest of this session takes the login; else a new user. */
    private Object loginBy(Req q, Predicate<User> find, java.util.function.Consumer<User> attach) {
        User u = s.users.values().stream().filter(find).findFirst().orElse(null);
        if (u == null) {
            u = q.user() != null && q.user().isGuest() ? q.user() : s.newUser();
            attach.accept(u);
        }
        return entity(u, s.newSession(u));
    }

    private Object thirdLogin(Req q, String id, String required) {
        if (q.str(required).isEmpty()) throw new ApiError(1002, "授权失败");
        boolean qq = id.startsWith("qq:");
        return loginBy(q, u -> (qq ? u.qqId : u.wxId).equals(id), u -> {
            if (qq) u.qqId = id;
            else u.wxId = id;
            if (!q.str("nickName").isEmpty()) u.nickName = q.str("nickName");
            if (!q.str("avatar").isEmpty()) u.avatar = q.str("avatar");
        });
    }

    /** UserEntity.data */
    private Map<String, Object> entity(User u, String session) {
        return m("sessionid", session, "isAdUnlock", 1, "isShareVip", shareVip(u), "isShow", 1, "isVipUnlock", 1,
                "vipIsValid", s.isVip(u) ? 1 : 0, "user", m("id", u.id, "nickName", u.nickName, "avatar", u.avatar,
                        "intro", u.intro, "mobile", u.mobile, "vipTime", s.vipTime(u)));
    }

    /** The share reward is there once for a user who has paid an order. */
    private int shareVip(User u) {
        return !u.shareTaken && s.orders.values().stream().anyMatch(o -> o.userId == u.id && o.paid) ? 1 : 0;
    }

    private Object sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new ApiError(1002, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(mobile, code);
        System.out.println("[stubserver] SMS code for " + mobile + ": " + code);
        return null;
    }

    private String checkCode(Req q) {
        String mobile = q.str("mobile");
        String code = s.smsCodes.get(mobile);
        if (code == null || !code.equals(q.str("verifyCode"))) throw new ApiError(1003, "验证码错误");
        s.smsCodes.remove(mobile);
        return mobile;
    }

    /** The app's switches from the seed with the user's login, VIP and coin state. */
    private JsonObject config(User u) {
        JsonObject c = s.seed.getAsJsonObject("config").deepCopy();
        boolean vip = s.isVip(u);
        c.addProperty("isLogin", u == null ? 0 : 1);
        c.addProperty("isGuest", u == null || u.isGuest() ? 1 : 0);
        c.addProperty("isShow", 1);
        c.addProperty("isShowAd", vip ? 0 : 1);
        c.addProperty("isVip", vip ? 1 : 0);
        c.addProperty("isValid", vip ? 1 : 0);
        c.addProperty("vipIsValid", vip ? 1 : 0);
        c.addProperty("vipTime", u == null ? "" : s.vipTime(u));
        c.addProperty("isBindWx", u != null && !u.wxId.isEmpty() ? 1 : 0);
        c.addProperty("isBindPhone", u != null && !u.mobile.isEmpty() ? 1 : 0);
        c.addProperty("coinNum", u == null ? 0 : u.coins);
        c.addProperty("isShareVip", u == null ? 0 : shareVip(u));
        if (u != null) c.addProperty("freeCount", u.freeCount);
        return c;
    }

    private List<Object> payWays() {
        List<Object> l = new ArrayList<>();
        for (JsonObject w : StubServer.list(s.seed, "payWays")) {
            JsonObject c = w.deepCopy();
            c.addProperty("image", API + "/img/pay_" + w.get("id").getAsInt() + ".png");
            l.add(c);
        }
        return l;
    }

    /** Creates an unpaid order; the answer's shape follows the pay way's payType (1 H5, 2 mini program, 3 app). */
    private Object createOrder(Req q) {
        User u = q.need();
        JsonObject type = null, way = null;
        List<JsonObject> types = new ArrayList<>(StubServer.list(s.seed, "vipTypes"));
        types.add(s.seed.getAsJsonObject("discount"));
        for (JsonObject t : types) if (t.get("id").getAsInt() == q.num("typeId")) type = t;
        for (JsonObject w : StubServer.list(s.seed, "payWays")) if (w.get("id").getAsInt() == q.num("wayId")) way = w;
        if (type == null || way == null) throw new ApiError(1006, "请选择会员类型和支付方式");
        String no = LocalDate.now().format(DAY) + s.ids.incrementAndGet();
        Order o = new Order(no, u.id, q.num("typeId"), q.num("wayId"), type.get("discountPrice").getAsInt(), type.get("duration").getAsInt());
        s.orders.put(no, o);
        int payType = way.get("payType").getAsInt();
        String money = String.valueOf(o.amount), body = type.get("name").getAsString();
        Object param = payType == 2
                ? m("openAppId", "wx0000000000000000", "reqUserName", "gh_000000000000", "reqPath", "pages/pay/pay", "orderNo", no, "money", money, "body", body)
                : payType == 3 ? m("appId", "wx0000000000000000", "partnerId", "1000000000", "prepayId", "prepay" + no,
                "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "") : null;
        return m("orderNo", no, "payType", payType, "payUrl", API + "/pay/" + no, "payParam", param);
    }

    private static String today(int id) {
        return LocalDate.now() + ":" + id;
    }

    private List<Object> tasks(User u) {
        List<Object> l = new ArrayList<>();
        for (JsonObject t : StubServer.list(s.seed, "tasks")) {
            JsonObject c = t.deepCopy();
            c.addProperty("image", API + "/img/task_" + t.get("id").getAsInt() + ".png");
            c.addProperty("taskStatus", u != null && u.daily.containsKey("task:" + today(t.get("id").getAsInt())) ? 1 : 0);
            l.add(c);
        }
        return l;
    }

    private JsonObject find(String list, int id) {
        for (JsonObject o : StubServer.list(s.seed, list)) if (o.get("id").getAsInt() == id) return o;
        throw new ApiError(1007, "内容不存在");
    }

    /** A task counts once a day and adds its activity; the VIP task needs a valid VIP. */
    private Object finishTask(Req q) {
        User u = q.need();
        JsonObject t = find("tasks", q.num("taskId"));
        if ("vip".equals(t.get("taskType").getAsString()) && !s.isVip(u)) throw new ApiError(4008, "开通会员后才能完成该任务");
        if (u.daily.putIfAbsent("task:" + today(q.num("taskId")), 1) != null) throw new ApiError(4003, "你已经参加该过活动了");
        u.daily.merge("active:" + LocalDate.now(), t.get("activeNum").getAsInt(), Integer::sum);
        return m("isUnlocked", 1);
    }

    private Object awards(User u) {
        int active = u == null ? 0 : u.daily.getOrDefault("active:" + LocalDate.now(), 0);
        List<Object> l = new ArrayList<>();
        for (JsonObject a : StubServer.list(s.seed, "awards")) {
            int taken = u == null ? 0 : u.daily.getOrDefault("award:" + today(a.get("id").getAsInt()), 0);
            l.add(m("id", a.get("id").getAsInt(), "activeNum", a.get("activeNum").getAsInt(),
                    "status", taken > 0 ? 1 : active >= a.get("activeNum").getAsInt() ? 0 : 2));
        }
        return m("activeNum", String.valueOf(active), "awardList", l);
    }

    /** An award is taken once a day when the activity reaches it, and doubled once after a "task_double" video; then 4003. */
    private Object takeAward(Req q) {
        User u = q.need();
        JsonObject a = find("awards", q.num("awardId"));
        if (u.daily.getOrDefault("active:" + LocalDate.now(), 0) < a.get("activeNum").getAsInt())
            throw new ApiError(4009, "活跃度不足");
        return claim(u, "award:" + today(q.num("awardId")), a.get("coinNum").getAsInt(), "task_double");
    }

    /** Paid once; a second claim is the double and needs a video of the double ad served since the last claim. */
    private Object claim(User u, String key, int coins, String doubleAd) {
        int taken = u.daily.getOrDefault(key, 0);
        boolean video = u.daily.remove("video:" + doubleAd) != null;
        if (taken >= 2 || taken == 1 && !video) throw new ApiError(4003, "你已经参加该过活动了");
        u.daily.merge(key, 1, Integer::sum);
        u.coins += coins;
        return m("takeCoinNum", coins, "userCoinNum", u.coins);
    }

    /** This week, Monday to Sunday: 0 today open, 1 done, 2 still to come, 3 missed (can be made up). */
    private Object checkins(User u) {
        LocalDate today = LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        List<Object> l = new ArrayList<>();
        List<JsonObject> days = StubServer.list(s.seed, "checkin");
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            boolean done = u != null && u.daily.containsKey("checkin:" + d);
            int status = done ? 1 : d.isAfter(today) ? 2 : d.equals(today) ? 0 : 3;
            l.add(m("id", Integer.parseInt(d.format(DAY)), "name", days.get(i).get("name").getAsString(),
                    "coinNum", days.get(i).get("coinNum").getAsInt(), "checkinStatus", status));
        }
        return l;
    }

    /** Checks in on a day of this week up to today (a past day is a make-up); once more after a "signed_double" video doubles it. */
    private Object finishCheckIn(Req q) {
        User u = q.need();
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(q.num("id")), DAY);
        } catch (RuntimeException e) {
            throw new ApiError(1007, "内容不存在");
        }
        LocalDate today = LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        if (day.isAfter(today) || day.isBefore(monday)) throw new ApiError(4011, "不在签到时间内");
        int coins = StubServer.list(s.seed, "checkin").get(day.getDayOfWeek().getValue() - 1).get("coinNum").getAsInt();
        return claim(u, "checkin:" + day, coins, "signed_double");
    }

    /** A good costs its coins, up to its limit per user. */
    private Object exchange(Req q) {
        User u = q.need();
        JsonObject g = find("goods", q.num("goodId"));
        int cost = g.get("coinNum").getAsInt();
        if (u.goods.getOrDefault(q.num("goodId"), 0) >= g.get("limitQuantity").getAsInt()) throw new ApiError(4006, "兑换次数已达上限");
        if (u.coins < cost) throw new ApiError(4005, "点券不足");
        u.coins -= cost;
        u.goods.merge(q.num("goodId"), 1, Integer::sum);
        return m("takeCoinNum", cost, "userCoinNum", u.coins);
    }
}
