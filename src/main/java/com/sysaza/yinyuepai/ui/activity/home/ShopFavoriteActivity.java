/*
 * Lists workshop templates on a VIP-only screen built on BaseWorkshop, which supplies the adapter
 * and the empty-state handling. The list comes from ApiUtil into onFavoritesLoaded. An empty
 * result shows the empty state, and each removed favorite drops its row.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.utils.ApiUtil;

import java.util.List;

import app.binding.ActivityShopFavoriteBinding;

public class ShopFavoriteActivity extends BaseWorkshop<ActivityShopFavoriteBinding> {
    @Override
    public boolean requiresVip() {
        // Returning true marks this screen as VIP-only for BaseWorkshop.
        return true;
    }

    @Override
    public ActivityShopFavoriteBinding inflateBinding() {
        return ActivityShopFavoriteBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        loadFavoriteList();
    }

    @Override
    public void initView() {
        // Attaches the shared workshop adapter to this screen's RecyclerView, so onFavoritesLoaded
        // has a list to fill.
        setupAdapter(binding.rcvWorkshopTemp);
    }

    public final void loadFavoriteList() {
        ApiUtil.getInstance().getWorkshopTemplates(this, this::onFavoritesLoaded);
    }

    private void onFavoritesLoaded(List favorites) {
        // An empty result shows the base class's empty state instead of setting an empty list.
        if (favorites.isEmpty()) {
            showEmpty();
        } else {
            adapter.setList(favorites);
        }
    }

    @Override
    public void onFavoriteChanged(int position) {
        // Once the adapter's getData() list is empty after removeAt for this position,
        // setEmptyView receives R.layout.layout_empty.
        adapter.removeAt(position);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }
}
