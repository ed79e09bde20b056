/*
 * Runs the app's audio tool and voice-training screens end to end under Robolectric with native
 * graphics, starting each from a Home module after logging in a test account. Input media is
 * generated with the ffmpeg command line and registered with addMedia. Robolectric does not launch
 * started activities itself, so each test takes the intent a screen sent, builds the next activity
 * from it, and hands results back with receiveResult. Outcomes are checked on disk in
 * AudioManager's work folder or the public downloads folder, in result intents, and in the
 * server's task lists. setUp runs before every test, and the helpers at the end check spectrum
 * drawing, compare exported bytes, make videos and pace the silent microphone.
 */
package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sysaza.yinyuepai.data.AudioData;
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
import com.sysaza.yinyuepai.utils.AudioManager;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Jobs 35, 38, 40, 42-46: the audio tools and the voice training
 * screens, run from Home's modules as a person would, with Debian's ffmpeg behind the FFmpegKit
 * stand-in and the stand-in server behind uploads and AI tasks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioToolJobsTest extends JobTest {

    /**
     * Runs before each test: the shadow AudioRecord's source is replaced, so every microphone read
     * during recording returns QuietMicrophone's paced silence.
     */
    @Before
    public void setUp() {
        phoneMedia();
        ShadowAudioRecord.setSource(new QuietMicrophone());
    }

    /**
     * An 8-second WAV is picked through module 1003 and converted; the screen finishing marks the
     * end of the conversion, and the result must be exactly one non-empty .aac file whose name
     * starts with wav_aac_.
     */
    @Test
    public void convertsAnAudioFormat() throws Exception {
        HomeActivity home = homeModules(home());
        login("13800138040");
        File wav = makeAudio("song.wav", 8);
        addMedia(wav, 8000);

        // The picked WAV's path must arrive as the MEDIA_URL extra of FormatTransActivity, which
        // the next lines check.
        pickAudioFromHome(home, 1003);

        Intent trans = Screens.waitForStart(FormatTransActivity.class);
        assertEquals(wav.getAbsolutePath(), trans.getStringExtra("MEDIA_URL"));
        // setup() drives the built activity through create, start and resume, so its binding and
        // click handlers exist before the confirm click.
        FormatTransActivity format = Robolectric.buildActivity(FormatTransActivity.class, trans).setup().get();
        Screens.show("40-format-trans");
        format.binding.tvConfirm.performClick();
        Screens.waitUntil("the conversion", format::isFinishing);

        assertEquals("转换成功，请前往作品查看", toastText());
        // The filter keeps only this conversion's output, so exactly one match means a single file
        // was written.
        File[] works = new File(AudioManager.LOCAL_WORKER_PATH).listFiles((dir, name) -> name.startsWith("wav_aac_"));
        assertEquals(1, works.length);
        assertTrue(works[0].getName().endsWith(".aac") && works[0].length() > 0);
    }

    @Test
    public void extractsTheAudioOfAVideo() throws Exception {
        HomeActivity home = homeModules(home());
        login("13800138044");
        File video = makeVideo("clip.mp4", 8);
        addMedia(video, 8000);

        // The same module 1003 opens ExtractAudioActivity, where the video tab lists the clip
        // added above.
        clickModule(home, 1003);
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        RadioButton videoTab = extract.findViewById(R.id.srb_extract_video);
        // The button is set pressed before the click, as a real finger would leave it when the
        // click fires.
        videoTab.setPressed(true);
        videoTab.performClick();
        Screens.show("44-extract-video-tab");
        // Only one video was added, so row 0 is that clip.
        clickItem(extract.binding.rcvMedia, 0);
        Screens.waitUntil("the extracted audio", extract::isFinishing);

        // The extracted audio comes back in the result intent as the AUDIO_DATA parcelable, not as
        // a started screen.
        AudioData audio = shadowOf(extract).getResultIntent().getParcelableExtra("AUDIO_DATA");
        File mp3 = new File(audio.getPath());
        assertTrue(mp3.getName().endsWith(".mp3") && mp3.length() > 0);
        // Rounding lets an encoded length such as 8.03 s still count as the video's 8 seconds.
        assertEquals(8, Math.round(durationSeconds(mp3)));
        // the next pick of the same video reuses this audio
        assertEquals(audio.getPath(), MMKV.mmkvWithID("APP_CACHE").getString(video.getAbsolutePath(), ""));
    }

    /** Job 46: Extract's link tab: a pasted share text's link is extracted into a playable audio with its length and size, then downloaded. */
    @Test
    public void extractsTheAudioOfAShareLinkAndDownloadsIt() {
        HomeActivity home = homeModules(home());
        login("13800138046");
        clickModule(home, 1003);
        ExtractAudioActivity extract = started(ExtractAudioActivity.class);
        RadioButton linkTab = extract.findViewById(R.id.srb_extract_link);
        linkTab.setPressed(true);
        linkTab.performClick();
        // a share text as Douyin copies it: words around the link
        String share = "7.35 复制打开抖音，看看【小明的作品】今天也要开心 https://v.douyin.com/iAbC12x/ 复制此链接，打开抖音搜索，直接观看视频！";
        // The clip is put on the application's clipboard, where the paste button reads it.
        RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class)
                .setPrimaryClip(android.content.ClipData.newPlainText("share", share));
        // Pasting copies the whole share text, surrounding words included, into the link field, as
        // the next assertion checks.
        extract.binding.tvLinkStickup.performClick();
        assertEquals(share, extract.binding.etLink.getText().toString());
        extract.binding.ivExtractLink.performClick();

        // the stand-in server's audio for the link (10 s), ready to play
        TextView info = extract.binding.layoutAudio.tvInfo;
        // Waits for the info line to read a 00:10 length followed by two spaces and any size text.
        Screens.waitUntil("the extracted audio", () -> info.getText().toString().matches("时长：00:10  大小：.+"));
        // The info text is passed as the failure message so a zero size shows what was displayed.
        assertFalse(info.getText().toString(), info.getText().toString().endsWith("大小：0K"));
        Screens.show("46-link-extracted");
        extract.binding.layoutAudio.tvDownload.performClick();
        Screens.waitUntil("the download", () -> "已下载至download目录".equals(toastText()));
        // Downloads land in a folder named after the app under the public downloads directory,
        // with names starting with yinyue_; exactly one is expected.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                com.blankj.utilcode.util.AppUtils.getAppName()).listFiles((dir, name) -> name.startsWith("yinyue_"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /**
     * Module 53 separates a 6-second MP3; SeparatingActivity starts the result screen and finishes
     * itself, and both track URLs must point at the test server.
     */
    @Test
    public void separatesVocalsFromAccompaniment() throws Exception {
        HomeActivity home = homeModules(home());
        login("13800138042");
        File mp3 = makeAudio("duet.mp3", 6); // recordings and most imports are mp3
        addMedia(mp3, 6000);

        pickAudioFromHome(home, 53);

        Intent separatingIntent = Screens.waitForStart(SeparatingActivity.class);
        SeparatingActivity separating = Robolectric.buildActivity(SeparatingActivity.class, separatingIntent).setup().get();
        Screens.show("42-separating");
        Intent resultIntent = Screens.waitForStart(SeparateResultActivity.class);
        assertTrue(separating.isFinishing());
        SeparateResultActivity result = Robolectric.buildActivity(SeparateResultActivity.class, resultIntent).setup().get();
        assertTrue(result.getVocalUrl().startsWith(server.baseUrl()) && result.getVocalUrl().endsWith("/vocal.wav"));
        assertTrue(result.getAccompanimentUrl().startsWith(server.baseUrl()));

        // both players get ready: the durations replace the time placeholders
        Screens.waitUntil("both players", () -> result.firstDuration > 0 && result.secondDuration > 0);
        // Both labels must show the 6-second length in the compact time format.
        assertEquals(TimeUtil.formatSecondsCompact(6, ":"), result.binding.tvDuration.getText().toString());
        assertEquals(TimeUtil.formatSecondsCompact(6, ":"), result.binding.tvVocalDuration.getText().toString());
        // each box plays its own track, and that track's spectrum shows
        press(result.binding.vocalCheckBox);
        // Playing alone is not enough; the spectrum must also have drawn bars.
        Screens.waitUntil("the vocal spectrum", () -> result.firstPlayer.isPlaying() && bars(result.binding.spectrumView));
        // Pressing one box must leave the other track stopped, and the same holds when the order
        // is reversed below.
        assertFalse(result.secondPlayer.isPlaying());
        press(result.binding.bgmCheckBox);
        Screens.waitUntil("the accompaniment spectrum", () -> result.secondPlayer.isPlaying() && bars(result.binding.bgmSpectrumView));
        assertFalse(result.firstPlayer.isPlaying());
        Screens.show("42-separate-result");

        // each export button saves the track that its word names
        assertExports(result, "导出伴奏", result.getAccompanimentUrl());
        assertExports(result, "导出人声", result.getVocalUrl());
    }

    /**
     * Renders the view onto a black bitmap and scans the bottom row; any pixel not left black
     * means something was drawn at the view's base. The view must be laid out, since
     * Bitmap.createBitmap rejects a zero width or height.
     */
    private static boolean bars(View spectrum) {
        Bitmap drawn = Bitmap.createBitmap(spectrum.getWidth(), spectrum.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.BLACK);
        spectrum.draw(new Canvas(drawn));
        for (int x = 0; x < drawn.getWidth(); x++) {
            if (drawn.getPixel(x, drawn.getHeight() - 1) != Color.BLACK) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the track over HTTP, counts the separate_ files already saved, clicks the view whose
     * content description equals word, waits for a new file of the track's length, then compares
     * bytes.
     */
    private static void assertExports(SeparateResultActivity result, String word, String trackUrl) throws Exception {
        byte[] track;
        try (InputStream in = new URL(trackUrl).openStream()) {
            track = in.readAllBytes();
        }
        File folder = new File(AudioManager.LOCAL_WORKER_PATH);
        // The one-element array lets the polling lambda replace the listing, which a plain local
        // could not be.
        File[][] saved = {folder.listFiles((dir, name) -> name.startsWith("separate_"))};
        // listFiles returns null while the folder does not exist yet, which counts as zero files
        // saved.
        int before = saved[0] == null ? 0 : saved[0].length;
        // String.valueOf turns a missing description into "null", so views without one never match
        // the word.
        find(result.binding.getRoot(), View.class, v -> word.contentEquals(String.valueOf(v.getContentDescription()))).performClick();
        Screens.waitUntil(word, () -> {
            saved[0] = folder.listFiles((dir, name) -> name.startsWith("separate_"));
            if (saved[0] == null || saved[0].length == before) {
                return false;
            }
            // Sorting by path puts the new file at index before only when its name sorts after the
            // earlier exports.
            Arrays.sort(saved[0]);
            // Waiting for the full length keeps the byte comparison from reading a file that is
            // still being written.
            return saved[0][before].length() == track.length;
        });
        // The saved file must equal the downloaded track byte for byte, with word naming the
        // failing export.
        assertArrayEquals(word, track, Files.readAllBytes(saved[0][before].toPath()));
    }

    @Test
    public void recordsAudio() {
        HomeActivity home = homeModules(home());
        login("13800138043");
        // Module 1001 opens the recorder; QuietMicrophone paces reads at real time, so the timer
        // reaching 00:00:02 takes about two seconds.
        clickModule(home, 1001);
        RecordActivity record = started(RecordActivity.class);

        record.binding.tvRecord.performClick();
        Screens.waitUntil("two seconds of recording", () -> "00:00:02".equals(record.binding.tvRecordTime.getText().toString()));
        Screens.show("43-recording");
        // Pressed before the click, as with the tabs, so the pause acts as a user tap.
        record.binding.cbRecord.setPressed(true);
        record.binding.cbRecord.performClick(); // pause: the cancel and save buttons slide in
        assertEquals(View.VISIBLE, record.binding.tvRecordSave.getVisibility());
        record.binding.tvRecordSave.performClick();

        Intent success = Screens.waitForStart(RecordSuccessActivity.class);
        assertEquals(record.getString(R.string.audio_save_success), toastText());
        File mp3 = new File(success.getStringExtra("MEDIA_URL"));
        assertTrue(mp3.getName().endsWith(".mp3") && mp3.length() > 0);
        // Any positive length proves the saved MP3 decodes.
        assertTrue(durationSeconds(mp3) > 0);
    }

    @Test
    public void trimsAudioBeforeUse() throws Exception {
        HomeActivity home = homeModules(home());
        login("13800138045");
        File wav = makeAudio("long.wav", 20);
        addMedia(wav, 20000);

        // Module 57 opens Cover, whose import icon starts the picker with IMPORT_TYPE 5, the same
        // value passed to getMinDuration for the too-short message.
        clickModule(home, 57);
        CoverSongActivity cover = started(CoverSongActivity.class);
        cover.binding.downloadIcon.performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        assertEquals(5, pick.getIntExtra("IMPORT_TYPE", -1));
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);

        // the clip dialog: the start handle dragged near the end is too short for a cover;
        // dragged back to the middle, with the end handle left at the end, it is confirmed
        View range = onScreen(R.id.audioEditView);
        // The drag positions are fractions of the width, so the clip view must be laid out first.
        Screens.waitUntil("the clip dialog laid out", () -> range.getWidth() > 0);
        // Dragging the start handle to 95% of a 20-second track leaves about 1 s, below the
        // minimum, so confirming is refused with a toast.
        drag(range, 0, range.getWidth() * 0.95f);
        onScreen(R.id.tvCustomMake).performClick();
        assertEquals("录音时长不能少于" + ConfigUtil.getInstance().getMinDuration(5) + "秒", toastText());
        // Back at half width the clip is about 10 s; the checks below allow 8 to 11 s for handle
        // and encoder slack.
        drag(range, range.getWidth() * 0.95f, range.getWidth() / 2f);
        Screens.show("45-audio-clip");
        onScreen(R.id.tvCustomMake).performClick();
        Screens.waitUntil("the trimmed audio", extract::isFinishing);

        Intent picked = shadowOf(extract).getResultIntent();
        AudioData audio = picked.getParcelableExtra("AUDIO_DATA");
        File clip = new File(audio.getPath());
        // Trimmed clips are written to a folder named audio_cache.
        assertTrue(clip.getParentFile().getName().equals("audio_cache"));
        double seconds = durationSeconds(clip);
        assertTrue("clip of " + seconds + " s", seconds >= 8 && seconds <= 11);
        // The pick intent is passed as the request so Cover handles the picked audio as its import
        // result.
        shadowOf(cover).receiveResult(pick, Activity.RESULT_OK, picked);
        // The duration in milliseconds is rounded up to whole seconds: 10020 ms gives 10.02, and
        // ceil gives 11.
        assertEquals(String.format("00:00/%s", TimeUtil.formatSecondsCompact((int) Math.ceil(audio.getDuration() / 1000f), ":")),
                cover.binding.descText.getText().toString());
        assertTrue(audio.getDuration() >= 8000 && audio.getDuration() <= 11000);
    }

    @Test
    public void trainsMySingingTimbre() throws Exception {
        HomeActivity home = homeModules(home());
        login("13800138038");
        // The 40-second WAV is inside the 30 to 180 second range a timbre accepts.
        File wav = makeAudio("my_singing.wav", 40); // 30 to 180 s for a timbre
        addMedia(wav, 40000);

        clickModule(home, 57);
        CoverSongActivity cover = started(CoverSongActivity.class);
        myTimbres(cover);
        clickItem(cover.binding.songList, 0); // the "+" card of "my timbres"
        Intent reprintIntent = Screens.waitForStart(SongReprintActivity.class);
        SongReprintActivity reprint = Robolectric.buildActivity(SongReprintActivity.class, reprintIntent).setup().get();

        reprint.binding.importButton.performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);
        // Confirming without dragging keeps the whole song.
        onScreen(R.id.tvCustomMake).performClick(); // the whole song, untrimmed
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(reprint).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());
        assertTrue(reprint.binding.makeButton.isEnabled());

        reprint.binding.nameInput.setText("我的歌声");
        Screens.show("38-song-reprint");
        // The upload copy's path is read before the click because the app deletes that copy once
        // the task request returns, which the wait below relies on.
        String copy = reprint.audioPath;
        reprint.binding.makeButton.performClick();
        // the task request returned: the app drops its copy of the upload and shows "making"
        Screens.waitUntil("the training task", () -> !new File(copy).exists());
        assertTrue(reprint.makingDialog.isShowing());
        reprint.makingDialog.findViewById(R.id.tvConfirm).performClick();
        assertTrue(reprint.isFinishing());
        // Returning the reprint result makes Cover reload, after which the new timbre must appear
        // with task type 58.
        shadowOf(cover).receiveResult(reprintIntent, Activity.RESULT_OK, shadowOf(reprint).getResultIntent());

        Screens.waitUntil("the new timbre in my timbres", () -> cover.songAdapter.getData().stream()
                .anyMatch(t -> "我的歌声".equals(t.getTitle()) && t.getTaskType() == 58));
        Screens.show("38-my-timbres");
    }

    @Test
    public void trainsMySpeakingVoice() throws Exception {
        HomeActivity home = homeModules(home());
        login("13800138035");
        File wav = makeAudio("my_voice.wav", 15);
        addMedia(wav, 15000);

        clickModule(home, 55);
        CustomizeActivity customize = started(CustomizeActivity.class);
        // The list is empty until loaded, and its first card is the "+" card that opens
        // SoundReprintActivity.
        Screens.waitUntil("the \"+\" card", () -> !customize.taskAdapter.getData().isEmpty());
        clickItem(customize.binding.customizeList, 0);
        Intent reprintIntent = Screens.waitForStart(SoundReprintActivity.class);
        SoundReprintActivity reprint = Robolectric.buildActivity(SoundReprintActivity.class, reprintIntent).setup().get();
        reprint.binding.tvNickName.setText("我的声音");
        // The sample player stays hidden until an audio has been imported.
        Screens.waitUntil("no sample's player yet", () -> !reprint.binding.cbPlayAudio.isShown());

        reprint.binding.tvImportVoice.performClick();
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        // The rules must be agreed and the tips confirmed before the media list accepts a pick.
        onScreen(R.id.cbRuleAgreement).performClick(); // the recording rules, agreed
        onScreen(R.id.ivRecord).performClick();
        onScreen(R.id.ivRecordConfirm).performClick(); // the upload tips
        clickItem(extract.binding.rcvMedia, 0);
        onScreen(R.id.tvCustomMake).performClick();
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(reprint).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());
        assertTrue(reprint.binding.btnCustomConfirm.isEnabled());
        Screens.show("35-sound-reprint");
        // After an import the sample player shows and the emotion list takes up space.
        assertTrue(reprint.binding.cbPlayAudio.isShown() && reprint.binding.rcvEmo.getHeight() > 0);

        reprint.binding.btnCustomConfirm.performClick();
        // The making dialog is created only when the training requests return, so it is null until
        // then.
        Screens.waitUntil("the training tasks", () -> reprint.customMakingDialog != null && reprint.customMakingDialog.isShowing());
        reprint.customMakingDialog.confirmView.performClick();
        assertTrue(reprint.isFinishing());
        shadowOf(customize).receiveResult(reprintIntent, Activity.RESULT_OK, shadowOf(reprint).getResultIntent());

        Screens.waitUntil("the new voice in Customize", () -> customize.taskAdapter.getData().stream()
                .anyMatch(t -> "我的声音".equals(t.getTitle())));
        Screens.show("35-customize");
    }

    // ------------------------------------------------------------------ helpers

    /** Makes a small video (test picture and a tone) with ffmpeg. */
    private static File makeVideo(String name, int seconds) throws Exception {
        // Writes into the app's external files folder and runs ffmpeg from PATH: a 64x64, 5 fps
        // test picture with a 330 Hz tone, encoded as MPEG-4 video with AAC audio, cut to the
        // shorter input.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("test_media");
        dir.mkdirs();
        File out = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=64x64:rate=5:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=330:duration=" + seconds,
                "-c:v", "mpeg4", "-c:a", "aac", "-shortest", out.getAbsolutePath())
                .redirectErrorStream(true).start();
        // A nonzero exit status fails the test before any screen sees a broken file.
        assertEquals(0, p.waitFor());
        return out;
    }

    /**
     * A microphone in a quiet room: like a real one, a read waits until that much sound has come
     * in (16-bit mono at the app's 44.1 kHz), then hands over silence.
     */
    static class QuietMicrophone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Sleeps for the playing time of the requested bytes at 88200 bytes per second (44100
         * samples of 2 bytes): 4096 bytes wait 46 ms, and any request under 89 bytes still waits 1
         * ms.
         */
        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            try {
                Thread.sleep(Math.max(1, sizeInBytes * 1000L / (44100 * 2)));
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the recording thread can still see it was
                // interrupted.
                Thread.currentThread().interrupt();
            }
            // Only the requested slice is zeroed; bytes outside offset and size stay as they were.
            java.util.Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
            return sizeInBytes;
        }
    }
}
