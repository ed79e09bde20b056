package com.sysaza.yinyuepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sysaza.yinyuepai.JobSteps.drag;
import static com.sysaza.yinyuepai.JobSteps.durationSeconds;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;
import com.sysaza.yinyuepai.ui.activity.audit.FormatTransActivity;
import com.sysaza.yinyuepai.ui.activity.audit.RecordActivity;
import com.sysaza.yinyuepai.ui.activity.audit.RecordSuccessActivity;
import com.sysaza.yinyuepai.ui.activity.audit.SeparateResultActivity;
import com.sysaza.yinyuepai.ui.activity.audit.SeparatingActivity;
import com.sysaza.yinyuepai.ui.activity.ai.CustomizeActivity;
import com.sysaza.yinyuepai.ui.activity.ai.SongReprintActivity;
import com.sysaza.yinyuepai.ui.activity.ai.SoundReprintActivity;
import com.sysaza.yinyuepai.ui.activity.home.CoverSongActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.fragment.BaseTmpActivityVB;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Jobs 35, 38, 40, 42-45 (shared/notes/jobs.md §3 E and F): the audio tools and the voice training
 * screens, run from Home's modules as a person would, with Debian's ffmpeg behind the FFmpegKit
 * stand-in and the stand-in server behind uploads and AI tasks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioToolJobsTest {

    private static StubServer server;

    /** What the phone's media store lists (the "media" provider is the system's, not the app's). */
    static final List<Object[]> mediaRows = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void setUp() {
        server.setTaskDelayMillis(200);
        mediaRows.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        ShadowAudioRecord.setSource(new QuietMicrophone());
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void convertsAnAudioFormat() throws Exception {
        HomeActivity home = openHome();
        logIn("13800138040");
        File wav = makeAudio("song.wav", 8);
        addMedia(wav, 8000);

        clickModule(home, 1003);
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());

        Intent trans = Screens.waitForStart(FormatTransActivity.class);
        assertEquals(wav.getAbsolutePath(), trans.getStringExtra("MEDIA_URL"));
        FormatTransActivity format = Robolectric.buildActivity(FormatTransActivity.class, trans).setup().get();
        Screens.show("40-format-trans");
        format.binding.tvConfirm.performClick();
        Screens.waitUntil("the conversion", format::isFinishing);

        assertEquals("转换成功，请前往作品查看", lastToast());
        File[] works = new File(AudioManager.LOCAL_WORKER_PATH).listFiles((dir, name) -> name.startsWith("wav_aac_"));
        assertEquals(1, works.length);
        assertTrue(works[0].getName().endsWith(".aac") && works[0].length() > 0);
    }


    @Test
    public void extractsTheAudioOfAVideo() throws Exception {
        HomeActivity home = openHome();
        logIn("13800138044");
        File video = makeVideo("clip.mp4", 8);
        addMedia(video, 8000);

        clickModule(home, 1003);
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        RadioButton videoTab = extract.findViewById(R.id.srb_extract_video);
        videoTab.setPressed(true);
        videoTab.performClick();
        Screens.show("44-extract-video-tab");
        clickItem(extract.binding.rcvMedia, 0);
        Screens.waitUntil("the extracted audio", extract::isFinishing);

        AudioData audio = shadowOf(extract).getResultIntent().getParcelableExtra("AUDIO_DATA");
        File mp3 = new File(audio.getPath());
        assertTrue(mp3.getName().endsWith(".mp3") && mp3.length() > 0);
        assertEquals(8, Math.round(durationSeconds(mp3)));
        // the next pick of the same video reuses this audio
        assertEquals(audio.getPath(), MMKV.mmkvWithID("APP_CACHE").getString(video.getAbsolutePath(), ""));
    }

    /** Job 46: Extract's link tab: a share link is extracted into a playable audio with its length and size. */
    @Test
    public void extractsTheAudioOfAShareLink() {
        HomeActivity home = openHome();
        logIn("13800138046");
        clickModule(home, 1003);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class,
                Screens.waitForStart(ExtractAudioActivity.class)).setup().get();
        RadioButton linkTab = extract.findViewById(R.id.srb_extract_link);
        linkTab.setPressed(true);
        linkTab.performClick();
        extract.binding.etLink.setText("https://v.douyin.com/iRNBho6u/");
        extract.binding.ivExtractLink.performClick();

        TextView info = extract.binding.layoutAudio.tvInfo;
        Screens.waitUntil("the audio's size", () -> info.getText().toString().matches("时长：.*  大小：.+"));
        Screens.show("46-link-extracted");
        assertFalse(info.getText().toString(), info.getText().toString().endsWith("大小：0K"));
    }

    @Test
    public void separatesVocalsFromAccompaniment() throws Exception {
        HomeActivity home = openHome();
        logIn("13800138042");
        File wav = makeAudio("duet.wav", 6);
        addMedia(wav, 6000);

        clickModule(home, 53);
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());

        Intent separatingIntent = Screens.waitForStart(SeparatingActivity.class);
        SeparatingActivity separating = Robolectric.buildActivity(SeparatingActivity.class, separatingIntent).setup().get();
        Screens.show("42-separating");
        Intent resultIntent = Screens.waitForStart(SeparateResultActivity.class);
        assertTrue(separating.isFinishing());
        SeparateResultActivity result = Robolectric.buildActivity(SeparateResultActivity.class, resultIntent).setup().get();
        Screens.show("42-separate-result");
        assertTrue(result.getVocalUrl().startsWith(server.baseUrl()));
        assertTrue(result.getAccompanimentUrl().startsWith(server.baseUrl()));

        result.binding.exportVocal.performClick();
        Screens.waitUntil("the download", () -> "下载完成，可前往作品查看".equals(lastToast()));
        File[] saved = new File(AudioManager.LOCAL_WORKER_PATH).listFiles((dir, name) -> name.startsWith("separate_"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void recordsAudio() {
        HomeActivity home = openHome();
        logIn("13800138043");
        clickModule(home, 1001);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class,
                Screens.waitForStart(RecordActivity.class)).setup().get();

        record.binding.tvRecord.performClick();
        Screens.waitUntil("two seconds of recording", () -> "00:00:02".equals(record.binding.tvRecordTime.getText().toString()));
        Screens.show("43-recording");
        record.binding.cbRecord.setPressed(true);
        record.binding.cbRecord.performClick(); // pause: the cancel and save buttons slide in
        assertEquals(View.VISIBLE, record.binding.tvRecordSave.getVisibility());
        record.binding.tvRecordSave.performClick();

        Intent success = Screens.waitForStart(RecordSuccessActivity.class);
        assertEquals(record.getString(R.string.audio_save_success), lastToast());
        File mp3 = new File(success.getStringExtra("MEDIA_URL"));
        assertTrue(mp3.getName().endsWith(".mp3") && mp3.length() > 0);
        assertTrue(durationSeconds(mp3) > 0);
    }

    @Test
    public void trimsAudioBeforeUse() throws Exception {
        HomeActivity home = openHome();
        logIn("13800138045");
        File wav = makeAudio("long.wav", 20);
        addMedia(wav, 20000);

        clickModule(home, 57);
        CoverSongActivity cover = Robolectric.buildActivity(CoverSongActivity.class,
                Screens.waitForStart(CoverSongActivity.class)).setup().get();
        cover.binding.downloadIcon.performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        assertEquals(5, pick.getIntExtra("IMPORT_TYPE", -1));
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);

        // the clip dialog: the end handle dragged near the start is too short for a cover;
        // dragged on to the middle, it is confirmed
        View range = onScreen(R.id.audioEditView);
        Screens.waitUntil("the clip dialog laid out", () -> range.getWidth() > 0);
        drag(range, range.getWidth() - 1, range.getWidth() / 10f);
        onScreen(R.id.tvCustomMake).performClick();
        assertEquals("录音时长不能少于" + ConfigUtil.getInstance().getMinDuration(5) + "秒", lastToast());
        drag(range, range.getWidth() / 10f, range.getWidth() / 2f);
        Screens.show("45-audio-clip");
        onScreen(R.id.tvCustomMake).performClick();
        Screens.waitUntil("the trimmed audio", extract::isFinishing);

        Intent picked = shadowOf(extract).getResultIntent();
        AudioData audio = picked.getParcelableExtra("AUDIO_DATA");
        File clip = new File(audio.getPath());
        assertTrue(clip.getParentFile().getName().equals("audio_cache"));
        double seconds = durationSeconds(clip);
        assertTrue("clip of " + seconds + " s", seconds >= 8 && seconds <= 11);
        shadowOf(cover).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(String.format("00:00/%s", TimeUtil.formatSecondsCompact((int) Math.ceil(audio.getDuration() / 1000f), ":")),
                cover.binding.descText.getText().toString());
        assertTrue(audio.getDuration() >= 8000 && audio.getDuration() <= 11000);
    }

    @Test
    public void trainsMySingingTimbre() throws Exception {
        HomeActivity home = openHome();
        logIn("13800138038");
        File wav = makeAudio("my_singing.wav", 40); // 30 to 180 s for a timbre
        addMedia(wav, 40000);

        clickModule(home, 57);
        CoverSongActivity cover = Robolectric.buildActivity(CoverSongActivity.class,
                Screens.waitForStart(CoverSongActivity.class)).setup().get();
        Screens.waitUntil("the voice types", () -> positionOfType(cover, BaseTmpActivityVB.MY_TIMBRE_TYPE_ID) >= 0);
        clickItem(cover.typeList, positionOfType(cover, BaseTmpActivityVB.MY_TIMBRE_TYPE_ID));
        clickItem(cover.binding.songList, 0); // the "+" card of "my timbres"
        Intent reprintIntent = Screens.waitForStart(SongReprintActivity.class);
        SongReprintActivity reprint = Robolectric.buildActivity(SongReprintActivity.class, reprintIntent).setup().get();

        reprint.binding.importButton.performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);
        onScreen(R.id.tvCustomMake).performClick(); // the whole song, untrimmed
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(reprint).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());
        assertTrue(reprint.binding.makeButton.isEnabled());

        reprint.binding.nameInput.setText("我的歌声");
        Screens.show("38-song-reprint");
        String copy = reprint.audioPath;
        reprint.binding.makeButton.performClick();
        // the task request returned: the app drops its copy of the upload and shows "making"
        Screens.waitUntil("the training task", () -> !new File(copy).exists());
        assertTrue(reprint.makingDialog.isShowing());
        reprint.makingDialog.findViewById(R.id.tvConfirm).performClick();
        assertTrue(reprint.isFinishing());
        shadowOf(cover).receiveResult(reprintIntent, Activity.RESULT_OK, shadowOf(reprint).getResultIntent());

        Screens.waitUntil("the new timbre in my timbres", () -> cover.songAdapter.getData().stream()
                .anyMatch(t -> "我的歌声".equals(t.getTitle()) && t.getTaskType() == 58));
        Screens.show("38-my-timbres");
    }

    @Test
    public void trainsMySpeakingVoice() throws Exception {
        HomeActivity home = openHome();
        logIn("13800138035");
        File wav = makeAudio("my_voice.wav", 15);
        addMedia(wav, 15000);

        clickModule(home, 55);
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class,
                Screens.waitForStart(CustomizeActivity.class)).setup().get();
        Screens.waitUntil("the \"+\" card", () -> !customize.taskAdapter.getData().isEmpty());
        clickItem(customize.binding.customizeList, 0);
        Intent reprintIntent = Screens.waitForStart(SoundReprintActivity.class);
        SoundReprintActivity reprint = Robolectric.buildActivity(SoundReprintActivity.class, reprintIntent).setup().get();
        reprint.binding.tvNickName.setText("我的声音");
        Screens.waitUntil("no sample's player yet", () -> !reprint.binding.cbPlayAudio.isShown());

        reprint.binding.tvImportVoice.performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        onScreen(R.id.cbRuleAgreement).performClick(); // the recording rules, agreed
        onScreen(R.id.ivRecord).performClick();
        onScreen(R.id.ivRecordConfirm).performClick(); // the upload tips
        clickItem(extract.binding.rcvMedia, 0);
        onScreen(R.id.tvCustomMake).performClick();
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(reprint).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());
        assertTrue(reprint.binding.btnCustomConfirm.isEnabled());
        Screens.show("35-sound-reprint");
        assertTrue(reprint.binding.cbPlayAudio.isShown() && reprint.binding.rcvEmo.getHeight() > 0);

        reprint.binding.btnCustomConfirm.performClick();
        Screens.waitUntil("the training tasks", () -> reprint.customMakingDialog != null && reprint.customMakingDialog.isShowing());
        reprint.customMakingDialog.confirmView.performClick();
        assertTrue(reprint.isFinishing());
        shadowOf(customize).receiveResult(reprintIntent, Activity.RESULT_OK, shadowOf(reprint).getResultIntent());

        Screens.waitUntil("the new voice in Customize", () -> customize.taskAdapter.getData().stream()
                .anyMatch(t -> "我的声音".equals(t.getTitle())));
        Screens.show("35-customize");
    }

    // ------------------------------------------------------------------ helpers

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
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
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

    /** Logs in through LoginActivity's phone + SMS code form (as AccountAndTaskTest does). */
    private void logIn(String phone) {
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

    /** Starts the app from its launcher icon (agreement accepted on an earlier start) up to Home. */
    private HomeActivity openHome() {
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                Screens.waitForStart(HomeActivity.class)).setup().get();
        home.switchTab(0);
        RecyclerView modules = home.findViewById(R.id.rcvHome);
        Screens.waitUntil("home modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 8);
        return home;
    }

    /** Taps the Home module of the given type. */
    private void clickModule(HomeActivity home, int type) {
        RecyclerView modules = home.findViewById(R.id.rcvHome);
        app.home.ModuleAdapter adapter = (app.home.ModuleAdapter) modules.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getType() == type) {
                clickItem(modules, i);
                return;
            }
        }
        throw new AssertionError("no module " + type);
    }

    private static int positionOfType(CoverSongActivity cover, int typeId) {
        for (int i = 0; i < cover.typeAdapter.getItemCount(); i++) {
            if (cover.typeAdapter.getItem(i) != null && cover.typeAdapter.getItem(i).getId() == typeId) return i;
        }
        return -1;
    }

    /** Taps the list row at the position once the list shows it. */
    private static void clickItem(RecyclerView list, int position) {
        Screens.waitUntil("row " + position, () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.scrollToPosition(position);
        Screens.waitUntil("row " + position + " on screen", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Makes a small audio file (a sine tone) with ffmpeg in the app's external files dir. */
    private static File makeAudio(String name, int seconds) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("test_media");
        dir.mkdirs();
        File out = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=" + seconds, out.getAbsolutePath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return out;
    }

    /** Makes a small video (test picture and a tone) with ffmpeg. */
    private static File makeVideo(String name, int seconds) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("test_media");
        dir.mkdirs();
        File out = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=64x64:rate=5:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=330:duration=" + seconds,
                "-c:v", "mpeg4", "-c:a", "aac", "-shortest", out.getAbsolutePath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return out;
    }

    /** Lists the file in the phone's media store, as the system's scanner would. */
    private static void addMedia(File file, long durationMs) {
        mediaRows.add(new Object[]{mediaRows.size() + 1, file.getAbsolutePath(), file.getName(),
                file.length(), file.lastModified() / 1000, durationMs});
    }

    /** The text of the last toast shown (the app's toast style puts it in its own view). */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /**
     * A microphone in a quiet room: like a real one, a read waits until that much sound has come
     * in (16-bit mono at the app's 44.1 kHz), then hands over silence.
     */
    static class QuietMicrophone implements ShadowAudioRecord.AudioRecordSource {
        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            try {
                Thread.sleep(Math.max(1, sizeInBytes * 1000L / (44100 * 2)));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            java.util.Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
            return sizeInBytes;
        }
    }

    /** Stands in for the system's media store: audio and video rows from {@link #mediaRows}. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean video = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "_size",
                    "date_modified", "duration"});
            for (Object[] row : mediaRows) {
                if (video == ((String) row[1]).endsWith(".mp4")) cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
