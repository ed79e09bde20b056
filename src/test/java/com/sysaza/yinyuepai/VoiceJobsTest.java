/*
 * Robolectric tests that drive the voice screens as a user would. Each test opens a screen from
 * Home, taps views or adapter rows, and waits with Screens.waitUntil for asynchronous answers. It
 * captures the screen with Screens.show and checks the outcome both on screen and against the
 * server, through ApiUtil calls wrapped in answer. The tests read DubbedActivity's public fields
 * (tmpAdapter, binding, the dialogs) as their view of its state. The private helpers at the end
 * chain the text-extraction picker, the workshop screen and the server's work list, so several
 * tests share those steps.
 */
package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TmpParam;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.ui.activity.home.DubbedActivity;
import com.sysaza.yinyuepai.ui.activity.home.CoverSongActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.activity.ai.AudioMakeActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.ChoiceTimbreDialog;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.ui.activity.home.ShopFavoriteActivity;
import com.sysaza.yinyuepai.ui.activity.home.WorkshopActivity;
import com.sysaza.yinyuepai.service.MicroService;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;
import com.sysaza.yinyuepai.ui.activity.user.ReportActivity;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Voice-template jobs: dubbing text with an AI voice (24), switching the dubbing
 * language (25), favouriting and renaming a voice (26), reporting one (27), text from an audio
 * file (28), voice change (29), covering a song (31), the voice workshop (32) and sending a clip
 * as a WeChat voice (33).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceJobsTest extends JobTest {

    @Test
    public void dubsTextWithAnAiVoice() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        RecyclerView voices = dubbed.findViewById(R.id.rcv_timbre_list);
        // Both conditions are needed: a count above one alone does not prove that item 0 is filled
        // in, and the click below reads item 0's title.
        Screens.waitUntil("the voices", () -> voices.getAdapter().getItemCount() > 1
                && dubbed.tmpAdapter.getItem(0) != null);
        Screens.show("24-dubbed");

        clickItem(voices, 0);
        // The title is read after the click, because the assertion compares it with the label that
        // shows the selected voice.
        String voice = dubbed.tmpAdapter.getItem(0).getTitle();
        assertEquals(voice, dubbed.binding.text7.getText().toString());
        dubbed.binding.editText.setText("今天天气真好");
        dubbed.binding.makeButton.performClick();
        // makingDialog stays null until a make is started, so the poll checks for null before
        // calling isShowing.
        Screens.waitUntil("the making dialog", () -> dubbed.makingDialog != null && dubbed.makingDialog.isShowing());
        Screens.show("24-making");

        // The server is the proof of the job: page 1 for task type 8 and sub-type 0 must hold
        // exactly one task, and its request text must be the typed sentence.
        List<TaskQueryData> tasks = answer("the works", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, 8, 0, done));
        assertEquals(1, tasks.size());
        assertEquals("今天天气真好", tasks.get(0).getTextToVoiceTransition().getRequestData().getText());
    }

    /** Job 24 on a device that writes decimals with a comma: the speed bar still sets the speed. */
    @Test
    public void setsTheDubbingSpeedWhereDecimalsTakeAComma() {
        // Under the German locale Java formats a decimal with a comma, as "1,2"; the assertion
        // shows that progress 50 still ends as the float 1.2.
        Locale.setDefault(Locale.GERMANY);
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        dubbed.binding.seekBar.setProgress(50);
        // setProgress alone reports no touch, so the listener's start-tracking callback is called
        // directly, as a drag would, before speed is read.
        shadowOf(dubbed.binding.seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(dubbed.binding.seekBar);
        assertEquals(1.2f, dubbed.speed, 0.001f);
    }

    @Test
    public void switchesTheDubbingLanguage() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        dubbed.binding.checkBoxShape.performClick();
        // The language dialog is created on the click, so the poll checks that it exists before
        // asking whether it shows.
        Screens.waitUntil("the language list", () -> dubbed.languageDialog != null && dubbed.languageDialog.isShowing());
        RecyclerView languages = dubbed.languageDialog.findViewById(R.id.rcvLanguage);
        Screens.show("25-languages");
        // Row 1 is the English entry, as both assertions below require.
        clickItem(languages, 1);

        assertEquals("English", dubbed.binding.checkBoxShape.getText().toString());
        // The choice is kept as a parcelable under "LANGUAGE" in the "SETTING" MMKV store, so it
        // lasts beyond this screen; its tag must read "en".
        assertEquals("en", MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class).getTag());
        assertTrue(Screens.show("25-switched").contains("已切换至English配音\n当前仅支持输入English"));
        // features that need Chinese now say so instead of opening
        dubbed.binding.extractTextButton.performClick();
        assertTrue(Screens.show("25-extract").contains("该语言模式下，文字提取不可用\n若要使用该功能请切换回中文"));
    }

    @Test
    public void extractsTheTextOfAudioFilesIntoTheTextBox() throws Exception {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        // The 6-second tone has no silence, so it gives one span from 0.0 to 6.0 s. In the second
        // file the sine is multiplied by gte(mod(t,3),1), which is 1 only while t mod 3 is at
        // least 1. That gives sound on [1,3) and [4,6), and the 7-second length ends just as a
        // third span would begin, so two spans are expected.
        assertEquals("第1段声音：0.0秒至6.0秒",
                extractText(dubbed, audioFile("one.wav", "sine=frequency=440:duration=6")));
        // sound from 1 to 3 s and from 4 to 6 s
        assertEquals("第1段声音：1.0秒至3.0秒\n第2段声音：4.0秒至6.0秒", extractText(dubbed,
                audioFile("two.wav", "aevalsrc=sin(2*PI*440*t)*gte(mod(t\\,3)\\,1):d=7")));
        Screens.show("28-extracted-text");
    }

    @Test
    public void favouritesAVoiceAndRenamesTheFavourite() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        RecyclerView voices = dubbed.findViewById(R.id.rcv_timbre_list);
        Screens.waitUntil("the voices", () -> dubbed.tmpAdapter.getItem(0) != null);
        clickItem(voices, 0);
        // The voice object is held so that the wait below can also match it by id if the adapter
        // is reloaded with new objects.
        AiVoiceTmpApi.AiVoiceTmpData voice = dubbed.tmpAdapter.getItem(0);
        dubbed.binding.checkBox.setPressed(true);
        dubbed.binding.checkBox.performClick();
        // the list may be answered again meanwhile: the favourite is then on the new copy of the voice
        Screens.waitUntil("the favourite", () -> voice.getIsCollect() == 1 || dubbed.tmpAdapter.getData().stream()
                .anyMatch(v -> v.getId() == voice.getId() && v.getIsCollect() == 1));

        // the favourites tab (type 0) lists it
        clickItem(dubbed.findViewById(R.id.rcv_timbre_type), 0);
        // On the favourites tab the list must hold exactly this one voice, matched by id because
        // the item may be a fresh copy.
        Screens.waitUntil("the favourites", () -> dubbed.tmpAdapter.getData().size() == 1
                && dubbed.tmpAdapter.getItem(0).getId() == voice.getId());
        Screens.show("26-favourites");

        // edit mode, tap the favourite, give it a new name
        dubbed.binding.image4.performClick();
        // With edit mode turned on by image4, tapping a row opens the rename dialog instead of
        // selecting the voice.
        clickItem(voices, 0);
        assertTrue(dubbed.editTimbreDialog.isShowing());
        ((android.widget.EditText) dubbed.editTimbreDialog.findViewById(R.id.et_nickname)).setText("我的主播");
        dubbed.editTimbreDialog.findViewById(R.id.tvSave).performClick();
        // The adapter data is checked first; the visible row is checked separately below, because
        // binding the row can lag behind the data.
        Screens.waitUntil("the new name", () -> "我的主播".equals(dubbed.tmpAdapter.getItem(0).getTitle()));
        Screens.show("26-renamed");
        Screens.waitUntil("the row to show it", () -> rowTexts(voices, 0).contains("我的主播"));
        // The server's favourites (isCollect 1) must hold one voice with the new name, which shows
        // the rename was sent and not only shown on screen.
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
        // waitForStart gives back the launch intent without running the activity; building
        // ReportActivity from that intent runs it with the extras the dubbing screen set.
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
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        // a recording the user made earlier on the voice-change screen
        File recording = new File(AudioManager.CHANGE_PATH, "我的录音.wav");
        // The wav is written into AudioManager.CHANGE_PATH before the screen opens, so the
        // recordings list can find it when it loads.
        writeWav(recording);

        dubbed.binding.voiceChangeButton.performClick();
        AudioMakeActivity make = started(AudioMakeActivity.class);
        Screens.waitUntil("the recordings", () -> !make.adapter.getData().isEmpty());
        // Other recordings may already sit in that folder, so the loop steps through rows until it
        // finds the written file's path instead of assuming row 0.
        int row = 0;
        while (!recording.getAbsolutePath().equals(make.adapter.getItem(row).getPath())) row++;
        assertTrue(rowTexts(make.binding.voiceListView, row).contains("我的录音"));
        Screens.show("29-voice-change");

        // Each row has its own change button; clicking it opens make.timbreDialog, which is read
        // right after.
        clickChild(make.binding.voiceListView, row, R.id.tv_start_changer);
        ChoiceTimbreDialog timbres = make.timbreDialog;
        Screens.waitUntil("the timbres", () -> timbres.voiceAdapter.getItem(0) != null);
        // The loop steps past timbres flagged isVip 1, so the pick is the first non-VIP timbre;
        // this test never calls becomeVip.
        int free = 0;
        while (timbres.voiceAdapter.getItem(free).getIsVip() == 1) free++;
        clickItem(timbres.voiceRecycler, free);
        Screens.show("29-timbres");
        timbres.findViewById(R.id.tvComposition).performClick();
        Screens.waitUntil("the making dialog", () -> make.makingDialog != null && make.makingDialog.isShowing());

        // The list lives outside the lambda so the last query's result can be asserted after the
        // wait; clearing it on each poll keeps earlier answers from piling up.
        List<TaskQueryData> tasks = new ArrayList<>();
        Screens.waitUntil("the voice-change task", () -> {
            tasks.clear();
            tasks.addAll(works(8, 1));
            return tasks.size() == 1;
        });
        // The task's request carries the template id of the picked timbre, which ties the made
        // task to that choice.
        assertEquals(timbres.voiceAdapter.getItem(free).getId(), tasks.get(0).getTextToVoiceTransition().getRequestData().getTmpId());

        // a search with none of its results picked composes nothing
        clickChild(make.binding.voiceListView, row, R.id.tv_start_changer);
        ((EditText) make.timbreDialog.findViewById(R.id.etSearch)).setText("声");
        // The search narrows the dialog's list; composing without tapping one of the matches must
        // be refused with the please_select_sound toast.
        make.timbreDialog.findViewById(R.id.tvSearch).performClick();
        make.timbreDialog.findViewById(R.id.tvComposition).performClick();
        assertEquals(getString(R.string.please_select_sound), toastText());
    }

    @Test
    public void coversASongWithAnAiSinger() throws Exception {
        // The screen is opened with 57, the same number later passed as the task type to works.
        CoverSongActivity cover = openFromHome(57, CoverSongActivity.class);
        RecyclerView singers = cover.findViewById(R.id.rcv_timbre_list);
        Screens.waitUntil("the singers", () -> cover.tmpAdapter.getItem(0) != null);
        Screens.show("31-cover");

        // import a song: the app opens its audio picker, which hands back the chosen file
        cover.binding.downloadIcon.performClick();
        Intent picker = Screens.waitForStart(ExtractAudioActivity.class);
        // The picker is asked for import type 5; its result is faked with receiveResult because
        // the picker activity itself is never run.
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
        // The clip object is kept, and the wait below watches its isCollect, so the favourite
        // click must update this same object in place.
        WorkshopTmpApi.WorkshopTmpData clip = workshop.adapter.getItem(0);
        assertTrue(rowTexts(clips, 0).contains(clip.getText()));
        Screens.show("32-workshop");

        clickChild(clips, 0, R.id.ivFavorite);
        Screens.waitUntil("the favourite", () -> clip.getIsCollect() == 1);
        // The heart view's selected state is the visible sign of the favourite on the row.
        assertTrue(clips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFavorite).isSelected());

        workshop.binding.favorite.performClick();
        ShopFavoriteActivity favourites = started(ShopFavoriteActivity.class);
        // The favourites screen lists from the server, so the test waits for exactly one row
        // before comparing ids.
        Screens.waitUntil("the favourites", () -> favourites.adapter.getData().size() == 1);
        assertEquals(clip.getId(), favourites.adapter.getItem(0).getId());
        Screens.show("32-favourites");
    }

    @Test
    public void sendsAWorkshopClipAsAWeChatVoice() {
        // WeChat is installed
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // The package manager knows the chat app only after its activity and a MAIN/LAUNCHER
        // filter are registered, so a lookup for its launch intent can resolve.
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
        assertEquals("1.点击【微信】跳至微信，选择需要发送的好友",
                ((TextView) workshop.wxTeachDialog.findViewById(R.id.tvSendStep1)).getText().toString());
        Screens.show("33-wx-teach");
        workshop.wxTeachDialog.findViewById(R.id.ivSend).performClick();

        Intent service;
        do { // Home started its own services before
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!MicroService.class.getName().equals(service.getComponent().getClassName()));
        // MicroService receives the clip's spkVideo as its MEDIA_URL extra.
        assertEquals(clip.getSpkVideo(), service.getStringExtra("MEDIA_URL"));
        // After the service, the next started activity must belong to the chat app's package.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", opened.getComponent().getPackageName());

        // while WeChat records, the clip plays into its microphone; when the recording ends it pauses
        // (the speaker here holds the clip's first sound until then, as a real one plays in time)
        CountDownLatch recording = new CountDownLatch(1);
        // The latch starts at one. The listener runs on each AudioTrack write and blocks it until
        // countDown, or for at most 20 seconds, so the track holds on the clip's first sound. On
        // an interrupt the thread's interrupt flag is set again.
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
            try {
                recording.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        };
        ShadowAudioTrack.addAudioDataListener(speaker);
        // The service is built from the captured intent so it sees MEDIA_URL; startCommand passes
        // flags 0 and start id 1.
        ServiceController<MicroService> micro = Robolectric.buildService(MicroService.class, service).create().startCommand(0, 1);
        micro.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN); // the app's screens left for WeChat's
        ShadowAudioManager audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class));
        // One active MIC recording owned by the chat package stands for that app recording; true
        // makes the shadow notify the registered recording callbacks.
        audio.setActiveRecordingConfigurations(List.of(audio.createActiveRecordingConfiguration(1, MediaRecorder.AudioSource.MIC, "com.tencent.mm")), true);
        Screens.waitUntil("the clip while WeChat records", () -> micro.get().isPlaying());
        // An empty list means no app records any more, so the service must stop playing.
        audio.setActiveRecordingConfigurations(List.of(), true);
        Screens.waitUntil("the pause after the recording", () -> !micro.get().isPlaying());
        // The latch is released only after the pause has been seen, and the listener is then
        // removed so no later track write blocks.
        recording.countDown();
        ShadowAudioTrack.removeAudioDataListener(speaker);
        micro.destroy();
        // the system restarts the sticky service without an intent after killing the app
        MicroService restarted = Robolectric.buildService(MicroService.class).create().get();
        // A null intent is what the system passes when it restarts a sticky service; the answer
        // must be START_NOT_STICKY, so the system does not recreate the service again.
        assertEquals(Service.START_NOT_STICKY, restarted.onStartCommand(null, 0, 2));
    }

    /** Job 34: a VIP turns on Workshop's float window; the window's own close button turns the toggle off. */
    @Test
    public void closesTheFloatWindowFromItsOwnButton() {
        DubbedActivity dubbed = openFromHome(8, DubbedActivity.class);
        // The account is made VIP before the workshop opens, because the float toggle is for VIPs.
        JobSteps.becomeVip();
        WorkshopActivity workshop = openWorkshop(dubbed);
        ShadowSettings.setCanDrawOverlays(true); // the user lets the app draw over other apps
        workshop.binding.startFloatText.performClick();
        // The float window counts as shown once popupView can find its close button.
        Screens.waitUntil("the float window", () -> JobSteps.popupView(R.id.tvCloseFloat) != null);
        assertTrue(workshop.binding.startFloatText.isSelected());
        Screens.show("34-float-window");

        JobSteps.popupView(R.id.tvCloseFloat).performClick();
        assertFalse(workshop.binding.startFloatText.isSelected());
        // The default of true makes this fail unless false was really stored under START_FLOAT.
        assertFalse(MMKV.defaultMMKV().getBoolean("START_FLOAT", true));
    }

    // ---------------------------------------------------------------- helpers

    /** "文字提取" → the picker with just this file → its text, handed back to Dubbed's text box. */
    private static String extractText(DubbedActivity dubbed, File audio) {
        // The picker lists the device's media, so after phoneMedia and addMedia the row clicked
        // below is the added file.
        phoneMedia();
        addMedia(audio, 7000);
        dubbed.binding.extractTextButton.performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        // ExtractAudioActivity is built from the captured intent and finishes once its text is
        // ready. Its result intent is handed back to Dubbed by hand, because separately built
        // Robolectric activities do not pass results to each other.
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);
        Screens.waitUntil("the extracted text", extract::isFinishing);
        shadowOf(dubbed).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());
        // The text box now holds the spans, one per line, which the callers compare.
        return dubbed.binding.editText.getText().toString();
    }

    private static WorkshopActivity openWorkshop(DubbedActivity dubbed) {
        dubbed.binding.workshopButton.performClick();
        WorkshopActivity workshop = started(WorkshopActivity.class);
        // The wait needs both the data and a bound view holder for row 0, because the callers
        // click children of that row right away.
        Screens.waitUntil("the clips", () -> !workshop.adapter.getData().isEmpty()
                && workshop.binding.rvTemplates.findViewHolderForAdapterPosition(0) != null);
        return workshop;
    }

    /** The user's works of this task type and sub-type, as the server lists them. */
    private static List<TaskQueryData> works(int type, int subType) {
        // answer blocks until the callback gives the list for page 1 of that type and sub-type.
        return answer("the works", done -> ApiUtil.getInstance().getTaskPage(owner(), 1, type, subType, done));
    }
}
