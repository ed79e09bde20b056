package com.sysaza.yinyuepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.provider.MediaStore;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import org.robolectric.shadows.ShadowEnvironment;
import java.io.FileNotFoundException;
import java.io.IOException;
import android.os.ParcelFileDescriptor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.user.OrderCreateApi;
import com.sysaza.yinyuepai.http.api.vip.OrderEntity;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.service.CommonService;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;
import com.sysaza.yinyuepai.ui.activity.home.CoverSongActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.fragment.BaseTmpActivityVB;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.user.WorkerDetailActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.SettingActivity;
import com.sysaza.yinyuepai.ui.fragment.UserFragment;
import com.sysaza.yinyuepai.ui.fragment.WorkerFragment;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.tencent.mmkv.MMKV;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import listener.HttpCallback;
import request.ApiRequest;

/** Steps the job tests share: log in, start the app up to Home and its tabs and modules, press rows and popups, media files. */
final class JobSteps {

    private JobSteps() {
    }

    /** LoginActivity as the app opens it, switched to the phone form. */
    static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        if (login.loginType != 4) { // the phone form, unless the screen switched to it by itself
            login.binding.tvPhoneLogin.performClick();
        }
        return login;
    }

    /** Job 3's login: phone form, SMS code from the stand-in server, agreement, login; the user id. */
    static int login(String phone) {
        return smsLogin(openLogin(), phone);
    }

    static int smsLogin(LoginActivity login, String phone) {
        if (!login.binding.tvLoginLabel.isChecked()) { // the label switches code <-> password
            login.binding.tvLoginLabel.performClick();
        }
        login.binding.etPhone.setText(phone);
        login.binding.tvGetCode.performClick();
        Screens.waitUntil("the SMS code", () -> Screens.server().smsCode(phone) != null);
        login.binding.etCode.setText(Screens.server().smsCode(phone));
        if (!login.binding.tvAgreement.isChecked()) {
            login.binding.tvAgreement.performClick();
        }
        login.binding.tvLogin.performClick();
        Screens.waitUntil("the login", login::isFinishing);
        assertTrue(UserUtils.isLogin());
        return UserUtils.getUserInfo().getUserId();
    }

    /** A later start of the app: Splash (agreement already accepted) opens Home. */
    static HomeActivity home() {
        return homeController().get();
    }

    static ActivityController<HomeActivity> homeController() {
        return Robolectric.buildActivity(HomeActivity.class, launch()).setup();
    }

    /** The launcher icon tapped (agreement accepted earlier): Splash runs and starts Home; Home's intent. */
    static Intent launch() {
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        return Screens.waitForStart(HomeActivity.class);
    }

    /** Home's first tab once its eight modules came from the server. */
    static HomeActivity homeModules(HomeActivity home) {
        home.switchTab(0);
        RecyclerView modules = home.findViewById(R.id.rcvHome);
        Screens.waitUntil("home modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 8);
        return home;
    }

    /** Taps the Home module of the given type. */
    static void clickModule(HomeActivity home, int type) {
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

    /** Taps the Home module, picks the first audio on the app's picker and hands it back to Home. */
    static void pickAudioFromHome(HomeActivity home, int module) {
        clickModule(home, module);
        Intent pick = Screens.waitForStart(ExtractAudioActivity.class);
        ExtractAudioActivity extract = Robolectric.buildActivity(ExtractAudioActivity.class, pick).setup().get();
        clickItem(extract.binding.rcvMedia, 0);
        Screens.waitUntil("the picked audio", extract::isFinishing);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(extract).getResultIntent());
    }

    /** The activity of this type that the app just started, built as Android would. */
    static <A extends Activity> A started(Class<A> type) {
        return Robolectric.buildActivity(type, Screens.waitForStart(type)).setup().get();
    }

    static <A extends Activity> A openFromHome(int moduleType, Class<A> type) {
        return openFromHome(moduleType, type, () -> { });
    }

    /**
     * Logs a new user in through LoginActivity, starts the app from the launcher (Splash, agreement
     * already accepted, fetches the common config), then taps the Home module of this type.
     */
    static <A extends Activity> A openFromHome(int moduleType, Class<A> type, Runnable beforeHome) {
        login(String.format("1390009%04d", ++users)); // a new user per job: nothing left from the others
        Intent homeIntent = launch();
        freshConfigSnapshot();
        beforeHome.run();
        clickModule(homeModules(Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get()), moduleType);
        return started(type);
    }

    private static int users;

    /**
     * ConfigUtil keeps the config it finds when its class loads, which in the app is after the
     * splash cached it. Tests share one JVM, so an earlier test may have loaded it before any
     * config was cached: give it the snapshot a fresh process would read now.
     */
    static void freshConfigSnapshot() {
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

    static WorkerFragment worksTab(HomeActivity home) {
        home.switchTab(HomeActivity.TabIndex.TAB_WORK);
        WorkerFragment works = (WorkerFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.TAB_WORK);
        Screens.waitUntil("works tab", () -> works.getView() != null && works.mViewBinding.srgTab.isShown());
        // a look at the first list before touching a tab, so its answer can't land on the next one
        long settled = System.currentTimeMillis() + 1000;
        Screens.waitUntil("the first list", () -> System.currentTimeMillis() > settled);
        return works;
    }

    static UserFragment meTab(HomeActivity home) {
        home.switchTab(HomeActivity.TabIndex.TAB_ME);
        UserFragment me = (UserFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.TAB_ME);
        Screens.waitUntil("me tab", () -> me.getView() != null && me.binding.userFuncList.getChildCount() > 0);
        return me;
    }

    /** The Me tab's function row with this id (UserFragment.initFuncList: 4 contact, 5 settings, 8 report). */
    static View meItem(UserFragment me, int id) {
        for (int i = 0; i < me.adapter.getData().size(); i++) {
            if (me.adapter.getItem(i).getId() == id) {
                return itemView(me.binding.userFuncList, i);
            }
        }
        throw new AssertionError("no Me item " + id);
    }

    /** Me → Settings, opened as UserFragment opens it. */
    static SettingActivity settings() {
        UserFragment me = meTab(home());
        meItem(me, 5).performClick();
        return started(SettingActivity.class);
    }

    static int settingPosition(SettingActivity setting, int id) {
        for (int i = 0; i < setting.adapter.getData().size(); i++) {
            if (setting.adapter.getItem(i).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no setting " + id);
    }

    /** A touch on a radio or check box: pressed while it clicks, as the app's listeners ask. */
    static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** Waits for the current works list to hold count rows and returns the names of those on screen. */
    static List<String> rowsShown(WorkerFragment works, int count) {
        Screens.waitUntil(count + " works", () -> works.taskAdapter.getData().size() == count
                && works.mViewBinding.rcvUserWorker.isShown()
                && works.mViewBinding.rcvUserWorker.findViewHolderForAdapterPosition(0) != null);
        return rowTexts(works);
    }

    static List<String> rowTexts(WorkerFragment works) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < works.taskAdapter.getData().size(); i++) {
            RecyclerView.ViewHolder holder = works.mViewBinding.rcvUserWorker.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TextView name = holder.itemView.findViewById(R.id.tvWorkerName);
                if (name != null && name.isShown()) {
                    names.add(name.getText().toString());
                }
            }
        }
        return names;
    }

    /** Works tab → covers → the first cover's detail screen, once it has the task. */
    static WorkerDetailActivity coverDetail() {
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        rowsShown(works, 1);
        row(works, 0).findViewById(R.id.tvWorkerDetail).performClick();
        WorkerDetailActivity detail = started(WorkerDetailActivity.class);
        Screens.waitUntil("the task detail", () -> detail.taskData != null);
        return detail;
    }

    static View row(WorkerFragment works, int position) {
        return itemView(works.mViewBinding.rcvUserWorker, position);
    }

    static View itemView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list row at the position once the list shows it. */
    static void clickItem(RecyclerView list, int position) {
        itemView(list, position).performClick();
        Screens.waitUntil("the click", () -> true);
    }

    /** Taps the child view with this id in the row at the position. */
    static void clickChild(RecyclerView list, int position, int id) {
        itemView(list, position).findViewById(id).performClick();
        Screens.waitUntil("the click", () -> true);
    }

    /** The texts a row shows. */
    static List<String> rowTexts(RecyclerView list, int position) {
        return texts(itemView(list, position));
    }

    /** The texts of a view and its children. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Cover's voice type "my timbres", pressed once the types came. */
    static void myTimbres(CoverSongActivity cover) {
        // the server's type list, which reselects the default type, arrives before the tap
        Screens.settle();
        shadowOf(Looper.getMainLooper()).idle();
        int[] position = {-1};
        Screens.waitUntil("the voice types", () -> {
            for (int i = 0; i < cover.typeAdapter.getItemCount(); i++) {
                if (cover.typeAdapter.getItem(i) != null
                        && cover.typeAdapter.getItem(i).getId() == BaseTmpActivityVB.MY_TIMBRE_TYPE_ID) position[0] = i;
            }
            return position[0] >= 0;
        });
        clickItem(cover.typeList, position[0]);
    }

    /** A cover of the stand-in server's tone with template 101, optionally waited for until done. */
    static String coverTask(boolean done) {
        return taskDetail(coverTaskId(done)).getTitle();
    }

    static String coverTaskId(boolean done) {
        String taskId = createTask(answer -> ApiUtil.getInstance().createVocalAiTask(owner(), 101,
                Screens.server().baseUrl() + "tone/3/440.wav", answer)).getTaskId();
        if (done) {
            Screens.waitUntil("the task to finish",
                    () -> taskDetail(taskId).resolveStatus() == TaskStatus.SUCCESS.getType());
        }
        return taskId;
    }

    static AiTaskApi.AiTaskData createTask(Consumer<Utils.Consumer<AiTaskApi.AiTaskData>> call) {
        AiTaskApi.AiTaskData created = answer("the task", call);
        assertNotNull(created.getTaskId());
        return created;
    }

    static TaskQueryData taskDetail(String taskId) {
        return answer("the task detail", done -> ApiUtil.getInstance().getTaskDetail(owner(), taskId, done));
    }

    /** Makes one ApiUtil call and waits for its answer, which must not be null (ApiUtil's failure). */
    static <T> T answer(String what, Consumer<Utils.Consumer<T>> call) {
        List<T> answers = new ArrayList<>();
        call.accept(answers::add);
        Screens.waitUntil(what, () -> !answers.isEmpty());
        assertNotNull(what + " failed", answers.get(0));
        return answers.get(0);
    }

    static ComponentActivity owner() {
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    /** The text of the latest toast (the app's Toaster shows it in its own view). */
    static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = texts(ShadowToast.getLatestToast().getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static File screenshot(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks the view with this id in the newest window that shows one (a popup or dialog). */
    static void clickInPopup(int id) {
        onScreen(id).performClick();
    }

    /** Waits for a view with this id on any window on screen (activities and popups alike). */
    static View onScreen(int id) {
        View[] found = new View[1];
        Screens.waitUntil("a view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                + " on screen", () -> (found[0] = popupView(id)) != null);
        return found[0];
    }

    /** The shown view with this id in the newest window that has one, or null. */
    static View popupView(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // BasePopup's window root doesn't search its popup's views by id, so walk the tree
            View view = find(roots.get(i), View.class, v -> v.getId() == id && v.isShown());
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <V extends View> V find(View view, Class<V> type, java.util.function.Predicate<View> which) {
        if (type.isInstance(view) && which.test(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ media on the phone

    /** What the phone's media store lists (the "media" provider is the system's, not the app's). */
    static final List<Object[]> mediaRows = new ArrayList<>();

    /** What the app saved to the phone's media store, in order. */
    static final List<File> savedMedia = new ArrayList<>();

    /** A phone with mounted storage, an empty media store and the media and microphone permissions. */
    static void phoneMedia() {
        mediaRows.clear();
        savedMedia.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Lists the file in the phone's media store, as the system's scanner would. */
    static void addMedia(File file, long durationMs) {
        mediaRows.add(new Object[]{mediaRows.size() + 1, file.getAbsolutePath(), file.getName(),
                file.length(), file.lastModified() / 1000, durationMs});
    }

    /** Makes a small audio file (a sine tone) with ffmpeg in the app's external files dir. */
    static File makeAudio(String name, int seconds) throws Exception {
        return audioFile(name, "sine=frequency=440:duration=" + seconds);
    }

    /** Makes an audio file with ffmpeg from a lavfi source (e.g. "sine=frequency=440:duration=2"). */
    static File audioFile(String name, String source) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("test_media");
        dir.mkdirs();
        File out = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source,
                out.getAbsolutePath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return out;
    }

    /** The length of a media file as ffprobe reads it. */
    static double durationSeconds(File file) {
        return Double.parseDouble(ffprobe("format=duration", file.getAbsolutePath()));
    }

    /** The pitch of a tone as the rate at which its wave crosses zero (ffprobe's astats over the whole file). */
    static double zeroCrossingRate(File file) {
        String rates = ffprobe("frame_tags=lavfi.astats.1.Zero_crossings_rate",
                "-f", "lavfi", "-i", "amovie=" + file.getAbsolutePath() + ",astats=metadata=1:reset=0");
        return Double.parseDouble(rates.substring(rates.lastIndexOf('\n') + 1));
    }

    /** What ffprobe reads (csv lines) of a file or URL, or of a filter graph when input starts with "-f", "lavfi". */
    static String ffprobe(String entries, String... input) {
        List<String> command = new ArrayList<>(List.of("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0"));
        command.addAll(List.of(input));
        try {
            Process p = new ProcessBuilder(command).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            assertEquals(0, p.waitFor());
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** One second of a 440 Hz tone as 16-bit mono PCM WAV. */
    static void writeWav(File file) {
        file.getParentFile().mkdirs();
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + rate * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(rate * 2);
        for (int i = 0; i < rate; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        try {
            Files.write(file.toPath(), wav.array());
        } catch (IOException e) {
            throw new AssertionError(e);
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

        /** A file the app saves to the album or music: kept under the app's files dir, listed in {@link #savedMedia}. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("saved_media"),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            savedMedia.add(file);
            return Uri.fromFile(file).buildUpon().scheme("content").authority("media").build();
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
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

    // ------------------------------------------------------------------ steps of the song and effect jobs

    /** The activity's fragment of this type (a pager's page once it has been made). */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow());
    }

    /** A finger put down at fromX on the view, moved to toX and lifted. */
    static void drag(View view, float fromX, float toX) {
        float y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            float x = fromX + (toX - fromX) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Buys a year of VIP with the app's order request (type 2, item 701), which only test code may mark paid. */
    static void payVip() {
        List<OrderEntity> orders = new ArrayList<>();
        new ApiRequest(owner()).api(new OrderCreateApi().setType(2).setPayType(2).setDataId(701))
                .request(new HttpCallback<HttpData<OrderEntity>>() {
                    @Override
                    public void onSucceed(HttpData<OrderEntity> result) {
                        orders.add(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        throw new AssertionError(e);
                    }
                });
        Screens.waitUntil("the order", () -> !orders.isEmpty());
        assertTrue(Screens.server().markOrderPaid(orders.get(0).getOrder_id()));
    }

    /** payVip, then the CommonService Home starts (as Android runs it) loads the user again: now a VIP. */
    static void becomeVip() {
        payVip();
        Robolectric.buildService(CommonService.class).create().startCommand(0, 1);
        Screens.waitUntil("the VIP", UserUtils::isVip);
    }
}
