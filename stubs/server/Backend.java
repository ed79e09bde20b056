/*
 * Part of the stand-in for the app's backend (see StubServer): the API itself. It keeps users
 * (token <-> user, SMS codes, bindings, passwords, gold, VIP), favourites, template remarks, AI
 * tasks and song works, orders, subscriptions and reports in memory and computes every answer from
 * the request and that state; the catalogue comes from SeedData.
 *
 * AI generation is a plain stand-in, no model runs: a created task stays "doing" (status 1) for
 * the task delay, then turns "success" (status 2) with a result derived plainly from its input:
 * - speech from text (type 8), lyrics-to-song (60): a WAV of notes whose pitches follow the text
 *   (Audio.melody), stored on the server's OSS stand-in and served over HTTP;
 * - voice change (8 with a file), covers (57), voice and singing clones (9, 58): the uploaded
 *   file's own URL;
 * - separation (53): centre and side of the upload (decoded with Debian's ffmpeg), otherwise (no
 *   audio ffmpeg can read) the upload as "vocal" and a tone of the requested length as "background";
 * - transcription (51): a line naming the file and its length; link extraction (56): the first
 *   link in the pasted text, itself when it names a media file, otherwise a tone WAV; lyrics (59):
 *   Lyrics' fixed pattern filled with the prompt's words.
 * Lyrics (59) and link extraction (56) are done at once; a 1009 voice group follows its type-9
 * samples; a task whose input names an object never uploaded to the OSS stand-in ends "failed"
 * (3). The delay is StubServer.setTaskDelayMillis or -Dyinyuepai.stub.taskDelayMs (default 3000).
 * Songs (60) and speech in a cloned voice (8, sub_type 2) cost gold: too little answers status
 * 10001, which the app turns into its recharge dialog. Calls that need a login answer status 1001
 * without a valid token.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.SeedData.arr;
import static server.SeedData.o;

final class Backend {

    static final int DOING = 1, SUCCESS = 2, FAILED = 3, CANCEL = 5, ILLEGAL = 6, LAPSE = 999;

    /** Binding types: 1 WeChat, 2 QQ, 4 phone (also for a one-key login, 6), 9 device (visitor; not listed). */
    static final int BIND_WX = 1, BIND_QQ = 2, BIND_PHONE = 4, BIND_DEVICE = 9;

    /** Gold every new account starts with. */
    static final int WELCOME_GOLD = 100;
    /** Free AI uses per device (AiCount.max_num) and free covers (kovely_max_num). */
    static final int FREE_USES = 3, FREE_COVERS = 1;
    /** Gold per 100 characters of speech in a custom voice (8 with sub_type 2). */
    static final int SPK_CURRENCY = 1;
    /** Gold given once for sharing a cloned voice. */
    static final int SHARE_REWARD = 5;
    /** A link in a pasted share text: http(s) up to a space, quote or Chinese punctuation. */
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>，。！]+");

    private final StubServer server;
    private final SeedData seed;
    private final SecureRandom random = new SecureRandom();
    private long taskDelayMs = Long.getLong("yinyuepai.stub.taskDelayMs", 3000L);

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final List<Song> songs = new ArrayList<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> materials = new ArrayList<>();
    /** OSS security tokens handed out by uploads/auth -> expiry (epoch seconds). */
    private final Map<String, Long> uploadTokens = new HashMap<>();
    private int nextUserId = 10001;
    private int nextId = 1;
    private int defaultPromptTurn;

    static final class User {
        int id;
        String nickname, avatar, pwd, oaid;
        int sex, loginType, loginTime, currency;
        long vipEnd;
        final List<Bind> binds = new ArrayList<>();
        final Set<String> favourites = new HashSet<>();
        /** template id -> {title, icon} set through ai/aiVoiceTmpRemark. */
        final Map<Integer, String[]> remarks = new HashMap<>();
        final List<JsonObject> goldNodes = new ArrayList<>();
        JsonObject subscription;
    }

    static final class Bind {
        int id, type;
        String unionid, nickname;
    }

    static final class Task {
        String id, oaid, title, icon, pTaskId, prompt, lyrics;
        int userId, type, subType, serveType, share, status, tmpId, createTime, canDiscount;
        /** A number for the task where an int id is wanted (a shared voice listed as a template). */
        int number;
        long readyAt;
        boolean rewarded;
        /** The input names an object of this server's OSS that was never uploaded: the task fails. */
        boolean inputMissing;
        JsonObject request;
        /** TaskQueryData fields shown once the task succeeded. */
        final JsonObject result = new JsonObject();
        /** AiTaskData.task_result, for lyrics. */
        JsonObject taskResult;
    }

    static final class Song {
        int id, userId, createTime;
        String taskId, title, icon, url, prompt, lyrics;
        float duration;
        JsonArray sections;
    }

    static final class Order {
        int id, userId, type, dataId, payType, createTime;
        boolean paid;
        JsonObject item;
    }

    /** A refusal: answered with this status and message (code stays 200). */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** The decoded request fields. */
    static final class Req {
        final JsonObject p;
        final String client;
        User user;

        Req(JsonObject p, String client) {
            this.p = p;
            this.client = client;
        }

        String str(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String k, int def) {
            String s = str(k).trim();
            if (s.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        float flt(String k, float def) {
            try {
                String s = str(k).trim();
                return s.isEmpty() ? def : Float.parseFloat(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The first non-empty of these fields. */
        String any(String... keys) {
            for (String k : keys) {
                if (!str(k).isEmpty()) {
                    return str(k);
                }
            }
            return "";
        }

        User needUser() {
            if (user == null) {
                throw new Fail(1001, "请先登录");
            }
            return user;
        }
    }

    Backend(StubServer server) {
        this.server = server;
        this.seed = new SeedData(server.baseUrl());
    }

    synchronized void setTaskDelayMillis(long ms) {
        taskDelayMs = Math.max(0, ms);
    }

    synchronized String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", 200);
        e.addProperty("status", status);
        e.addProperty("msg", msg);
        e.add("data", data == null ? JsonNull.INSTANCE : data);
        return e;
    }

    synchronized JsonObject handle(String api, JsonObject params, String client) {
        Req r = new Req(params, client);
        Integer uid = tokens.get(r.str("token"));
        r.user = uid == null ? null : users.get(uid);
        try {
            JsonElement data = route(api, r);
            return envelope(1, "success", data);
        } catch (Fail f) {
            return envelope(f.status, f.getMessage(), null);
        }
    }

    private JsonElement route(String api, Req r) {
        switch (api) {
            // ---- common
            case "common/config": return config(r);
            case "common/IpQuery": return o("addr", r.client, "city_ids", "");
            case "common/plate": return o("list", seed.modules);
            case "common/banner": return list(filter(seed.banners, "type", r.num("type", 1)));
            case "common/smsCodeSend": return smsSend(r);
            case "common/smsCodeVerify": checkSms(r.str("phone"), r.str("sms_code"), false); return null;
            case "common/report": return report(r);
            case "common/tencentCloudSts": return sts(r);
            case "uploads/auth": return uploadAuth(r);
            // ---- user
            case "user/login": return login(r);
            case "user/logout": return logout(r);
            case "user/info": return loginResult(r.needUser(), r.str("token"));
            case "user/infoSet": return infoSet(r);
            case "user/bind": return bind(r);
            case "user/unbind": return unbind(r);
            case "user/bindPwd": return bindPwd(r);
            case "user/bindList": return bindList(r);
            case "user/collect": return collect(r);
            case "user/currencyNodeList": return goldNodes(r);
            // ---- orders
            case "order/meal": return meal(r);
            case "order/create": return orderCreate(r);
            case "order/showList": return showList();
            case "order/subscribeDetail": return subscribeDetail(r);
            case "order/subscribeClose": return subscribeClose(r);
            // ---- voices, templates, workshop
            case "ai/aiVoiceType": return voiceTypes(r);
            case "ai/aiVoiceTmp": return voiceTemplates(r);
            case "ai/aiVoiceTmpRemark": return voiceRemark(r);
            case "ai/aiVoiceWriterType": return list(seed.writerTypes);
            case "ai/aiVoiceWriter": return list(page(filter(seed.writerTemplates, "type", r.num("type", 0)), r));
            case "ai/aiVoiceReprintWriter": return reprintSamples(r);
            case "ai/getVoiceMaterialList": return list(seed.voiceMaterials);
            case "ai/voicePlantType": return list(seed.workshopTypes);
            case "ai/voicePlant": return workshop(r);
            case "ai/use": return aiCount(r);
            case "ai/pay": return aiPay(r);
            // ---- tasks
            case "ai/task": return createTask(r);
            case "ai/taskQuery": return taskJson(ownTask(r, r.str("task_id")));
            case "ai/taskQueryAll": return taskList(r);
            case "ai/taskCancel": return taskCancel(r);
            case "ai/taskDels": return taskDelete(r);
            case "ai/taskTitleSet": return taskTitle(r);
            case "ai/taskShare": return taskShare(r);
            // ---- songs
            case "ai/SongWorks": return songWorks(r);
            case "ai/SongWorksDel": return songDelete(r);
            case "ai/SongWorksRechristen": return songRename(r);
            case "ai/SongTpl": return list(page(filter(seed.songTemplates, "type", r.num("type", 0)), r));
            case "ai/SongPromptType": return list(seed.promptTypes);
            case "ai/SongPrompt": return list(page(filter(seed.prompts, "type", r.num("type", 0)), r));
            case "ai/SongStyleType": return list(seed.styleTypes);
            case "ai/SongStyle": return songStyles(r);
            case "ai/SongLibrary": return list(page(seed.songLibrary, r));
            case "ai/SongSingerLibrary": return list(page(seed.singerLibrary, r));
            case "ai/SongMyMaterial": return myMaterials(r);
            case "ai/SongMaterialUploadBase64": return uploadMaterial(r);
            default:
                throw new Fail(404, "unknown api: " + api);
        }
    }

    // ------------------------------------------------------------------ helpers

    private int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static JsonObject list(JsonArray items) {
        return o("list", items);
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return list(a);
    }

    /** Items whose field equals value; value 0 (or below) keeps all. */
    private static JsonArray filter(JsonArray items, String field, int value) {
        if (value <= 0) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.getAsInt() == value) {
                out.add(e);
            }
        }
        return out;
    }

    /** The request's page (1-based; 0 = 1) of page_size items (0 = all). */
    private static JsonArray page(JsonArray items, Req r) {
        int page = Math.max(1, r.num("page", 1));
        int size = r.num("page_size", 0);
        if (size <= 0) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static <T> List<T> page(List<T> items, Req r) {
        int page = Math.max(1, r.num("page", 1));
        int size = r.num("page_size", 0);
        if (size <= 0) {
            return items;
        }
        int from = Math.min(items.size(), (page - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), page * size)));
    }

    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** An uploaded object key (as UploadUtil hands it on) or a URL, as a URL. */
    private String resolve(String fileUrl) {
        if (fileUrl == null || fileUrl.isEmpty()) {
            return "";
        }
        if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {
            return fileUrl;
        }
        return ossPath() + (fileUrl.startsWith("/") ? fileUrl.substring(1) : fileUrl);
    }

    private String ossPath() {
        return server.baseUrl() + "oss/" + StubServer.BUCKET + "/";
    }

    private String fileName(String url) {
        String u = url == null ? "" : url;
        int q = u.indexOf('?');
        if (q >= 0) {
            u = u.substring(0, q);
        }
        return u.substring(u.lastIndexOf('/') + 1);
    }

    // ------------------------------------------------------------------ common

    private JsonObject config(Req r) {
        JsonObject common = o("oss_path", ossPath(), "verify_login", 0, "is_direct_pay", 0,
                "policy_user", webPage("policy_user"), "policy_privacy", webPage("policy_privacy"),
                "policy_vip", webPage("policy_vip"), "policy_subscribe", webPage("policy_subscribe"),
                "kf_email", "support@musicapp.example", "kf_wx_code", "musicapp_kf", "kf_wx_link", "",
                "kf_phone", "400-000-0000", "qq_group_android", "100000000",
                "video_course", "", "video_show", "",
                "url_share", webPage("share"), "url_issue", webPage("issue"),
                "spk_reprint_currency", 10, "spk_currency", SPK_CURRENCY, "currency_rate", 10,
                "spk_text", "每100字消耗" + SPK_CURRENCY + "金币", "spk_reprint_text", "复刻一次消耗10金币",
                "policy_voice_reprint_standard", webPage("policy_voice_reprint_standard"),
                "policy_topup", webPage("policy_topup"), "spk_reprint_serve_type", 1,
                "url_plant_show", webPage("plant_show"), "url_tq_show", webPage("tq_show"),
                "spk_reprint_select", seed.channels,
                "spk_warning", "请勿使用他人声音进行违法活动", "spk_reprint_warning", "请上传本人清晰的人声录音",
                "is_do", 0, "spk_reprint_group_max", 3, "spk_reprint_icon", seed.img("reprint"),
                "spk_reprint_share_discount", SHARE_REWARD, "spk_reprint_vip_discount", 5,
                "spk_reprint_song_vip_discount", 5, "spk_song_vip_discount", 5,
                "spk_reprint_song_info", o("key", 1, "text", "翻唱复刻", "reprint_currency", 20,
                        "reprint_org_currency", 30, "spk_currency", 2, "org_currency", 3, "min_time", 30,
                        "max_time", 180));
        JsonObject off = o("status", 0, "interval_time", 0, "item", arr());
        JsonObject ad = o("home_screen", off, "plate", off, "stimulate", off, "open_screen", off,
                "stream", o("status", 0, "id", ""), "vip", o("status", 0, "id", 0));
        return o("meal", o("basics_meal_id", 1, "special_meal_id", 2, "subscribe_meal_id", 3,
                        "is_subscribe_agreement", 1, "promotion_meal_id", 4, "limittime_meal_id", 5,
                        "currency_meal_id", 6, "combination_meal_id", 7),
                "ai", o("ai_ad_max", 0),
                "common", common,
                // version 107 or lower means "no update" to the app (HomeActivity.checkAppUpdate)
                "apk", o("version", 107, "version_name", r.str("version"), "app_apk", "", "describe", "",
                        "is_forced_update", 0, "is_market", 0),
                "ad", ad,
                "vip_equity", seed.vipEquity,
                "spk_language_list", seed.languages,
                "config", o("cl_sy_id_android", ""),
                "song", o("select", seed.songModels));
    }

    private String webPage(String name) {
        return server.baseUrl() + "page/" + name + ".html";
    }

    private JsonElement smsSend(Req r) {
        String phone = r.str("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(0, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // the stand-in sends no SMS: the code is printed here and given by StubServer.smsCode
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return null;
    }

    /** Checks and uses up the code sent to phone; codes last 10 minutes. */
    private void checkSms(String phone, String code) {
        checkSms(phone, code, true);
    }

    /** Checks the code sent to phone (a mere check, as smsCodeVerify, leaves it usable). */
    private void checkSms(String phone, String code, boolean useUp) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60_000L) {
            throw new Fail(0, "验证码错误");
        }
        if (useUp) {
            smsCodes.remove(phone);
        }
    }

    private JsonElement report(Req r) {
        if (r.str("reason").isEmpty() && r.str("imgs").isEmpty()) {
            throw new Fail(0, "请填写举报原因");
        }
        JsonObject rep = o("id", nextId++, "user_id", r.user == null ? 0 : r.user.id, "type", r.num("type", 1),
                "obj_id", r.num("obj_id", 0), "reason", r.str("reason"), "imgs", r.str("imgs"),
                "create_time", now());
        reports.add(rep);
        return null;
    }

    /** Temporary credentials for the speech-recognition stand-in: random, valid for 30 minutes. */
    private JsonElement sts(Req r) {
        return o("secret_id", "stub" + hex(8), "secret_key", hex(16), "appid", "0", "token", hex(24),
                "expired_time", now() + 1800);
    }

    private JsonElement uploadAuth(Req r) {
        int type = r.num("path_type", 0);
        String dir = type == 0 ? "report/" : type == 99 ? "audio/" : "upload/" + type + "/";
        if (r.user != null) {
            dir = "u" + r.user.id + "/" + dir;
        }
        String expiration = java.time.Instant.ofEpochSecond(now() + 3600L).toString();
        String securityToken = hex(32);
        uploadTokens.put(securityToken, now() + 3600L);
        // Aliyun OSS's STS credentials are issued and checked by Aliyun. In this stub, AccessKeyId
        // and AccessKeySecret are random strings that are never checked. The endpoint is this
        // server's own oss path. Only the SecurityToken is remembered, for an hour, so only
        // uploads sent to this server can use it.
        return o("endpoint", server.baseUrl() + "oss", "bucket_name", StubServer.BUCKET, "file_path", dir,
                "credentials", o("AccessKeyId", "STS." + hex(8), "AccessKeySecret", hex(16),
                        "SecurityToken", securityToken, "Expiration", expiration));
    }

    /** Whether an upload's x-oss-security-token was issued by uploads/auth and has not expired. */
    synchronized boolean acceptsUploadToken(String token) {
        Long until = uploadTokens.get(token);
        return until != null && until > now();
    }

    // ------------------------------------------------------------------ users

    private User newUser(String nickname, String avatar, String oaid) {
        User u = new User();
        u.id = nextUserId++;
        u.nickname = nickname == null || nickname.isEmpty() ? "用户" + u.id : nickname;
        u.avatar = avatar == null || avatar.isEmpty() ? seed.img("avatar_" + u.id) : avatar;
        u.oaid = oaid;
        users.put(u.id, u);
        addGold(u, WELCOME_GOLD, "新用户赠送");
        return u;
    }

    private void addGold(User u, int amount, String title) {
        u.currency += amount;
        u.goldNodes.add(0, o("id", nextId++, "title", title, "amount", amount, "time", now(),
                "type", amount >= 0 ? 1 : 2, "balance", u.currency));
    }

    private User findBound(int type, String unionid) {
        for (User u : users.values()) {
            for (Bind b : u.binds) {
                if (b.type == type && b.unionid.equals(unionid)) {
                    return u;
                }
            }
        }
        return null;
    }

    private void addBind(User u, int type, String unionid, String nickname) {
        Bind b = new Bind();
        b.id = nextId++;
        b.type = type;
        b.unionid = unionid;
        b.nickname = nickname == null || nickname.isEmpty() ? unionid : nickname;
        u.binds.add(b);
    }

    private boolean isVip(User u) {
        return u.vipEnd > now();
    }

    private JsonObject userInfo(User u) {
        int works = 0;
        for (Task t : tasks.values()) {
            if (t.userId == u.id) {
                works++;
            }
        }
        for (Song s : songs) {
            if (s.userId == u.id) {
                works++;
            }
        }
        return o("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "vip_status", isVip(u) ? 1 : 0,
                "vip_end_time", (int) u.vipEnd, "login_time", u.loginTime, "login_type", u.loginType,
                "tmp_avatar_num", u.remarks.size(), "tmp_collect_num", u.favourites.size(),
                "tmp_works_num", works, "is_screen_shot_white", 0, "sex", u.sex, "currency", u.currency);
    }

    private JsonObject loginResult(User u, String token) {
        return o("token", token, "user_info", userInfo(u));
    }

    private JsonElement login(Req r) {
        int type = r.num("type", 0);
        String unionid = r.any("unionid", "openid").trim();
        String oaid = r.str("oaid");
        User u;
        switch (type) {
            case BIND_WX:
            case BIND_QQ:
                if (unionid.isEmpty()) {
                    throw new Fail(0, "登录失败：缺少第三方账号");
                }
                u = findBound(type, unionid);
                if (u == null) {
                    u = newUser(r.str("nickname"), r.str("avatar"), oaid);
                    addBind(u, type, unionid, r.str("nickname"));
                }
                break;
            case 6: {
                // one-key login with the carrier's token: the number it stands for, as the carrier's
                // exchange answers it (the one-key stand-in in the app writes "shanyan:" + number)
                String token;
                try {
                    token = new String(Base64.getUrlDecoder().decode(unionid), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    token = "";
                }
                if (!token.matches("shanyan:1\\d{10}")) {
                    throw new Fail(0, "一键登录失败");
                }
                unionid = token.substring(8);
            }
                // fall through: the number logs in like an SMS login, without a code
            case 4:
            case 10:
                if (!unionid.matches("1\\d{10}")) {
                    throw new Fail(0, "手机号格式错误");
                }
                if (type != 6) { // 6 = one-key login: the carrier vouches for the number
                    checkSms(unionid, r.any("sms_code", "pwd"));
                }
                u = findBound(BIND_PHONE, unionid);
                if (u == null) {
                    u = newUser(null, null, oaid);
                    addBind(u, BIND_PHONE, unionid, unionid);
                }
                break;
            case 8:
                u = findBound(BIND_PHONE, unionid);
                if (u == null || u.pwd == null || !u.pwd.equals(r.str("pwd"))) {
                    throw new Fail(0, "账号或密码错误");
                }
                break;
            default:
                // no credentials: the session of the token sent, else the device's visitor account
                if (r.user != null) {
                    u = r.user;
                    u.loginTime = now();
                    return loginResult(u, r.str("token"));
                }
                String device = oaid.isEmpty() ? "ip:" + r.client : oaid;
                u = findBound(BIND_DEVICE, device);
                if (u == null) {
                    u = newUser("游客" + nextUserId, null, oaid);
                    addBind(u, BIND_DEVICE, device, "游客");
                }
                break;
        }
        u.loginType = type;
        u.loginTime = now();
        String token = hex(16);
        tokens.put(token, u.id);
        return loginResult(u, token);
    }

    /** Deletes the account (SettingActivity sends this for "delete account"). */
    private JsonElement logout(Req r) {
        User u = r.needUser();
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        tasks.values().removeIf(t -> t.userId == u.id);
        songs.removeIf(s -> s.userId == u.id);
        return null;
    }

    private JsonElement infoSet(Req r) {
        User u = r.needUser();
        String nick = r.str("nickname").trim();
        if (!nick.isEmpty()) {
            u.nickname = nick;
        }
        if (r.p.has("sex")) {
            u.sex = r.num("sex", u.sex);
        }
        return loginResult(u, r.str("token"));
    }

    private JsonElement bind(Req r) {
        User u = r.needUser();
        int type = r.num("type", BIND_PHONE);
        String unionid = r.str("unionid").trim();
        if (unionid.isEmpty()) {
            throw new Fail(0, "绑定失败：缺少账号");
        }
        if (type == BIND_PHONE) {
            checkSms(unionid, r.str("sms_code"));
        }
        User other = findBound(type, unionid);
        if (other != null && other != u) {
            throw new Fail(0, "该账号已绑定其他用户");
        }
        if (other == null) {
            u.binds.removeIf(b -> b.type == type);
            addBind(u, type, unionid, null);
        }
        return bindList(r);
    }

    private JsonElement unbind(Req r) {
        User u = r.needUser();
        int id = r.num("user_third_id", 0);
        int type = r.num("type", BIND_PHONE);
        String unionid = r.str("unionid");
        boolean removed = u.binds.removeIf(b -> b.id == id || (id == 0 && b.type == type && b.unionid.equals(unionid)));
        if (!removed) {
            throw new Fail(0, "未找到绑定");
        }
        return bindList(r);
    }

    private JsonElement bindPwd(Req r) {
        User u = r.needUser();
        String pwd = r.str("pwd");
        if (pwd.length() < 6 || pwd.length() > 16) {
            throw new Fail(0, "密码需为6-16位");
        }
        if (u.pwd != null && !r.str("org_pwd").isEmpty() && !u.pwd.equals(r.str("org_pwd"))) {
            throw new Fail(0, "原密码错误");
        }
        String phone = r.str("unionid");
        if (!phone.isEmpty() && findBound(BIND_PHONE, phone) == null) {
            addBind(u, BIND_PHONE, phone, phone);
        }
        u.pwd = pwd;
        return loginResult(u, r.str("token")); // SetPwdActivity reads the user from the answer
    }

    private JsonObject bindList(Req r) {
        User u = r.needUser();
        JsonArray a = new JsonArray();
        for (Bind b : u.binds) {
            if (b.type != BIND_DEVICE) {
                // the list names a phone 3 (SettingActivity.findPhoneBindInfo), bind/unbind send 4
                a.add(o("id", b.id, "nickname", b.nickname, "type", b.type == BIND_PHONE ? 3 : b.type, "unionid", b.unionid,
                        "is_pwd", u.pwd != null ? 1 : 0));
            }
        }
        return list(a);
    }

    /** status 1 adds the ids to the favourites of that type, any other status removes them. */
    private JsonElement collect(Req r) {
        User u = r.needUser();
        int type = r.num("type", 1);
        List<String> ids = csv(r.str("obj_ids"));
        if (ids.isEmpty()) {
            throw new Fail(0, "缺少收藏对象");
        }
        for (String id : ids) {
            if (r.num("status", 0) == 1) {
                u.favourites.add(type + ":" + id);
            } else {
                u.favourites.remove(type + ":" + id);
            }
        }
        return o("status", r.num("status", 0), "obj_ids", r.str("obj_ids"));
    }

    private boolean isFavourite(User u, int type, int id) {
        return u != null && u.favourites.contains(type + ":" + id);
    }

    private JsonElement goldNodes(Req r) {
        User u = r.needUser();
        return list(page(u.goldNodes, r));
    }

    // ------------------------------------------------------------------ orders

    private JsonElement meal(Req r) {
        JsonObject m = seed.meal(r.num("meal_id", 1));
        if (m == null) {
            throw new Fail(0, "套餐不存在");
        }
        return m;
    }

    private JsonElement orderCreate(Req r) {
        User u = r.needUser();
        JsonObject item = seed.mealItem(r.num("data_id", 0));
        int type = r.num("type", 0);
        int payType = r.num("pay_type", 0);
        if (item == null) {
            throw new Fail(0, "套餐不存在");
        }
        if (type != 1 && type != 2) {
            throw new Fail(0, "订单类型错误");
        }
        if (type != item.get("type").getAsInt()) { // the app orders an item with its own type
            throw new Fail(0, "套餐与订单类型不符");
        }
        if (payType != 1 && payType != 2) {
            throw new Fail(0, "请选择支付方式");
        }
        Order ord = new Order();
        ord.id = nextId++;
        ord.userId = u.id;
        ord.type = type;
        ord.dataId = item.get("id").getAsInt();
        ord.payType = payType;
        ord.item = item;
        ord.createTime = now();
        orders.put(ord.id, ord);
        String amount = String.format(Locale.ROOT, "%.2f", item.get("price").getAsFloat());
        String nonce = hex(8);
        String ts = String.valueOf(now());
        JsonObject wx = o("appid", "", "partnerid", "", "noncestr", "", "prepayid", "", "packageX", "",
                "timestamp", "", "sign", "");
        JsonObject ali = o("body", "");
        if (payType == 2) {
            String prepay = "wx" + ord.id + nonce;
            // With WeChat Pay, the prepayid comes from WeChat's unified-order call and the
            // app-side sign is made with the merchant's key. Here the prepayid is built from the
            // order id and nonce, the appid is "wxstub", and the sign is a SHA-1 of three fields.
            // The WeChat SDK therefore cannot complete a payment from this data.
            wx = o("appid", "wxstub", "partnerid", "stub", "noncestr", nonce, "prepayid", prepay,
                    "packageX", "Sign=WXPay", "timestamp", ts,
                    "sign", sha1("prepayid=" + prepay + "&noncestr=" + nonce + "&timestamp=" + ts));
        } else {
            // An Alipay app-pay order string is a URL-encoded parameter list that carries a sign.
            // This body has no sign, and its biz_content is raw JSON, so the Alipay SDK cannot pay
            // it.
            ali = o("body", "app_id=stub&method=alipay.trade.app.pay&biz_content="
                    + o("out_trade_no", String.valueOf(ord.id), "total_amount", amount,
                    "subject", item.get("title").getAsString()) + "&timestamp=" + ts);
        }
        return o("order_id", ord.id, "pay_data", o("wx_pay", wx, "ali_pay", ali));
    }

    private static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With a real payment service, the order would be confirmed by the provider. In this stub an
     * order turns paid only when this method is called. The call grants the item's VIP days, gold
     * and subscription at once, and a second call for the same order returns false and grants
     * nothing.
     */
    synchronized boolean markOrderPaid(int orderId) {
        Order ord = orders.get(orderId);
        User u = ord == null ? null : users.get(ord.userId);
        if (ord == null || ord.paid || u == null) {
            return false;
        }
        ord.paid = true;
        int days = ord.item.get("vip_time").getAsInt();
        if (days > 0) {
            u.vipEnd = Math.max(u.vipEnd, now()) + days * 86400L;
        }
        int gold = ord.item.get("currency").getAsInt();
        if (gold > 0) {
            addGold(u, gold, "充值" + ord.item.get("title").getAsString());
        }
        if (ord.item.get("is_subscribe").getAsInt() == 1) {
            int cycle = Math.max(1, days) * 86400;
            u.subscription = o("id", ord.id, "create_time", now(), "subscribe_cycle_time", cycle,
                    "subscribe_next_time", now() + cycle, "subscribe_num", 1,
                    "subscribe_price", ord.item.get("subscribe_price").getAsFloat(), "subscribe_type", ord.payType);
        }
        return true;
    }

    /** The latest paid orders, newest first, as "who bought what". */
    private JsonElement showList() {
        List<Order> paid = new ArrayList<>();
        for (Order ord : orders.values()) {
            if (ord.paid && users.containsKey(ord.userId)) {
                paid.add(0, ord);
            }
        }
        JsonArray a = new JsonArray();
        for (Order ord : paid.subList(0, Math.min(20, paid.size()))) {
            User u = users.get(ord.userId);
            a.add(o("user_id", u.id, "avatar", u.avatar, "nickname", u.nickname,
                    "title", "开通了" + ord.item.get("title").getAsString()));
        }
        return list(a);
    }

    /** The user's subscription; without one a detail with id 0 (SubscribeActivity reads it so). */
    private JsonElement subscribeDetail(Req r) {
        JsonObject sub = r.needUser().subscription;
        return o("detail", sub != null ? sub : o("id", 0));
    }

    private JsonElement subscribeClose(Req r) {
        User u = r.needUser();
        if (u.subscription == null || u.subscription.get("id").getAsInt() != r.num("order_subscribe_id", 0)) {
            throw new Fail(0, "未找到订阅");
        }
        u.subscription = null;
        return null;
    }

    // ------------------------------------------------------------------ voices and templates

    /** The voice types that have at least one template matching the is_text/is_audio/is_song flags. */
    private JsonElement voiceTypes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement t : seed.voiceTypes) {
            int id = t.getAsJsonObject().get("id").getAsInt();
            for (JsonElement v : seed.voiceTemplates) {
                JsonObject vo = v.getAsJsonObject();
                if (vo.get("type").getAsInt() == id && flagsMatch(vo, r)) {
                    out.add(t);
                    break;
                }
            }
        }
        return list(out);
    }

    private static boolean flagsMatch(JsonObject item, Req r) {
        for (String f : new String[]{"is_text", "is_audio", "is_song"}) {
            if (r.num(f, 0) == 1 && item.get(f).getAsInt() != 1) {
                return false;
            }
        }
        return true;
    }

    private JsonElement voiceTemplates(Req r) {
        int type = r.num("type", 0);
        String keyword = r.str("keyword").trim();
        boolean onlyFav = r.num("is_collect", 0) == 1;
        if (onlyFav) {
            r.needUser();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.voiceTemplates) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            int id = v.get("id").getAsInt();
            boolean fav = false;
            if (r.user != null) {
                for (String f : r.user.favourites) {
                    fav |= !f.startsWith("2:") && f.endsWith(":" + id);
                }
                String[] remark = r.user.remarks.get(id);
                if (remark != null) {
                    if (!remark[0].isEmpty()) v.addProperty("title", remark[0]);
                    if (!remark[1].isEmpty()) v.addProperty("icon", remark[1]);
                }
            }
            if ((type > 0 && v.get("type").getAsInt() != type) || !flagsMatch(v, r) || (onlyFav && !fav)
                    || (!keyword.isEmpty() && !v.get("title").getAsString().contains(keyword))) {
                continue;
            }
            int uses = 0;
            for (Task t : tasks.values()) {
                if (t.tmpId == id) {
                    uses++;
                }
            }
            v.addProperty("is_collect", fav ? 1 : 0);
            v.addProperty("use_num", uses);
            out.add(v);
        }
        // voices users cloned (1009) and shared appear among the "hot" text voices; speech in one
        // is asked for with its task id
        if ((type <= 0 || type == 1) && !onlyFav && r.num("is_audio", 0) != 1 && r.num("is_song", 0) != 1) {
            for (Task t : tasks.values()) {
                User owner = users.get(t.userId);
                if (t.type != 1009 || t.share != 1 || owner == null || status(t) != SUCCESS
                        || (!keyword.isEmpty() && !t.title.contains(keyword))) {
                    continue;
                }
                String sample = "";
                int uses = 0;
                for (Task c : tasks.values()) {
                    if (c.type == 9 && t.id.equals(c.pTaskId) && sample.isEmpty() && status(c) == SUCCESS) {
                        sample = c.result.getAsJsonObject("spk_reprint").get("sample_url").getAsString();
                    }
                    if (c.type == 8 && t.id.equals(c.request.get("task_id").getAsString())) {
                        uses++;
                    }
                }
                out.add(o("id", 1_000_000 + t.number, "type", 1, "title", t.title, "icon", t.icon, "is_vip", 0,
                        "sample", sample, "is_collect", 0, "emo_list", arr(), "is_speed", 1, "is_new", 1,
                        "is_text", 1, "is_audio", 0, "is_song", 0, "share_task_id", t.id,
                        "share_user_id", owner.id, "share_nickname", owner.nickname, "share_avatar", owner.avatar,
                        "use_num", uses, "emo_title", "", "is_free", 1));
            }
        }
        return list(page(out, r));
    }

    private JsonElement voiceRemark(Req r) {
        User u = r.needUser();
        int id = r.num("tmp_id", r.num("id", 0));
        boolean known = false;
        for (JsonElement e : seed.voiceTemplates) {
            known |= e.getAsJsonObject().get("id").getAsInt() == id;
        }
        if (!known) {
            throw new Fail(0, "模板不存在");
        }
        u.remarks.put(id, new String[]{r.any("remark", "title"), resolve(r.str("icon"))});
        return null;
    }

    /** The reading sentences of a group (group_id, default 1), num of them (default all). */
    private JsonElement reprintSamples(Req r) {
        int group = Math.max(1, r.num("group_id", 1));
        int num = r.num("num", 0);
        JsonArray all = seed.reprintSamples;
        JsonArray out = new JsonArray();
        int count = num <= 0 || num > all.size() ? all.size() : num;
        for (int i = 0; i < count; i++) {
            out.add(all.get((i + group - 1) % all.size()));
        }
        return list(out);
    }

    private JsonElement workshop(Req r) {
        int type = r.num("type", 1);
        boolean onlyFav = r.num("is_collect", 0) == 1;
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.workshopItems) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            boolean fav = isFavourite(r.user, 2, w.get("id").getAsInt());
            if ((type > 0 && w.get("type").getAsInt() != type) || (onlyFav && !fav)) {
                continue;
            }
            w.addProperty("is_collect", fav ? 1 : 0);
            out.add(w);
        }
        return list(page(out, r));
    }

    /** Uses so far: all text-to-speech (8) and cover (57) tasks of the user and of the device. */
    private JsonElement aiCount(Req r) {
        String oaid = r.str("oaid");
        int yet = 0, oaidYet = 0, kYet = 0, kOaidYet = 0;
        for (Task t : tasks.values()) {
            boolean mine = r.user != null && t.userId == r.user.id;
            boolean device = !oaid.isEmpty() && oaid.equals(t.oaid);
            if (t.type == 8) {
                yet += mine ? 1 : 0;
                oaidYet += device ? 1 : 0;
            } else if (t.type == 57) {
                kYet += mine ? 1 : 0;
                kOaidYet += device ? 1 : 0;
            }
        }
        return o("yet_num", yet, "max_num", FREE_USES, "oaid_yet_num", oaidYet,
                "kovely_yet_num", kYet, "kovely_max_num", FREE_COVERS, "kovely_oaid_yet_num", kOaidYet);
    }

    /** Pays for one AI use of the given type with gold (the song model's price for 60, else 1). */
    private JsonElement aiPay(Req r) {
        User u = r.needUser();
        int type = r.num("type", 8);
        int cost = type == 60 ? songModel(0).get("currency").getAsInt() : SPK_CURRENCY;
        charge(u, cost, "AI制作");
        return o("currency", u.currency);
    }

    private void charge(User u, int cost, String title) {
        if (cost <= 0) {
            return;
        }
        if (u.currency < cost) {
            throw new Fail(10001, "金币不足，请先充值");
        }
        addGold(u, -cost, title);
    }

    // ------------------------------------------------------------------ songs catalogue

    private JsonElement songStyles(Req r) {
        return o("types", seed.styleTypes, "list", page(filter(seed.styles, "type", r.num("type", 0)), r));
    }

    private JsonElement myMaterials(Req r) {
        User u = r.needUser();
        int purpose = r.num("purpose", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : materials) {
            if (m.get("user_id").getAsInt() == u.id && (purpose <= 0 || m.get("purpose").getAsInt() == purpose)) {
                mine.add(0, m);
            }
        }
        return list(page(mine, r));
    }

    private JsonElement uploadMaterial(Req r) {
        User u = r.needUser();
        byte[] bytes;
        try {
            String b64 = r.str("file_base64");
            int comma = b64.startsWith("data:") ? b64.indexOf(',') : -1;
            bytes = Base64.getMimeDecoder().decode(b64.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            throw new Fail(0, "文件内容错误");
        }
        if (bytes.length == 0) {
            throw new Fail(0, "文件内容为空");
        }
        int id = nextId++;
        String title = r.str("title").isEmpty() ? "素材" + id : r.str("title");
        String ext = title.contains(".") ? title.substring(title.lastIndexOf('.')) : ".wav";
        String url = server.putObject(StubServer.BUCKET, "material/" + u.id + "/" + id + ext, bytes,
                StubServer.guessType(ext));
        JsonObject m = o("id", id, "create_time", now(), "icon", seed.img("material_" + id), "file", url,
                "prompt", title, "title", title, "mureka_uuid", "m-" + id, "suno_uuid", "m-" + id,
                "user_id", u.id, "purpose", r.num("purpose", 1));
        materials.add(m);
        return m;
    }

    private JsonObject songModel(int key) {
        for (JsonElement e : seed.songModels) {
            if (e.getAsJsonObject().get("key").getAsInt() == key) {
                return e.getAsJsonObject();
            }
        }
        return seed.songModels.get(0).getAsJsonObject();
    }

    // ------------------------------------------------------------------ AI tasks

    private Task newTask(Req r, User u, int type, String title, String icon) {
        Task t = new Task();
        t.id = "T" + now() + hex(4);
        t.number = nextId++;
        t.userId = u.id;
        t.oaid = r.str("oaid");
        t.type = type;
        t.subType = r.num("sub_type", 0);
        t.serveType = r.num("serve_type", 0);
        t.share = r.num("share", 0);
        t.tmpId = r.num("tmp_id", 0);
        t.title = title;
        t.icon = icon == null || icon.isEmpty() ? seed.img("task_" + t.id) : resolve(icon);
        t.pTaskId = r.str("p_task_id");
        t.status = DOING;
        t.createTime = now();
        t.readyAt = System.currentTimeMillis() + taskDelayMs;
        t.request = requestData(r, t);
        for (String in : new String[]{resolve(r.str("file_url")), resolve(r.str("url"))}) {
            t.inputMissing |= in.startsWith(server.baseUrl() + "oss/") && server.objectAt(in) == null;
        }
        tasks.put(t.id, t);
        return t;
    }

    /** RequestData: the parameters the task was made with. */
    private JsonObject requestData(Req r, Task t) {
        return o("tmp_id", r.num("tmp_id", 0), "text", r.str("text"), "icon", t.icon, "title", t.title,
                "sub_type", t.subType, "size", r.num("size", 0), "file_url", resolve(r.str("file_url")),
                "emo", r.str("emo"), "spk_language", r.str("spk_language"), "task_id", r.str("task_id"),
                "speed", r.flt("speed", 1f));
    }

    private String store(Task t, String name, byte[] bytes) {
        return server.putObject(StubServer.BUCKET, "ai/" + t.id + "/" + name, bytes, StubServer.guessType(name));
    }

    private JsonObject template(int id) {
        for (JsonElement e : seed.voiceTemplates) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement createTask(Req r) {
        User u = r.needUser();
        int type = r.num("type", 8);
        int sub = r.num("sub_type", 0);
        String fileUrl = resolve(r.str("file_url"));
        String url = resolve(r.str("url"));
        String title = r.str("title");
        Task t;
        switch (type) {
            case 8: { // speech from text, or voice change of an uploaded file
                JsonObject tmp = template(r.num("tmp_id", 0));
                String text = r.str("text");
                if (text.isEmpty() && fileUrl.isEmpty()) {
                    throw new Fail(0, "请输入文字");
                }
                if (sub == 2) {
                    Task voice = tasks.get(r.str("task_id"));
                    if (voice == null || voice.userId != u.id) {
                        throw new Fail(0, "声音不存在");
                    }
                    charge(u, SPK_CURRENCY * ((text.length() + 99) / 100), "定制声音配音");
                }
                Task voiceTask = tasks.get(r.str("task_id"));
                String name = tmp != null ? tmp.get("title").getAsString() : voiceTask != null ? voiceTask.title : "配音";
                t = newTask(r, u, 8, title.isEmpty() ? name + "：" + Lyrics.keyword(text.isEmpty() ? fileName(fileUrl) : text, 10) : title,
                        r.str("icon").isEmpty() && tmp != null ? tmp.get("icon").getAsString() : r.str("icon"));
                String out;
                if (!fileUrl.isEmpty() && text.isEmpty()) {
                    out = fileUrl; // voice change stand-in: the uploaded recording itself
                } else {
                    float speed = r.flt("speed", 1f) <= 0 ? 1f : r.flt("speed", 1f);
                    double seconds = Math.min(120, Math.max(1, text.codePointCount(0, text.length()) * 0.25 / speed));
                    out = store(t, "speech.wav", Audio.melody(text, 0.25 / speed, seconds));
                }
                t.result.add("text_to_voice_transition", o("file_url", out, "request_data", t.request));
                break;
            }
            case 9: // a voice-clone sample (part of a 1009 group)
            case 58: { // a singing-voice clone
                if (fileUrl.isEmpty()) {
                    throw new Fail(0, "请上传音频");
                }
                Task group = tasks.get(r.str("p_task_id"));
                if (title.isEmpty()) {
                    title = group != null && group.userId == u.id ? group.title + "-" + (groupCounts(group)[0] + 1) : "我的声音";
                }
                t = newTask(r, u, type, title, r.str("icon"));
                if (type == 9) {
                    t.canDiscount = t.share == 1 ? 0 : SHARE_REWARD;
                    t.request.addProperty("text", r.str("ref_text"));
                    t.result.add("spk_reprint", o("model_id", nextId++, "request_data", t.request, "sample_url", fileUrl));
                } else {
                    t.result.add("custom_kovely", o("voice_id", nextId++, "condition", t.request, "sample_url", fileUrl));
                }
                break;
            }
            case 1009: // a voice-clone group; its samples are type-9 tasks naming it as p_task_id
                t = newTask(r, u, 1009, title.isEmpty() ? "我的声音" : title, r.str("icon"));
                t.canDiscount = t.share == 1 ? 0 : SHARE_REWARD;
                break;
            case 57: { // cover: the song file sung "by" a template voice (sub 0) or a cloned voice (sub 1)
                if (fileUrl.isEmpty()) {
                    throw new Fail(0, "请上传歌曲");
                }
                JsonObject tmp = template(r.num("tmp_id", 0));
                Task voice = tasks.get(r.str("task_id"));
                if (sub == 1 && (voice == null || voice.userId != u.id)) {
                    throw new Fail(0, "声音不存在");
                }
                String voiceName = sub == 1 ? voice.title : tmp != null ? tmp.get("title").getAsString() : "AI";
                t = newTask(r, u, 57, title.isEmpty() ? voiceName + "翻唱：" + fileName(fileUrl) : title,
                        r.str("icon").isEmpty() && tmp != null ? tmp.get("icon").getAsString() : r.str("icon"));
                t.result.add("kovely", o("model_id", r.num("tmp_id", 0), "file_url", fileUrl, "condition", t.request));
                if (sub == 1) {
                    t.result.add("custom_kovely", o("voice_id", voice.id.hashCode() & 0x7fffffff,
                            "condition", t.request, "sample_url", fileUrl));
                }
                break;
            }
            case 51: { // transcription
                String src = url.isEmpty() ? fileUrl : url;
                if (src.isEmpty()) {
                    throw new Fail(0, "请上传音频");
                }
                t = newTask(r, u, 51, title.isEmpty() ? "转文字：" + fileName(src) : title, r.str("icon"));
                StubServer.Stored s = server.objectAt(src);
                double secs = s == null ? -1 : Audio.seconds(s.bytes);
                t.result.add("audio2_text", o("text", "音频文件 " + fileName(src)
                        + (secs >= 0 ? String.format(Locale.ROOT, "，时长 %.1f 秒", secs) : "")
                        + "（转写替身：未做语音识别）"));
                break;
            }
            case 53: { // separation
                String src = url.isEmpty() ? fileUrl : url;
                if (src.isEmpty()) {
                    throw new Fail(0, "请上传音频");
                }
                t = newTask(r, u, 53, title.isEmpty() ? "人声分离：" + fileName(src) : title, r.str("icon"));
                StubServer.Stored s = server.objectAt(src);
                byte[][] parts = s == null ? null : Audio.centreAndSide(s.bytes);
                String vocal, bg;
                if (parts != null) {
                    vocal = store(t, "vocal.wav", parts[0]);
                    bg = store(t, "background.wav", parts[1]);
                } else {
                    vocal = src;
                    bg = store(t, "background.wav", Audio.tone(Math.max(1, Math.min(600, r.num("size", 10))), 110));
                }
                t.result.add("upload_separate_task", o("vocal_url", vocal, "bg_url", bg));
                break;
            }
            case 56: { // link extraction: answered at once
                // the first http(s) URL of the text as pasted from a share (words around a link)
                Matcher found = LINK.matcher(r.str("url").isEmpty() ? r.str("text") : r.str("url"));
                if (!found.find()) {
                    throw new Fail(0, "链接无效");
                }
                String link = found.group();
                t = newTask(r, u, 56, title.isEmpty() ? "链接提取" : title, r.str("icon"));
                t.readyAt = 0;
                t.inputMissing = link.startsWith(server.baseUrl() + "oss/") && server.objectAt(link) == null; // the link is the input
                String lower = fileName(link).toLowerCase(Locale.ROOT);
                JsonObject media;
                if (lower.matches(".*\\.(mp3|wav|m4a|aac|flac|ogg)")) {
                    media = o("media_type", "audio", "resource_url", link, "preview_url", "");
                } else if (lower.matches(".*\\.(mp4|mov|m3u8|webm)")) {
                    media = o("media_type", "video", "resource_url", link, "preview_url", seed.img("preview_" + t.id));
                } else if (lower.matches(".*\\.(jpg|jpeg|png|webp|gif)")) {
                    media = o("media_type", "image", "resource_url", link, "preview_url", link);
                } else {
                    media = o("media_type", "audio", "resource_url",
                            store(t, "extract.wav", Audio.melody(link, 0.15, 10)), "preview_url", "");
                }
                t.result.add("iiilab_extract", o("text", link, "medias", arr(media)));
                break;
            }
            case 59: { // lyrics from a prompt: answered at once
                String prompt = r.str("prompt");
                if (prompt.isEmpty() || "随机生成一首歌的歌词".equals(prompt)) {
                    // the app's default prompt asks for anything: take the seed prompts in turn
                    JsonArray ps = seed.prompts;
                    prompt = ps.get(defaultPromptTurn++ % ps.size()).getAsJsonObject().get("title").getAsString();
                }
                t = newTask(r, u, 59, Lyrics.title(prompt), r.str("icon"));
                t.readyAt = 0;
                t.prompt = prompt;
                t.lyrics = Lyrics.lyrics(prompt);
                t.taskResult = o("song_lyric", o("title", t.title, "lyrics", t.lyrics),
                        "desc_info", o("desc", Lyrics.description(prompt)));
                break;
            }
            case 60:
                t = createSongs(r, u, sub);
                break;
            default:
                t = newTask(r, u, type, title.isEmpty() ? "AI任务" : title, r.str("icon"));
                break;
        }
        JsonObject data = o("task_id", t.id, "max_time", (int) Math.ceil(Math.max(0, t.readyAt - System.currentTimeMillis()) / 1000.0));
        if (t.taskResult != null) {
            data.add("task_result", t.taskResult);
        }
        return data;
    }

    /** A song task (60): from a prompt (sub 1), from style and lyrics (sub 2) or from an earlier task. */
    private Task createSongs(Req r, User u, int sub) {
        Task src = tasks.get(r.str("create_source_id"));
        Song srcSong = null;
        if (src == null && !r.str("create_source_id").isEmpty()) {
            for (Song s : songs) {
                if (s.taskId.equals(r.str("create_source_id")) || String.valueOf(s.id).equals(r.str("create_source_id"))) {
                    srcSong = s;
                }
            }
            if (srcSong == null) {
                throw new Fail(0, "原作品不存在");
            }
        }
        String prompt;
        if (sub == 2) {
            prompt = r.str("style");
        } else if (src != null) {
            prompt = src.prompt;
        } else if (srcSong != null) {
            prompt = srcSong.prompt;
        } else {
            prompt = r.str("prompt");
        }
        String lyrics = !r.str("lyrics").isEmpty() ? r.str("lyrics")
                : src != null && src.lyrics != null ? src.lyrics
                : srcSong != null ? srcSong.lyrics : Lyrics.lyrics(prompt);
        String title = !r.str("title").isEmpty() ? r.str("title")
                : src != null ? src.title : srcSong != null ? srcSong.title : Lyrics.title(prompt);
        JsonObject model = songModel(r.num("serve_type", 0));
        if (model.get("is_vip").getAsInt() == 1 && !isVip(u)) {
            throw new Fail(0, "该模型为会员专享");
        }
        charge(u, model.get("currency").getAsInt(), "AI写歌：" + title);
        Task t = newTask(r, u, 60, title, r.str("icon"));
        t.prompt = prompt == null || prompt.isEmpty() ? Lyrics.style(lyrics) : prompt;
        t.lyrics = lyrics;
        String sung = String.join("，", Lyrics.lines(lyrics));
        for (int n = 0; n < Math.max(1, model.get("num").getAsInt()); n++) {
            Song s = new Song();
            s.id = nextId++;
            s.userId = u.id;
            s.taskId = t.id;
            s.title = n == 0 ? title : title + " (" + (n + 1) + ")";
            s.icon = seed.img("song_" + s.id);
            s.prompt = t.prompt;
            s.lyrics = lyrics;
            double note = 0.30 + 0.05 * n;
            double seconds = Math.min(180, Math.max(10, sung.codePointCount(0, sung.length()) * note));
            s.url = store(t, "song_" + s.id + ".wav", Audio.melody(sung, note, seconds));
            s.duration = (float) seconds;
            s.sections = Lyrics.sections(lyrics, seconds);
            s.createTime = t.createTime;
            songs.add(s);
        }
        return t;
    }

    /** The task's status now: "doing" turns "success" once its time has come. */
    private int status(Task t) {
        if (t.status == DOING && t.type != 1009 && System.currentTimeMillis() >= t.readyAt) {
            t.status = t.inputMissing ? FAILED : SUCCESS;
        }
        if (t.type == 1009) {
            int[] g = groupCounts(t);
            t.status = g[0] == 0 || g[2] > 0 ? (t.status == CANCEL ? CANCEL : DOING)
                    : g[1] > 0 ? SUCCESS : FAILED;
        }
        return t.status;
    }

    /** {samples, succeeded, doing} of a 1009 group. */
    private int[] groupCounts(Task group) {
        int sum = 0, ok = 0, doing = 0;
        for (Task c : tasks.values()) {
            if (c.type == 9 && group.id.equals(c.pTaskId)) {
                sum++;
                int s = status(c);
                ok += s == SUCCESS ? 1 : 0;
                doing += s == DOING ? 1 : 0;
            }
        }
        return new int[]{sum, ok, doing};
    }

    private Task ownTask(Req r, String id) {
        User u = r.needUser();
        Task t = tasks.get(id);
        if (t == null || t.userId != u.id) {
            throw new Fail(0, "任务不存在");
        }
        return t;
    }

    private JsonObject taskJson(Task t) {
        int st = status(t);
        JsonObject j = o("task_id", t.id, "title", t.title, "status", st, "create_time", t.createTime,
                "expire_time", t.createTime + 30 * 86400, "icon", t.icon, "lifecycle", 0,
                "task_type", t.type, "share", t.share, "serve_type", t.serveType,
                "can_discount_currency", t.canDiscount);
        if (st == SUCCESS) {
            for (Map.Entry<String, JsonElement> e : t.result.entrySet()) {
                j.add(e.getKey(), e.getValue());
            }
        } else if (t.result.has("text_to_voice_transition")) {
            // the parameters are known before the speech is
            j.add("text_to_voice_transition", o("file_url", "", "request_data", t.request));
        } else if (t.result.has("kovely")) {
            // a cover's parameters are known before its song is
            j.add("kovely", o("condition", t.request));
        }
        if (t.type == 1009) {
            int[] g = groupCounts(t);
            JsonArray subs = new JsonArray();
            for (Task c : tasks.values()) {
                if (c.type == 9 && t.id.equals(c.pTaskId)) {
                    String sample = status(c) == SUCCESS
                            ? c.result.getAsJsonObject("spk_reprint").get("sample_url").getAsString() : "";
                    subs.add(o("task_id", c.id, "title", c.title, "icon", c.icon, "sample_url", sample,
                            "serve_type", c.serveType));
                }
            }
            j.add("spk_reprint_group", o("sum", g[0], "can_discount_currency", t.canDiscount, "finish_sum", g[1],
                    "status", st == SUCCESS ? 1 : st == DOING ? 0 : 2, "list", subs));
        }
        if (t.type == 59 || t.type == 60) {
            j.add("task_result", t.taskResult != null ? t.taskResult
                    : o("song_lyric", o("title", t.title, "lyrics", t.lyrics)));
        }
        return j;
    }

    /**
     * The user's tasks, newest first: of the listed types (types) or of type (0 = any), of status
     * (0 = any) and of sub_type (-1 = any; ignored with types).
     */
    private JsonElement taskList(Req r) {
        User u = r.needUser();
        List<String> types = csv(r.str("types"));
        int type = r.num("type", 8);
        int status = r.num("status", 0);
        int sub = r.num("sub_type", 0);
        List<JsonObject> out = new ArrayList<>();
        for (Task t : tasks.values()) {
            // the samples of a 1009 group are listed inside it, unless type 9 is asked for by itself
            if (t.userId != u.id || (t.type == 9 && !t.pTaskId.isEmpty() && !(types.isEmpty() && type == 9))) {
                continue;
            }
            boolean typeOk = !types.isEmpty() ? types.contains(String.valueOf(t.type)) : type == 0 || t.type == type;
            boolean subOk = !types.isEmpty() || sub < 0 || t.subType == sub;
            if (typeOk && subOk && (status == 0 || status(t) == status)) {
                out.add(0, taskJson(t));
            }
        }
        return list(page(out, r));
    }

    private JsonElement taskCancel(Req r) {
        List<String> ids = csv(r.str("task_ids"));
        if (ids.isEmpty()) {
            throw new Fail(0, "缺少任务");
        }
        for (String id : ids) {
            Task t = ownTask(r, id);
            if (status(t) == DOING) {
                t.status = CANCEL;
                for (Task c : tasks.values()) {
                    if (id.equals(c.pTaskId) && status(c) == DOING) {
                        c.status = CANCEL;
                    }
                }
            }
        }
        return new com.google.gson.JsonPrimitive(true);
    }

    /** Deletes the listed tasks, or with type 1 every failed, cancelled or lapsed one. */
    private JsonElement taskDelete(Req r) {
        User u = r.needUser();
        List<String> ids = csv(r.str("task_ids"));
        if (r.num("type", 0) == 1 && ids.isEmpty()) {
            for (Iterator<Task> it = tasks.values().iterator(); it.hasNext(); ) {
                Task t = it.next();
                int s = status(t);
                if (t.userId == u.id && (s == FAILED || s == CANCEL || s == ILLEGAL || s == LAPSE)) {
                    it.remove();
                }
            }
        } else {
            if (ids.isEmpty()) {
                throw new Fail(0, "缺少任务");
            }
            for (String id : ids) {
                ownTask(r, id);
            }
            for (String id : ids) {
                tasks.remove(id);
                tasks.values().removeIf(c -> id.equals(c.pTaskId));
                songs.removeIf(s -> s.taskId.equals(id));
            }
        }
        return new com.google.gson.JsonPrimitive(true);
    }

    private JsonElement taskTitle(Req r) {
        Task t = ownTask(r, r.str("task_id"));
        if (!r.str("title").trim().isEmpty()) {
            t.title = r.str("title").trim();
        }
        if (!r.str("icon").isEmpty()) {
            t.icon = resolve(r.str("icon"));
        }
        return new com.google.gson.JsonPrimitive(true);
    }

    /** Shares a task; a cloned voice (9, 1009) earns its reward once. */
    private JsonElement taskShare(Req r) {
        Task t = ownTask(r, r.str("task_id"));
        t.share = 1;
        if (t.canDiscount > 0 && !t.rewarded) {
            t.rewarded = true;
            addGold(r.user, t.canDiscount, "共享声音奖励");
            t.canDiscount = 0;
        }
        return new com.google.gson.JsonPrimitive(true);
    }

    // ------------------------------------------------------------------ song works

    private JsonObject songJson(Song s) {
        Task t = tasks.get(s.taskId);
        int st = t == null ? SUCCESS : status(t);
        boolean done = st == SUCCESS;
        return o("id", s.id, "task_id", s.taskId, "status", st, "title", s.title, "icon", s.icon,
                "url", done ? s.url : "", "flac_url", done ? s.url : "", "prompt", s.prompt, "lyrics", s.lyrics,
                "duration", s.duration, "lifecycle", 0, "create_time", s.createTime,
                "lyric_sections", s.sections);
    }

    private JsonElement songWorks(Req r) {
        User u = r.needUser();
        int status = r.num("status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (Song s : songs) {
            if (s.userId == u.id) {
                JsonObject j = songJson(s);
                if (status == 0 || j.get("status").getAsInt() == status) {
                    out.add(0, j);
                }
            }
        }
        return list(page(out, r));
    }

    private Song ownSong(User u, String id) {
        for (Song s : songs) {
            if (String.valueOf(s.id).equals(id) && s.userId == u.id) {
                return s;
            }
        }
        throw new Fail(0, "作品不存在");
    }

    /** Deletes the listed songs, or with type 1 every song whose task failed or was cancelled. */
    private JsonElement songDelete(Req r) {
        User u = r.needUser();
        List<String> ids = csv(r.str("ids"));
        if (r.num("type", 0) == 1 && ids.isEmpty()) {
            songs.removeIf(s -> {
                Task t = tasks.get(s.taskId);
                int st = t == null ? SUCCESS : status(t);
                return s.userId == u.id && st != SUCCESS && st != DOING;
            });
            return null;
        }
        if (ids.isEmpty()) {
            throw new Fail(0, "缺少作品");
        }
        List<Song> gone = new ArrayList<>();
        for (String id : ids) {
            gone.add(ownSong(u, id));
        }
        songs.removeAll(gone);
        return null;
    }

    private JsonElement songRename(Req r) {
        User u = r.needUser();
        Song s = ownSong(u, r.str("id"));
        String title = r.str("title").trim();
        if (title.isEmpty()) {
            throw new Fail(0, "请输入名称");
        }
        s.title = title;
        return new com.google.gson.JsonPrimitive(true);
    }
}
