/*
 * Starts the app as the launcher does and checks each screen in turn. On a first run
 * SplashActivity shows the agreement dialog, then HomeActivity shows its four tabs filled from the
 * server; a second start skips the dialog, and disagreeing exits the process. First-run status
 * lives in the SETTING MMKV store under SHOW_PERMISSION_PAGE_v2, which agreeing sets and
 * disagreeing leaves false. Screens.show renders a named screen and returns its visible texts,
 * while waitUntil and waitForStart wait for loading and for the next activity start.
 */
package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sysaza.yinyuepai.service.CommonService;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.IntStream;

/**
 * The app's start as Android runs it: the manifest's Application, the launcher SplashActivity with
 * the agreement on a first run, the common config and IP query from the stand-in server, then Home
 * with its four tabs. Run alone (see README) it is the start command: each screen's texts are
 * printed and saved as PNGs under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends JobTest {

    private static Intent launcher() {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the pair a home-screen tap sends, so
        // SplashActivity sees a real launch.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static boolean loaded(ImageView cover) {
        // A cover counts as loaded only once its drawable is a BitmapDrawable; a missing view or a
        // drawable of another type does not count.
        return cover != null && cover.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void firstStartAsksForAgreementThenShowsHomeWithFourTabsFromTheServer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        assertTrue(splash.agreementDialog.isShowing());
        assertTrue(Screens.show("1-splash-agreement").contains("同意"));

        splash.agreementDialog.findViewById(R.id.tv_agree).performClick();
        Intent homeIntent = Screens.waitForStart(HomeActivity.class);
        assertTrue(MMKV.mmkvWithID("SETTING").getBoolean("SHOW_PERMISSION_PAGE_v2", false));
        assertTrue(splash.isFinishing());

        // Home is built from the intent the splash started, so it gets the same extras, and
        // building it is expected to start CommonService as the next service.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CommonService.class.getName(), service.getComponent().getClassName());
        home.switchTab(0);
        RecyclerView modules = home.findViewById(R.id.rcvHome);
        // The home tab is ready when its adapter holds eight modules, and its covers are ready
        // when the banner and each child row's module image hold bitmaps.
        Screens.waitUntil("home modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 8);
        Screens.waitUntil("the banner's and modules' covers", () -> loaded(home.findViewById(R.id.iv_cover))
                && IntStream.range(0, modules.getChildCount())
                        .allMatch(i -> loaded(modules.getChildAt(i).findViewById(R.id.iv_module))));
        Screens.show("2-home-tab-home");
        assertTrue(modules.getChildCount() > 0);

        home.switchTab(1);
        ViewPager2 templates = home.findViewById(R.id.vp_template);
        // Explore is ready at three song templates, and its texts must include the title 海边的夏天.
        Screens.waitUntil("song templates", () -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3);
        assertTrue(Screens.show("3-home-tab-explore").contains("海边的夏天"));

        home.switchTab(2);
        Screens.waitUntil("works tab", () -> home.findViewById(R.id.srg_tab).isShown());
        Screens.show("4-home-tab-works");

        home.switchTab(3);
        Screens.waitUntil("me tab", () -> home.findViewById(R.id.tvNickName).isShown());
        List<String> me = Screens.show("5-home-tab-me");
        assertFalse(me.isEmpty());
    }

    @Test
    public void secondStartSkipsTheAgreement() {
        // Setting the flag first makes this a second start, so the splash never creates the
        // agreement dialog and goes straight on to Home.
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        assertNull(splash.agreementDialog);
        Screens.waitForStart(HomeActivity.class);
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // The app exits the process on disagree: catch that exit instead of ending the test run.
        SecurityManager previous = System.getSecurityManager();
        // This SecurityManager turns System.exit into a SecurityException carrying the status and
        // allows every other permission check; it is restored in finally so later tests run
        // normally, and exit 0 is the status expected.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            splash.agreementDialog.findViewById(R.id.tv_disagree).performClick();
            fail("the app did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // After the exit attempt the splash is finishing and the first-run flag is still false, so
        // the next start asks again.
        assertTrue(splash.isFinishing());
        assertFalse(MMKV.mmkvWithID("SETTING").getBoolean("SHOW_PERMISSION_PAGE_v2", false));
    }
}
