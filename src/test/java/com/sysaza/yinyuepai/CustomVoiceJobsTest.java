package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.ui.activity.ai.AudioMakeActivity;
import com.sysaza.yinyuepai.ui.activity.ai.CustomizeActivity;
import com.sysaza.yinyuepai.ui.activity.home.CoverSongActivity;
import com.sysaza.yinyuepai.ui.activity.home.DubbedActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.utils.UploadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Jobs on the user's own voices: renaming, sharing and deleting local
 * voice files on the voice-change screen (30) and renaming, sharing and deleting a trained voice
 * on the Customize screen (37), speaking text with a trained voice (36), and renaming, sharing and
 * deleting a trained singing timbre on the Cover screen (39).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomVoiceJobsTest extends JobTest {

    @Test
    public void renamesSharesAndDeletesLocalVoiceFiles() throws Exception {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        // a recording the user made earlier on the voice-change screen
        File first = new File(AudioManager.CHANGE_PATH, "录音一.wav");
        writeWav(first);

        onePhoneStorage();
        dubbed.binding.voiceChangeButton.performClick();
        AudioMakeActivity make = started(AudioMakeActivity.class);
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

    /** Job 39: Cover → my timbres → a trained timbre's more menu: rename, share with the platform, delete. */
    @Test
    public void managesMySingingTimbres() {
        String[] timbre = new String[1];
        CoverSongActivity cover = openFromHome(57, CoverSongActivity.class, () -> timbre[0] = trainTimbre());
        myTimbres(cover);
        Screens.waitUntil("my timbre", () -> cover.songAdapter.getData().size() == 2);
        assertEquals(timbre[0], cover.songAdapter.getItem(1).getTaskId());
        Screens.show("39-my-timbres");

        // rename it
        clickChild(cover.binding.songList, 1, R.id.ivMore);
        onScreen(R.id.tvEdit).performClick();
        ((EditText) onScreen(R.id.et_nickname)).setText("新的歌声");
        Screens.show("39-edit");
        onScreen(R.id.tvSave).performClick();
        Screens.waitUntil("the new name on the server", () -> timbres().stream()
                .anyMatch(t -> timbre[0].equals(t.getTaskId()) && "新的歌声".equals(t.getTitle())));
        Screens.waitUntil("the new name on screen", () -> rowTexts(cover.binding.songList, 1).contains("新的歌声"));

        // share it with the platform
        clickChild(cover.binding.songList, 1, R.id.ivMore);
        onScreen(R.id.tvShare).performClick();
        onScreen(R.id.tv_right).performClick();
        Screens.waitUntil("the share", () -> cover.songAdapter.getItem(1).getShare() == 1);
        assertTrue(timbres().stream().anyMatch(t -> timbre[0].equals(t.getTaskId()) && t.getShare() == 1));

        // delete it
        clickChild(cover.binding.songList, 1, R.id.ivMore);
        assertFalse(popupView(R.id.tvShare) != null); // shared once, so no more share
        onScreen(R.id.tvDelete).performClick();
        onScreen(R.id.tv_right).performClick();
        Screens.waitUntil("the row gone", () -> cover.songAdapter.getData().size() == 1);
        assertTrue(timbres().stream().noneMatch(t -> timbre[0].equals(t.getTaskId())));
    }

    @Test
    public void speaksTextWithMyCustomVoice() {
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
        String group = JobSteps.<AiTaskApi.AiTaskData>answer("the voice group",
                done -> ApiUtil.getInstance().createMusicTask(owner(), "我的声音", "", 0, done)).getTaskId();
        String url = uploadSample(CustomizeActivity.class);
        JobSteps.<AiTaskApi.AiTaskData>answer("the voice sample", done -> ApiUtil.getInstance().createSongTask(owner(), url,
                16044, 0, group, "开心", done));
        Screens.waitUntil("the trained voice", () -> voices().stream()
                .anyMatch(t -> group.equals(t.getTaskId()) && t.resolveStatus() == TaskStatus.SUCCESS.getType()));
        return group;
    }

    /** A singing timbre trained earlier, through the call SongReprintActivity makes; answers its id once trained. */
    private static String trainTimbre() {
        String url = uploadSample(CoverSongActivity.class);
        String id = JobSteps.<AiTaskApi.AiTaskData>answer("the timbre", done -> ApiUtil.getInstance().createAiTask(owner(),
                58, url, 16044, "我的歌声", "", 0, done)).getTaskId();
        Screens.waitUntil("the trained timbre", () -> timbres().stream()
                .anyMatch(t -> id.equals(t.getTaskId()) && t.resolveStatus() == TaskStatus.SUCCESS.getType()));
        return id;
    }

    /** The user's singing timbres as the server lists them to Cover. */
    private static List<TaskQueryData> timbres() {
        return answer("the timbres", done -> ApiUtil.getInstance().getAllTasks(owner(), done));
    }

    /** Uploads a short recording the way the training screens do, from a screen of this kind. */
    private static String uploadSample(Class<? extends com.sysaza.base.BaseActivity> screen) {
        File sample = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sample.wav");
        writeWav(sample);
        String url = JobSteps.<String>answer("the upload", done -> new UploadUtil().fetchAuthAndUpload(
                Robolectric.buildActivity(screen).setup().get(), sample.getAbsolutePath(), done, () -> done.accept(null)));
        return url;
    }

    /** The user's voices as the server lists them to Customize. */
    private static List<TaskQueryData> voices() {
        return answer("the voices", done -> ApiUtil.getInstance().getFilteredTasks(owner(), done));
    }

    private static int rowOf(AudioMakeActivity make, File file) {
        for (int i = 0; i < make.adapter.getData().size(); i++) {
            if (file.getAbsolutePath().equals(make.adapter.getItem(i).getPath())) return i;
        }
        throw new AssertionError("no row for " + file);
    }
}
