/*
 * Stand-in for the app's backend, which can't be had here: the in-memory data behind
 * BackendServer. It is seeded from a plain JSON file (stubs/server/seed.json) whose tables are kept
 * as Gson JsonObjects; every call of the app's WaterService reads and changes them. The answers use
 * the field names the app's model beans read (shared/gaps/api.md, classes.md).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    /** Number of approval steps per applyType (1 upgrade/new-build, 2 fund, 3 star); the app labels them by position. */
    private static final int[] STEPS = {1, 5, 4, 8, 1};
    private static final String[] TYPE_NAMES = {"", "市场提升、新建(改造)申请", "奖补资金申请", "星级农贸市场申请", "智慧市场申请"};
    /** Every text field of the three application forms; the app calls toString() on most, so they are never null. */
    private static final String[] APPLY_FIELDS = {"companyName", "projectName", "projectAddr", "headName", "headPhone",
            "floorArea", "structureArea", "useYear", "buildingTypes", "radiationRadius", "serviceNumber", "projectNature",
            "projectBudget", "businessScope", "fundRaising", "mainService", "effectPicture", "applicationForm",
            "businessLicense", "leaseContract", "marketInfo", "fundingSources", "openingTime", "managerNumber",
            "investmentDetails", "siteUse", "moneyInto", "investmentBudget", "legalName", "legalPhone", "households",
            "creditCode", "applicationReport", "epidemicHealthDesc", "epidemicHealth", "createTime", "applyNo"};

    private final JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Random random = new Random();

    /** Parses the seed text after putting the server's base URL for {base} and today ± N days for {date+N}/{date-N}. */
    Store(String seed, String base) {
        // For example, {date-2} becomes the date two days before today as yyyy-MM-dd; the + of
        // {date+N} is stripped before parseInt.
        Matcher m = Pattern.compile("\\{date([+-]\\d+)}").matcher(seed.replace("{base}", base));
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, day(Integer.parseInt(m.group(1).replace("+", ""))));
        db = new JsonParser().parse(m.appendTail(sb).toString()).getAsJsonObject();
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(Map<String, String> p, String key) {
        try {
            // A missing key (NullPointerException) or a non-number (NumberFormatException) gives
            // 0.
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject result(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject ok(String msg) {
        return result(200, msg);
    }

    static JsonObject fail(String msg) {
        return result(500, msg);
    }

    static JsonObject data(JsonElement data) {
        JsonObject r = ok("操作成功");
        r.add("data", data);
        return r;
    }

    /** Paging of api.md section 3: pageNum from 1, top-level current, pages, rows (and total). */
    static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        // With 23 rows, pageSize 10 and pageNum 3, rows 20 to 22 are returned and pages is 3. A
        // missing or zero pageNum means page 1. A present but zero or unparsable pageSize means 1,
        // and a page past the end gives empty rows.
        int size = Math.max(1, p.containsKey("pageSize") ? num(p, "pageSize") : 10);
        int current = Math.max(1, num(p, "pageNum"));
        JsonArray rows = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) rows.add(all.get(i));
        JsonObject r = ok("查询成功");
        r.addProperty("total", all.size());
        r.addProperty("current", current);
        r.addProperty("pages", (all.size() + size - 1) / size);
        r.add("rows", rows);
        return r;
    }

    /** Adds "" for each key the object lacks. */
    private static JsonObject fill(JsonObject o, String... keys) {
        for (String k : keys) if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, "");
        return o;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private JsonArray table(String name) {
        return arr(db, name);
    }

    /** Rows of a table that pass the filter, newest (highest id) first. */
    private List<JsonObject> rows(String table, String idKey, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingInt((JsonObject o) -> num(o, idKey)).reversed());
        return out;
    }

    private JsonObject byId(String table, String idKey, int id) {
        List<JsonObject> r = rows(table, idKey, o -> num(o, idKey) == id);
        return r.isEmpty() ? null : r.get(0);
    }

    /** Gives the row a new id, never one of a deleted row. */
    private int insert(String table, String idKey, JsonObject row) {
        // The new id is the larger of the last id issued for this table plus one and the highest
        // id present plus one. So if row 6 was issued and then deleted, the next row still gets 7.
        int id = lastIds.getOrDefault(table, 0) + 1;
        for (JsonElement e : table(table)) id = Math.max(id, num(e.getAsJsonObject(), idKey) + 1);
        lastIds.put(table, id);
        row.addProperty(idKey, id);
        table(table).add(row);
        return id;
    }

    private static List<JsonObject> map(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(f.apply(o));
        return out;
    }

    private JsonObject user(int id) {
        return byId("users", "userId", id);
    }

    private JsonObject userByPhone(String phone) {
        List<JsonObject> r = rows("users", "userId", u -> str(u, "userName").equals(phone));
        return r.isEmpty() ? null : r.get(0);
    }

    private static String name(JsonObject u) {
        return str(u, "nickName").isEmpty() ? str(u, "userName") : str(u, "nickName");
    }

    private void message(int userId, int type, int targetId, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("type", type);
        m.addProperty("targetId", targetId);
        m.addProperty("title", title);
        m.addProperty("isRead", 0);
        m.addProperty("createTime", now());
        insert("messages", "id", m);
    }

    private static String typeName(int type) {
        return type >= 1 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "申请";
    }

    // ---------------------------------------------------------------- account

    /** The user of a token handed out by login/register, or null. */
    JsonObject session(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    private static JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private JsonObject signIn(JsonObject u, JsonObject r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(u, "userId"));
        r.addProperty("token", token);
        r.add("loginUser", userJson(u));
        return r;
    }

    JsonObject login(Map<String, String> p) {
        JsonObject u = userByPhone(p.getOrDefault("username", p.getOrDefault("userName", "")));
        if (u == null || !str(u, "password").equals(p.get("password"))) return fail("账号或密码错误");
        return signIn(u, ok("登录成功"));
    }

    /** No SMS here: the code is printed to stdout and kept for lastCode(). */
    JsonObject sendCode(Map<String, String> p) {
        String phone = p.getOrDefault("userName", "").trim();
        if (phone.isEmpty()) return fail("请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return ok("验证码已发送");
    }

    private boolean badCode(Map<String, String> p) {
        String code = codes.get(p.getOrDefault("userName", ""));
        return code == null || !code.equals(p.get("captchaCode"));
    }

    JsonObject register(Map<String, String> p) {
        String phone = p.getOrDefault("userName", "").trim();
        if (phone.isEmpty() || userByPhone(phone) != null) return fail("该手机号已注册");
        if (badCode(p)) return fail("验证码错误");
        JsonObject u = new JsonObject();
        for (String k : new String[]{"userName", "phonenumber"}) u.addProperty(k, phone);
        u.addProperty("password", p.getOrDefault("password", ""));
        fill(u, "nickName", "avatar", "marketName", "jpushId");
        u.addProperty("marketId", 0);
        u.addProperty("userType", "01");
        insert("users", "userId", u);
        JsonObject r = signIn(u, ok("注册成功"));
        // RegisterBean reads marketId as text tested against "": a new user has no market, so it is left out.
        r.getAsJsonObject("loginUser").remove("marketId");
        return r;
    }

    JsonObject resetPassword(Map<String, String> p) {
        JsonObject u = userByPhone(p.getOrDefault("userName", ""));
        if (u == null) return fail("该手机号未注册");
        if (badCode(p)) return fail("验证码错误");
        u.addProperty("password", p.getOrDefault("password", ""));
        return ok("修改成功");
    }

    JsonObject logout(String token) {
        tokens.remove(token);
        return ok("退出成功");
    }

    /** Empty or missing fields keep their value (the app always sends both avatar and nickName). */
    JsonObject updateInfo(JsonObject me, Map<String, String> p) {
        for (String k : new String[]{"avatar", "nickName", "jpushId"}) {
            if (!p.getOrDefault(k, "").isEmpty()) me.addProperty(k, p.get(k));
        }
        return ok("修改成功");
    }

    JsonObject userDetails(JsonObject me) {
        return data(userJson(me));
    }

    // ---------------------------------------------------------------- home, notices, news, messages

    JsonObject list(String table) {
        return data(table(table));
    }

    JsonObject noticeHome() {
        List<JsonObject> all = rows("notices", "noticeId", n -> true);
        JsonObject o = new JsonObject();
        o.addProperty("noticeId", all.isEmpty() ? 0 : num(all.get(0), "noticeId"));
        o.addProperty("noticeTitle", all.isEmpty() ? "暂无公告" : str(all.get(0), "noticeTitle"));
        return data(o);
    }

    JsonObject notices(Map<String, String> p) {
        return page(rows("notices", "noticeId", n -> true), p);
    }

    JsonObject notice(Map<String, String> p) {
        JsonObject n = byId("notices", "noticeId", num(p, "noticeId"));
        return n == null ? fail("公告不存在") : data(n);
    }

    JsonObject news(Map<String, String> p) {
        return page(rows("news", "id", n -> num(n, "categoryId") == num(p, "categoryId")), p);
    }

    JsonObject messages(JsonObject me, Map<String, String> p) {
        return page(rows("messages", "id", m -> num(m, "userId") == num(me, "userId")), p);
    }

    /** Unread messages: all of them, those about posts (types 4 and 8) and those about questions (5). */
    JsonObject unread(JsonObject me) {
        List<JsonObject> unread = rows("messages", "id",
                m -> num(m, "userId") == num(me, "userId") && num(m, "isRead") == 0);
        JsonObject o = new JsonObject();
        o.addProperty("messageNum", unread.size());
        o.addProperty("dynamicNum", unread.stream().filter(m -> num(m, "type") == 4 || num(m, "type") == 8).count());
        o.addProperty("questionNum", unread.stream().filter(m -> num(m, "type") == 5).count());
        return data(o);
    }

    /** Marks one message (id given) or all of the user's messages read. */
    JsonObject read(JsonObject me, Map<String, String> p) {
        for (JsonObject m : rows("messages", "id", m -> num(m, "userId") == num(me, "userId")
                && (!p.containsKey("id") || num(m, "id") == num(p, "id")))) {
            m.addProperty("isRead", 1);
        }
        return ok("操作成功");
    }

    // ---------------------------------------------------------------- applications

    private List<JsonObject> applies(JsonObject me, Predicate<JsonObject> keep) {
        return rows("applies", "id", a -> num(a, "userId") == num(me, "userId") && keep.test(a));
    }

    private JsonObject apply(JsonObject me, int id) {
        List<JsonObject> r = applies(me, a -> num(a, "id") == id);
        return r.isEmpty() ? null : r.get(0);
    }

    private static JsonObject applyJson(JsonObject a) {
        JsonObject o = fill(a.deepCopy(), APPLY_FIELDS);
        o.remove("audits");
        return o;
    }

    /** 500 with a message while an application of that type is waiting (1) or under review (2). */
    JsonObject applyStatus(JsonObject me, Map<String, String> p) {
        int type = num(p, "applyType");
        boolean busy = !applies(me, a -> num(a, "applyType") == type
                && (num(a, "applyStatus") == 1 || num(a, "applyStatus") == 2)).isEmpty();
        return busy ? fail("您的" + typeName(type) + "正在审核中，请耐心等待审核结果") : ok("可以申请");
    }

    /** The draft (applyStatus 0) of that type, or {"id":0}. */
    JsonObject draft(JsonObject me, Map<String, String> p) {
        List<JsonObject> r = applies(me, a -> num(a, "applyType") == num(p, "applyType") && num(a, "applyStatus") == 0);
        JsonObject none = new JsonObject();
        none.addProperty("id", 0);
        return data(r.isEmpty() ? none : applyJson(r.get(0)));
    }

    /** Saves a draft (applyStatus 0) or submits (1): a submission passes its first step and leaves the others pending. */
    JsonObject applyAdd(JsonObject me, Map<String, String> p) {
        int status = num(p, "applyStatus"), type = num(p, "applyType");
        JsonObject busy = applyStatus(me, p);
        // Only a submission is refused while another of the same type is waiting or under review;
        // saving a draft always goes through.
        if (status == 1 && num(busy, "code") != 200) return busy;
        JsonObject a = apply(me, num(p, "id"));
        // An id that is not one of this user's drafts, because it is missing, 0, already submitted
        // or someone else's, makes a new row with a fresh id.
        if (a == null || num(a, "applyStatus") != 0) {
            a = new JsonObject();
            a.addProperty("userId", num(me, "userId"));
            insert("applies", "id", a);
        }
        for (String f : APPLY_FIELDS) a.addProperty(f, p.getOrDefault(f, ""));
        for (String f : new String[]{"marketType", "applyType", "applyStatus"}) a.addProperty(f, num(p, f));
        a.addProperty("createTime", now());
        if (status != 1) return ok("保存成功");
        int id = num(a, "id");
        // For example, id 7 gives "SB", today's date without dashes, then "0007".
        a.addProperty("applyNo", "SB" + day(0).replace("-", "") + String.format("%04d", id));
        JsonObject first = new JsonObject();
        first.addProperty("createTime", str(a, "createTime"));
        first.addProperty("userName", name(me));
        first.addProperty("phoneNumber", str(me, "phonenumber"));
        first.addProperty("auditStatus", 1);
        arr(a, "audits").add(first);
        message(num(me, "userId"), type, id, "您的" + typeName(type) + "已提交，等待审核");
        return ok("提交成功");
    }

    /** applyStatus 1-4 lists that status, anything else (the app's fallback 5) all but drafts. */
    JsonObject applyList(JsonObject me, Map<String, String> p) {
        int s = num(p, "applyStatus");
        return page(map(applies(me, a -> s >= 1 && s <= 4 ? num(a, "applyStatus") == s : num(a, "applyStatus") != 0),
                Store::applyJson), p);
    }

    JsonObject applyDetails(JsonObject me, Map<String, String> p) {
        JsonObject a = apply(me, num(p, "id"));
        return a == null ? fail("申请不存在") : data(applyJson(a));
    }

    private static JsonArray steps(JsonObject a) {
        JsonArray done = arr(a, "audits"), out = new JsonArray();
        int type = num(a, "applyType");
        // The list is as long as the larger of the recorded audits and STEPS for the type, and a
        // type outside STEPS gives 1. Applied to applyType 1 with one recorded audit, this gives 5
        // entries: the first has auditStatus 1 and the other four have 0.
        for (int i = 0; i < Math.max(done.size(), type >= 0 && type < STEPS.length ? STEPS[type] : 1); i++) {
            JsonObject s = i < done.size() ? done.get(i).getAsJsonObject().deepCopy() : new JsonObject();
            s.addProperty("applyNo", str(a, "applyNo"));
            s.addProperty("projectName", str(a, "projectName"));
            s.addProperty("auditStatus", num(s, "auditStatus"));
            out.add(fill(s, "createTime", "userName", "phoneNumber", "opinions", "refuseReason", "pointsScore"));
        }
        return out;
    }

    JsonObject auditList(JsonObject me, Map<String, String> p) {
        JsonObject a = apply(me, num(p, "applyId"));
        return a == null ? fail("申请不存在") : data(steps(a));
    }

    /** The user's latest submitted application with its last reached step, or {"applyId":0}. */
    JsonObject latestStep(JsonObject me) {
        List<JsonObject> r = applies(me, a -> num(a, "applyStatus") != 0);
        JsonObject o = new JsonObject();
        o.addProperty("applyId", r.isEmpty() ? 0 : num(r.get(0), "id"));
        if (r.isEmpty()) return data(o);
        JsonObject a = r.get(0);
        // A submitted row with no recorded audits gives step -1, so the step shown is clamped to
        // the first one.
        int step = arr(a, "audits").size() - 1;
        for (String k : new String[]{"applyType", "applyStatus"}) o.addProperty(k, num(a, k));
        for (String k : new String[]{"projectName", "createTime"}) o.addProperty(k, str(a, k));
        o.addProperty("step", step);
        JsonObject s = steps(a).get(Math.max(step, 0)).getAsJsonObject();
        o.addProperty("auditStatus", num(s, "auditStatus"));
        o.addProperty("userName", str(s, "userName"));
        return data(o);
    }

    /** Counts of the user's applications by status: 1 waiting, 2 under review, 3 passed, 4 rejected. */
    JsonObject applyCount(JsonObject me) {
        JsonObject o = new JsonObject();
        String[] keys = {"waitLook", "looking", "lookAccess", "lookRefuse"};
        for (int i = 0; i < keys.length; i++) {
            int s = i + 1;
            o.addProperty(keys[i], applies(me, a -> num(a, "applyStatus") == s).size());
        }
        return data(o);
    }

    // ---------------------------------------------------------------- square: posts, likes, comments, questions

    private JsonObject person(int id, String prefix, JsonObject into) {
        JsonObject u = user(id);
        into.addProperty(prefix.isEmpty() ? "nickName" : prefix + "NickName", str(u, "nickName"));
        into.addProperty(prefix.isEmpty() ? "userName" : prefix + "UserName", str(u, "userName"));
        return into;
    }

    private JsonObject postJson(JsonObject d) {
        JsonObject o = d.deepCopy(), author = user(num(d, "userId"));
        o.remove("praises");
        o.remove("comments");
        for (String k : new String[]{"avatar", "userType", "marketName"}) o.addProperty(k, str(author, k));
        person(num(d, "userId"), "", o);
        o.addProperty("imagesSmall", str(d, "images"));
        fill(o, "content", "images");
        JsonArray praises = new JsonArray(), comments = new JsonArray();
        for (JsonElement e : arr(d, "praises")) praises.add(person(e.getAsInt(), "", new JsonObject()));
        for (JsonElement e : arr(d, "comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            person(num(c, "receiveId"), "receive", person(num(c, "sendId"), "send", c));
            comments.add(c);
        }
        o.addProperty("praiseNumber", praises.size());
        o.add("hyDynamicPraises", praises);
        o.add("hyDynamicComments", comments);
        return o;
    }

    /** All posts, one user's (userId) or one post (id, for dynamic/list2). */
    JsonObject posts(Map<String, String> p, String key) {
        return page(map(rows("posts", "id", d -> !p.containsKey(key) || num(d, key) == num(p, key)), this::postJson), p);
    }

    JsonObject addPost(JsonObject me, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", num(me, "userId"));
        d.addProperty("content", p.getOrDefault("content", ""));
        d.addProperty("images", p.getOrDefault("images", ""));
        d.addProperty("createTime", now());
        insert("posts", "id", d);
        return ok("发布成功");
    }

    JsonObject deletePost(JsonObject me, Map<String, String> p) {
        JsonObject d = byId("posts", "id", num(p, "id"));
        if (d == null || num(d, "userId") != num(me, "userId")) return fail("只能删除自己的动态");
        table("posts").remove(d);
        return ok("删除成功");
    }

    /** Likes or, when already liked, unlikes. */
    JsonObject praise(JsonObject me, Map<String, String> p) {
        JsonObject d = byId("posts", "id", num(p, "dynamicId"));
        if (d == null) return fail("动态不存在");
        JsonPrimitive id = new JsonPrimitive(num(me, "userId"));
        // JsonPrimitive compares numbers by value, so a second like by the same user removes the
        // first.
        if (!arr(d, "praises").remove(id)) arr(d, "praises").add(id);
        return ok("操作成功");
    }

    /** A comment on a post or a reply to a comment's sender (receiveId); the receiver gets a message. */
    JsonObject comment(JsonObject me, Map<String, String> p) {
        JsonObject d = byId("posts", "id", num(p, "dynamicId"));
        if (d == null) return fail("动态不存在");
        JsonObject c = new JsonObject();
        c.addProperty("sendId", num(me, "userId"));
        c.addProperty("receiveId", num(p, "receiveId"));
        c.addProperty("content", p.getOrDefault("content", ""));
        c.addProperty("createTime", now());
        arr(d, "comments").add(c);
        if (num(p, "receiveId") != num(me, "userId")) {
            message(num(p, "receiveId"), 8, num(d, "id"), name(me) + "评论了您：" + str(c, "content"));
        }
        return ok("评论成功");
    }

    private JsonObject questionJson(JsonObject q) {
        JsonObject o = q.deepCopy(), author = user(num(q, "userId")), sysUser = new JsonObject();
        o.addProperty("problemImageSmall", str(q, "problemImage"));
        sysUser.addProperty("nickName", str(author, "nickName"));
        sysUser.addProperty("marketName", str(author, "marketName"));
        o.add("sysUser", sysUser);
        return fill(o, "problemTitle", "problemDesc", "problemImage");
    }

    JsonObject questions(Map<String, String> p) {
        return page(map(rows("questions", "id", q -> !p.containsKey("userId") || num(q, "userId") == num(p, "userId")),
                this::questionJson), p);
    }

    JsonObject addQuestion(JsonObject me, Map<String, String> p) {
        if (rows("questionTypes", "id", t -> num(t, "id") == num(p, "problemType")).isEmpty()) return fail("问题类型不存在");
        JsonObject q = new JsonObject();
        q.addProperty("userId", num(me, "userId"));
        q.addProperty("problemType", num(p, "problemType"));
        for (String k : new String[]{"problemTitle", "problemDesc", "problemImage"}) q.addProperty(k, p.getOrDefault(k, ""));
        q.addProperty("feedbackStatus", 0);
        q.addProperty("createTime", now());
        insert("questions", "id", q);
        return ok("提交成功");
    }

    // ---------------------------------------------------------------- patrol (rectification)

    private List<JsonObject> patrols(JsonObject me, Predicate<JsonObject> keep) {
        return rows("patrols", "id", r -> num(r, "marketId") == num(me, "marketId") && keep.test(r));
    }

    /** Overdue: still to do (2, 4) after the end date, or rectified (1, 3) after it. */
    private static JsonObject patrolJson(JsonObject r) {
        JsonObject o = fill(r.deepCopy(), "marketName", "patrolResultName", "patrolProblem", "imgUrlSmall");
        int s = num(r, "patrolStatus");
        // Dates are compared as yyyy-MM-dd text. A to-do record whose rectifyEndTime is before
        // today is overdue. A rectified record with an empty rectifyTime is never overdue, because
        // it fails the length test.
        String done = s == 2 || s == 4 ? day(0) : str(r, "rectifyTime");
        o.addProperty("isOverTime", done.length() >= 10 && done.substring(0, 10).compareTo(str(r, "rectifyEndTime")) > 0);
        if (!o.has("rectifyUser")) o.add("rectifyUser", fill(new JsonObject(), "userName", "nickName"));
        return o;
    }

    JsonObject patrolList(JsonObject me, Map<String, String> p) {
        return page(map(patrols(me, r -> num(r, "patrolStatus") == num(p, "patrolStatus")), Store::patrolJson), p);
    }

    JsonObject patrolDetails(JsonObject me, Map<String, String> p) {
        List<JsonObject> r = patrols(me, x -> num(x, "id") == num(p, "id"));
        return r.isEmpty() ? fail("记录不存在") : data(patrolJson(r.get(0)));
    }

    /** A rectification of a record to do (2) or rejected (4) moves it to rectified (1). */
    JsonObject patrolUpdate(JsonObject me, Map<String, String> p) {
        List<JsonObject> r = patrols(me, x -> num(x, "id") == num(p, "id")
                && (num(x, "patrolStatus") == 2 || num(x, "patrolStatus") == 4));
        if (r.isEmpty()) return fail("该记录不可整改");
        JsonObject x = r.get(0);
        for (String k : new String[]{"overdueContent", "rectifyContent", "rectifyImage"}) x.addProperty(k, p.getOrDefault(k, ""));
        x.addProperty("rectifyImageSmall", str(x, "rectifyImage"));
        x.addProperty("rectifyTime", now());
        x.addProperty("patrolStatus", 1);
        x.add("rectifyUser", person(num(me, "userId"), "", new JsonObject()));
        return ok("提交成功");
    }
}
