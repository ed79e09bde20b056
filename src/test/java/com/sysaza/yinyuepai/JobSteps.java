package com.sysaza.yinyuepai;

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
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.ReportActivity;
import com.sysaza.yinyuepai.ui.activity.user.SettingActivity;
import com.sysaza.yinyuepai.ui.activity.user.WorkerDetailActivity;
import com.sysaza.yinyuepai.ui.fragment.UserFragment;
import com.sysaza.yinyuepai.ui.fragment.WorkerFragment;
import com.sysaza.yinyuepai.utils.ApiUtil;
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

/** Steps the works and Me job tests share: log in, open Home and its tabs, press rows and popups. */
final class JobSteps {

    private JobSteps() {
    }

    /** AccountAndTaskTest's login steps: phone form, SMS code from the stand-in server, agreement, login. */
    static void login(String phone) {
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
        Screens.waitUntil("the SMS code", () -> Screens.server().smsCode(phone) != null);
        login.binding.etCode.setText(Screens.server().smsCode(phone));
        if (!login.binding.tvAgreement.isChecked()) {
            login.binding.tvAgreement.performClick();
        }
        login.binding.tvLogin.performClick();
        Screens.waitUntil("the login", login::isFinishing);
        assertTrue(UserUtils.isLogin());
    }

    /** A later start of the app: Splash (agreement already accepted) opens Home. */
    static HomeActivity home() {
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        return Robolectric.buildActivity(HomeActivity.class, Screens.waitForStart(HomeActivity.class)).setup().get();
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
        return Robolectric.buildActivity(SettingActivity.class, Screens.waitForStart(SettingActivity.class)).setup().get();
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

    static View row(WorkerFragment works, int position) {
        return itemView(works.mViewBinding.rcvUserWorker, position);
    }

    static View itemView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
        TextView text = find(ShadowToast.getLatestToast().getView(), TextView.class, v -> true);
        return text == null ? null : text.getText().toString();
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

    /** Clicks the view with this id in the newest shown popup window. */
    static void clickInPopup(int id) {
        Screens.waitUntil("a popup with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> popupView(id) != null);
        popupView(id).performClick();
    }

    /** The shown view with this id in the newest window that has one, or null. */
    static View popupView(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // BasePopup's window root doesn't search its popup's views by id, so walk the tree
            View view = find(roots.get(i), View.class, v -> v.getId() == id);
            if (view != null && view.isShown()) {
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

    // ---- added by wt-b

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

    /** The phone's media store lists just this file (MoreJobsTest's provider); storage may be read. */
    static void offerMedia(File file, long durationMs) {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MoreJobsTest.mediaRows.clear();
        MoreJobsTest.mediaRows.add(new Object[]{1, file.getAbsolutePath(), file.getName(), file.length(),
                file.lastModified() / 1000, durationMs});
        Robolectric.buildContentProvider(MoreJobsTest.MediaStoreProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
    }
}
