/*
 * Runs six more jobs end to end under Robolectric, each starting from the Home screen and talking
 * to the shared server that JobTest starts: transcribing audio, retrying a failed work, sharing a
 * work link, rating the app, opening the tutorials and FAQ, and checking for updates. Robolectric
 * records a started activity's intent but never launches the activity, so the tests take intents
 * from the application shadow or from Screens.waitForStart and build the activity themselves.
 * Screens.waitUntil runs the main looper, which lets HTTP answers from other threads arrive.
 */
package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.content.Intent;
import android.net.Uri;

import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.audit.TextTransingActivity;
import com.sysaza.yinyuepai.ui.activity.audit.TransFinishedActivity;
import com.sysaza.yinyuepai.ui.activity.user.PreTeachActivity;
import com.sysaza.yinyuepai.ui.activity.user.QuestionActivity;
import com.sysaza.yinyuepai.ui.activity.user.SettingActivity;
import com.sysaza.yinyuepai.ui.activity.user.WorkerDetailActivity;
import com.sysaza.yinyuepai.ui.fragment.UserFragment;
import com.sysaza.yinyuepai.ui.fragment.WorkerFragment;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * More jobs: 41 transcribe audio (the recognition stand-in's text, none for a silent file), 51 retry
 * a failed work, 53 share a work link, 56 rate the app, 59 tutorials and FAQ, 61 check for updates,
 * each run from Home as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreJobsTest extends JobTest {

    @Test
    public void transcribesAudioToText() throws Exception {
        // The file is 6 seconds long, so the single recognised segment is expected to span 0.0 to
        // 6.0 seconds.
        File wav = makeAudio("talk.wav", 6);
        transcribe("13800138041", wav);

        // waitForStart consumes every queued intent up to and including this one, so older starts
        // cannot match later checks.
        Intent finished = Screens.waitForStart(TransFinishedActivity.class);
        assertEquals(getString(R.string.extracted_text_success), toastText());
        assertEquals("第1段声音：0.0秒至6.0秒", finished.getStringExtra("TRANS_TEXT"));
        // The activity is built from the recorded intent so that it receives the same TRANS_TEXT
        // and media path that the app sent.
        TransFinishedActivity result = Robolectric.buildActivity(TransFinishedActivity.class, finished).setup().get();
        assertTrue(Screens.show("41-trans-finished").contains("第1段声音：0.0秒至6.0秒"));
        // The player loads on its own schedule, so the test waits for a current media item before
        // it reads that item's URI.
        Screens.waitUntil("the player to load the audio", () -> result.player.getExoPlayer() != null
                && result.player.getExoPlayer().getCurrentMediaItem() != null);
        assertEquals(wav.getAbsolutePath(), result.player.getExoPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());
    }

    @Test
    public void transcribingASilentFileFindsNoText() throws Exception {
        // The aevalsrc expression produces a zero signal for 6 seconds, which gives the recogniser
        // nothing to find.
        TextTransingActivity transing = transcribe("13800138141", audioFile("quiet.wav", "aevalsrc=0:d=6"));
        // With no text found, the transcribing screen closes itself instead of opening a result
        // screen.
        Screens.waitUntil("the recognition answer", transing::isFinishing);
        assertEquals(getString(R.string.extracted_text_empty), toastText());
        // transcribe() already drained the queue up to TextTransingActivity, so a null here means
        // no result screen was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void retriesAFailedWork() {
        login("13800138051");
        // The audio URL points at a file that was never uploaded, so the server fails the task and
        // Works shows it with a make button.
        String failed = createTask(answer -> ApiUtil.getInstance().createVocalAiTask(owner(), 101,
                server.baseUrl() + "oss/yinyuepai/never-uploaded.wav", answer)).getTaskId();
        Screens.waitUntil("the task to fail",
                () -> taskDetail(failed).resolveStatus() == TaskStatus.FAILED.getType());
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        rowsShown(works, 1);

        row(works, 0).findViewById(R.id.tvWorkerMake).performClick();

        Screens.waitUntil("the making dialog", () -> works.makingDialog != null && works.makingDialog.isShowing());
        // Two covers are expected: the original failed task plus the new task created by the
        // retry.
        List<TaskQueryData> covers = answer("my covers", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, 57, -1, done));
        assertEquals(2, covers.size());
    }

    @Test
    public void sharesAWorkLinkThroughTheShareSheet() {
        login("13800138053");
        coverTaskId(true);
        WorkerDetailActivity detail = coverDetail();

        detail.binding.shareAudioButton.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The expected link is built from the configured share URL and the encoded media URL, so
        // the test keeps passing if the config changes.
        String link = ConfigUtil.getInstance().getCommon().getUrlShare() + "?url=" + Uri.encode(detail.getMediaUrl())
                + "&package_name=com.sysaza.yinyuepai";
        assertTrue(text, text.contains(link));
    }

    @Test
    public void ratesTheAppInTheMarket() {
        UserFragment me = meTab(home());
        // Item 1 of the Me list opens the rating page in the market.
        meItem(me, 1).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.sysaza.yinyuepai", market.getDataString());
    }

    @Test
    public void opensTheTutorialsAndTheFaqFromTheMeTab() {
        UserFragment me = meTab(home());
        List<String> shown = Screens.show("me-teach-faq");
        assertTrue(shown.toString(), shown.contains(getString(R.string.teach)) && shown.contains(getString(R.string.question)));
        meItem(me, 0).performClick();
        assertNotNull(Screens.waitForStart(PreTeachActivity.class));

        // Item 9 of the Me list is the FAQ, which loads the configured issue URL in a WebView.
        meItem(me, 9).performClick();
        QuestionActivity faq = started(QuestionActivity.class);
        WebView page = find(faq.getWindow().getDecorView(), WebView.class, v -> true);
        assertEquals(ConfigUtil.getInstance().getCommon().getUrlIssue(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void checksForUpdatesAndIsUpToDate() {
        SettingActivity setting = settings();
        // Clearing old toasts makes the wait below finish only on the update check's own answer.
        ShadowToast.reset();
        // settingPosition turns item 2 into its adapter position before the row is clicked.
        itemView(setting.binding.rcvSettingFunc, settingPosition(setting, 2)).performClick();
        Screens.waitUntil("the answer", () -> toastText() != null);
        assertEquals("您已是最新的版本了", toastText());
        // The server reports version 107, which the app takes as the current version.
        assertEquals(107, ConfigUtil.getInstance().getApkData().getVersion());
    }

    /** Home module 51 (transcription) → the picker → this audio file: the transcribing screen. */
    private static TextTransingActivity transcribe(String phone, File audio) {
        phoneMedia();
        login(phone);
        HomeActivity home = homeModules(home());
        // The 6000 ms duration matches the 6-second files that both callers pass.
        addMedia(audio, 6000);
        // Module 51 is transcription, and it opens the audio picker on the added file.
        pickAudioFromHome(home, 51);

        Intent trans = Screens.waitForStart(TextTransingActivity.class);
        assertEquals(audio.getAbsolutePath(), trans.getStringExtra("MEDIA_URL"));
        // Clearing toasts here lets callers compare toastText with the transcription result alone.
        ShadowToast.reset();
        return Robolectric.buildActivity(TextTransingActivity.class, trans).setup().get();
    }
}
