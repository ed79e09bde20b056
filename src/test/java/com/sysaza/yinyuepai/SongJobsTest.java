package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.ai.SongsResult;
import com.sysaza.yinyuepai.http.api.explore.SongTmpData;
import com.sysaza.yinyuepai.ui.activity.ai.SongDetailActivity;
import com.sysaza.yinyuepai.ui.activity.ai.SongLibraryActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.home.WriteSongActivity;
import com.sysaza.yinyuepai.ui.fragment.WorkerFragment;
import com.sysaza.yinyuepai.utils.ApiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.senior.SeniorSongFragment;
import app.senior.SongPromptFragment;

/**
 * Jobs 17-23 (AI song creation): song templates and "make the same", a song from a prompt, a song
 * from lyrics, a reference song from the library, playing a song with its lyrics, saving it, and
 * making a cancelled song again; each run from the app's own screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SongJobsTest extends JobTest {

    /** Job 17: Explore tab, a template's "make the same" opens WriteSong filled with its prompt and lyric. */
    @Test
    public void makeTheSameFromATemplateFillsWriteSong() {
        login("13800138017");
        HomeActivity home = home();
        home.switchTab(1);
        ViewPager2 templates = home.findViewById(R.id.vp_template);
        Screens.waitUntil("song templates", () -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3);
        TextView songName = home.findViewById(R.id.tvSongName);
        assertTrue(Screens.show("song-explore").contains(songName.getText().toString()));

        home.findViewById(R.id.ivMakeSame).performClick();
        Intent intent = Screens.waitForStart(WriteSongActivity.class);
        SongTmpData template = intent.getParcelableExtra("SongTmpData");
        assertEquals(songName.getText().toString(), template.getTitle());
        WriteSongActivity write = Robolectric.buildActivity(WriteSongActivity.class, intent).setup().get();
        SongPromptFragment simple = page(write, SongPromptFragment.class);
        assertEquals(template.getPrompt(), simple.binding.etInputLyrics.getText().toString());

        write.binding.srbSeniorMode.performClick();
        SeniorSongFragment senior = page(write, SeniorSongFragment.class);
        assertEquals(template.getLyric(), senior.binding.inputLyricsEdit.getText().toString());
        Screens.show("song-make-same-senior");
    }

    /** Job 18: Home module "AI写歌", simple mode: a prompt makes a song task, the making dialog, then two songs. */
    @Test
    public void makesASongFromAPrompt() {
        login("13800138018");
        WriteSongActivity write = writeSongFromHome();
        SongPromptFragment simple = page(write, SongPromptFragment.class);
        // a prompt tapped in the list under the tabs goes into the input
        Screens.waitUntil("the prompts", () -> write.findViewById(R.id.rv_prompt_tmp) != null
                && write.findViewById(R.id.rv_prompt_tmp).isShown()
                && ((RecyclerView) write.findViewById(R.id.rv_prompt_tmp)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView prompts = write.findViewById(R.id.rv_prompt_tmp);
        TextView first = prompts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        prompts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(first.getText().toString(), simple.binding.etInputLyrics.getText().toString());
        simple.binding.etInputLyrics.setText("夏天的海边");
        simple.binding.ivMake.performClick();
        Screens.waitUntil("the making dialog", () -> simple.makingDialog != null && simple.makingDialog.isShowing());
        Screens.show("song-simple-making");

        simple.makingDialog.findViewById(R.id.tvConfirm).performClick();
        Screens.waitUntil("WriteSong to close", write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        assertTrue(shadowOf(write).getResultIntent().getBooleanExtra("TO_WORK", false));

        List<SongsResult> songs = finishedSongs(2);
        assertEquals("夏天的海边", songs.get(0).getPrompt());
        // the default model costs 10 gold out of the 100 a new user gets
        LoginResult me = answer("the user", done -> ApiUtil.getInstance().getUserInfo(owner(), done));
        assertEquals(90, me.getUserInfo().getCurrency());
    }

    /** Job 19: senior mode: a song name and lyrics make a song with exactly that name and those lyrics. */
    @Test
    public void makesASongFromLyrics() {
        login("13800138019");
        WriteSongActivity write = writeSongFromHome();
        write.binding.srbSeniorMode.performClick();
        SeniorSongFragment senior = page(write, SeniorSongFragment.class);
        // a preset style chip, tapped, is taken as the song's style
        RecyclerView chips = JobSteps.itemView(senior.binding.stylesList, 0).findViewById(R.id.rvStyleItem);
        String style = senior.styleAdapter.getItem(0).getSongStyleBeans().get(0).getTitle();
        JobSteps.itemView(chips, 0).performClick();
        assertEquals(style, senior.binding.lastStyleLabel.getText().toString());
        senior.binding.songNameEdit.setText("晚风");
        senior.binding.inputLyricsEdit.setText("晚风吹过山岗\n星星落在身旁");
        assertEquals("13/1000", senior.binding.inputContentCountText.getText().toString());
        senior.binding.makeIcon.performClick();
        Screens.waitUntil("the making dialog", () -> senior.makingDialog != null && senior.makingDialog.isShowing());
        Screens.show("song-senior-making");

        List<SongsResult> songs = finishedSongs(2);
        assertEquals("晚风", songs.get(songs.size() - 1).getTitle());
        assertEquals("晚风吹过山岗\n星星落在身旁", songs.get(0).getLyrics());
    }

    /** Job 20: senior mode "reference song" (VIP) opens the library; its "use" puts the song on the form. */
    @Test
    public void picksAReferenceSongFromTheLibrary() {
        login("13800138020");
        JobSteps.becomeVip();
        WriteSongActivity write = writeSongFromHome();
        write.binding.srbSeniorMode.performClick();
        SeniorSongFragment senior = page(write, SeniorSongFragment.class);
        assertEquals(null, senior.referenceSongId);

        senior.binding.referenceSongLayout.performClick();
        Intent intent = Screens.waitForStart(SongLibraryActivity.class);
        SongLibraryActivity library = Robolectric.buildActivity(SongLibraryActivity.class, intent).setup().get();
        RecyclerView list = library.findViewById(R.id.rvSongLibrary);
        Screens.waitUntil("the song library", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        Screens.show("song-library");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivToMake).performClick();
        Screens.waitUntil("the library to close", library::isFinishing);

        shadowOf(write).receiveResult(intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        Screens.waitUntil("the reference", () -> senior.referenceSongId != null);
        // the default model (key 1) refers to the library song by its Mureka id
        assertEquals("lib-301", senior.referenceSongId);
        assertTrue(senior.binding.playReferenceLyricsCheck.isEnabled());
    }

    /** Job 21: Works tab "songs", a finished song opens SongDetail; playing it moves the time and the highlighted line. */
    @Test
    public void playsASongWithItsLyrics() {
        login("13800138021");
        SongsResult song = makeSongThroughApp("春天的花");
        WorkerFragment works = songsTab();
        SongDetailActivity detail = openSong(works);
        assertEquals(song.getTitle(), detail.binding.tvWorkerName.getText().toString());
        assertEquals(song.getLyricSections().get(0).getText(), detail.lyricAdapter.getItem(0).getText());
        assertTrue(detail.lyricAdapter.getItem(0).getSelected());
        assertTrue(Screens.show("song-detail").contains(song.getLyricSections().get(0).getText()));

        // Robolectric's audio output takes the whole song at once; without the audio track the
        // player keeps to the (test) clock, as it would to a phone's speaker
        ExoPlayer exo = detail.player.getExoPlayer();
        exo.setTrackSelectionParameters(exo.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build());
        Screens.waitUntil("the player on the clock", () -> detail.duration > 0
                && exo.getCurrentTracks().containsType(C.TRACK_TYPE_AUDIO) && !exo.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_AUDIO));
        String start = detail.binding.tvStartTime.getText().toString();
        detail.binding.ivWorkerPause.performClick();
        assertEquals(View.VISIBLE, detail.binding.gifImageView.getVisibility());
        Screens.waitUntil("the second line", () -> detail.lyricAdapter.getItem(1).getSelected());
        assertFalse(detail.lyricAdapter.getItem(0).getSelected());
        assertNotEquals(start, detail.binding.tvStartTime.getText().toString());
        assertTrue(detail.binding.seekBar.getProgress() > 0);
        detail.binding.gifImageView.performClick();
        assertEquals(View.VISIBLE, detail.binding.ivWorkerPause.getVisibility());
    }

    /**
     * Job 22: SongDetail "MP3" downloads the song into Download; "MP4" (VIP: paid on the server, which
     * the app learns when WriteSong loads the user) muxes it with ffmpeg into the album.
     */
    @Test
    public void savesASongAsMp3AndMp4() throws Exception {
        login("13800138022");
        JobSteps.payVip();
        makeSongThroughApp("秋天的风");
        SongDetailActivity detail = openSong(songsTab());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");

        detail.binding.tvDownloadMp3.performClick();
        Screens.waitUntil("the MP3 toast", () -> "已下载至download目录".equals(toastText()));
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), com.blankj.utilcode.util.AppUtils.getAppName());
        File[] saved = folder.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        double seconds = durationSeconds(saved[0]);
        assertEquals(detail.songsResult.getDuration(), seconds, 0.5);

        // the MP4 is as long as the song, which the player reports once it is ready; the album
        // (the media store) writes it into this file
        File album = new File(detail.getCacheDir(), "album.mp4");
        shadowOf(detail.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(detail.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), new FileOutputStream(album));
        Screens.waitUntil("the player", () -> detail.duration > 0);
        detail.binding.tvDownloadMp4.performClick();
        Screens.waitUntil("the MP4 toast", () -> detail.getString(R.string.saved_to_album).equals(toastText()));
        String streams = ffprobe("stream=codec_type", album.getAbsolutePath());
        assertTrue(streams, streams.contains("video") && streams.contains("audio"));
        assertEquals(seconds, durationSeconds(album), 1);
    }

    /** Job 23: a song whose making was cancelled shows "make again" in Works; pressing it makes the song anew. */
    @Test
    public void makesACancelledSongAgain() {
        login("13800138023");
        server.setTaskDelayMillis(60_000);
        try {
            startSongThroughApp("冬天的雪");
            ComponentActivity owner = owner();
            List<SongsResult> making = answer("the songs", done -> ApiUtil.getInstance().getSongWorks(owner, 1, done));
            Boolean cancelled = answer("the cancel", done -> ApiUtil.getInstance().cancelTask(owner, making.get(0).getTaskId(), done));
            assertTrue(cancelled);
        } finally {
            server.setTaskDelayMillis(200);
        }

        WorkerFragment works = songsTab();
        RecyclerView list = works.mViewBinding.rcvUserSongs;
        Screens.waitUntil("the cancelled song", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvWorkerMake) != null);
        Screens.show("song-works-cancelled");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvWorkerMake).performClick();
        Screens.waitUntil("the making dialog", () -> works.makingDialog != null && works.makingDialog.isShowing());

        // two new songs on top of the two cancelled ones, with the same name and lyrics
        List<SongsResult> songs = finishedSongs(4);
        assertEquals(2, songs.get(0).getStatus());
        assertEquals("冬天的雪", songs.get(1).getTitle());
        assertEquals("冬天的雪来了\n冬天的雪走了", songs.get(1).getLyrics());
        assertEquals(5, songs.get(3).getStatus());
    }

    // ------------------------------------------------------------------ helpers

    /** Home tab, module "AI写歌" (type 60): WriteSongActivity as the module opens it. */
    private static WriteSongActivity writeSongFromHome() {
        clickModule(homeModules(home()), 60);
        WriteSongActivity write = started(WriteSongActivity.class);
        Screens.waitUntil("the balance", () -> !"0".equals(write.binding.tvGoldNum.getText().toString()));
        return write;
    }

    /** The WriteSong page of this type, once its views exist. */
    private static <F extends Fragment> F page(WriteSongActivity write, Class<F> type) {
        Fragment[] found = new Fragment[1];
        Screens.waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : write.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** Makes a song on WriteSong's senior page and waits until the server finished it; the newest song. */
    private static SongsResult makeSongThroughApp(String title) {
        startSongThroughApp(title);
        return finishedSongs(2).get(0);
    }

    /** Fills WriteSong's senior page with a name and two lines of lyrics, presses make and confirms the making dialog. */
    private static void startSongThroughApp(String title) {
        WriteSongActivity write = writeSongFromHome();
        write.binding.srbSeniorMode.performClick();
        SeniorSongFragment senior = page(write, SeniorSongFragment.class);
        senior.binding.songNameEdit.setText(title);
        senior.binding.inputLyricsEdit.setText(title + "来了\n" + title + "走了");
        senior.binding.makeIcon.performClick();
        Screens.waitUntil("the making dialog", () -> senior.makingDialog != null && senior.makingDialog.isShowing());
        senior.makingDialog.findViewById(R.id.tvConfirm).performClick();
    }

    /**
     * Home's Works tab with its "songs" tab pressed, once the songs show. A late empty answer for
     * the tab it opened on can empty the song list, so, like a person, the test pulls to refresh
     * if the list still comes up empty.
     */
    private static WorkerFragment songsTab() {
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCreateSong);
        int[] polls = {0};
        Screens.waitUntil("the songs", () -> {
            if (!works.songAdapter.getData().isEmpty()) return true;
            if (++polls[0] % 100 == 0) works.mViewBinding.smartRefreshLayout.autoRefresh();
            return false;
        });
        return works;
    }

    /** Presses the first song of the Works list and builds the SongDetailActivity it starts. */
    private static SongDetailActivity openSong(WorkerFragment works) {
        RecyclerView list = works.mViewBinding.rcvUserSongs;
        Screens.waitUntil("the song list", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvWorkerDetail) != null);
        Screens.show("song-works");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentView).performClick();
        Intent intent = Screens.waitForStart(SongDetailActivity.class);
        return Robolectric.buildActivity(SongDetailActivity.class, intent).setup().get();
    }

    /** The user's songs from the server once there are this many and all are finished, newest first. */
    private static List<SongsResult> finishedSongs(int count) {
        ComponentActivity owner = owner();
        List<SongsResult> songs = new ArrayList<>();
        Screens.waitUntil(count + " finished songs", () -> {
            songs.clear();
            List<SongsResult> page = answer("the songs", done -> ApiUtil.getInstance().getSongWorks(owner, 1, done));
            songs.addAll(page);
            return songs.size() == count && songs.stream().allMatch(s -> s.getStatus() == 2 || s.getStatus() == 5);
        });
        return songs;
    }
}
