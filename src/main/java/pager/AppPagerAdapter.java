/*
 * ViewPager adapter backed by two parallel lists, fragments and titles. addFragment appends to
 * both, so they stay the same length and a position indexes both directly.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：按添加顺序显示一组 Fragment，只有当前页处于 RESUMED 状态
 */
public class AppPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public AppPagerAdapter(FragmentActivity activity) {
        // Resume-only-current behaviour stops off-screen pages at STARTED, so onResume marks the
        // page becoming visible.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * 添加一页，title 可以为 null
     */
    public void addFragment(F fragment, @Nullable CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        // Notifying after each add lets pages added after the adapter is attached to a pager
        // appear.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 指定类的 Fragment 所在的位置，没有时返回 -1
     */
    public int getFragmentIndex(@Nullable Class<?> clazz) {
        if (clazz == null) {
            return -1;
        }
        for (int i = 0; i < fragments.size(); i++) {
            // Class names are compared exactly, so subclasses do not match. The first match wins,
            // so duplicates of one class report only the lowest index.
            if (clazz.getName().equals(fragments.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }
}
