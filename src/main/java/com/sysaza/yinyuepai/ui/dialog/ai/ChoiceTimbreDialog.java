/*
 * Shows a centered popup for choosing an AI voice template: a horizontal row of voice types above
 * a grid of voices, with search, favorites, audio preview and emotion variants. Type, voice and
 * favorite lists arrive through the hosting activity's LiveData and the favorites API. Loaded
 * lists are kept in a map keyed by type id, which the constructor receives from the caller.
 * Whether the type row is hidden decides if the grid is in search mode, and that changes how
 * selection is shown, saved and read back. The compose button dismisses the popup and passes a
 * Pair to the result callback, with true when the voice needs VIP and the user has none.
 */
package com.sysaza.yinyuepai.ui.dialog.ai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aop.SingleClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.umeng.analytics.MobclickAgent;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.VoiceItem;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTypeApi;
import com.sysaza.yinyuepai.ui.activity.ai.AudioMakeActivity;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.CenterLayoutManager;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import decoration.SpaceItemDecoration;

import adapter.EmoEntityAdapter;

import kotlin.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import log.AppLog;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import razerdp.basepopup.BasePopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.adapter.TimbreTypeAdapter;
import ui.adapter.VoiceTemplateAdapter;

import com.hjq.toast.Toaster;

/**
 * 选择音色弹窗
 *
 */
public class ChoiceTimbreDialog extends BasePopupWindow {
    /**
     * The constructor casts its context to this activity, so creating the dialog from any other
     * context throws ClassCastException; the activity supplies the LiveData and fetch calls the
     * dialog depends on.
     */
    public final AudioMakeActivity activity;
    public final TimbreTypeAdapter typeAdapter = new TimbreTypeAdapter();
    public final VoiceTemplateAdapter voiceAdapter = new VoiceTemplateAdapter(R.layout.item_timbre_temp);
    //所有歌曲模板
    public final Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> voiceListsByType;
    /**
     * Its visibility also serves as the search-mode flag read by isSearchMode, so hiding or
     * showing it switches modes.
     */
    public final RecyclerView typeRecycler;
    public final RecyclerView voiceRecycler;
    // 搜索按钮
    public final TextView searchButton;
    //声音收藏
    public final CheckBox favoriteCheckBox;
    //底部显示
    public final View bottomView;
    //声音名称
    public final TextView voiceNameView;
    //播放的gif显示
    public final GifImageView gifView;
    //播放gif背景
    public final View tempBgView;
    //显示的声音图标
    public final ImageView voiceIconView;
    //当前选择声音
    public final VoiceItem currentVoice = new VoiceItem();
    //预览播放
    public final AiPlayer aiPlayer= new AiPlayer();
    // 处理事件回调
    public  Utils.Consumer<Pair<Boolean, Integer>> resultCallback;
    //表情rcv
    public final RecyclerView emoRecycler;
    //表情
    public final EmoEntityAdapter emoAdapter = new EmoEntityAdapter();
    //预览表情播放下标
    public int selectedEmoIndex = NONE_SELECTED;
    //选择音色类型索引
    public int selectedTypeIndex;
    //选择的声音下标
    public int selectedVoiceIndex = NONE_SELECTED;
    // 选择到的声音id
    public int selectedVoiceId = NONE_SELECTED;
    //播放动画
    public GifDrawable gifDrawable;
    //滑动索引缓存
    public int lastScrollPosition;
    /**
     * Assigned in initTypeList; showVoices and scrollTypeListTo call it, so it must be set before
     * any list data arrives.
     */
    public CenterLayoutManager typeLayoutManager;

    // 表示无选择
    public static final int NONE_SELECTED = -1;
    // =============================初始化相关函数开始=================================================

    public ChoiceTimbreDialog(Context context, Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> lists) {
        super(context);
        this.voiceListsByType = lists;
        this.activity = (AudioMakeActivity) context;
        setContentView(R.layout.dialog_choice_timbre);
        setPopupGravity(Gravity.CENTER);
        // 顶部分类
        this.typeRecycler = findViewById(R.id.rcv_timbre_type);
        // 音色列表
        this.voiceRecycler = findViewById(R.id.rcv_timbre_list);
        this.searchButton = findViewById(R.id.tvSearch);
        this.favoriteCheckBox = findViewById(R.id.cbFavorite);
        this.bottomView = findViewById(R.id.sclBottomView);
        this.voiceNameView = findViewById(R.id.tvVoiceName);
        this.emoRecycler = findViewById(R.id.rcvEmo);
        this.gifView = findViewById(R.id.gifImageView);
        this.tempBgView = findViewById(R.id.svTempBg);
        this.voiceIconView = findViewById(R.id.ivVoiceIcon);
        // The init calls come after the findViewById lookups because they use those fields, and
        // the LiveData observers are registered afterwards, so any delivered value finds adapters
        // and listeners already in place.
        initTypeList();
        initVoiceList();
        initSearch();
        initComposeButton();
        // 音色搜索
        activity.voiceTmpsLiveData.observe(activity, this::onSearchResult);
        // 分类音色
        activity.matchedVoicesLiveData.observe(activity, this::onTypeVoicesLoaded);
        // 获取类别
        activity.voiceTypesLiveData.observe(activity, this::onVoiceTypesLoaded);
    }

    /**
     * 分类音色
     */
    private void onTypeVoicesLoaded(List<AiVoiceTmpApi.AiVoiceTmpData> list) {
        // An empty result shows the no-data layout and is not cached, so showCachedList reports a
        // miss and the next visit to this type fetches again.
        if (list.isEmpty()) {
            showNoData();
            return;
        }
        // The list is shown under the type at selectedTypeIndex and cached under that type's id,
        // so a later openVoiceType for the same id is served from the map.
        showVoices(selectedTypeIndex, list);
        voiceListsByType.put(typeAdapter.getItem(selectedTypeIndex).getId(), list);
    }

    /**
     * 搜索音色
     */
    private void onSearchResult(List<AiVoiceTmpApi.AiVoiceTmpData> list) {
        // Search results replace the grid without being cached; the search button is hidden until
        // the input gets focus again.
        if (list.isEmpty()) {
            showNoData();
            return;
        }
        searchButton.setVisibility(View.GONE);
        showVoices(selectedTypeIndex, list);
    }

    /**
     * 获取类别
     */
    private void onVoiceTypesLoaded(List<AiVoiceTypeApi.AiVoiceTypeData> list) {
        // Prepends a local type entry with id 0, so position 0 of the type list is always this
        // entry; the click handler sends position 0 to fetchFavoriteVoices, and its voices are
        // cached under key 0.
        list.add(0, new AiVoiceTypeApi.AiVoiceTypeData(0, "\u6211\u7684\u6536\u85cf", false));
        // Marks index 1 as selected before the adapter gets the list, so the default tab is drawn
        // as selected.
        selectDefaultType(list);
        // 热门默认歌曲模板下标
        selectedTypeIndex = DEFAULT_TYPE_INDEX;
        // A size of 1 means the server sent no types and only the prepended local entry remains,
        // so there is no default type to open.
        if (list.size() == 1) {
            return;
        }
        openVoiceType(selectedTypeIndex, list.get(selectedTypeIndex).getId());
    }

    /**
     * 获取收藏的声音
     */
    public final void fetchFavoriteVoices() {
        // The result comes back through onFavoriteVoicesLoaded; this path never reads the cache,
        // so favorites are refreshed each time the first tab is clicked.
        ApiUtil.getInstance().getFavoriteAudioTemplates(
                activity,
                this::onFavoriteVoicesLoaded
        );
    }

    /**
     * 获取到的收藏声音
     */
    private void onFavoriteVoicesLoaded(List<AiVoiceTmpApi.AiVoiceTmpData> list) {
        // An empty favorites list shows its own placeholder layout instead of the generic no-data
        // one.
        if (list.isEmpty()) {
            showNoFavorites();
            return;
        }
        // Key 0 matches the id of the entry prepended in onVoiceTypesLoaded, so getSelectedVoice
        // and showCachedList can find favorites like any other type.
        voiceListsByType.put(0, list);
        showVoices(0, list);
    }

    /**
     * 声音列表初始化
     */
    public final void initVoiceList() {
        // 创建底部占位视图
        View placeholder = new View(getContext());
        int placeholderHeight = ConvertUtils.dp2px(70);
        ViewGroup.LayoutParams spLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                placeholderHeight
        );
        placeholder.setLayoutParams(spLayoutParams);
        // Adds 10dp spacing in both directions between voice cells.
        voiceRecycler.setAdapter(voiceAdapter);
        voiceRecycler.addItemDecoration(new SpaceItemDecoration(
                SizeUtils.dp2px(10),
                SizeUtils.dp2px(10)
        ));
        // 设置网格项点击事件
        voiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                // selectVoice returns early for the null placeholder items set at the end of this
                // method.
                selectVoice(position);
            }
        });
        // 收藏
        voiceAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            @SingleClick
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                // In edit mode the long press is consumed and nothing else happens.
                if (voiceAdapter.isEditMode()) {
                    return true;
                }
                // 未登录跳转登录
                if (!UserUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    activity.startActivity(intent);
                    return true;
                }
                //收藏按钮点击
                if (voiceAdapter.getItem(position) == null) {
                    return true;
                }
                // Status 1 adds a favorite; any non-zero isCollect means the voice is already a
                // favorite, so status 2 removes it.
                int collectStatus = 1;
                //已收藏则取消收藏 option = 2
                if (voiceAdapter.getItem(position).getIsCollect() != 0) {
                    collectStatus = 2;
                }
                toggleCollect(position, collectStatus, voiceAdapter.getItem(position).getId());
                return true;
            }
        });
        // 先展示12个空占位项
        voiceAdapter.setList(Arrays.asList(new AiVoiceTmpApi.AiVoiceTmpData[12]));
    }

    /**
     * 声音类别初始化
     */
    public final void initTypeList() {
        // Horizontal and not reversed; scrollToCenterPosition on this manager centers the chosen
        // tab.
        typeLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        typeRecycler.setAdapter(typeAdapter);
        typeRecycler.setLayoutManager(typeLayoutManager);
        typeRecycler.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10), SizeUtils.dp2px(0)));
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                // Clicks on the four null placeholder tabs set below do nothing.
                if (typeAdapter.getItem(position) == null) {
                    return;
                }
                // unselectType reads selectedTypeIndex, so it has to run before the index moves to
                // the new position.
                unselectType();
                selectedTypeIndex = position;
                markTypeSelected(position);
                scrollTypeListTo(position);
                // Position 0 is the local favorites entry, which is loaded through its own API
                // rather than through openVoiceType.
                if (position == 0) { // 选中收藏
                    fetchFavoriteVoices();
                    return;
                }
                openVoiceType(selectedTypeIndex, typeAdapter.getItem(selectedTypeIndex).getId());
            }
        });
        // Four null tabs are shown until onVoiceTypesLoaded replaces the list with
        // selectDefaultType.
        typeAdapter.setList(Arrays.asList(new AiVoiceTypeApi.AiVoiceTypeData[4]));
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The popup slides out toward the bottom on dismiss and, below, slides in from the bottom
        // on show.
        razerdp.util.animation.AnimationHelper.AnimationBuilder animationBuilder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        animationBuilder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return animationBuilder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder animationBuilder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        animationBuilder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return animationBuilder.toShow();
    }

    /**
     * 弹窗的一些操作
     */
    public final void initComposeButton() {
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvComposition).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // selectedVoiceId is set only by markVoiceSelected, so it stays NONE_SELECTED
                // until a voice has been tapped.
                if (selectedVoiceId != NONE_SELECTED) {
                    dismiss();
                    AiVoiceTmpApi.AiVoiceTmpData selectedVoice = getSelectedVoice();
                    if (selectedVoice != null) {
                        // 判断是否是会员音色
                        if (selectedVoice.getIsVip() == 1 && !UserUtils.isVip()) {
                            if (resultCallback != null) {
                                resultCallback.accept(new Pair<>(true, selectedVoice.getId()));
                            }
                            return;
                        }
                        if (resultCallback != null) {
                            resultCallback.accept(new Pair<>(false, selectedVoiceId));
                        }
                        return;
                    }
                }
                // Reached when no voice was picked, or when getSelectedVoice returned null; in the
                // second case the popup has already been dismissed.
                Toaster.show(getContext().getString(R.string.please_select_sound));
            }
        });
    }

    /**
     * 设置回调
     */
    public void setResultCallback(Utils.Consumer<Pair<Boolean, Integer>> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * 初始化搜索
     */
    public final void initSearch() {
        EditText searchInput = findViewById(R.id.etSearch);
        ImageView clearButton = findViewById(R.id.ivSearchClose);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which calls restorePreviousState and
                // leaves search mode.
                searchInput.setText("");
                typeRecycler.setVisibility(View.VISIBLE);
            }
        });
        // Makes the keyboard show a search action, which onEditorAction handles like the search
        // button.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(searchInput, v, actionId, event));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or null text restores the list from before the search; any text shows
                // the clear button.
                if (s == null || StringUtils.isEmpty(s.toString())) {
                    restorePreviousState(clearButton);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                submitSearch(searchInput);
            }
        });
        // Focus in either direction shows the search button again; onSearchResult hides it once
        // results arrive.
        searchInput.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
    }

    /**
     * DEFAULT_TYPE_INDEX is index 1, the default type (热门) after the entry at 0.
     */
    public static final int STATE_OFF = 0, DEFAULT_TYPE_INDEX = 1;

    // =============================初始化相关函数结束==================================================
    // =============================类型选择相关函数开始================================================
    public final void selectDefaultType(List<AiVoiceTypeApi.AiVoiceTypeData> list) {
        // After onVoiceTypesLoaded the list holds at least the prepended entry, so the size check
        // only matters when the server sent no types.
        if (list.isEmpty()) {
            return;
        }
        // 热门默认歌曲模板下标
        if (list.size() > DEFAULT_TYPE_INDEX) {
            list.get(DEFAULT_TYPE_INDEX).setSelected(true);
        }
        typeAdapter.setList(list);
    }

    public final void openVoiceType(int typePosition, int typeId) {
        // On a cache miss the fetch result arrives later through matchedVoicesLiveData and
        // onTypeVoicesLoaded, which fills the cache.
        if (showCachedList(typePosition, typeId)) {
            return;
        }
        activity.fetchMatchedVoices(typeId);
    }

    public final void markTypeSelected(int position) {
        // Assumes a real item at this position; callers reach it only after a null check or after
        // real types are loaded.
        AiVoiceTypeApi.AiVoiceTypeData typeData = typeAdapter.getItem(position);
        typeData.setSelected(true);
        typeAdapter.notifyItemChanged(position);
    }

    public final void scrollTypeListTo(int position) {
        // The previous position goes to the layout manager before lastScrollPosition is updated,
        // so the scroll is computed from the old tab to the new one.
        typeLayoutManager.scrollToCenterPosition(typeRecycler, (new RecyclerView.State()), lastScrollPosition, position);
        if (lastScrollPosition != position) {
            lastScrollPosition = position;
        }
    }

    public final void unselectType() {
        // Clears the flag on the tab at the current selectedTypeIndex, so callers must run it
        // before changing that index.
        typeAdapter.getItem(selectedTypeIndex).setSelected(false);
        typeAdapter.notifyItemChanged(selectedTypeIndex);
    }

    // =============================类型选择相关函数结束===============================================
    // =============================搜索相关函数开始==================================================
    public final void showVoices(int position, List<AiVoiceTmpApi.AiVoiceTmpData> data) {
        // In search mode the results do not belong to a type, so tab selection and selection
        // restore are skipped.
        if (!isSearchMode()) {
            AiVoiceTypeApi.AiVoiceTypeData voiceType = typeAdapter.getItem(position);
            // Lists delivered without a tab click, such as favorites loaded at position 0 or the
            // default type at 1, move the tab highlight here instead.
            if (!voiceType.isSelected()) {
                unselectType();
                selectedTypeIndex = position;
                markTypeSelected(position);
            }
            // 居中点击项
            typeLayoutManager.scrollToCenterPosition(typeRecycler, (new RecyclerView.State()), lastScrollPosition, position);
            //恢复之前选中的声音
            if (currentVoice.getTypePos() == position && currentVoice.getTmpPos() != NONE_SELECTED) {
                data.get(currentVoice.getTmpPos()).setSelected(true);
            }
        }
        voiceAdapter.setList(data);
    }

    public final void startSearch(String keyword) {
        // 隐藏类型选择区域以获得更多的展示空间
        typeRecycler.setVisibility(View.GONE);
        // 搜索, 默认不选择
        selectedVoiceIndex = NONE_SELECTED;
        activity.fetchVoicesFor(keyword);
    }

    public final void restorePreviousState(ImageView clearButton) {
        clearButton.setVisibility(View.GONE);
        // The row is shown before showCachedList runs, so showVoices takes the non-search path and
        // restores the saved highlight.
        typeRecycler.setVisibility(View.VISIBLE);
        //还原到非搜索之前的状态
        selectedVoiceIndex = currentVoice.getTmpPos();
        // Failures such as a null placeholder tab are logged and ignored, and the grid keeps
        // whatever it showed.
        try {
            AiVoiceTypeApi.AiVoiceTypeData voiceType = typeAdapter.getItem(selectedTypeIndex);
            int typeId = voiceType.getId();
            showCachedList(selectedTypeIndex, typeId);
        } catch (Exception e) {
            AppLog.d("backPreviousState", "err:" + e);
        }
    }

    /**
     * 模板列表是否在搜索模式
     * 通过 RecyclerView 是否隐藏来判断是否为搜索模式
     *
     * @return true: 搜索模式; false: 非搜索模式
     */
    public final boolean isSearchMode() {
        return typeRecycler.getVisibility() == View.GONE;
    }

    public final void submitSearch(EditText searchInput) {
        // A blank keyword shows a toast and starts no search.
        String keyword = searchInput.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            Toaster.show(getContext().getString(R.string.input_keyword));
            return;
        }
        startSearch(keyword);
    }

    // =============================搜索相关函数结束=================================================
    // =============================缓存相关函数开始=================================================
    public final void persistSelection() {
        // Picks made in search mode are not saved, so currentVoice keeps the last pick made in a
        // type list.
        if (isSearchMode()) {
            return;
        }
        currentVoice.setTypePos(selectedTypeIndex);
        currentVoice.setTmpPos(selectedVoiceIndex);
    }

    public final boolean showCachedList(int typePosition, int id) {
        // Returns true only when a non-empty list is cached for this id and has been shown; false
        // tells the caller to fetch.
        if (voiceListsByType.isEmpty()) {
            return false;
        }
        List<AiVoiceTmpApi.AiVoiceTmpData> list = voiceListsByType.get(id);
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Clears every selected flag in the cached list first, so that only the item restored in
        // showVoices ends up highlighted.
        for (AiVoiceTmpApi.AiVoiceTmpData aiVoiceTmpData : list) {
            aiVoiceTmpData.setSelected(false);
        }
        showVoices(typePosition, list);
        return true;
    }

    public final void applyCollectResult(int position, int isCollect) {
        // Updates the adapter item in place; when the grid shows a cached list, this object is
        // also the cached entry.
        AiVoiceTmpApi.AiVoiceTmpData it = voiceAdapter.getItem(position);
        it.setIsCollect(isCollect);
        //收藏列表
        if (selectedTypeIndex == 0) {
            voiceAdapter.removeAt(position);
            bottomView.setVisibility(View.GONE);
            // 重置缓存中该声音的收藏状态
            this.resetCollectState(it.getId());
            // 判断是否在收藏界面且收藏为空，显示无收藏数据部局
            if (voiceAdapter.getData().isEmpty()) {
                showNoFavorites();
            }
        } else {
            // In other tabs only the bottom panel's checkbox is refreshed, and only when the
            // changed voice is the one selected.
            if (it.getId() == selectedVoiceId) {
                bindVoice(position, true);
            }
            voiceAdapter.notifyItemChanged(position);
        }
    }

    public final void resetCollectState(int id) {
        // Scans every cached list in full without stopping at the first match, so duplicates
        // across types are all updated.
        for (List<AiVoiceTmpApi.AiVoiceTmpData> datas : voiceListsByType.values()) {
            for (AiVoiceTmpApi.AiVoiceTmpData data : datas) {
                if (data.getId() == id) {
                    data.setIsCollect(0);
                }
            }
        }
    }

    // =============================缓存相关函数结束===============================================
    // =============================其他函数开始=================================================
    public final void findCheckedEmo(List<AiVoiceTmpApi.EmoEntity> emoEntities) {
        // Stops at the first selected entry; when none is selected, selectedEmoIndex keeps the
        // value the caller set, which is 0 in bindEmoList.
        for (int i = 0; i < emoEntities.size(); i++) {
            if (emoEntities.get(i).isSelected()) {
                selectedEmoIndex = i;
                break;
            }
        }
    }

    /**
     * 重置正在播放的物品状态
     */
    public final void resetPlayingVoice() {
        // Skips when nothing was picked or the saved index is past the end of the current list,
        // for example after the grid was replaced by a shorter search result.
        if (selectedVoiceIndex == NONE_SELECTED || selectedVoiceIndex > voiceAdapter.getData().size() - 1) {
            return;
        }
        AiVoiceTmpApi.AiVoiceTmpData preVoice = voiceAdapter.getItem(selectedVoiceIndex);
        if (preVoice == null) {
            return;
        }
        preVoice.setSelected(false);
        preVoice.setPlaying(false);
        voiceAdapter.notifyItemChanged(selectedVoiceIndex);
    }

    public final void selectVoice(int position) {
        // Order matters: playback stops first, resetPlayingVoice clears the old item while
        // selectedVoiceIndex still points to it, and only then is the index moved to the new item.
        if (voiceAdapter.getItem(position) == null) {
            // 没有实际音色选中
            return;
        }
        // 取消预览播放
        aiPlayer.stopPlayback();
        // 恢复上一个播放项
        resetPlayingVoice();
        // 设置新下标, 标识选择
        selectedVoiceIndex = position;
        //选中该项
        markVoiceSelected(position);
        //调取播放和显示声音相关界面
        bindVoice(position, false);
        // Saves the type and voice positions after the index update; in search mode
        // persistSelection does nothing.
        persistSelection();
    }

    /**
     * 设置音色是否收藏状态
     */
    public final void toggleCollect(int position, int collectStatus, int voiceId) {
        // The callback only tells onCollectResult which status was sent; the result value itself
        // is not read.
        ApiUtil.getInstance().collectItem(
                activity, 1,
                collectStatus, String.valueOf(voiceId),
                result -> onCollectResult(collectStatus, position, result)
        );
    }

    public final void showNoData() {
        // The list is emptied before the empty view is set, so the no-data layout is what shows.
        voiceAdapter.setList(new ArrayList<>());
        voiceAdapter.setEmptyView(R.layout.layout_no_data);
    }

    /**
     * 显示没有收藏暂无数据
     */
    public final void showNoFavorites() {
        voiceAdapter.setList(new ArrayList<>());
        voiceAdapter.setEmptyView(R.layout.layout_favorite_no_data);
    }

    /**
     * 获取当前选中的声音, 搜索模式下取列表中的选中项, 否则取缓存中记录的选中项
     */
    public final AiVoiceTmpApi.AiVoiceTmpData getSelectedVoice() {
        // In search mode the pick is read from the adapter, whose data is the search result.
        if (isSearchMode()) {
            if (selectedVoiceIndex == NONE_SELECTED) {
                return null;
            }
            return voiceAdapter.getItem(selectedVoiceIndex);
        }
        // Outside search mode the pick is read from the cache: the saved type position gives the
        // type id used as the map key, and the saved voice position indexes that list.
        int typePos = currentVoice.getTypePos();
        if(NONE_SELECTED==typePos){
            return null;
        }
        AiVoiceTypeApi.AiVoiceTypeData typeData = typeAdapter.getItem(typePos);
        if (typeData== null){
            return null;
        }
        List<AiVoiceTmpApi.AiVoiceTmpData> data = voiceListsByType.get(typeData.getId());
        if (data == null || data.isEmpty()) {
            return null;
        }
        return data.get(currentVoice.getTmpPos());
    }

    /**
     * 拦截底部视图的触摸事件
     */
    public static boolean ignoreTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch on the bottom panel, so touches there never reach
        // the views behind it.
        return true;
    }

    /**
     * 播放的gif显示相关设置
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindVoice(int position, boolean updateFavoriteOnly) {
        // With updateFavoriteOnly true only the checkbox is synced to the item's isCollect;
        // playback and the panel stay as they are.
        AiVoiceTmpApi.AiVoiceTmpData data = voiceAdapter.getItem(position);
        if (updateFavoriteOnly) {
            favoriteCheckBox.setChecked(data.getIsCollect() == 1);
            return;
        }
        // Audio and the old animation stop first; a new GifDrawable is loaded from assets, and the
        // old one is recycled only after the view holds the new one.
        aiPlayer.stopPlayback();
        stopGif();
        GifDrawable oldGif = gifDrawable;
        try {
            gifDrawable = new GifDrawable(
                    getContext().getAssets(),
                    "tmp_playing_animation.gif"
            );
            gifView.setVisibility(View.VISIBLE);
            tempBgView.setSelected(true);
            gifView.setImageDrawable(gifDrawable);
            if (oldGif != null) oldGif.recycle();
        } catch (Exception e) {
            // A failed GIF load is logged and binding continues, so the panel still shows the
            // name, icon and audio.
            AppLog.print("GifDrawable err" + e.getLocalizedMessage());
        }
        bottomView.setOnTouchListener((view, motionEvent) -> ignoreTouch(view, motionEvent));
        if (bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.VISIBLE);
        }
        // Caps the name at a quarter of the app screen width; a 1080px wide screen gives 270px.
        voiceNameView.setMaxWidth((int) (ScreenUtils.getAppScreenWidth() * 0.25));
        favoriteCheckBox.setChecked(data.getIsCollect() == 1);
        // The listener is replaced on each bind so it captures the current position; setChecked
        // above does not trigger a request because onFavoriteChanged ignores changes not made by a
        // press.
        favoriteCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onFavoriteChanged(position, buttonView, isChecked)
        );
        voiceNameView.setText(data.getTitle());
        GlideUtils.loadCornerImage(getContext(), data.getIcon(), voiceIconView, 10);
        // A voice with emotion variants plays the selected variant's sample; otherwise the emotion
        // row is hidden and cleared and the voice's own sample plays.
        if (data.getEmoList() != null && !data.getEmoList().isEmpty()) {
            bindEmoList(data);
        } else {
            selectedEmoIndex = NONE_SELECTED;
            emoRecycler.setVisibility(View.GONE);
            emoAdapter.setList(new ArrayList<>());
            playPreview(data.getSample());
        }
        // Whether the animation is playing decides the toggle, so audio and animation pause and
        // resume together.
        gifView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (gifDrawable == null)
                    return;
                if (gifDrawable.isPlaying()) {
                    aiPlayer.pausePlayback();
                    pauseGif();
                } else {
                    aiPlayer.resumePlayback();
                    startGif();
                }
            }
        });
    }

    /**
     * 播放波形动作停顿
     */
    public final void pauseGif() {
        // The three helpers below do nothing before the first GifDrawable is created in bindVoice.
        if (gifDrawable != null)
            gifDrawable.pause();
    }

    /**
     * 播放波形动作
     */
    public final void startGif() {
        if (gifDrawable != null)
            gifDrawable.start();
    }

    /**
     * 播放波形动作停止
     */
    public final void stopGif() {
        if (gifDrawable != null)
            gifDrawable.stop();
    }

    /**
     * 播放声音预览
     */
    public final void playPreview(String url) {
        // Each preview stops the current audio and sets up the player again with a new listener
        // before the new URL plays.
        aiPlayer.stopPlayback();
        aiPlayer.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The values 3 and 4 are the ExoPlayer STATE_READY and STATE_ENDED constants;
                // reaching the end pauses the animation.
                switch (playbackState) {
                    // 音频准备就绪
                    case 3: {
                        aiPlayer.resumePlayback();
                        break;
                    }
                    // 播放结束
                    case 4: {
                        pauseGif();
                        break;
                    }
                }
            }
        });
        // The animation starts before the audio has loaded, so it is already running while the
        // sample buffers.
        startGif();
        aiPlayer.playAudio(url);
    }

    public final void bindEmoList(AiVoiceTmpApi.AiVoiceTmpData data) {
        emoRecycler.setVisibility(View.VISIBLE);
        emoRecycler.setAdapter(emoAdapter);
        List<AiVoiceTmpApi.EmoEntity> emoEntities = data.getEmoList();
        //添加默认数据
        emoAdapter.setList(emoEntities);
        // getItem(0) relies on the non-empty check in bindVoice; when the first variant's sample
        // differs from the voice's own sample, a selected default entry for that sample is
        // inserted at position 0.
        boolean isDefaultEmo = !emoAdapter.getItem(0).getSample().equals(data.getSample());
        //需要添加默认数据
        if (isDefaultEmo) {
            AiVoiceTmpApi.EmoEntity entity = new AiVoiceTmpApi.EmoEntity("\u9ed8\u8ba4", data.getSample(), true);
            emoAdapter.addData(0, entity);
        }
        //选中第一个
        selectedEmoIndex = 0;
        //按需选中
        findCheckedEmo(emoEntities);
        // Marks the chosen variant in the adapter; selectedEmoIndex is 0 unless findCheckedEmo
        // found a variant already marked selected.
        emoAdapter.getItem(selectedEmoIndex).setSelected(true);
        playPreview(data.getEmoList().get(selectedEmoIndex).getSample());
        emoRecycler.smoothScrollToPosition(selectedEmoIndex);
        emoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                // The old variant is unmarked and the animation paused before the new sample
                // plays, so only one variant is shown as selected.
                if (selectedEmoIndex != NONE_SELECTED) {
                    emoAdapter.getItem(selectedEmoIndex).setSelected(false);
                    emoAdapter.notifyItemChanged(selectedEmoIndex);
                }
                pauseGif();
                playPreview(data.getEmoList().get(position).getSample());
                selectedEmoIndex = position;
                emoAdapter.getItem(position).setSelected(true);
                emoAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * The event label joins the title and id with an underscore; title "A" with id 7 gives "A_7".
     */
    public final void reportVoiceEvent(String name, int id) {
        //event埋点
        MobclickAgent.onEvent(
                getContext(),
                "home_voice_type",
                String.format(Locale.getDefault(), "%s_%d", name, id)
        );
    }

    /**
     * Sets both selected and playing on the item and records its id for the compose button before
     * reporting the analytics event.
     */
    public final void markVoiceSelected(int position) {
        AiVoiceTmpApi.AiVoiceTmpData voice = voiceAdapter.getItem(position);
        voice.setSelected(true);
        voice.setPlaying(true);
        selectedVoiceId = voice.getId();
        voiceAdapter.notifyItemChanged(position);
        reportVoiceEvent(voice.getTitle(), selectedVoiceId);
    }

    private void onFavoriteChanged(int position, CompoundButton buttonView, boolean isChecked) {
        // Only changes made by pressing pass this check, so setChecked calls from bindVoice never
        // send a favorite request.
        if (!buttonView.isPressed()) {
            return;
        }
        // Checked sends status 1 to add and unchecked sends 2 to remove, the same values the
        // long-press handler uses.
        toggleCollect(position, isChecked ? 1 : 2, voiceAdapter.getItem(position).getId());
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        searchButton.setVisibility(View.VISIBLE);
    }

    private void onCollectResult(int collectStatus, int position, Object result) {
        // The status that was sent decides both the toast and the isCollect value written back: 1
        // for add, 0 for remove.
        if (collectStatus == 1) {//添加收藏成功
            Toaster.show("\u6536\u85cf\u6210\u529f");
            applyCollectResult(position, 1);
        } else {
            Toaster.show("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            applyCollectResult(position, 0);
        }
    }

    private boolean onEditorAction(EditText searchInput, TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled and consumed; other editor actions return false and
        // get the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 键盘软件中点击搜索
            submitSearch(searchInput);
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        dismiss(true);
    }
}
