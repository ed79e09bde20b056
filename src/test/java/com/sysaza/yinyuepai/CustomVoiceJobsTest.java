package com.sysaza.yinyuepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.common.ModuleApi;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;
import com.sysaza.yinyuepai.ui.activity.ai.AudioMakeActivity;
import com.sysaza.yinyuepai.ui.activity.ai.CustomizeActivity;
import com.sysaza.yinyuepai.ui.activity.home.DubbedActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
 * Jobs on the user's own voices (shared/notes/jobs.md §3): renaming, sharing and deleting local
 * voice files on the voice-change screen (30) and renaming, sharing and deleting a trained voice
 * on the Customize screen (37), and speaking text with a trained voice (36).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomVoiceJobsTest {

    private static StubServer server;
    private static int users;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Test
    public void renamesSharesAndDeletesLocalVoiceFiles() throws Exception {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        // a recording the user made earlier on the voice-change screen
        File first = new File(AudioManager.CHANGE_PATH, "录音一.wav");
        writeWav(first);

        onePhoneStorage();
        dubbed.binding.voiceChangeButton.performClick();
        AudioMakeActivity make = Robolectric.buildActivity(AudioMakeActivity.class,
                Screens.waitForStart(AudioMakeActivity.class)).setup().get();
        Screens.waitUntil("the recordings", () -> make.adapter.getData().size() >= 1);

        // rename the first recording
        int row = rowOf(make, first);
        clickChild(make.binding.voiceListView, row, R.id.iv_local_more);
        onScreen(R.id.tvChangerRename).performClick();
        ((EditText) onScreen(R.id.etName)).setText("新名字");
        Screens.show("30-rename");
        onScreen(R.id.tv_confirm).performClick();
        Screens.waitUntil("the click", () -> true);
        assertFalse(first.exists());
        File renamed = new File(AudioManager.CHANGE_PATH, "新名字.wav");
        assertTrue(renamed.exists());
        assertTrue(rowTexts(make.binding.voiceListView, row).stream().anyMatch(t -> t.contains("新名字")));

        // share the renamed one: the system share sheet gets the file through the FileProvider
        row = rowOf(make, renamed);
        clickChild(make.binding.voiceListView, row, R.id.iv_local_more);
        onScreen(R.id.tvChangerShare).performClick();
        Intent chooser = shadowOf(make).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.sysaza.yinyuepai.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/新名字.wav"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // delete it
        int before = make.adapter.getData().size();
        clickChild(make.binding.voiceListView, row, R.id.iv_local_more);
        onScreen(R.id.tvChangerDelete).performClick();
        Screens.waitUntil("the click", () -> true);
        assertFalse(renamed.exists());
        assertEquals(before - 1, make.adapter.getData().size());
        assertTrue(make.adapter.getData().stream().noneMatch(m -> renamed.getAbsolutePath().equals(m.getPath())));
    }

    @Test
    public void managesMyCustomVoices() {
        server.setTaskDelayMillis(200);
        String[] group = new String[1];
        CustomizeActivity customize = openFromHome(55, CustomizeActivity.class, () -> group[0] = trainVoice());
        Screens.waitUntil("my voice in Customize", () -> customize.taskAdapter.getData().size() == 2);
        assertEquals(group[0], customize.taskAdapter.getItem(1).getTaskId());
        Screens.show("37-customize");

        // rename it
        clickChild(customize.binding.customizeList, 1, R.id.ivTopEdit);
        ((EditText) onScreen(R.id.et_nickname)).setText("新的声音");
        Screens.show("37-edit");
        onScreen(R.id.tvSave).performClick();
        Screens.waitUntil("the new name on the server", () -> voices().stream()
                .anyMatch(t -> group[0].equals(t.getTaskId()) && "新的声音".equals(t.getTitle())));
        Screens.waitUntil("the new name on screen", () -> "新的声音".equals(customize.taskAdapter.getItem(1).getTitle()));

        // share it with the platform
        clickChild(customize.binding.customizeList, 1, R.id.ivTopShare);
        onScreen(R.id.tv_right).performClick();
        Screens.waitUntil("the share", () -> customize.taskAdapter.getItem(1).getShare() == 1);
        assertTrue(voices().stream().anyMatch(t -> group[0].equals(t.getTaskId()) && t.getShare() == 1));

        // delete it
        clickChild(customize.binding.customizeList, 1, R.id.imgDelete);
        onScreen(R.id.tv_right).performClick();
        Screens.waitUntil("the row gone", () -> customize.taskAdapter.getData().stream()
                .noneMatch(t -> group[0].equals(t.getTaskId())));
        assertTrue(voices().stream().noneMatch(t -> group[0].equals(t.getTaskId())));
    }

    @Test
    public void speaksTextWithMyCustomVoice() {
        server.setTaskDelayMillis(200);
        String[] group = new String[1];
        CustomizeActivity customize = openFromHome(55, CustomizeActivity.class, () -> group[0] = trainVoice());
        Screens.waitUntil("my voice in Customize", () -> customize.taskAdapter.getData().size() == 2);

        clickItem(customize.binding.customizeList, 1); // my voice; its emotions show below
        Screens.waitUntil("the emotions", () -> customize.binding.emojiList.getAdapter() != null
                && customize.binding.emojiList.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, customize.binding.bottomLayout.getVisibility());
        customize.binding.inputEditText.setText("今天天气真好");
        Screens.show("36-customize-compose");
        customize.binding.compositionImage.performClick();
        Screens.waitUntil("the making dialog", () -> customize.makingDialog != null && customize.makingDialog.isShowing());

        List<TaskQueryData> works = answer("the works", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, 8, 2, done));
        assertEquals(1, works.size());
        assertTrue(works.get(0).getTitle().startsWith("开心")); // spoken by the picked emotion of my voice
    }

    // ---------------------------------------------------------------- helpers

    /**
     * AudioManager keeps the folders it found when its class loaded, which in this JVM may be an
     * earlier test's storage; a phone has one storage, so the app's storage (and the FileProvider
     * roots built from it) is put back where those folders are.
     */
    private static void onePhoneStorage() {
        String changer = AudioManager.CHANGE_PATH;
        try {
            Field files = org.robolectric.shadows.ShadowEnvironment.class.getDeclaredField("EXTERNAL_FILES_DIR");
            files.setAccessible(true);
            files.set(null, java.nio.file.Paths.get(changer.substring(0, changer.indexOf("/Android/data/"))));
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (NoSuchFieldException e) {
            // no cache of roots in this FileProvider
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A voice trained earlier, through the calls SoundReprintActivity makes; answers its id once trained. */
    private static String trainVoice() {
        String group = CustomVoiceJobsTest.<AiTaskApi.AiTaskData>answer("the voice group",
                done -> ApiUtil.getInstance().createMusicTask(owner(), "我的声音", "", 0, done)).getTaskId();
        String url = uploadSample(CustomizeActivity.class);
        CustomVoiceJobsTest.<AiTaskApi.AiTaskData>answer("the voice sample", done -> ApiUtil.getInstance().createSongTask(owner(), url,
                16044, 0, group, "开心", done));
        Screens.waitUntil("the trained voice", () -> voices().stream()
                .anyMatch(t -> group.equals(t.getTaskId()) && t.resolveStatus() == TaskStatus.SUCCESS.getType()));
        return group;
    }

    /** Uploads a short recording the way the training screens do, from a screen of this kind. */
    private static String uploadSample(Class<? extends com.sysaza.base.BaseActivity> screen) {
        File sample = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sample.wav");
        writeWavQuietly(sample);
        String url = CustomVoiceJobsTest.<String>answer("the upload", done -> new UploadUtil().fetchAuthAndUpload(
                Robolectric.buildActivity(screen).setup().get(), sample.getAbsolutePath(), done, () -> done.accept(null)));
        return url;
    }

    /** The user's voices as the server lists them to Customize. */
    private static List<TaskQueryData> voices() {
        return answer("the voices", done -> ApiUtil.getInstance().getFilteredTasks(owner(), done));
    }

    /** Makes one ApiUtil call and waits for its answer, which must not be null (ApiUtil's failure). */
    private static <T> T answer(String what, Consumer<Utils.Consumer<T>> call) {
        List<T> answers = new ArrayList<>();
        call.accept(answers::add);
        Screens.waitUntil(what, () -> !answers.isEmpty());
        assertNotNull(what + " failed", answers.get(0));
        return answers.get(0);
    }

    private static ComponentActivity owner() {
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    private static int rowOf(AudioMakeActivity make, File file) {
        for (int i = 0; i < make.adapter.getData().size(); i++) {
            if (file.getAbsolutePath().equals(make.adapter.getItem(i).getPath())) return i;
        }
        throw new AssertionError("no row for " + file);
    }

    /**
     * Logs in through LoginActivity, starts the app from the launcher (SplashActivity, agreement
     * already accepted, which fetches the common config), then taps the Home module of this type.
     */
    private <A extends Activity> A openFromHome(int moduleType, Class<A> type) {
        return openFromHome(moduleType, type, () -> { });
    }

    private <A extends Activity> A openFromHome(int moduleType, Class<A> type, Runnable beforeHome) {
        login(String.format("1390007%04d", ++users)); // a new user per test
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent homeIntent = Screens.waitForStart(HomeActivity.class);
        freshConfigSnapshot();
        beforeHome.run();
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

    /** ConfigUtil keeps the config it found when its class loaded: give it what a fresh process reads. */
    private static void freshConfigSnapshot() {
        try {
            ConfigUtil config = ConfigUtil.getInstance();
            Field data = ConfigUtil.class.getDeclaredField("commonConfigData");
            data.setAccessible(true);
            data.set(config, MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        Screens.waitUntil("item " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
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

    private static void clickChild(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        Screens.waitUntil("item " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Screens.waitUntil("the click", () -> true);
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

    private static void writeWavQuietly(File file) {
        try {
            writeWav(file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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

    /** Waits for a view with this id on any window on screen (activities and popups alike). */
    private static View onScreen(int id) {
        View[] found = new View[1];
        Screens.waitUntil("a view with id " + id + " on screen", () -> (found[0] = findOnScreen(id)) != null);
        return found[0];
    }

    /** Walks the children itself: a popup's decor proxy keeps the popup out of findViewById. */
    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findOnScreen(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), id);
                if (found != null) return found;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
