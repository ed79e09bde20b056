/*
 * Abstract base for activities that let the user pick a voice template from a horizontal row of
 * types and a grid of templates below it. Startup goes loadData → loadTypes, which shows the type
 * list cached in MMKV. It then fetches the types, prepends the favourites and optional "my timbre"
 * entries, and calls loadTmps; that either restores the current type's templates from tmpCache or
 * fetches them. Selection is tracked in typeIndex, tmpIndex, the selection record and the
 * isSearching flag. Search shows results directly, and exitSearchMode restores the remembered
 * choice. initView must run once binding exists, since every later step reads the views bindViews
 * looks up.
 */
package com.sysaza.yinyuepai.ui.fragment;

import com.hjq.toast.Toaster;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.content.Intent;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.ReportData;
import com.sysaza.yinyuepai.data.VoiceItem;
import com.sysaza.yinyuepai.event.RefreshAiUse;
import com.sysaza.yinyuepai.event.RefreshWorker;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi.AiVoiceTmpData;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpRemarkApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTypeApi.AiVoiceTypeData;
import com.sysaza.yinyuepai.http.api.ai.TmpParam;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.ReportActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.EditTimbreDialog;
import com.sysaza.yinyuepai.ui.dialog.user.MakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.SongMoreDialog;
import com.sysaza.yinyuepai.ui.dialog.user.SwitchLanguageDialog;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.CenterLayoutManager;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.MMKVUtils;
import com.sysaza.yinyuepai.utils.SoftKeyBoardListener;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import ui.adapter.TimbreTypeAdapter;
import ui.adapter.VoiceTemplateAdapter;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import log.AppLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 模板通用
 *
 */
public abstract class BaseTmpActivityVB<T extends ViewBinding> extends AppActivityVB<T> implements OnRefreshListener {

    /**
     * Synthetic type id for the favourites entry that addSpecialTypes inserts at position 0.
     * loadForCurrentType routes it to loadCollectTmps, and it is also the tmpCache key for the
     * favourites list.
     */
    public static final int COLLECT_TYPE_ID = -1000;

    /**
     * Synthetic type id for the entry that addSpecialTypes inserts at position 1 only when
     * supportsMyTimbre() is true. loadForCurrentType sends it to loadMyTimbres.
     */
    public static final int MY_TIMBRE_TYPE_ID = -1001;

    /**
     * 未选择状态的类型
     */
    public static final int NO_SELECTION = -1;

    /**
     * 音色类型列表
     */
    public final TimbreTypeAdapter typeAdapter = new TimbreTypeAdapter();

    /**
     * 音色列表
     */
    public final VoiceTemplateAdapter tmpAdapter = new VoiceTemplateAdapter(getItemLayoutId(), getSpanCount());

    /**
     * Looked up in bindViews and used without null checks in initTypeList, so every subclass
     * layout must contain this list.
     */
    public RecyclerView typeList;

    /**
     * Also used unchecked in initTmpList, so the layout must contain it.
     */
    public RecyclerView tmpList;

    /**
     * Optional in the layout; every use below checks it for null first.
     */
    public EditText searchEdit;

    /**
     * Search button beside the field; it is shown when the field gains focus and hidden when the
     * keyboard closes or results arrive.
     */
    public TextView searchText;

    /**
     * Edit icon, hidden while the search field has focus; refreshEditIcon restores it, shown only
     * for logged-in users.
     */
    public ImageView editIcon;

    /**
     * Target of initGifLoading; it is not null-checked there, but a failure is caught and logged.
     */
    public GifImageView gifView;

    /**
     * Adapter position of the type currently shown in typeAdapter. It is changed by type clicks,
     * by bindTmpList and by addSpecialTypes.
     */
    public int typeIndex;

    /**
     * Animation for the playing template; pauseGif, resumeGif and stopGif are no-ops until
     * initGifLoading sets it.
     */
    public GifDrawable gifDrawable;

    /**
     * Used to open LoginActivity; its result callback runs onLoginSuccess only if the user is
     * logged in by then.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Created in initTypeList; scrollToTypeAt needs it, so it must not be called before initView.
     */
    public CenterLayoutManager layoutManager;

    /**
     * Last position passed to scrollToTypeAt, used as the starting point of the next centred
     * scroll.
     */
    public int scrollPosition;

    /**
     * Created on first use and then reused; bindVoice swaps in the template to edit.
     */
    public EditTimbreDialog editTimbreDialog;

    /**
     * Created on first use by showMakingDialog and then reused through showLoading.
     */
    public MakingDialog makingDialog;

    /**
     * Remembered type position and template position of the last choice made outside search mode.
     * Only saveSelection writes both; loadMyTimbres clears the type position. exitSearchMode,
     * getSelectedTmp and resetPlayingState read it.
     */
    public final VoiceItem selection = new VoiceItem();

    /**
     * Initialised by calling the subclass during construction and recomputed in addSpecialTypes.
     * getCurrentType treats a type list no longer than this index as not loaded.
     */
    public int defaultTypeIndex = getDefaultTypeIndex();

    /**
     * Position of the selected template in whatever tmpAdapter currently shows, either search
     * results or a type's list.
     */
    public int tmpIndex = NO_SELECTION;

    /**
     * Shared player; stopPlayback, playUrl and the pause/resume hooks all drive this single
     * instance.
     */
    public final AiPlayer player = new AiPlayer();

    /**
     * 搜索标记
     */
    public ObservableField<Boolean> isSearching = new ObservableField<>(false);

    /**
     * 搜索关键字
     */
    public ObservableField<String> searchKeyword = new ObservableField<>("");

    /**
     * Template lists keyed by type id, including COLLECT_TYPE_ID, filled by onTmpListLoaded and
     * onCollectListLoaded. restoreCachedTmps reuses them, and syncTmpInTypes copies edits into
     * every list.
     */
    public final Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> tmpCache = new ConcurrentHashMap<>();

    /**
     * Called from the tmpAdapter field initialiser while the base class is being constructed, so
     * an override must not depend on subclass instance fields.
     */
    public abstract int getItemLayoutId();

    /**
     * 列数
     */
    public abstract int getSpanCount();

    /**
     * 获取类型存储KEY
     */
    public abstract String getStorageKey();

    /**
     * Passed to collectItem as the source when collecting or uncollecting.
     */
    public abstract int getVoiceSource();

    /**
     * 创建来源类型
     */
    public abstract int getSourceType();

    /**
     * Written into RefreshWorker as the tab type by finishWithWork.
     */
    public abstract int getWorkerId();

    /**
     * When true, addSpecialTypes adds the "my timbre" entry at position 1, which shifts all server
     * types by one.
     */
    public abstract boolean supportsMyTimbre();

    /**
     * 加载结束处理
     */
    public abstract void hideLoading();

    /**
     * 选中相应的列表位置
     */
    public abstract void bindTmpSelection(int position, boolean isPlaying);

    /**
     * 依据类型绑定列表
     */
    public abstract void bindTmpsOfType(int index);

    /**
     * 模板类型开始位置
     */
    public abstract int getDefaultTypeIndex();

    /**
     * The static helpers from here down forward to instance methods, so code holding only a
     * BaseTmpActivityVB reference can reach members such as the private showEditTimbreDialog and
     * updateTmpInfo.
     */
    public static void refreshEditIconStatic(BaseTmpActivityVB<?> activity) {
        activity.refreshEditIcon();
    }

    public static EditText getSearchEdit(BaseTmpActivityVB<?> activity) {
        return activity.searchEdit;
    }

    public static void onSearchTextCleared(BaseTmpActivityVB<?> activity) {
        activity.exitSearchMode();
    }

    /**
     * Visibility depends only on login state. It is called again after the keyboard hides and
     * after search results arrive, because gaining focus hides the icon.
     */
    public final void refreshEditIcon() {
        if (null == editIcon) return;
        editIcon.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    public static void scrollToTypeStatic(BaseTmpActivityVB<?> activity, int position) {
        activity.scrollToTypeAt(position);
    }

    public static void openEditTimbre(BaseTmpActivityVB<?> activity, int position) {
        activity.showEditTimbreDialog(position);
    }

    public static void applyTmpInfo(BaseTmpActivityVB<?> activity, int position, String title, String icon) {
        activity.updateTmpInfo(position, title, icon);
    }

    public static TextView getSearchText(BaseTmpActivityVB<?> activity) {
        return activity.searchText;
    }

    public static void openMoreDialog(BaseTmpActivityVB<?> activity, int position) {
        activity.showMoreDialog(position);
    }

    public static void vibrateStatic(BaseTmpActivityVB<?> activity) {
        activity.vibrateDevice();
    }

    /**
     * Callback for checkAiUse in loadData; the result is only logged.
     */
    public static void logAiUse(Boolean result) {
        AppLog.log("getAiUse result:" + result);
    }

    /**
     * Same logging as logAiUse; it is the callback used by onRefreshAiUse.
     */
    public static void logAiUseResult(Boolean result) {
        AppLog.log("getAiUse result:" + result);
    }

    /**
     * Error consumer for the RxJava chain in onPause; only the stack frames are written to the
     * log.
     */
    public static void logError(Throwable error) throws Exception {
        AppLog.logStackTrace(error.getStackTrace());
    }

    /**
     * onNext consumer that discards the 0 emitted by resetPlayingInBackground.
     */
    public static void ignoreResult(Integer result) throws Exception {
    }

    public void registerActivityLauncher() {
        // registerForActivityResult must be called before the activity is started, which is why
        // this runs inside initView.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (UserUtils.isLogin()) onLoginSuccess();
        });
    }

    /**
     * Hook run after a login started through activityLauncher succeeds; the base version does
     * nothing.
     */
    public void onLoginSuccess() {
    }

    @Override
    public void initView() {
        // Must come first, because the following steps read the fields it fills.
        bindViews();
        viewInitialized = true;
        initSearchView();
        initSoftKeyboardListener();
        registerActivityLauncher();
        // Type list and template list are set up with null placeholder rows; the real data comes
        // later from loadData.
        initTypeList();
        initTmpList();
        useEventBus = true;
    }

    /**
     * 软键盘监听
     */
    public final void initSoftKeyboardListener() {
        // Hiding the keyboard ends the search-editing state: it drops focus, restores the edit
        // icon and hides the search button that onSearchFocusChanged showed.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHidden(int height) {
                if (searchEdit != null) {
                    searchEdit.clearFocus();
                }

                refreshEditIcon();
                if (searchText != null) {
                    searchText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardShown(int height) {
            }
        });
    }

    /**
     * 绑定控件
     */
    public final void bindViews() {
        typeList = binding.getRoot().findViewById(R.id.rcv_timbre_type);
        tmpList = binding.getRoot().findViewById(R.id.rcv_timbre_list);
        searchEdit = binding.getRoot().findViewById(R.id.etSearch);
        searchText = binding.getRoot().findViewById(R.id.tvSearch);
        editIcon = binding.getRoot().findViewById(R.id.ivStartEdit);
        gifView = binding.getRoot().findViewById(R.id.gifImageView);
    }

    /**
     * 初始化搜索
     */
    public final void initSearchView() {
        if (searchEdit == null) return;
        // 搜索绑定
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The editor action starts a search only for the IME search action; see onSearchAction.
        searchEdit.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field always calls exitSearchMode, which reloads the current type
                // even when no search was active.
                if (editable == null || StringUtils.isEmpty(editable.toString())) {
                    exitSearchMode();
                }
            }
        });

        searchEdit.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
    }

    /**
     * Returns true only for IME_ACTION_SEARCH, consuming that key so the IME does not handle it
     * further; other actions fall through.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * Only gaining focus is handled. Losing focus leaves the button and icon as they are until the
     * keyboard-hidden handler or onSearchResult resets them.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (searchText != null) {
                searchText.setVisibility(View.VISIBLE);
            }
            if (editIcon != null) {
                editIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化类型列表
     */
    public final void initTypeList() {
        layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        typeList.setAdapter(typeAdapter);
        typeList.setLayoutManager(layoutManager);
        // 15 dp horizontal spacing between type chips and none vertically.
        typeList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(15f), SizeUtils.dp2px(0f)));

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Skips the null placeholder rows that initTypeList inserts before the types load.
                if (typeAdapter.getItem(position) == null) {
                    return;
                }

                // 取消上一个选择
                setTypeChecked(false);

                // 记录当前选择
                typeIndex = position;

                // 赋值状态
                setTypeChecked(true);

                // 滑动至中间
                scrollToTypeAt(position);

                // 隐藏浮动菜单
                hideBottomView();

                // 获取数据
                loadForCurrentType(false);
            }
        });
        // Four null entries fill the type row until loadTypes replaces them; the click handler
        // above ignores them.
        typeAdapter.setList(Arrays.asList(new AiVoiceTypeData[4]));
    }

    /**
     * 初始化创作列表
     */
    public final void initTmpList() {
        // A blank 70 dp footer keeps the last grid row clear of the bottom of the screen.
        View footerView = new View(getContext());
        int footerHeight = ConvertUtils.dp2px(70f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
        footerView.setLayoutParams(layoutParams);
        tmpList.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
        tmpList.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15f), SizeUtils.dp2px(10f)));
        tmpList.setAdapter(tmpAdapter);
        // 设置底部留空
        tmpAdapter.addFooterView(footerView);

        tmpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onTmpItemClick(position);
            }
        });

        tmpAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the edit and more buttons inside a cell react; other child ids are ignored.
                if (view.getId() == R.id.ivTopEdit) {
                    showEditTimbreDialog(position);
                } else if (view.getId() == R.id.ivMore) {
                    showMoreDialog(position);
                }
            }
        });

        tmpAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            @SingleClick
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In edit mode a long press is consumed without action. A logged-out user is sent
                // to login, and a logged-in user toggles favourite.
                if (tmpAdapter.isEditMode()) {
                    return true;
                }
                if (!UserUtils.isLogin()) {
                    activityLauncher.launch(new Intent(getContext(), LoginActivity.class));
                    return true;
                }
                // 震动反馈
                vibrateDevice();
                // 长按收藏
                AiVoiceTmpData data = tmpAdapter.getItem(position);
                if (data == null) return true;
                // isCollect 0 means not yet collected, so the request uses action 1 (collect); any
                // other value sends 2 (cancel).
                boolean notCollected = data.getIsCollect() == 0;
                requestCollect(position, notCollected ? 1 : 2, data.getId());
                return true;
            }
        });

        // 初始化等待
        tmpAdapter.setList(Arrays.asList(new AiVoiceTmpData[12]));
    }

    /**
     * 震动反馈
     */
    public final void vibrateDevice() {
        // 获取Vibrator服务
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 触发震动100毫秒
        vibrator.vibrate(100);
    }

    /**
     * 分类设置
     *
     */
    public void setTypeChecked(boolean checked) {
        // Stops when the current type has id 0, the same case loadForCurrentType treats as nothing
        // to load. Otherwise it flips the flag of the type at typeIndex, so it must run before and
        // after typeIndex changes.
        if (getCurrentType().getId() == 0) return;
        getCurrentType().setSelected(checked);
        typeAdapter.notifyItemChanged(typeIndex);
    }

    /**
     * 选择更多
     *
     */
    public final void showMoreDialog(int position) {
        // Opens the more menu with the report item shown.
        SongMoreDialog dialog = new SongMoreDialog(this);
        dialog.setReportVisible(true).showPopupWindow();
        dialog.listener = new SongMoreDialog.Listener() {
            @Override
            public void onEdit() {
                showEditTimbreDialog(position);
            }

            @Override
            public void onReport() {
                // Report data is built from the template's id, title and icon and handed to
                // ReportActivity through openReport.
                AiVoiceTmpData data = tmpAdapter.getItem(position);
                ReportData reportData = new ReportData(data.getId(), data.getTitle(), data.getIcon());
                openReport(reportData);
            }
        };
    }

    /**
     * 升级会员弹窗
     *
     */
    public void showUpgradeVipDialog(int position) {
        UpgradeVipDialog dialog = new UpgradeVipDialog(this);
        dialog.showPopupWindow();
        // Confirming records the "role_to_VIP" analytics event with the position as its label and
        // opens VipActivity.
        dialog.confirmAction = () -> openVipPage(position);
    }

    private void openVipPage(int position) {
        MobclickAgent.onEvent(getContext(), "role_to_VIP", String.valueOf(position));
        startActivity(new Intent(this, VipActivity.class));
    }

    /**
     * 搜索
     */
    public void doSearch() {
        // Reads the keyword from searchKeyword; an empty keyword only shows a toast.
        String keyword = searchKeyword.get();
        if (StringUtils.isEmpty(keyword)) {
            Toaster.show(getString(R.string.input_keyword));
        } else {
            search(keyword);
        }
    }

    /**
     * 搜索
     */
    public final void search(String keyword) {
        // isSearching is set before the request so that bindTmpList takes its search branch and
        // saveSelection leaves the remembered choice alone. tmpIndex is reset because positions
        // now refer to the result list.
        isSearching.set(true);
        hideBottomView();
        tmpIndex = NO_SELECTION;
        if (searchEdit != null) {
            searchEdit.clearFocus();
        }
        ApiUtil.getInstance().getAiVoiceTemplates(this, buildSearchParam(keyword), list -> onSearchResult(list));
    }

    private void onSearchResult(List<AiVoiceTmpData> list) {
        // An empty result shows the no-data view and leaves the search button and edit icon as
        // they were.
        if (list.isEmpty()) {
            showNoWorkerView();
        } else {
            refreshEditIcon();
            if (searchText != null) {
                searchText.setVisibility(View.GONE);
            }
            // The index 0 is not used, because isSearching is true and bindTmpList sets the
            // results as they are.
            bindTmpList(0, list);
        }
    }

    /**
     * 退出搜索，恢复当前类型的列表
     */
    public final void exitSearchMode() {
        // tmpIndex is restored from selection so highlighting and getSelectedTmp point back at the
        // template chosen before the search. The reload is not forced, so a cached list is reused.
        isSearching.set(false);
        hideBottomView();
        tmpIndex = selection.getTmpPos();
        loadForCurrentType(false);
    }

    /**
     * 声音模板选择
     *
     */
    public void onTmpItemClick(int position) {
        // Placeholder cells are ignored; in edit mode a tap opens the rename dialog instead of
        // selecting.
        AiVoiceTmpData data = tmpAdapter.getItem(position);
        if (data == null) return;
        if (tmpAdapter.isEditMode()) {
            showEditTimbreDialog(position);
            return;
        }

        // Order matters: resetCurrentPlaying clears the old item through the old tmpIndex, so it
        // must run before tmpIndex is reassigned.
        stopPlayback();
        resetCurrentPlaying();
        tmpIndex = position;
        markTmpPlaying(position);
        // The subclass is told about the new selection with isPlaying false; saveSelection then
        // records it unless a search is active.
        bindTmpSelection(position, false);
        saveSelection();
    }

    private void resetCurrentPlaying() {
        if (tmpIndex == NO_SELECTION) return;
        // tmpIndex may come from a different, shorter list after a type switch. For example,
        // tmpIndex 7 with 5 items returns without touching anything.
        if (tmpIndex > tmpAdapter.getData().size() - 1) return;
        AiVoiceTmpData data = tmpAdapter.getItem(tmpIndex);
        if (data == null) return;
        data.setSelected(false);
        data.setPlaying(false);
        tmpAdapter.notifyItemChanged(tmpIndex);
    }

    /**
     * 更新选中的播放
     */
    public void markTmpPlaying(int position) {
        // Sets both the selected and playing flags and records an analytics event built from the
        // title and id.
        AiVoiceTmpData data = tmpAdapter.getItem(position);
        if (data == null) return;
        data.setSelected(true);
        data.setPlaying(true);
        tmpAdapter.notifyItemChanged(position);
        trackTypeEvent(data.getTitle(), data.getId());
    }

    public void saveSelection() {
        // During a search the remembered type and template are kept, so exitSearchMode can return
        // to them.
        if (Boolean.TRUE.equals(isSearching.get())) return;
        selection.setTypePos(typeIndex);
        selection.setTmpPos(tmpIndex);
    }

    private void resetPlayingState() {
        stopPlayback();
        // During a search the playing item is found in the adapter. Otherwise it is looked up
        // through the remembered type's cached list, because the adapter may be showing another
        // type.
        if (Boolean.TRUE.equals(isSearching.get()) && NO_SELECTION != tmpIndex) {
            AiVoiceTmpData data = tmpAdapter.getItem(tmpIndex);
            if (data == null) return;
            data.setPlaying(false);
        } else if (NO_SELECTION != selection.getTypePos() && NO_SELECTION != selection.getTmpPos()) {
            AiVoiceTypeData type = typeAdapter.getItem(selection.getTypePos());
            if (type == null) return;
            List<AiVoiceTmpData> list = tmpCache.get(type.getId());
            if (list != null && !list.isEmpty()) {
                AiVoiceTmpData data = list.get(selection.getTmpPos());
                if (data == null) return;
                data.setPlaying(false);
            }
        }
    }

    /**
     * 显示编辑名字弹窗
     *
     */
    private void showEditTimbreDialog(int position) {
        AiVoiceTmpData data = tmpAdapter.getItem(position);
        if (data == null) return;
        // The dialog is reused; only its bound template changes.
        if (editTimbreDialog == null) {
            editTimbreDialog = new EditTimbreDialog(getContext(), data);
        } else {
            editTimbreDialog.bindVoice(data);
        }
        // The save listener is replaced on every open so that it captures this call's template and
        // position.
        editTimbreDialog.setSaveListener(edited -> onEditTimbreConfirm(data, position, edited));
        editTimbreDialog.showPopupWindow();
    }

    private void onEditTimbreConfirm(AiVoiceTmpData data, int position, AiVoiceTmpData edited) {
        // Shows a loading dialog; each path below closes it through hideDialog.
        showDialog(false);

        // With no icon in the edited copy, only the title is copied and saved. Otherwise the icon
        // is uploaded first, and the edited copy, not the adapter item, goes on.
        if (StringUtils.isEmpty(edited.getIcon())) {
            data.setTitle(edited.getTitle());
            saveTmpRemark(position, data);
            return;
        }
        uploadAvatar(position, edited);
    }

    public final void uploadAvatar(int position, AiVoiceTmpData data) {
        // On success the returned URL replaces the icon before saving; on failure only the loading
        // dialog is closed.
        new UploadUtil().fetchAuthAndUpload(
                this,
                data.getIcon(),
                iconUrl -> onAvatarUploaded(data, position, iconUrl),
                this::hideDialog
        );
    }

    private void onAvatarUploaded(AiVoiceTmpData data, int position, String iconUrl) {
        data.setIcon(iconUrl);
        saveTmpRemark(position, data);
    }

    /**
     * Sends the template id, title and icon. Only success updates the list and preview; failure
     * just closes the loading dialog.
     */
    public final void saveTmpRemark(int position, AiVoiceTmpData data) {
        new request.ApiRequest(this).
                api(new AiVoiceTmpRemarkApi().setTmpId(data.getId()).
                        setRemark(data.getTitle()).setIcon(data.getIcon())).
                request(new listener.HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        Toaster.show(getString(R.string.modify_success));
                        updateTmpInfo(position, data.getTitle(), data.getIcon());
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception error) {
                        hideDialog();
                    }
                });
    }

    /**
     * Returns 0 because Observable.fromCallable treats a null result as an error in RxJava 3. With
     * no scheduler in onPause, the chain runs on the calling thread when subscribed.
     */
    private Integer resetPlayingInBackground() throws Exception {
        resetPlayingState();
        return 0;
    }

    /**
     * 更新列表数据
     *
     * @param position 更新位置
     * @param title 新标题
     * @param icon 新头像
     */
    private void updateTmpInfo(int position, String title, String icon) {
        // An empty title or icon leaves that field unchanged. When the edited item is the selected
        // one (position equals tmpIndex), the large preview image and name are updated as well.
        AiVoiceTmpData data = tmpAdapter.getItem(position);
        if (!StringUtils.isEmpty(icon)) {
            data.setIcon(icon);
            if (position == tmpIndex) {
                // 实时更新大图的头像
                GlideUtils.loadCornerImage(this, icon, binding.getRoot().findViewById(R.id.ivVoiceIcon), 10);
            }
        }

        if (!StringUtils.isEmpty(title)) {
            data.setTitle(title);
            if (position == tmpIndex) {
                // 实时更新大图的标题
                TextView nameView = binding.getRoot().findViewById(R.id.tvVoiceName);
                nameView.setText(title);
            }
        }

        // Copies the new values into every cached list, so other types showing the same template
        // see them too.
        syncTmpInTypes(data);
        tmpAdapter.notifyItemChanged(position);
    }

    /**
     * 选择播放中的模板
     */
    public AiVoiceTmpData getSelectedTmp() {
        // Returns an empty AiVoiceTmpData when nothing is selected, when no type is remembered, or
        // when the remembered type is not cached. During search it reads the adapter, and
        // otherwise it reads the cached list of the remembered type.
        if (NO_SELECTION == tmpIndex) return new AiVoiceTmpData();
        if (Boolean.TRUE.equals(isSearching.get())) return tmpAdapter.getItem(tmpIndex);
        int typeKey = selection.getTypePos();
        if (NO_SELECTION == typeKey) return new AiVoiceTmpData();
        AiVoiceTypeData type = typeAdapter.getItem(typeKey);
        if (type == null) return new AiVoiceTmpData();
        typeKey = type.getId();
        List<AiVoiceTmpData> list = tmpCache.get(typeKey);
        if (list != null && !list.isEmpty()) {
            return list.get(selection.getTmpPos());
        }
        return new AiVoiceTmpData();
    }

    /**
     * 获取当前类型
     */
    public int getCurrentTypeId() {
        return getCurrentType().getId();
    }

    public AiVoiceTypeData getCurrentType() {
        // A list no longer than defaultTypeIndex means the real types are not loaded yet. For
        // example, with default index 1 and only one entry, an empty type is returned.
        if (typeAdapter.getData().size() <= defaultTypeIndex) {
            return new AiVoiceTypeData();
        }
        return typeAdapter.getItem(typeIndex);
    }

    /**
     * Returns false when nothing is cached for typeId, so loadTmps then fetches from the network.
     */
    public boolean restoreCachedTmps(int typeIndex, int typeId) {
        if (tmpCache.isEmpty()) {
            return false;
        }
        List<AiVoiceTmpData> list = tmpCache.get(typeId);
        if (list != null && !list.isEmpty()) {
            // All selected flags are cleared first; bindTmpList then marks only the remembered
            // template of the remembered type.
            for (AiVoiceTmpData data : list) {
                data.setSelected(false);
            }
            bindTmpList(typeIndex, list);
            return true;
        }
        return false;
    }

    /**
     * 同步每个分类中的数据
     */
    public void syncTmpInTypes(AiVoiceTmpData data) {
        // Items are matched by id rather than by object, so every copy of a template across all
        // cached lists gets the icon, title and collect flag.
        for (List<AiVoiceTmpData> list : tmpCache.values()) {
            for (int i = 0; i < list.size(); ++i) {
                AiVoiceTmpData item = list.get(i);
                if (item.getId() == data.getId()) {
                    item.setIcon(data.getIcon());
                    item.setTitle(data.getTitle());
                    item.setIsCollect(data.getIsCollect());
                }
            }
        }
    }

    /**
     * 加载资源
     *
     */
    public void loadTypes() {
        // The list cached in MMKV is shown immediately, and the network result replaces it when it
        // arrives.
        ArrayList<AiVoiceTypeData> cached = MMKVUtils.loadList(getStorageKey(), new AiVoiceTypeData());
        typeAdapter.setList(cached);
        ApiUtil.getInstance().getAiVoiceTypes(this, buildDefaultParam(), list -> onTypeListLoaded(list));
    }

    private void onTypeListLoaded(List<AiVoiceTypeData> list) {
        // addSpecialTypes adds entries to this same list, so the list saved to MMKV afterwards
        // already includes the special types.
        typeAdapter.setList(list);
        addSpecialTypes(list);
        MMKVUtils.saveList(list, getStorageKey());
        loadTmps(false);
    }

    /**
     * 特殊类型，收藏和我的音色
     */
    public final void addSpecialTypes(List<AiVoiceTypeData> list) {
        // With supportsMyTimbre and server types A, B, the list becomes [favourites, my timbre, A,
        // B]. Without it, the list is [favourites, A, B].
        list.add(0, new AiVoiceTypeData(COLLECT_TYPE_ID, getString(R.string.user_collect), false));
        if (supportsMyTimbre()) {
            list.add(1, new AiVoiceTypeData(MY_TIMBRE_TYPE_ID, "我的音色", false));
        }

        // typeIndex and defaultTypeIndex are both reset, and the entry at that index is marked
        // selected when the list is long enough.
        typeIndex = defaultTypeIndex = getDefaultTypeIndex();
        if (list.size() > defaultTypeIndex) {
            list.get(defaultTypeIndex).setSelected(true);
        }
        typeAdapter.setList(list);
    }

    /**
     * 加载当前音色类型
     */
    public void loadTmps(boolean force) {
        hideBottomView();
        stopPlayback();
        int typeId = getCurrentTypeId();
        // force skips the cache. The type id is captured before the request, so the response is
        // cached under the type that was asked for even if the user switches meanwhile.
        if (force || !restoreCachedTmps(typeIndex, typeId)) {
            ApiUtil.getInstance().getAiVoiceTemplates(this, buildPageParam(typeId), list -> onTmpListLoaded(typeId, list));
        } else {
            hideLoading();
        }
    }

    private void onTmpListLoaded(int typeId, List<AiVoiceTmpData> list) {
        hideLoading();
        // The list is shown only if its type is still current. An empty response is not cached, so
        // the next visit fetches again.
        if (list.isEmpty()) {
            if (typeId == getCurrentTypeId()) showNoWorkerView();
        } else {
            tmpCache.put(typeId, list);
            if (typeId == getCurrentTypeId()) tmpAdapter.setList(list);
        }
    }

    /**
     * 绑定音色列表
     *
     */
    public final void bindTmpList(int index, List<AiVoiceTmpData> list) {
        // 清理旧数据
        tmpAdapter.setList(new ArrayList<>());
        if (Boolean.TRUE.equals(isSearching.get())) {
            tmpAdapter.setList(list);
            return;
        }

        try {
            AiVoiceTypeData type = typeAdapter.getItem(index);
            if (!type.isSelected()) {
                setTypeChecked(false);
                typeIndex = index;
                setTypeChecked(true);
            }

            bindTmpsOfType(index);
            int typePos = selection.getTypePos();
            // The remembered template is highlighted only when it belongs to this type and its
            // position is inside the list.
            if (typePos == index && selection.getTmpPos() != NO_SELECTION && selection.getTmpPos() < list.size()) {
                list.get(selection.getTmpPos()).setSelected(true);
            }
            tmpAdapter.setList(list);
        } catch (Exception e) {
            // Errors in binding, such as a null placeholder type at index, are only logged, and
            // the list stays empty.
            AppLog.logWithTag("fillVoiceTmpData", "err:" + e);
        }
    }

    /**
     * 初始化GIFLoading
     */
    public void initGifLoading() {
        // The new drawable is loaded before the old one is recycled, so a failed load leaves the
        // previous animation in place.
        GifDrawable oldGif = gifDrawable;
        try {
            gifDrawable = new GifDrawable(this.getAssets(), "tmp_playing_animation.gif");
            gifView.setVisibility(View.VISIBLE);
            gifView.setImageDrawable(gifDrawable);
            if (oldGif != null) oldGif.recycle();
        } catch (Exception e) {
            AppLog.log("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    /**
     * 暂停播放中动画
     */
    public void pauseGif() {
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
    }

    /**
     * 开始执行播放中动画
     */
    public void resumeGif() {
        // start is skipped when the animation is already running.
        if (gifDrawable != null && !gifDrawable.isPlaying()) {
            gifDrawable.start();
        }
    }

    /**
     * 停止播放动画
     */
    public void stopGif() {
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    /**
     * 暂停界面
     */
    public void onActivityPause() {
        // Pause and resume act on both the animation and the player together.
        pauseGif();
        player.pausePlayback();
    }

    /**
     * 返回继续
     */
    public void onActivityResume() {
        resumeGif();
        player.resumePlayback();
    }

    /**
     * 上报用
     */
    public void trackEvent(String event) {
        MobclickAgent.onEvent(getContext(), event);
    }

    /**
     * 上报类型
     */
    public void trackTypeEvent(String title, int id) {
        // Label format is title_id; for example, title "Warm" with id 12 gives "Warm_12".
        MobclickAgent.onEvent(getContext(), "home_voice_type", String.format(Locale.getDefault(), "%s_%d", title, id));
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAiUse(RefreshAiUse event) {
        // Runs on the main thread through EventBus. The AI-use result is only logged, and the
        // current type is reloaded from the network.
        checkAiUse(result -> logAiUseResult(result));
        loadForCurrentType(true);
    }

    public void onPause() {
        super.onPause();
        // Closes the making dialog before resetting the playing flags.
        dismissPopup();
        // The disposable joins the inherited disposables collection so it can be disposed with the
        // activity.
        Disposable disposable = Observable.fromCallable(() -> resetPlayingInBackground()).subscribe(result -> ignoreResult(result), error -> logError(error));
        disposables.add(disposable);
    }

    /**
     * 滑动至某一位置
     *
     */
    public final void scrollToTypeAt(int position) {
        // The previous scrollPosition is passed as the starting point, and then the new position
        // is recorded.
        layoutManager.scrollToCenterPosition(typeList, new RecyclerView.State(), scrollPosition, position);
        if (scrollPosition != position) {
            scrollPosition = position;
        }
    }

    /**
     * 隐藏浮动控件
     */
    public void hideBottomView() {
        // The layout must contain sclBottomView; nothing happens if it is already hidden.
        if (binding.getRoot().findViewById(R.id.sclBottomView).getVisibility() == View.GONE) return;
        binding.getRoot().findViewById(R.id.sclBottomView).setVisibility(View.GONE);
    }

    public void showBottomView() {
        if (binding.getRoot().findViewById(R.id.sclBottomView).getVisibility() == View.VISIBLE) return;
        binding.getRoot().findViewById(R.id.sclBottomView).setVisibility(View.VISIBLE);
    }

    public void showMakingDialog() {
        String tip = getString(R.string.making_tip);
        if (makingDialog == null) {
            // The first call creates the dialog with the tip; later calls reuse it through
            // showLoading.
            makingDialog = new MakingDialog(getContext(), tip);
        } else {
            makingDialog.showLoading(tip);
        }

        makingDialog.setCloseVisible(false).setConfirmVisible(true).setTimerEnabled(true).showPopupWindow();
        // When the dialog finishes, the activity closes with a result instead of staying open.
        makingDialog.setOnFinish(() -> finishWithWork());
    }

    private void finishWithWork() {
        // The flag and the TO_WORK extra tell the caller which works tab to open and that it must
        // reload.
        RefreshWorker.getInstance().setWorkerTabType(getWorkerId()).setMustRefresh(true);
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        // The TO_WORK extra and the RefreshWorker flag are set before finish so the caller can
        // switch to the works tab and reload it.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopup() {
        if (makingDialog != null && makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }

    @Override
    public void loadData() {
        loadTypes();

        // The free-use check runs only for logged-in users, and its result is only logged.
        if (UserUtils.isLogin()) {
            checkAiUse(result -> logAiUse(result));
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // Pull-to-refresh always forces a network reload of the current type.
        loadForCurrentType(true);
    }

    /**
     * 按当前类型加载：收藏、我的音色或普通分类
     */
    public void loadForCurrentType(boolean force) {
        AiVoiceTypeData type = getCurrentType();
        // A type with id 0, including the empty type getCurrentType returns before loading, loads
        // nothing.
        if (type.getId() == 0) {
            return;
        }
        if (type.getId() == COLLECT_TYPE_ID) {
            loadCollectTmps();
            return;
        }
        if (type.getId() == MY_TIMBRE_TYPE_ID) {
            loadMyTimbres();
            return;
        }
        loadTmps(force);
    }

    /**
     * Always fetched from the network; the cache is not consulted for favourites.
     */
    public void loadCollectTmps() {
        hideBottomView();
        stopPlayback();
        ApiUtil.getInstance().getAiVoiceTemplates(this, buildCollectParam(), list -> onCollectListLoaded(list));
    }

    public void loadMyTimbres() {
        // Clearing the remembered type stops getSelectedTmp and resetPlayingState from resolving
        // through tmpCache. This base version fetches nothing.
        selection.setTypePos(NO_SELECTION);
        hideBottomView();
    }

    public final void removeCollectView() {
        tmpAdapter.setList(new ArrayList<>());
        // Empties the grid and shows the empty-favourites layout.
        tmpAdapter.setEmptyView(R.layout.layout_favorite_no_data);
    }

    public final void showNoWorkerView() {
        tmpAdapter.setList(new ArrayList<>());
        tmpAdapter.setEmptyView(R.layout.layout_no_worker);
        // The empty click listener consumes taps on the no-data layout.
        tmpAdapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
            }
        });
    }

    /**
     * 收藏或者取消
     *
     */
    public void requestCollect(int position, int action, int id) {
        trackEvent("tone_collection_click");
        // Action 1 collects and 2 uncollects, as chosen by the long-press handler; position is
        // kept for updating the cell afterwards.
        ApiUtil.getInstance().collectItem(this, getVoiceSource(), action, String.valueOf(id), result -> onCollectResult(action, position, result));
    }

    private void onCollectResult(int action, int position, Object result) {
        // Any action other than 1 is treated as a cancel and sets isCollect to 0.
        if (action == 1) {
            Toaster.show(getString(R.string.collect_success));
            applyCollectResult(position, 1);
            return;
        }
        Toaster.show(getString(R.string.cancel_collect_success));
        applyCollectResult(position, 0);
    }

    public final void applyCollectResult(int position, int isCollect) {
        AiVoiceTmpData data = tmpAdapter.getItem(position);
        data.setIsCollect(isCollect);
        // On the favourites tab an uncollected item is removed, and the other cached lists are
        // synced. Removing the last item switches to the empty-favourites view. On other tabs the
        // subclass rebinds the cell.
        if (getCurrentTypeId() == COLLECT_TYPE_ID) {
            hideBottomView();
            tmpAdapter.removeAt(position);
            syncTmpInTypes(data);
            if (tmpAdapter.getData().isEmpty()) {
                removeCollectView();
            }
        } else {
            bindTmpSelection(position, true);
            tmpAdapter.notifyItemChanged(position);
        }
    }

    private void onCollectListLoaded(List<AiVoiceTmpData> list) {
        hideLoading();
        if (list.isEmpty()) {
            removeCollectView();
        } else {
            // Cached under COLLECT_TYPE_ID and shown only if favourites is still the current type.
            tmpCache.put(COLLECT_TYPE_ID, list);
            if (getCurrentTypeId() == COLLECT_TYPE_ID) tmpAdapter.setList(list);
        }
    }

    public void openReport(ReportData data) {
        Intent intent = new Intent(this, ReportActivity.class);
        // ReportData is passed under the "ReportData" extra key.
        intent.putExtra("ReportData", data);
        startActivity(intent);
    }

    /**
     * @param url 音频地址，非http开头时拼接OSS前缀
     */
    public void playUrl(String url) {
        // For example, "voice/a.mp3" becomes GlideUtils.OSS_URLS followed by "voice/a.mp3", while
        // a URL starting with http is used as it is.
        if (StringUtils.isEmpty(url)) return;
        String fullUrl = url.startsWith("http") ? url : String.format("%s%s", GlideUtils.OSS_URLS, url);
        stopPlayback();
        // The player is set up again on each call, with a listener that stops playback and the
        // animation when it reports the ended state.
        player.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // 播放结束
                if (state == 4) {
                    stopPlayback();
                }
            }
        });
        player.playAudio(fullUrl);
        // Resumes the animation and the player after playback starts.
        onActivityResume();
    }

    public final TmpParam buildDefaultParam() {
        return buildBaseParam();
    }

    public final TmpParam buildBaseParam() {
        TmpParam param = new TmpParam();
        // Source type 8 sets isText, 57 sets isSong, and any other value sets neither.
        if (getSourceType() == 8) {
            param.setIsText(1);
        } else if (getSourceType() == 57) {
            param.setIsSong(1);
        }
        return param;
    }

    /**
     * Each builder starts from a fresh base parameter, so flags from an earlier call never carry
     * over.
     */
    public final TmpParam buildPageParam(int typeId) {
        return buildBaseParam().setType(typeId);
    }

    public final TmpParam buildCollectParam() {
        return buildBaseParam().setIsCollect(1);
    }

    public final TmpParam buildSearchParam(String keyword) {
        return buildBaseParam().setKeyword(keyword);
    }

    public void stopPlayback() {
        // The animation is paused rather than stopped, so resumeGif can start it again.
        pauseGif();
        player.stopPlayback();
    }

    /**
     * 非中文语言模式下提示切换语言，否则执行
     *
     */
    public void checkLanguageThen(String feature, Runnable action) {
        // Reads the stored LANGUAGE entry from the "SETTING" MMKV instance.
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        CommonConfigApi.Language language = mmkv.decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        // If no language is stored, or its tag is "zh", the action runs. Otherwise only a dialog
        // naming the feature is shown, and the action is not run.
        if (language == null || language.getTag().equals("zh")) {
            action.run();
        } else {
            (new SwitchLanguageDialog(this.getContext()))
                    .setContent(String.format("该语言模式下，%s不可用\n若要使用该功能请切换回中文", feature))
                    .showPopupWindow();
        }
    }

    /**
     * 检测AI使用
     */
    public void checkAiUse(Utils.Consumer<Boolean> callback) {
        // The callback receives whether a free make is available; callers here only log it.
        ApiUtil.getInstance().checkFreeMakeAvailable(this, callback);
    }

    public boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        // The range is the text layout height minus the visible content height. For example, a
        // layout of 300, a view of 200 and paddings of 10 + 10 give 120.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() -
                        editText.getCompoundPaddingTop() -
                        editText.getCompoundPaddingBottom());
        // A range of 0 means nothing to scroll. With a negative range and scrollY 0, both tests
        // below fail and the result is false.
        if (scrollRange == 0) {
            return false;
        } else {
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }
}
