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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import com.sysaza.config.WebActivity;
import com.sysaza.widget.layout.SettingBar;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.user.OrderCreateApi;
import com.sysaza.yinyuepai.http.api.vip.OrderEntity;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.service.CommonService;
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
import listener.HttpCallback;
import request.ApiRequest;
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

    // ---- added by wt-c

    /** What ffprobe reads (csv lines) of a file, or of a filter graph when input starts with "-f", "lavfi". */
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

    /** A finished cover, opened from the Works tab's "cover" list on its detail screen. */
    static WorkerDetailActivity coverDetail() {
        coverTaskId(true);
        WorkerFragment works = worksTab(home());
        press(works.mViewBinding.tbCoverSong);
        rowsShown(works, 1);
        row(works, 0).findViewById(R.id.tvWorkerDetail).performClick();
        WorkerDetailActivity detail = Robolectric.buildActivity(WorkerDetailActivity.class,
                Screens.waitForStart(WorkerDetailActivity.class)).setup().get();
        Screens.waitUntil("the task detail", () -> detail.taskData != null);
        return detail;
    }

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
