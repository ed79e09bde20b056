/*
 * Library screen with three tabs (catalogue, used and mine) shown both as a RecyclerView tab strip
 * and as ViewPager pages, each side driving the other. A tab click sets the page, and a page
 * change highlights the matching tab. Every tab click and every page change calls releaseLibrary
 * on all three fragments. The fragment list is updated from the pager's instantiateItem results,
 * so it refers to the fragments the FragmentManager actually holds.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.SongTabAdapter;

import androidx.annotation.NonNull;

import aop.SingleClick;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;

import app.binding.SongLibraryBinding;

import java.util.ArrayList;
import java.util.List;

import app.senior.BaseLibraryFragment;
import app.senior.MineLibraryFragment;
import app.senior.SongLibraryFragment;
import app.senior.UseLibraryFragment;

public class SongLibraryActivity extends AppActivityVB<SongLibraryBinding> implements SongTabAdapter.OnTabClickListener, ViewPager.OnPageChangeListener {

                public SongTabAdapter tabAdapter;
                public ViewPager viewPager;
                /**
                 * Filled in initViewPager in tab order, so index i matches tab i and page i.
                 */
                public final List<BaseLibraryFragment<?>> fragments = new ArrayList<>();

                @Override
                public int getPageType() {
                                return 0;
                }

                @Override
                public void onCreate(Bundle savedInstanceState) {
                                super.onCreate(savedInstanceState);
                                // Opening transition; finish applies the matching closing one.
                                overridePendingTransition(R.anim.activity_top_out, R.anim.activity_top_out2);
                }

                @Override
                public SongLibraryBinding createViewBinding() {
                                return SongLibraryBinding.inflate(getLayoutInflater());
                }

                @Override
                public void initView() {
                                binding.closeImage.setOnClickListener(new View.OnClickListener() {
                                                @SingleClick
                                                @Override
                                                public void onClick(View v) {
                                                                // Back goes through the same path as the close
                                                                // button, so finish's exit transition runs.
                                                                onBackPressed();
                                                }
                                });
                }

                @Override
                public void loadData() {
                                // Tabs are built before the pager, so tabAdapter already exists
                                // when the page listener is attached.
                                initTabs();
                                initViewPager();
                }

                public final void initTabs() {
                                // Tab labels must be added in the same order as the fragments in
                                // initViewPager.
                                RecyclerView recyclerView = findViewById(R.id.rcv_song_tab);
                                tabAdapter = new SongTabAdapter(getContext());
                                tabAdapter.addItem(new SongTabAdapter.TabItem("曲库"));
                                tabAdapter.addItem(new SongTabAdapter.TabItem("使用过"));
                                tabAdapter.addItem(new SongTabAdapter.TabItem("我的"));
                                tabAdapter.onTabClickListener = this;
                                recyclerView.setAdapter(tabAdapter);
                }

                public final void initViewPager() {
                                viewPager = findViewById(R.id.vp_song_tab_pager);
                                fragments.add(SongLibraryFragment.newInstance());
                                fragments.add(UseLibraryFragment.newInstance());
                                fragments.add(MineLibraryFragment.newInstance());

                                // getItem hands out the pre-built instances from the list instead
                                // of creating new fragments.
                                FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), 0) {
                                                @NonNull
                                                @Override
                                                public Fragment getItem(int position) {
                                                                return fragments.get(position);
                                                }

                                                @Override
                                                public int getCount() {
                                                                return fragments.size();
                                                }

                                                @NonNull
                                                @Override
                                                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                                                                // After recreation the FragmentManager can return a
                                                                // restored fragment without calling getItem. The
                                                                // list slot is replaced with whichever instance is
                                                                // actually attached, so releaseLibrary reaches the
                                                                // live fragments.
                                                                Object item = super.instantiateItem(container, position);
                                                                fragments.set(position, (BaseLibraryFragment<?>) item);
                                                                return item;
                                                }
                                };
                                viewPager.setAdapter(pagerAdapter);
                                // Keeps one page on each side of the current page attached.
                                viewPager.setOffscreenPageLimit(1);
                                viewPager.addOnPageChangeListener(this);
                }

                @Override
                public void finish() {
                                super.finish();
                                overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_in2);
                }

                @Override
                public boolean onTabClick(RecyclerView recyclerView, int position) {
                                // When the page actually changes, ViewPager also calls
                                // onPageSelected, which highlights the tab and releases every
                                // fragment a second time.
                                viewPager.setCurrentItem(position);
                                for (BaseLibraryFragment<?> libraryFragment : fragments) {
                                                libraryFragment.releaseLibrary();
                                }
                                return true;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                                // Returns without action if the tab strip has not been built.
                                if (tabAdapter == null) return;
                                tabAdapter.selectTab(position);
                                for (BaseLibraryFragment<?> libraryFragment : fragments) {
                                                libraryFragment.releaseLibrary();
                                }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
}
