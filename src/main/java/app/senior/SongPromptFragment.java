/*
 * Screen where the user writes or picks a song prompt and starts generation. Prompt categories
 * load from ApiUtil; each becomes both a tab and a PromptListFragment page, the tab strip and
 * ViewPager keep each other in step, and a tapped prompt fills the input. The lyrics button
 * fetches default text for VIP users, and the make button submits the input and then shows a
 * making dialog that returns to the works list. The shown model comes from MMKV or the first
 * configured model, and a popup opened from the switch changes its title and cost.
 */
package app.senior;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.data.WorkerTabType;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.api.explore.SongTmpData;
import com.sysaza.yinyuepai.http.api.song.PromptTypeBean;
import com.sysaza.yinyuepai.http.api.song.SongPromptBean;
import com.sysaza.yinyuepai.ui.activity.home.WriteSongActivity;
import com.sysaza.yinyuepai.ui.dialog.song.SongModelDialog;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import app.base.BaseBindingFragment;
import app.binding.FragmentSimpleBinding;
import app.music.adapter.TabSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SongPromptFragment extends BaseBindingFragment<FragmentSimpleBinding>
        implements TabSelectAdapter.TabInterceptor, ViewPager.OnPageChangeListener {
    /**
     * Created in bindPromptTypes once types arrive; it is null before that, which onPageSelected
     * checks.
     */
    public TabSelectAdapter promptAdapter;
    /**
     * Created on the first successful submission and reused afterwards.
     */
    public MakingDialog makingDialog;
    /**
     * Non-null only while the model popup opened from the switch is showing.
     */
    public SongModelDialog modelDialog;

    public SongPromptFragment() {
    }

    public static SongPromptFragment newInstance(SongTmpData songTmpData) {
        SongPromptFragment fragment = new SongPromptFragment();
        // With null data no arguments are set, so initViews finds no SongTmpData and leaves the
        // input as it is.
        if (songTmpData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("SongTmpData", songTmpData);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple;
    }

    @Override
    public void loadData() {
        loadPromptTypes();
    }

    @Override
    public void initViews() {
        setupInputListener();
        restoreSubModel();
        setupModelSwitch();
        setOnClickListener(binding.ivGenerateLyrics, binding.ivMake);
        // 获取传递过来的数据
        SongTmpData songTmpData = getParcelable("SongTmpData");
        if (songTmpData != null) {
            binding.etInputLyrics.setText(songTmpData.getPrompt());
        }
    }

    public final void loadPromptTypes() {
        ApiUtil.getInstance().getSongPromptTypes(this, this::onPromptTypesLoaded);
    }

    public final void onPromptTypesLoaded(List<PromptTypeBean> list) {
        // An empty result leaves the tab strip and the pager without adapters.
        if (list.isEmpty()) {
            return;
        }
        bindPromptTypes(list);        // 绑定标题
        List<Fragment> fragmentList = new ArrayList<>();
        // Tabs and pages are built in the same order from the same list, so a tab's position is
        // also its pager index.
        for (PromptTypeBean bean : list) {
            PromptListFragment fragment = PromptListFragment.newInstance(bean.getId());
            fragment.setCallback(this::fillPrompt);
            fragmentList.add(fragment);
        }
        // All pages are built up front and served from fragmentList; with
        // BEHAVIOR_SET_USER_VISIBLE_HINT the pager signals visibility through setUserVisibleHint.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }
        };
        binding.vpPromptTabPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps one page on each side of the current one, so neighbouring tabs load
        // their prompts ahead of being shown.
        binding.vpPromptTabPager.setOffscreenPageLimit(1);         // 离屏加载的页面数目
        binding.vpPromptTabPager.addOnPageChangeListener(this);
    }

    public final void bindPromptTypes(List<PromptTypeBean> promptTypes) {
        promptAdapter = new TabSelectAdapter(getAttachActivity());
        for (PromptTypeBean bean : promptTypes) {
            TabSelectAdapter.TabItem tabItem = new TabSelectAdapter.TabItem(bean.getTitle());
            promptAdapter.addItem(tabItem);
        }
        promptAdapter.onSelectListener = this;
        binding.rcvPromptTab.setAdapter(promptAdapter);
    }

    @Override
    public boolean onInterceptSelect(RecyclerView view, int promptTypeId) {
        // The value received is used as the pager index, which matches the tab's position because
        // tabs and pages share one order; the tab highlight then follows through onPageSelected.
        binding.vpPromptTabPager.setCurrentItem(promptTypeId);
        return true;

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (promptAdapter == null) {
            return;
        }
        // Keeps the tab highlight in step when the user swipes between pages.
        promptAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public FragmentSimpleBinding createBinding() {
        return FragmentSimpleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivGenerateLyrics) {
            // Non-VIP users get the upgrade dialog instead; the host is cast to WriteSongActivity
            // here.
            if (!UserUtils.isVip()) {
                ((WriteSongActivity) getAttachActivity()).showUpgradeVipDialog();
                return;
            }
            // Hidden again in onPromptGenerated when the text arrives.
            showLoading(false);
            ApiUtil.getInstance().getDefaultAiTaskText(this, this::onPromptGenerated);
        } else if (view == binding.ivMake) {
            String promptStr = binding.etInputLyrics.getText().toString();            // 提交数据，创建任务
            if (StringUtils.isEmpty(promptStr)) {
                ToastUtils.showShort("请输入提示词");
                return;
            }
            // The first callback shows the making dialog unless the request failed (null). The
            // second shows the recharge dialog.
            ApiUtil.getInstance().generateSeniorSongsByDefault(this, promptStr, s -> {
                if (s != null) SongPromptFragment.this.showMakingDialog();
            }, this::showRechargeDialog);
        }
    }

    /**
     * 监听输入框的变化，改变字数
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupInputListener() {
        binding.etInputLyrics.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();                                                // 更新字数统计
            }
        });
        binding.etInputLyrics.setOnTouchListener((view, event) -> onEditTouch(view, event));
    }

    /**
     * 监听输入框的触摸事件，当输入框可滑动时，禁止父布局拦截事件
     */
    private boolean onEditTouch(View view, MotionEvent event) {
        // Only when the input has text to scroll does it claim the gesture from its parent. On
        // MOVE it drops focus so a drag scrolls the text, and on UP it restores focus and lets the
        // parent intercept again. Returning false leaves the event to the EditText's own handling.
        if (view.getId() == R.id.etInputLyrics && canScroll(binding.etInputLyrics)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    binding.etInputLyrics.setFocusable(false);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.etInputLyrics.setFocusable(true);
                    binding.etInputLyrics.setFocusableInTouchMode(true);
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    /**
     * 判断输入框是否可滑动
     */
    public boolean canScroll(EditText editText) {
        int offset = editText.getScrollY();
        // 内容的高度
        int range = editText.getLayout().getHeight();
        // 内容的高度减去输入框高度间隔的大小超过0，则内容可以滑动
        int extent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        // Example: a layout height of 600 and a view height of 300 with padding 20 and 20 give
        // extent 260 and rangeY 340; at scrollY 0, the test 0 < 339 holds, so the text is
        // scrollable. Equal heights give rangeY 0 and false, and shorter text gives a negative
        // rangeY, which also yields false at scrollY 0.
        int rangeY = range - extent;
        if (rangeY == 0) {
            return false;
        } else {
            return offset > 0 || offset < rangeY - 1;
        }
    }

    /**
     * 更新输入框的字数统计
     */
    public final void updateCounter() {
        // Shows the current length over 200; for example, 37 characters reads 37/200.
        binding.tvInputContentCount.setText(String.format(Locale.getDefault(),
                "%d/200", binding.etInputLyrics.getText().length()));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onPromptGenerated(String text) {
        hideLoading();
        // Replaces whatever was typed, and the TextWatcher then refreshes the counter.
        binding.etInputLyrics.setText(text);
    }


    private void fillPrompt(SongPromptBean bean) {
        // A tapped prompt's title overwrites the input.
        binding.etInputLyrics.setText(bean.getTitle());
    }

    /**
     * 切换模型，选择后，修改模型显示
     */
    @SuppressLint("SetTextI18n")
    private void applySubModel(CommonConfigApi.SongSubModel subModel) {
        // The switch is unchecked whether or not a model came back, so it acts as a one-shot
        // trigger for the popup.
        binding.scbModel.setChecked(false);
        if (subModel == null) {
            return;
        }
        binding.scbModel.setText(subModel.getTitle());
        // Shows the model's currency cost per two songs.
        binding.tvGoldConsume.setText(String.format(Locale.getDefault(), "%d/两首", subModel.getCurrency()));
    }

    /**
     * 模型选择切换状态改变的监听
     */
    public final void setupModelSwitch() {
        binding.scbModel.setOnCheckedChangeListener((buttonView, isChecked) -> onModelSwitch(buttonView, isChecked));
    }

    private void onModelSwitch(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes made in code, such as setChecked(false) in applySubModel, and reacts
        // only while the switch is pressed.
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            showModelDialog();
        } else {
            // Unchecking by hand closes the open popup and drops the reference.
            if (modelDialog != null) {
                modelDialog.dismiss();
                modelDialog = null;
            }
        }
    }

    public final void showModelDialog() {
        modelDialog = new SongModelDialog(getAttachActivity());
        modelDialog.showPopupWindow(binding.scbModel);
        modelDialog.setListener(this::applySubModel);
    }

    public final void restoreSubModel() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Falls back to the first configured sub-model when nothing is stored under SONG_MODEL;
        // this fragment only reads that key.
        CommonConfigApi.SongSubModel subModel = mmkv.decodeParcelable("SONG_MODEL", CommonConfigApi.SongSubModel.class);
        if (subModel == null) {
            subModel = ConfigUtil.getInstance().getSongSubModels().get(0);
        }
        binding.scbModel.setText(subModel.getTitle());
        binding.tvGoldConsume.setText(String.format(Locale.getDefault(), "%d/两首", subModel.getCurrency()));
    }

    private void showRechargeDialog() {
        ((WriteSongActivity) getAttachActivity()).showRechargeDialog();
    }

    /**
     * 显示制作中的弹窗
     */
    public void showMakingDialog() {
        String message = getString(R.string.making_tip);
        // Created once; later submissions reuse it through showLoading with the same message.
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), message);
        } else {
            makingDialog.showLoading(message);
        }
        // Each show hides close, shows confirm and enables the timer, whether the dialog is new or
        // reused.
        makingDialog.setCloseVisible(false).setConfirmVisible(true)
                .setTimerEnabled(true).showPopupWindow();
        // When the dialog finishes, returnToWork runs.
        makingDialog.setOnFinish(SongPromptFragment.this::returnToWork);
    }

    private void returnToWork() {
        // Marks the created-songs tab to be refreshed, then returns RESULT_OK with TO_WORK set to
        // true and closes the page.
        RefreshWorker.getInstance().setWorkerTabType(WorkerTabType.CREATE_SONGS)
                .setMustRefresh(true);
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        getAttachActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
