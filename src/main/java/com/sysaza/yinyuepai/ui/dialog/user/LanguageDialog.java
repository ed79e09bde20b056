/*
 * Popup listing the speaker languages from ConfigUtil, with one marked selected. On open it marks
 * the language whose tag matches the one saved under LANGUAGE in the SETTING MMKV store, or else
 * the first entry. A tap moves the mark and closes the popup, which runs dismissCallback. It then
 * saves the chosen language and passes it to selectCallback.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.ConfigUtil;

import adapter.LanguageAdapter;

import androidx.annotation.NonNull;

import java.util.List;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import razerdp.basepopup.BasePopupWindow;

import base.BaseItemAdapter;

/**
 * 语言类型选择弹框
 */
public class LanguageDialog extends BasePopupWindow {
    public List<CommonConfigApi.Language> languages;
    public Utils.Consumer<CommonConfigApi.Language> selectCallback;
    public Runnable dismissCallback;
    /**
     * Index into languages of the marked entry. It starts at 0, which is the fallback when nothing
     * is saved or no tag matches.
     */
    public int selectedIndex;

    public LanguageDialog(Context context) {
        super(context);
        this.languages = ConfigUtil.getInstance().getSpkLanguageList();
        setContentView(R.layout.dialog_language);
        RecyclerView rcvLanguage = findViewById(R.id.rcvLanguage);
        final LanguageAdapter adapter = new LanguageAdapter();
        rcvLanguage.setAdapter(adapter);
        rcvLanguage.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(20.0F)));
        // Runs before setList, so the selected flag is already on the item when the adapter first
        // binds it.
        loadSelectedLanguage();
        adapter.setList(languages);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // Clears the old mark and sets the new one, notifying each position. Tapping the
                // marked entry clears and then sets the same item, so it stays selected.
                CommonConfigApi.Language lastSelected = adapter.getItem(selectedIndex);
                lastSelected.setSelected(false);
                adapter.notifyItemChanged(selectedIndex);
                selectedIndex = position;
                CommonConfigApi.Language newSelected = adapter.getItem(position);
                newSelected.setSelected(true);
                adapter.notifyItemChanged(selectedIndex);
                // dismiss runs dismissCallback here, so it fires before the choice is saved and
                // before selectCallback.
                dismiss();
                // Stored as a Parcelable so loadSelectedLanguage can read it back with
                // decodeParcelable and match it by tag.
                MMKV.mmkvWithID("SETTING").encode("LANGUAGE", newSelected);
                if (selectCallback != null) selectCallback.accept(newSelected);
            }
        });
    }

    @Override
    public void dismiss() {
        dismiss(true);
        if (dismissCallback != null) dismissCallback.run();
    }

    /**
     * 加载上次选择的语言，如果没有，默认第一个
     */
    public final void loadSelectedLanguage() {
        CommonConfigApi.Language cacheLang = MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        if (cacheLang != null) {
            for (int i = 0; i < languages.size(); i++) {
                CommonConfigApi.Language language = languages.get(i);
                // Matched by tag rather than by object, since decodeParcelable returns a newly
                // built instance.
                if (cacheLang.getTag().equals(language.getTag())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        languages.get(selectedIndex).setSelected(true);
    }

    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public LanguageDialog setSelectCallback(Utils.Consumer<CommonConfigApi.Language> selectCallback) {
        this.selectCallback = selectCallback;
        return this;
    }
}
