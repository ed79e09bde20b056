package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.sysaza.config.WebActivity;
import com.sysaza.widget.layout.SettingBar;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.activity.audit.TextTransingActivity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.provider.MediaStore;
import org.robolectric.shadows.ShadowEnvironment;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.SettingActivity;
import com.sysaza.yinyuepai.ui.activity.user.WorkerDetailActivity;
import com.sysaza.yinyuepai.ui.fragment.UserFragment;
import com.sysaza.yinyuepai.ui.fragment.WorkerFragment;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.StubServer;

/**
 * More jobs: 41 transcribe audio (the recognition stand-in answers an error), 51 retry a failed
 * work, 53 share a work link, 56 rate the app, 59 tutorials and FAQ (as the config allows), 61 check
 * for updates, each run from Home as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
        server.setTaskDelayMillis(200);
    }

    @After
    public void normalTaskDelay() {
        server.setTaskDelayMillis(200);
    }

    @Test
    public void transcribingAudioShowsTheRecognitionFailure() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mediaRows.clear();
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO);
        login("13800138041");
        HomeActivity home = home();
        home.switchTab(0);
        RecyclerView modules = home.findViewById(R.id.rcvHome);
        Screens.waitUntil("home modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 8);
        File wav = makeAudio("talk.wav", 8);
        mediaRows.add(new Object[]{1, wav.getAbsolutePath(), wav.getName(), wav.length(), wav.lastModified() / 1000, 8000L});

        app.home.ModuleAdapter adapter = (app.home.ModuleAdapter) modules.getAdapter();
        int module = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getType() == 51) {
                module = i;
            }
        }
        itemView(modules, module).performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        Screens.waitUntil("the media list", () -> extract.binding.rcvMedia.getAdapter() != null
                && extract.binding.rcvMedia.getAdapter().getItemCount() > 0);
        itemView(extract.binding.rcvMedia, 0).performClick();
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());

        Intent trans = Screens.waitForStart(TextTransingActivity.class);
        assertEquals(wav.getAbsolutePath(), trans.getStringExtra("MEDIA_URL"));
        ShadowToast.reset();
        TextTransingActivity transing = Robolectric.buildActivity(TextTransingActivity.class, trans).setup().get();

        Screens.waitUntil("the recognition answer", transing::isFinishing);
        assertEquals(getString(R.string.extracted_text_empty), toastText());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void retriesAFailedWork() {
        login("13800138051");
        String failed = createTask(answer -> ApiUtil.getInstance().createVocalAiTask(owner(), 101,
                server.baseUrl() + "oss/yinyuepai/never-uploaded.wav", answer)).getTaskId();
        Screens.waitUntil("the task to fail",
                () -> taskDetail(failed).resolveStatus() == TaskStatus.FAILED.getType());
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        rowsShown(works, 1);

        row(works, 0).findViewById(R.id.tvWorkerMake).performClick();

        Screens.waitUntil("the making dialog", () -> works.makingDialog != null && works.makingDialog.isShowing());
        List<TaskQueryData> covers = answer("my covers", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, 57, -1, done));
        assertEquals(2, covers.size());
    }

    @Test
    public void sharesAWorkLinkThroughTheShareSheet() {
        login("13800138053");
        WorkerDetailActivity detail = coverDetail();

        detail.binding.shareAudioButton.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String link = ConfigUtil.getInstance().getCommon().getUrlShare() + "?url=" + detail.getMediaUrl()
                + "&package_name=com.sysaza.yinyuepai";
        assertTrue(text, text.contains(link));
    }

    @Test
    public void ratesTheAppInTheMarket() {
        UserFragment me = meTab(home());
        meItem(me, 1).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.sysaza.yinyuepai", market.getDataString());
    }

    @Test
    public void tutorialsAndFaqAreLeftOutWhenTheConfigFlagIsOn() {
        UserFragment me = meTab(home());
        assertTrue(ConfigUtil.getInstance().isFlagEnabled());
        List<String> shown = Screens.show("me-no-teach");
        assertTrue(shown.toString(), shown.contains(getString(R.string.user_comment)));
        assertFalse(shown.contains(getString(R.string.teach)));
        assertFalse(shown.contains(getString(R.string.question)));
        for (int i = 0; i < me.adapter.getData().size(); i++) {
            int id = me.adapter.getItem(i).getId();
            assertTrue("item " + id, id != 0 && id != 9);
        }
    }

    @Test
    public void checksForUpdatesAndIsUpToDate() {
        SettingActivity setting = settings();
        ShadowToast.reset();
        itemView(setting.binding.rcvSettingFunc, settingPosition(setting, 2)).performClick();
        Screens.waitUntil("the answer", () -> toastText() != null);
        assertEquals("您已是最新的版本了", toastText());
        assertEquals(107, ConfigUtil.getInstance().getApkData().getVersion());
    }

    // ------------------------------------------------------------------ helpers

    static final List<Object[]> mediaRows = new ArrayList<>();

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
