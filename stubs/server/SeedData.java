/*
 * Part of the stand-in for the app's backend (see StubServer): the catalogue the real backend
 * would hold in its database (home modules, banners, voice types and templates, writing templates,
 * workshop items, song prompts, styles, libraries and templates, VIP packages). It is plain data
 * built here in code, enough for each screen to show something; pictures and samples point at the
 * server's own /img/ and /tone/ endpoints.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class SeedData {

    private static final Gson GSON = new Gson();

    final String base;

    final JsonArray modules = new JsonArray();
    final JsonArray banners = new JsonArray();
    final JsonArray voiceTypes = new JsonArray();
    final JsonArray voiceTemplates = new JsonArray();
    final JsonArray writerTypes = new JsonArray();
    final JsonArray writerTemplates = new JsonArray();
    final JsonArray reprintSamples = new JsonArray();
    final JsonArray voiceMaterials = new JsonArray();
    final JsonArray workshopTypes = new JsonArray();
    final JsonArray workshopItems = new JsonArray();
    final JsonArray promptTypes = new JsonArray();
    final JsonArray prompts = new JsonArray();
    final JsonArray styleTypes = new JsonArray();
    final JsonArray styles = new JsonArray();
    final JsonArray songLibrary = new JsonArray();
    final JsonArray singerLibrary = new JsonArray();
    final JsonArray songTemplates = new JsonArray();
    final JsonArray songModels = new JsonArray();
    final JsonArray channels = new JsonArray();
    final JsonArray languages = new JsonArray();
    final JsonArray vipEquity = new JsonArray();
    /** meal id -> package (VipPackageEntity shape). */
    final List<JsonObject> meals = new ArrayList<>();

    /** Builds a JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return j;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) {
            a.add(it instanceof JsonElement ? (JsonElement) it : GSON.toJsonTree(it));
        }
        return a;
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    /** An image with the title of the item that shows it written on it. */
    String img(String name, String title) {
        return img(name) + "?title=" + URLEncoder.encode(title, StandardCharsets.UTF_8);
    }

    String tone(double seconds, double hz) {
        return base + "tone/" + seconds + "/" + hz + ".wav";
    }

    SeedData(String base) {
        this.base = base;
        buildHome();
        buildVoices();
        buildSongs();
        buildConfigLists();
        buildMeals();
    }

    private void buildHome() {
        Object[][] m = {
                {8, "AI配音", "文字一键转语音", 1},
                {60, "AI写歌", "一句话写首歌", 1},
                {57, "AI翻唱", "用喜欢的声音唱歌", 0},
                {55, "声音定制", "复刻你的声音", 0},
                {53, "人声分离", "提取人声和伴奏", 0},
                {51, "音频转文字", "语音秒变文字", 0},
                {1003, "格式转换", "音频格式互转", 0},
                {1001, "录音", "录制高品质音频", 0},
        };
        for (int i = 0; i < m.length; i++) {
            modules.add(o("id", i + 1, "type", m[i][0], "title", m[i][1], "sub_title", m[i][2],
                    "cover", img("module_" + m[i][0], (String) m[i][1]), "is_hot", m[i][3]));
        }
        // type 1 = home banner; link_type: 1 H5, 2 VIP, 3 gold, or a module type
        Object[][] b = {
                {60, "AI写歌，一句话写首歌", "banner_song", ""},
                {2, "开通会员，解锁全部音色", "banner_vip", ""},
                {57, "AI翻唱", "banner_cover", ""},
                {1, "使用教程", "banner_help", base + "page/help.html"},
        };
        for (int i = 0; i < b.length; i++) {
            banners.add(o("id", i + 1, "type", 1, "link_type", b[i][0], "title", b[i][1],
                    "img", img((String) b[i][2], (String) b[i][1]), "link", b[i][3]));
        }
    }

    private void buildVoices() {
        String[] typeNames = {"热门", "男声", "女声", "童声", "方言"};
        for (int i = 0; i < typeNames.length; i++) {
            voiceTypes.add(o("id", i + 1, "title", typeNames[i]));
        }
        // title, type, is_vip, is_text, is_audio, is_song, is_free
        Object[][] t = {
                {"温柔女声", 3, 0, 1, 1, 1, 1},
                {"磁性男声", 2, 0, 1, 1, 1, 1},
                {"新闻播报", 1, 0, 1, 0, 0, 1},
                {"甜美少女", 3, 1, 1, 1, 1, 0},
                {"低沉大叔", 2, 1, 1, 1, 0, 0},
                {"可爱童声", 4, 0, 1, 1, 1, 1},
                {"元气少年", 4, 1, 1, 0, 1, 0},
                {"粤语男声", 5, 0, 1, 0, 0, 1},
                {"四川话", 5, 1, 1, 1, 0, 0},
                {"情感电台", 1, 1, 1, 1, 0, 0},
                {"流行歌手", 1, 0, 0, 1, 1, 1},
                {"摇滚嗓", 2, 1, 0, 0, 1, 0},
        };
        for (int i = 0; i < t.length; i++) {
            int id = 101 + i;
            double hz = 180 + 20 * i;
            JsonArray emo = arr(
                    o("name", "平静", "emo", "calm", "sample", tone(2, hz)),
                    o("name", "开心", "emo", "happy", "sample", tone(2, hz * 1.25)),
                    o("name", "悲伤", "emo", "sad", "sample", tone(2, hz * 0.8)));
            voiceTemplates.add(o("id", id, "type", t[i][1], "title", t[i][0], "icon", img("voice_" + id),
                    "is_vip", t[i][2], "sample", tone(3, hz), "emo_list", emo, "is_speed", 1,
                    "is_new", i < 3 ? 1 : 0, "is_text", t[i][3], "is_audio", t[i][4], "is_song", t[i][5],
                    "emo_title", "情感", "is_free", t[i][6]));
        }
        writerTypes.add(o("id", 1, "title", "广告模板"));
        writerTypes.add(o("id", 2, "title", "文案模板"));
        writerTemplates.add(o("id", 1, "type", 1, "title", "新店开业", "content", "新店开业，全场八折，欢迎光临！", "is_vip", 0));
        writerTemplates.add(o("id", 2, "type", 1, "title", "周末促销", "content", "周末大促，买一送一，数量有限，先到先得。", "is_vip", 0));
        writerTemplates.add(o("id", 3, "type", 2, "title", "早安问候", "content", "早安！新的一天，愿你心情明朗，万事顺意。", "is_vip", 0));
        writerTemplates.add(o("id", 4, "type", 2, "title", "晚安电台", "content", "夜深了，放下一天的疲惫，听一首歌，好好睡一觉。", "is_vip", 1));
        String[] sentences = {"今天天气很好，我们一起去公园散步吧。", "我喜欢在安静的夜晚听音乐。",
                "春眠不觉晓，处处闻啼鸟。", "欢迎收听今天的节目，我是你的主播。", "生活就像一首歌，有高有低才动听。",
                "谢谢你一直以来的陪伴和支持。"};
        for (String s : sentences) {
            reprintSamples.add(o("content", s));
        }
        // type 1 background music, type 2 ambient sounds (EffectSetActivity.splitMaterials)
        String[] materials = {"轻快钢琴", "舒缓吉他", "电子节拍", "自然雨声", "海浪", "鸟鸣", "篝火"};
        for (int i = 0; i < materials.length; i++) {
            voiceMaterials.add(o("id", i + 1, "type", i < 3 ? 1 : 2, "is_vip", i == 3 ? 1 : 0, "icon", img("material_" + i),
                    "title", materials[i], "file_url", tone(10, 220 + 110 * i)));
        }
        String[] wsTypes = {"情感", "搞笑", "节日"};
        for (int i = 0; i < wsTypes.length; i++) {
            workshopTypes.add(o("id", i + 1, "title", wsTypes[i], "icon", img("workshop_type_" + i)));
        }
        String[][] ws = {{"1", "想你的时候，风都是温柔的。"}, {"1", "谢谢你，让平凡的日子闪闪发光。"},
                {"2", "我不是胖，我只是对生活过敏而肿。"}, {"2", "闹钟响了三次，我也坚持了三次。"},
                {"3", "新年快乐，万事如意！"}, {"3", "中秋快乐，月圆人团圆。"}};
        for (int i = 0; i < ws.length; i++) {
            workshopItems.add(o("id", 201 + i, "type", Integer.parseInt(ws[i][0]), "text", ws[i][1],
                    "spk_video", tone(4, 300 + 30 * i), "is_vip", i % 3 == 2 ? 1 : 0));
        }
    }

    private void buildSongs() {
        String[] pTypes = {"流行", "民谣", "摇滚", "国风"};
        String[][] pTexts = {
                {"一首关于夏天海边的轻快流行歌", "写给远方朋友的温暖情歌", "城市夜晚的孤独与希望"},
                {"吉他伴奏的校园回忆", "故乡小路上的傍晚", "旅途中遇见的人"},
                {"燃烧青春的热血摇滚", "不服输的少年", "冲破黑夜的呐喊"},
                {"江南烟雨中的相思", "长安月下的离别", "山水之间的侠客"},
        };
        int pid = 1;
        for (int i = 0; i < pTypes.length; i++) {
            promptTypes.add(o("id", i + 1, "title", pTypes[i], "icon", img("prompt_type_" + i)));
            for (String p : pTexts[i]) {
                prompts.add(o("id", pid, "type", i + 1, "title", p, "icon", img("prompt_" + pid)));
                pid++;
            }
        }
        String[][] st = {{"曲风", "流行", "摇滚", "民谣", "说唱", "电子"}, {"情绪", "欢快", "伤感", "治愈", "激昂"},
                {"乐器", "钢琴", "吉他", "古筝", "小提琴"}};
        int sid = 1;
        for (int i = 0; i < st.length; i++) {
            styleTypes.add(o("id", i + 1, "title", st[i][0], "icon", img("style_type_" + i)));
            for (int k = 1; k < st[i].length; k++) {
                styles.add(o("id", sid, "type", i + 1, "title", st[i][k], "icon", img("style_" + sid)));
                sid++;
            }
        }
        String[] lib = {"夏日海风", "晚安城市", "少年之歌"};
        for (int i = 0; i < lib.length; i++) {
            songLibrary.add(o("id", 301 + i, "create_time", 1700000000 + i * 86400, "icon", img("library_" + i),
                    "file", tone(20, 262 + 30 * i), "prompt", "参考曲：" + lib[i], "title", lib[i],
                    "mureka_uuid", "lib-" + (301 + i), "suno_uuid", "lib-" + (301 + i)));
        }
        String[] singers = {"清澈女声", "温暖男声", "沙哑烟嗓"};
        for (int i = 0; i < singers.length; i++) {
            singerLibrary.add(o("id", 401 + i, "icon", img("singer_" + i), "file", tone(8, 200 + 60 * i),
                    "prompt", singers[i], "title", singers[i]));
        }
        String[][] tpl = {
                {"海边的夏天", "流行，欢快，夏天", "[Verse]\n阳光洒在海面上\n风吹过我的脸庞\n[Chorus]\n夏天的海边\n有你在身边"},
                {"晚安城市", "民谣，治愈，夜晚", "[Verse]\n路灯一盏一盏亮\n城市慢慢入梦乡\n[Chorus]\n晚安这座城\n晚安每个人"},
                {"追光少年", "摇滚，激昂，青春", "[Verse]\n背上行囊去远方\n不怕风雨不怕伤\n[Chorus]\n追光的少年\n永远不回头"},
        };
        for (int i = 0; i < tpl.length; i++) {
            songTemplates.add(o("id", 501 + i, "icon", img("template_" + i), "title", tpl[i][0],
                    "file", base + "tone/12/" + (262 + 40 * i) + ".wav", "prompt", tpl[i][1], "lyric", tpl[i][2],
                    "lyric_sections", Lyrics.sections(tpl[i][2], 12)));
        }
    }

    private void buildConfigLists() {
        songModels.add(o("status", 1, "key", 1, "title", "V1 标准", "text", "速度快，适合日常创作", "model_type", 1,
                "model", 1, "num", 2, "currency", 10, "is_vip", 0, "is_style", 1, "is_lyrics", 1, "is_prompt", 1,
                "is_song", 1, "is_vocal", 1, "style_reject", "", "lyrics_reject", "", "reference_prompt_reject", "",
                "reference_song_reject", "", "reference_vocal_reject", ""));
        songModels.add(o("status", 1, "key", 2, "title", "V2 高品质", "text", "音质更好，会员专享", "model_type", 2,
                "model", 2, "num", 2, "currency", 20, "is_vip", 1, "is_style", 1, "is_lyrics", 1, "is_prompt", 1,
                "is_song", 1, "is_vocal", 1, "style_reject", "", "lyrics_reject", "", "reference_prompt_reject", "",
                "reference_song_reject", "", "reference_vocal_reject", ""));
        channels.add(o("key", 1, "text", "标准复刻", "reprint_currency", 10, "reprint_org_currency", 20,
                "spk_currency", 1, "min_time", 5, "max_time", 20, "is_reprint", 1, "is_spk", 1,
                "reprint_discount_currency", 5));
        channels.add(o("key", 2, "text", "高保真复刻", "reprint_currency", 30, "reprint_org_currency", 50,
                "spk_currency", 2, "min_time", 10, "max_time", 60, "is_reprint", 1, "is_spk", 1,
                "reprint_discount_currency", 10));
        languages.add(o("name", "普通话", "tag", "zh"));
        languages.add(o("name", "English", "tag", "en"));
        languages.add(o("name", "粤语", "tag", "yue"));
        Object[][] eq = {{"全部音色", "解锁会员音色", 1}, {"无限制作", "不限次数生成", 1}, {"高品质导出", "无损音质下载", 2},
                {"专属客服", "优先处理问题", 2}, {"AI写歌", "会员模型畅享", 3}, {"人声分离", "一键提取伴奏", 3}};
        for (int i = 0; i < eq.length; i++) {
            vipEquity.add(o("title", eq[i][0], "sub_title", eq[i][1], "icon", img("equity_" + i), "type", eq[i][2]));
        }
    }

    /**
     * Meal ids as CommonConfigApi.MealData names them: 1 basics, 2 special, 3 subscribe,
     * 4 promotion, 5 limited time, 6 gold (currency), 7 combination. Item ids are meal * 100 + n.
     * Item type = the OrderType the app orders it with (item.getType()): 2 = VIP time, 1 = gold.
     */
    private void buildMeals() {
        meals.add(meal(1, "会员中心", "开通会员，畅享全部功能",
                item(101, 2, 0, "月卡会员", 30, 0, 18, 25, 0, 1),
                item(102, 2, 1, "季卡会员", 90, 0, 45, 68, 0, 0),
                item(103, 2, 0, "年卡会员", 365, 0, 128, 198, 0, 0),
                // the auto-renew month SubscribeActivity finds here (pay_type 1, is_subscribe 1)
                only(1, item(104, 2, 0, "连续包月", 30, 0, 15, 25, 1, 0))));
        meals.add(meal(2, "特惠会员", "限量特惠", item(201, 2, 1, "特惠年卡", 365, 0, 98, 198, 0, 0)));
        meals.add(meal(3, "连续包月", "自动续费，可随时取消", item(301, 2, 1, "连续包月", 30, 0, 15, 25, 1, 0)));
        meals.add(meal(4, "新人礼包", "首次开通专享", only(1, item(401, 2, 1, "新人月卡", 30, 0, 9.9f, 25, 0, 0))));
        // the payment sheet (PaymentDialog) sells it through either pay way: one item for each
        meals.add(meal(5, "限时抢购", "倒计时结束恢复原价", only(1, item(501, 2, 1, "限时年卡", 365, 0, 88, 198, 0, 0)),
                only(2, item(502, 2, 1, "限时年卡", 365, 0, 88, 198, 0, 0))));
        meals.add(meal(6, "金币充值", "金币可用于AI创作",
                item(601, 1, 0, "100金币", 0, 100, 10, 10, 0, 0),
                item(602, 1, 1, "600金币", 0, 600, 50, 60, 0, 0),
                item(603, 1, 0, "1500金币", 0, 1500, 118, 150, 0, 0)));
        meals.add(meal(7, "会员+金币", "组合更划算", only(1, item(701, 2, 1, "年卡+500金币", 365, 500, 148, 248, 0, 0))));
    }

    private JsonObject meal(int id, String title, String describe, JsonObject... items) {
        return o("id", id, "title", title, "img", img("meal_" + id), "describe", describe,
                "sub_describe", "支付即表示同意会员服务协议", "item", arr((Object[]) items));
    }

    /**
     * The item sold through one pay way only (pay_type 1 Alipay, 2 WeChat; item() gives 0 = both):
     * PromotionSaleDialog, SubscribeActivity and RechargeActivity's combo pick items by pay way.
     */
    private static JsonObject only(int payType, JsonObject item) {
        item.addProperty("pay_type", payType);
        return item;
    }

    private static JsonObject item(int id, int type, int hot, String title, int days, int currency, float price,
                                   float orgPrice, int subscribe, int trial) {
        return o("id", id, "is_hot", hot, "is_subscribe", subscribe, "org_price", orgPrice, "price", price,
                "subscribe_price", subscribe == 1 ? price : 0, "title", title,
                "describe", days > 0 ? days + "天会员" + (currency > 0 ? "+" + currency + "金币" : "") : currency + "金币",
                "type", type, "sub_title", String.format("%.2f元", price), "vip_time", days, "currency", currency,
                "pay_type", 0, "subscribe_trial", trial,
                "agreement_content", subscribe == 1 ? "到期前自动续费，可在设置中取消" : "",
                "agreement_step_arr", subscribe == 1 ? arr("打开设置", "进入订阅管理", "取消自动续费") : arr());
    }

    JsonObject meal(int id) {
        for (JsonObject m : meals) {
            if (m.get("id").getAsInt() == id) {
                return m;
            }
        }
        return null;
    }

    /** The VIP package item with this id, or null. */
    JsonObject mealItem(int itemId) {
        for (JsonObject m : meals) {
            for (JsonElement e : m.getAsJsonArray("item")) {
                if (e.getAsJsonObject().get("id").getAsInt() == itemId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
