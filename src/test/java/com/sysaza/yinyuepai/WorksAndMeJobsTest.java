/*
 * Robolectric tests for the Works and Me tabs. Each logs in by phone number where the job needs an
 * account, and seeds works on the test server through ApiUtil (coverTask, coverTaskId,
 * createTask). It then opens Home, taps the fragment's views and waits with Screens.waitUntil. The
 * result is checked both on screen and by asking the server again through answer or taskDetail.
 * Some tests change the server's task delay so that a task stays running long enough to act on it.
 * ShadowToast is reset before a confirm so that toastText shows only the answer to that action.
 */
package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.StringUtils;
import com.sysaza.config.WebActivity;
import com.sysaza.widget.layout.SettingBar;
import com.sysaza.yinyuepai.data.ExtractType;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSaveActivity;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSetActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.ReportActivity;
import com.sysaza.yinyuepai.ui.activity.user.SettingActivity;
import com.sysaza.yinyuepai.ui.activity.user.WorkerDetailActivity;
import com.sysaza.yinyuepai.ui.fragment.EffectBaseFragment;
import com.sysaza.yinyuepai.ui.fragment.EffectBgFragment;
import com.sysaza.yinyuepai.ui.fragment.UserFragment;
import com.sysaza.yinyuepai.ui.fragment.WorkerFragment;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Jobs of the Works tab (47 browse by type, 48 rename, 49 delete, 50 cancel, 52 play and detail)
 * and of the Me tab (57 report with a screenshot, 58 customer service, 60 personalised
 * recommendations, 62 clear cache, 63 user agreement, 64 exit), each run from Home as a person
 * would, after logging in through LoginActivity where the job needs an account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksAndMeJobsTest extends JobTest {

    // ------------------------------------------------------------------ Works tab

    @Test
    public void browsesWorksByTypeWithTheTabRadios() {
        login("13800138047");
        String cover = coverTask(true);
        // A speech task with template 101 is made beside the cover, so the cover tab can be shown
        // to leave it out; the error callback hands null to done in place of a result.
        String speech = taskDetail(createTask(done -> ApiUtil.getInstance().createVoiceTask(owner(), 101, "你好世界",
                "calm", 1f, "", done, error -> done.accept(null))).getTaskId()).getTitle();
        WorkerFragment works = worksTab(home());

        press(works.mViewBinding.tbCoverSong);
        // The cover tab's list must hold the cover's title and must not hold the speech task's
        // title.
        List<String> coverList = rowsShown(works, 1);
        assertTrue(coverList.toString(), coverList.contains(cover));
        assertFalse(coverList.contains(speech));

        press(works.mViewBinding.tbCustom);
        // No custom voices were made, so the custom tab's list must become empty and the screen
        // must no longer show the cover.
        Screens.waitUntil("the custom voices list", () -> works.taskAdapter.getData().isEmpty());
        assertFalse(Screens.show("works-custom").contains(cover));
    }

    @Test
    public void renamesAWorkFromItsMoreMenu() {
        login("13800138048");
        String taskId = coverTaskId(true);
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        // The call waits for the one seeded cover row before that row's more button is clicked.
        rowsShown(works, 1);

        row(works, 0).findViewById(R.id.ivWorkerMore).performClick();
        Screens.waitUntil("the more menu", () -> works.moreDialog != null && works.moreDialog.isShowing());
        works.moreDialog.renameView.performClick();
        Screens.waitUntil("the rename dialog", () -> works.renameDialog != null && works.renameDialog.isShowing());
        works.renameDialog.nameInput.setText("夏夜的歌");
        works.renameDialog.findViewById(R.id.tv_confirm).performClick();

        // rowTexts gathers the list's texts; the server's title is checked too, so the rename is
        // not only local.
        Screens.waitUntil("the new title", () -> rowTexts(works).contains("夏夜的歌"));
        assertEquals("夏夜的歌", taskDetail(taskId).getTitle());
    }

    @Test
    public void deletesAllWorksInBatchMode() {
        login("13800138049");
        // Two covers are seeded, so the select-all delete must remove more than one row.
        coverTask(true);
        coverTask(true);
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        rowsShown(works, 2);

        works.mViewBinding.tvManager.performClick();
        assertTrue(works.mViewBinding.llBatchManager.isShown());
        // cbAll selects every row; tvDelete then asks for confirmation in a popup, which
        // clickInPopup answers.
        press(works.mViewBinding.cbAll);
        works.mViewBinding.tvDelete.performClick();
        ShadowToast.reset();
        clickInPopup(R.id.tv_right);

        Screens.waitUntil("the works to go", () -> works.taskAdapter.getData().isEmpty());
        assertEquals(getString(R.string.delete_success), toastText());
        // The server's list for type 57 with sub-type -1 must be empty too, so the delete reached
        // the server.
        List<TaskQueryData> left = answer("my covers", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, 57, -1, done));
        assertTrue(left.isEmpty());
    }

    @Test
    public void clearsInvalidWorksWithFastDelete() {
        login("13800138149");
        // A 600,000 ms (ten-minute) task delay keeps the first cover from finishing, so it can
        // still be cancelled.
        server.setTaskDelayMillis(600_000);
        String cancelled = coverTaskId(false);
        assertTrue(answer("the cancel", done -> ApiUtil.getInstance().cancelTask(owner(), cancelled, done)));
        // The delay goes back to 200 ms so the second cover finishes and stays valid.
        server.setTaskDelayMillis(200);
        String kept = coverTaskId(true);
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        rowsShown(works, 2);

        // Fast delete must clear only the invalid work: of one cancelled and one finished cover,
        // the finished one must remain.
        works.mViewBinding.tvFastDelete.performClick();
        ShadowToast.reset();
        clickInPopup(R.id.tv_right);

        Screens.waitUntil("the invalid work to go", () -> works.taskAdapter.getData().size() == 1);
        assertEquals(kept, works.taskAdapter.getItem(0).getTaskId());
        assertEquals("删除成功", toastText());
    }

    @Test
    public void cancelsARunningTask() {
        login("13800138050");
        // The long delay keeps this cover in DOING, which the assertion below requires before the
        // cancel.
        server.setTaskDelayMillis(600_000);
        String taskId = coverTaskId(false);
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        rowsShown(works, 1);
        assertEquals(TaskStatus.DOING.getType(), works.taskAdapter.getItem(0).resolveStatus());

        ShadowToast.reset();
        row(works, 0).findViewById(R.id.tvWorkerCancel).performClick();

        // toastText stays null until the server answers the cancel.
        Screens.waitUntil("the cancel answer", () -> toastText() != null);
        assertEquals(getString(R.string.cancel_success), toastText());
        // The server's status must be CANCEL; the row is then awaited until its own status
        // refreshes to match.
        assertEquals(TaskStatus.CANCEL.getType(), taskDetail(taskId).resolveStatus());
        Screens.waitUntil("the refreshed row", () -> !works.taskAdapter.getData().isEmpty()
                && works.taskAdapter.getItem(0).resolveStatus() == TaskStatus.CANCEL.getType());
    }

    @Test
    public void playsAWorkOnItsDetailScreen() {
        login("13800138052");
        String taskId = coverTaskId(true);
        WorkerDetailActivity detail = coverDetail();

        assertEquals(taskId, detail.taskData.getTaskId());
        assertEquals(taskDetail(taskId).getTitle(), detail.binding.workerNameText.getText().toString());
        String media = detail.getMediaUrl();
        // The media URL must point at the test server, so playback uses the served file.
        assertTrue(media, media.startsWith(server.baseUrl()));
        Screens.waitUntil("the player to load the work", () -> detail.aiPlayer.getExoPlayer() != null
                && detail.aiPlayer.getExoPlayer().getCurrentMediaItem() != null);
        // The player's current item must be that same URL.
        assertEquals(media, detail.aiPlayer.getExoPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        Screens.show("works-detail");
    }

    /** Job 54: the detail's save makes an mp4 as long as the work, with its sound, in the album. */
    @Test
    public void savesAWorkAsAVideo() {
        phoneMedia();
        login("13800138054");
        coverTaskId(true);
        WorkerDetailActivity detail = coverDetail();
        // The wait ensures the work's length is known before saving starts.
        Screens.waitUntil("the player to know the work's length", () -> detail.duration > 0);
        ShadowToast.reset();

        detail.binding.saveVideoButton.performClick();
        Screens.waitUntil("the saved video", () -> getString(R.string.saved_to_album).equals(toastText()));
        // savedMedia collects the files the app put in the album; exactly one is expected.
        assertEquals(1, savedMedia.size());
        File video = savedMedia.get(0);
        assertTrue(video.getName(), video.getName().endsWith(".mp4"));
        // ffprobe reads the work's duration from its URL; the saved video must last as long,
        // within half a second.
        assertEquals(Double.parseDouble(ffprobe("format=duration", detail.getMediaUrl())), durationSeconds(video), 0.5);
        // The saved file must have exactly one video stream followed by one audio stream.
        assertEquals("video\naudio", ffprobe("stream=codec_type", video.getAbsolutePath()));
    }

    /** Job 55: WorkerDetail "音效": faster and higher saves a shorter, higher file; then with background music at half volume. */
    @Test
    public void addsEffectsToAWork() {
        phoneMedia();
        login("13800138055");
        coverTaskId(true);
        WorkerDetailActivity detail = coverDetail();
        detail.binding.addEffectIcon.performClick();
        EffectSetActivity effect = started(EffectSetActivity.class);
        // A non-zero source sample rate shows that the source has been read.
        Screens.waitUntil("the source", () -> effect.effectInfo.getSourceSampleRateHz() != 0);

        // both bars from their middle to their right end: 1.5 times as fast and as high
        EffectBaseFragment base = fragment(effect, EffectBaseFragment.class);
        // Each drag runs from the bar's middle to one pixel inside its right edge, so the touch
        // stays on the bar; the wait below requires both values to end at 1.5.
        drag(base.binding.speedSeekBar, base.binding.speedSeekBar.getWidth() / 2f, base.binding.speedSeekBar.getWidth() - 1);
        drag(base.binding.pitchSeekBar, base.binding.pitchSeekBar.getWidth() / 2f, base.binding.pitchSeekBar.getWidth() - 1);
        Screens.waitUntil("speed and pitch", () -> effect.effectInfo.getSpeed() == 1.5f && effect.effectInfo.getPitch() == 1.5f);
        assertEquals("1.5", base.binding.speedProgress.getText().toString());
        Screens.show("55-effect-speed-pitch");
        effect.binding.saveEffect.performClick();
        File faster = new File(Screens.waitForStart(EffectSaveActivity.class).getStringExtra("MEDIA_URL"));
        // The local copy of the work is looked up in the SETTING store, keyed by its media URL.
        File source = new File(MMKV.mmkvWithID("SETTING").getString(detail.getMediaUrl(), ""));
        // At 1.5 times the speed the length divides by 1.5: a 6 s source should give about 4 s,
        // within 0.2 s.
        assertEquals(durationSeconds(source) / 1.5, durationSeconds(faster), 0.2);
        // Raising the pitch 1.5 times raises each frequency 1.5 times, so the zero-crossing rate,
        // which grows with frequency, should rise by the same ratio within 0.1.
        assertEquals(1.5, zeroCrossingRate(faster) / zeroCrossingRate(source), 0.1);

        // the first background music at half volume, mixed under the faster, higher voice
        itemView(effect.binding.effectTabs, 1).performClick();
        EffectBgFragment bg = fragment(effect, EffectBgFragment.class);
        Screens.waitUntil("the music", () -> bg.onlineAdapter.getData().size() > 1);
        // Clicking row 1 picks that music; its edit icon then opens the volume popup.
        itemView(bg.binding.bgMaterialList, 1).performClick();
        itemView(bg.binding.bgMaterialList, 1).findViewById(R.id.ivEdit).performClick();
        ((SeekBar) popupView(R.id.sbVolume)).setProgress(50);
        clickInPopup(R.id.ivConfirm);
        Screens.waitUntil("the music", () -> !StringUtils.isEmpty(effect.effectInfo.getBgm()));
        // Volume progress 50 must be stored as a background-music volume of 0.5.
        assertEquals(0.5f, effect.effectInfo.getBgmVolume(), 0.01f);
        // own music: the import dialog's "local music" opens the audio tab
        bg.binding.addAudioButton.performClick();
        clickInPopup(R.id.tvLocalMusic);
        // The local-music choice must open the picker on the audio tab, given by TABLE_ITEM.
        assertEquals(ExtractType.AUDIO.getType(), Screens.waitForStart(ExtractAudioActivity.class).getIntExtra("TABLE_ITEM", -1));
        effect.binding.saveEffect.performClick();
        EffectSaveActivity save = started(EffectSaveActivity.class);
        File mixed = new File(save.mediaUrl);
        // Mixing keeps the voice's length, so the mixed file must last as long as the faster one.
        assertEquals(durationSeconds(faster), durationSeconds(mixed), 0.2);

        // saved as a video, the mix is still there to share
        save.binding.saveVideoButton.performClick();
        Screens.waitUntil("the saved video", () -> getString(R.string.saved_to_album).equals(toastText()));
        // Saving as a video must leave the mixed file in place.
        assertTrue(mixed.exists());
    }

    // ------------------------------------------------------------------ Me tab

    @Test
    public void reportsWithAScreenshot() throws Exception {
        login("13800138057");
        UserFragment me = meTab(home());
        meItem(me, 8).performClick();
        ReportActivity report = started(ReportActivity.class);

        report.binding.reportEdit.setText("歌词里有不当内容");
        // the storage permission was granted earlier in the system dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // With the permission already held, tapping the add tile goes straight to the picker,
        // which is started for a result.
        itemView(report.binding.photosList, 0).performClick();
        Screens.waitUntil("the picker", () -> shadowOf(report).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // the system picker answers with a content Uri of the picked image
        Uri shot = Uri.parse("content://media/external/images/media/shot1.png");
        // registerInputStream serves the screenshot's bytes for that Uri, so the app can read the
        // picked image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(shot,
                new FileInputStream(screenshot("shot1.png")));
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(shot));
        // The list must grow to two entries; the picked image's file is at position 1.
        Screens.waitUntil("the picked screenshot", () -> report.imageAdapter.getData().size() == 2);
        String picked = new File(report.imageAdapter.getItem(1)).getName();
        assertTrue(picked, picked.endsWith("shot1.png"));
        Screens.show("me-report");
        // Once row 1 holds an image, it must show no add-photo view.
        assertFalse(itemView(report.binding.photosList, 1).findViewById(R.id.imgAddPhoto).isShown());

        report.binding.commitButton.performClick();
        Screens.waitUntil("the report to be sent", report::isFinishing);
        assertEquals(getString(R.string.report_success), toastText());
        // The upload is checked on the test server: bucket "yinyuepai", key "u", then the user id,
        // "/report/" and the file name.
        String key = "u" + UserUtils.getUserInfo().getUserId() + "/report/" + picked;
        assertNotNull(key, server.object("yinyuepai", key));
    }

    @Test
    public void contactsCustomerServiceAndCopiesTheEmail() {
        // This test needs no login; Me item 4 opens the customer dialog.
        UserFragment me = meTab(home());
        meItem(me, 4).performClick();
        Screens.waitUntil("the customer dialog", () -> popupView(R.id.tvContactEmail) != null);
        Screens.show("me-customer");
        // the config has a QQ group but no WeChat link: no WeChat row
        assertNotNull(popupView(R.id.tvContactQQ));
        assertNull(popupView(R.id.tvContactWx));

        popupView(R.id.tvContactEmail).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the email copies it as the clipboard's first item and toasts copy_email_tip.
        assertEquals("support@musicapp.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(getString(R.string.copy_email_tip), toastText());
    }

    @Test
    public void togglesPersonalisedRecommendations() {
        SettingActivity setting = settings();
        SettingBar row = (SettingBar) itemView(setting.binding.rcvSettingFunc, 0).findViewById(R.id.sb_item);
        // The switch must start on before the tap turns it off.
        assertTrue(row.isSelected());

        itemView(setting.binding.rcvSettingFunc, 0).performClick();
        Screens.waitUntil("the switch to turn off", () -> !((SettingBar) itemView(setting.binding.rcvSettingFunc, 0)
                .findViewById(R.id.sb_item)).isSelected());
        // The default of true makes this fail unless false was really stored under "personalized".
        assertFalse(MMKV.defaultMMKV().getBoolean("personalized", true));
    }

    @Test
    public void clearsTheCache() throws Exception {
        // A 4 KB file inside a subfolder of the cache dir lets the wait below check that the clear
        // removes both the file and its folder.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old/cover.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = settings();
        // settingPosition gives the adapter row for entry 3, which is then clicked.
        int position = settingPosition(setting, 3);

        itemView(setting.binding.rcvSettingFunc, position).performClick();
        Screens.waitUntil("the cache to be cleared", () -> !cached.exists() && !cached.getParentFile().exists());
    }

    @Test
    public void readsTheUserAgreement() {
        SettingActivity setting = settings();
        itemView(setting.binding.rcvSettingFunc, settingPosition(setting, 6)).performClick();
        WebActivity web = started(WebActivity.class);

        assertTrue(Screens.show("me-agreement").contains(getString(R.string.user_agreement)));
        // find returns a WebView under the decor view; the predicate accepts any.
        WebView page = find(web.getWindow().getDecorView(), WebView.class, v -> true);
        // The page's last loaded URL must be the agreement page.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("user_agreement.html"));
    }

    @Test
    public void exitsTheAppFromHome() {
        HomeActivity home = home();
        // Back on Home must not finish at once but show the exit dialog, which the next lines
        // check.
        home.onBackPressed();
        Screens.waitUntil("the exit dialog", () -> popupView(R.id.tv_right) != null);
        assertTrue(Screens.show("home-exit").contains(getString(R.string.exit_content)));
        assertFalse(home.isFinishing());

        // Only the dialog's confirm button finishes Home.
        popupView(R.id.tv_right).performClick();
        Screens.waitUntil("the app to close", home::isFinishing);
    }
}
