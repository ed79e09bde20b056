package com.sysaza.yinyuepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TmpParam;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.common.ModuleApi;
import com.sysaza.yinyuepai.ui.activity.home.DubbedActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.home.CoverSongActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.activity.ai.AudioMakeActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.ChoiceTimbreDialog;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.ui.activity.home.ShopFavoriteActivity;
import com.sysaza.yinyuepai.ui.activity.home.WorkshopActivity;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;
import com.sysaza.yinyuepai.service.MicroService;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.ReportActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.StubServer;

/**
 * Voice-template jobs (jobs.md §3 D): dubbing text with an AI voice (24), switching the dubbing
 * language (25), favouriting and renaming a voice (26), reporting one (27), voice change (29),
 * covering a song (31), the voice workshop (32) and sending a clip as a WeChat voice (33).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceJobsTest {

    private static StubServer server;
    private static int users;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Test
    public void dubsTextWithAnAiVoice() {
        server.setTaskDelayMillis(200);
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        RecyclerView voices = dubbed.findViewById(R.id.rcv_timbre_list);
        Screens.waitUntil("the voices", () -> voices.getAdapter().getItemCount() > 1
                && dubbed.tmpAdapter.getItem(0) != null);
        Screens.show("24-dubbed");

        clickItem(voices, 0);
        String voice = dubbed.tmpAdapter.getItem(0).getTitle();
        assertEquals(voice, dubbed.binding.text7.getText().toString());
        dubbed.binding.editText.setText("今天天气真好");
        dubbed.binding.makeButton.performClick();
        Screens.waitUntil("the making dialog", () -> dubbed.makingDialog != null && dubbed.makingDialog.isShowing());
        Screens.show("24-making");

        List<TaskQueryData> tasks = answer("the works", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, 8, 0, done));
        assertEquals(1, tasks.size());
        assertEquals("今天天气真好", tasks.get(0).getTextToVoiceTransition().getRequestData().getText());
    }

    @Test
    public void switchesTheDubbingLanguage() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        dubbed.binding.checkBoxShape.performClick();
        Screens.waitUntil("the language list", () -> dubbed.languageDialog != null && dubbed.languageDialog.isShowing());
        RecyclerView languages = dubbed.languageDialog.findViewById(R.id.rcvLanguage);
        Screens.show("25-languages");
        clickItem(languages, 1);

        assertEquals("English", dubbed.binding.checkBoxShape.getText().toString());
        assertEquals("en", MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class).getTag());
        assertTrue(Screens.show("25-switched").contains("已切换至English配音\n当前仅支持输入English"));
        // features that need Chinese now say so instead of opening
        dubbed.binding.extractTextButton.performClick();
        assertTrue(Screens.show("25-extract").contains("该语言模式下，文字提取不可用\n若要使用该功能请切换回中文"));
    }

    @Test
    public void favouritesAVoiceAndRenamesTheFavourite() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        RecyclerView voices = dubbed.findViewById(R.id.rcv_timbre_list);
        Screens.waitUntil("the voices", () -> dubbed.tmpAdapter.getItem(0) != null);
        clickItem(voices, 0);
        AiVoiceTmpApi.AiVoiceTmpData voice = dubbed.tmpAdapter.getItem(0);
        dubbed.binding.checkBox.setPressed(true);
        dubbed.binding.checkBox.performClick();
        // the list may be answered again meanwhile: the favourite is then on the new copy of the voice
        Screens.waitUntil("the favourite", () -> voice.getIsCollect() == 1 || dubbed.tmpAdapter.getData().stream()
                .anyMatch(v -> v.getId() == voice.getId() && v.getIsCollect() == 1));

        // the favourites tab (type 0) lists it
        clickItem(dubbed.findViewById(R.id.rcv_timbre_type), 0);
        Screens.waitUntil("the favourites", () -> dubbed.tmpAdapter.getData().size() == 1
                && dubbed.tmpAdapter.getItem(0).getId() == voice.getId());
        Screens.show("26-favourites");

        // edit mode, tap the favourite, give it a new name
        dubbed.binding.image4.performClick();
        clickItem(voices, 0);
        assertTrue(dubbed.editTimbreDialog.isShowing());
        ((android.widget.EditText) dubbed.editTimbreDialog.findViewById(R.id.et_nickname)).setText("我的主播");
        dubbed.editTimbreDialog.findViewById(R.id.tvSave).performClick();
        Screens.waitUntil("the new name", () -> "我的主播".equals(dubbed.tmpAdapter.getItem(0).getTitle()));
        Screens.show("26-renamed");
        Screens.waitUntil("the row to show it", () -> rowTexts(voices, 0).contains("我的主播"));
        List<AiVoiceTmpApi.AiVoiceTmpData> favourites = answer("the server's favourites",
                done -> ApiUtil.getInstance().getAiVoiceTemplates(owner(), new TmpParam().setIsCollect(1), done));
        assertEquals(1, favourites.size());
        assertEquals("我的主播", favourites.get(0).getTitle());
    }

    @Test
    public void reportsAVoiceTemplate() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        RecyclerView voices = dubbed.findViewById(R.id.rcv_timbre_list);
        Screens.waitUntil("the voices", () -> dubbed.tmpAdapter.getItem(0) != null);
        clickItem(voices, 0);
        AiVoiceTmpApi.AiVoiceTmpData voice = dubbed.tmpAdapter.getItem(0);
        dubbed.binding.image2.performClick();
        Intent intent = Screens.waitForStart(ReportActivity.class);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // the report is about this voice (type 2 with its id), not a general one
        assertEquals(voice.getId(), report.reportData.getId());
        assertEquals(voice.getTitle(), report.reportData.getTitle());
        report.binding.reportEdit.setText("声音侵权");
        report.binding.commitButton.performClick();
        // the screen closes only when the server took the report
        Screens.waitUntil("the report to be sent", report::isFinishing);
    }

    @Test
    public void changesAVoiceWithATimbre() throws Exception {
        server.setTaskDelayMillis(200);
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        // a recording the user made earlier on the voice-change screen
        File recording = new File(AudioManager.CHANGE_PATH, "我的录音.wav");
        writeWav(recording);

        dubbed.binding.voiceChangeButton.performClick();
        AudioMakeActivity make = Robolectric.buildActivity(AudioMakeActivity.class,
                Screens.waitForStart(AudioMakeActivity.class)).setup().get();
        Screens.waitUntil("the recordings", () -> !make.adapter.getData().isEmpty());
        int row = 0;
        while (!recording.getAbsolutePath().equals(make.adapter.getItem(row).getPath())) row++;
        assertTrue(rowTexts(make.binding.voiceListView, row).contains("我的录音"));
        Screens.show("29-voice-change");

        clickChild(make.binding.voiceListView, row, R.id.tv_start_changer);
        ChoiceTimbreDialog timbres = make.timbreDialog;
        Screens.waitUntil("the timbres", () -> timbres.voiceAdapter.getItem(0) != null);
        int free = 0;
        while (timbres.voiceAdapter.getItem(free).getIsVip() == 1) free++;
        clickItem(timbres.voiceRecycler, free);
        Screens.show("29-timbres");
        timbres.findViewById(R.id.tvComposition).performClick();
        Screens.waitUntil("the making dialog", () -> make.makingDialog != null && make.makingDialog.isShowing());

        List<TaskQueryData> tasks = new ArrayList<>();
        Screens.waitUntil("the voice-change task", () -> {
            tasks.clear();
            tasks.addAll(works(8, 1));
            return tasks.size() == 1;
        });
        assertEquals(timbres.voiceAdapter.getItem(free).getId(), tasks.get(0).getTextToVoiceTransition().getRequestData().getTmpId());
    }

    @Test
    public void coversASongWithAnAiSinger() throws Exception {
        server.setTaskDelayMillis(200);
        CoverSongActivity cover = openFromHome(57, CoverSongActivity.class);
        RecyclerView singers = cover.findViewById(R.id.rcv_timbre_list);
        Screens.waitUntil("the singers", () -> cover.tmpAdapter.getItem(0) != null);
        Screens.show("31-cover");

        // import a song: the app opens its audio picker, which hands back the chosen file
        cover.binding.downloadIcon.performClick();
        Intent picker = Screens.waitForStart(ExtractAudioActivity.class);
        assertEquals(5, picker.getIntExtra("IMPORT_TYPE", -1));
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "我的歌.wav");
        writeWav(song);
        shadowOf(cover).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("AUDIO_DATA", new AudioData(song.getAbsolutePath(), 1000)));
        Screens.waitUntil("the imported song", () -> "我的歌".equals(cover.binding.timeText.getText().toString()));

        int free = 0;
        while (cover.tmpAdapter.getItem(free).getIsFree() != 1) free++;
        clickItem(singers, free);
        AiVoiceTmpApi.AiVoiceTmpData singer = cover.tmpAdapter.getItem(free);
        cover.binding.arrowIcon.performClick();
        Screens.waitUntil("the making dialog", () -> cover.makingDialog != null && cover.makingDialog.isShowing());
        Screens.show("31-making");

        List<TaskQueryData> tasks = new ArrayList<>();
        Screens.waitUntil("the cover task", () -> {
            tasks.clear();
            tasks.addAll(works(57, 0));
            return tasks.size() == 1;
        });
        // the work is named after the singer
        assertTrue(tasks.get(0).getTitle(), tasks.get(0).getTitle().startsWith(singer.getTitle() + "翻唱"));
    }

    @Test
    public void favouritesAWorkshopClip() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        WorkshopActivity workshop = openWorkshop(dubbed);
        RecyclerView clips = workshop.binding.rvTemplates;
        WorkshopTmpApi.WorkshopTmpData clip = workshop.adapter.getItem(0);
        assertTrue(rowTexts(clips, 0).contains(clip.getText()));
        Screens.show("32-workshop");

        clickChild(clips, 0, R.id.ivFavorite);
        Screens.waitUntil("the favourite", () -> clip.getIsCollect() == 1);
        assertTrue(clips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFavorite).isSelected());

        workshop.binding.favorite.performClick();
        ShopFavoriteActivity favourites = Robolectric.buildActivity(ShopFavoriteActivity.class,
                Screens.waitForStart(ShopFavoriteActivity.class)).setup().get();
        Screens.waitUntil("the favourites", () -> favourites.adapter.getData().size() == 1);
        assertEquals(clip.getId(), favourites.adapter.getItem(0).getId());
        Screens.show("32-favourites");
    }

    @Test
    public void sendsAWorkshopClipAsAWeChatVoice() {
        // WeChat is installed
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(weChat, launcher);

        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        WorkshopActivity workshop = openWorkshop(dubbed);
        WorkshopTmpApi.WorkshopTmpData clip = workshop.adapter.getItem(0);
        clickChild(workshop.binding.rvTemplates, 0, R.id.tvShareWx);
        // first time: the how-to dialog, then "send"
        assertTrue(workshop.wxTeachDialog.isShowing());
        Screens.show("33-wx-teach");
        workshop.wxTeachDialog.findViewById(R.id.ivSend).performClick();

        Intent service;
        do { // Home started its own services before
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!MicroService.class.getName().equals(service.getComponent().getClassName()));
        assertEquals(clip.getSpkVideo(), service.getStringExtra("MEDIA_URL"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", opened.getComponent().getPackageName());
    }

    /** Job 34: a VIP turns on Workshop's float window; the window's own close button turns the toggle off. */
    @Test
    public void closesTheFloatWindowFromItsOwnButton() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        JobSteps.becomeVip();
        WorkshopActivity workshop = openWorkshop(dubbed);
        ShadowSettings.setCanDrawOverlays(true); // the user lets the app draw over other apps
        workshop.binding.startFloatText.performClick();
        Screens.waitUntil("the float window", () -> JobSteps.popupView(R.id.tvCloseFloat) != null);
        assertTrue(workshop.binding.startFloatText.isSelected());
        Screens.show("34-float-window");

        JobSteps.popupView(R.id.tvCloseFloat).performClick();
        assertFalse(workshop.binding.startFloatText.isSelected());
        assertFalse(MMKV.defaultMMKV().getBoolean("START_FLOAT", true));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logs in through LoginActivity, starts the app from the launcher (SplashActivity, agreement
     * already accepted, which fetches the common config), then taps the Home module of this type.
     */
    private <A extends Activity> A openFromHome(int moduleType, Class<A> type) {
        login(String.format("1390004%04d", ++users)); // a new user per test: nothing left from the others
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent homeIntent = Screens.waitForStart(HomeActivity.class);
        freshConfigSnapshot();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        home.switchTab(0);
        RecyclerView modules = home.findViewById(R.id.rcvHome);
        Screens.waitUntil("home modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 8);
        int position = -1;
        for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
            ModuleApi.ModuleData data = ((com.chad.library.adapter.base.BaseQuickAdapter<ModuleApi.ModuleData, ?>)
                    modules.getAdapter()).getItem(i);
            if (data.getType() == moduleType) position = i;
        }
        clickItem(modules, position);
        Intent intent = Screens.waitForStart(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * ConfigUtil keeps the config it finds when its class loads, which in the app is after the
     * splash cached it. Tests share one JVM, so an earlier test may have loaded it before any
     * config was cached: give it the snapshot a fresh process would read now.
     */
    private static void freshConfigSnapshot() {
        try {
            ConfigUtil config = ConfigUtil.getInstance();
            Field data = ConfigUtil.class.getDeclaredField("commonConfigData");
            data.setAccessible(true);
            data.set(config, MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class));
            Field languages = ConfigUtil.class.getDeclaredField("spkLanguageList");
            languages.setAccessible(true);
            languages.set(config, null);
            config.reset();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts an item row shows. */
    private static List<String> rowTexts(RecyclerView list, int position) {
        List<String> texts = new ArrayList<>();
        collectTexts(list.findViewHolderForAdapterPosition(position).itemView, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static WorkshopActivity openWorkshop(DubbedActivity dubbed) {
        dubbed.binding.workshopButton.performClick();
        WorkshopActivity workshop = Robolectric.buildActivity(WorkshopActivity.class,
                Screens.waitForStart(WorkshopActivity.class)).setup().get();
        Screens.waitUntil("the clips", () -> !workshop.adapter.getData().isEmpty()
                && workshop.binding.rvTemplates.findViewHolderForAdapterPosition(0) != null);
        return workshop;
    }

    private static void clickChild(RecyclerView list, int position, int id) {
        Screens.waitUntil("item " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Screens.waitUntil("the click", () -> true);
    }

    /** One second of a 440 Hz tone as 16-bit mono PCM WAV. */
    private static void writeWav(File file) throws IOException {
        file.getParentFile().mkdirs();
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + rate * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(rate * 2);
        for (int i = 0; i < rate; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        Files.write(file.toPath(), wav.array());
    }

    private static void clickItem(RecyclerView list, int position) {
        Screens.waitUntil("item " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.waitUntil("the click", () -> true);
    }

    /** The login steps of AccountAndTaskTest: phone form, SMS code from the server, agree, log in. */
    private static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        if (login.loginType != 4) {
            login.binding.tvPhoneLogin.performClick();
        }
        if (!login.binding.tvLoginLabel.isChecked()) {
            login.binding.tvLoginLabel.performClick();
        }
        login.binding.etPhone.setText(phone);
        login.binding.tvGetCode.performClick();
        Screens.waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        login.binding.etCode.setText(server.smsCode(phone));
        if (!login.binding.tvAgreement.isChecked()) {
            login.binding.tvAgreement.performClick();
        }
        login.binding.tvLogin.performClick();
        Screens.waitUntil("the login", login::isFinishing);
        assertTrue(UserUtils.isLogin());
    }

    /** Makes one ApiUtil call and waits for its answer, which must not be null (ApiUtil's failure). */
    private static <T> T answer(String what, Consumer<Utils.Consumer<T>> call) {
        List<T> answers = new ArrayList<>();
        call.accept(answers::add);
        Screens.waitUntil(what, () -> !answers.isEmpty());
        assertNotNull(what + " failed", answers.get(0));
        return answers.get(0);
    }

    /** The user's works of this task type and sub-type, as the server lists them. */
    private static List<TaskQueryData> works(int type, int subType) {
        return answer("the works", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, type, subType, done));
    }

    private static ComponentActivity owner() {
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }
}
