/*
 * Shows a paged list of currency nodes with pull-to-refresh and load-more, and puts the user's
 * currency balance in the title bar. initData starts both the balance lookup and the first page
 * request. The shared page field drives everything: onRefresh resets it to 1, onLoadMore raises it
 * before requesting, and handleEmptyResult lowers it again when a later page fails.
 * showCurrencyNodes uses page to choose between replacing and appending, and treats 20 items as a
 * full page.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.http.api.vip.CurrencyNode;
import com.sysaza.yinyuepai.http.api.vip.CurrencyNodeListApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import request.ApiRequest;

import listener.HttpCallback;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import adapter.GoldNodeAdapter;

import decoration.SpaceItemDecoration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.binding.GoldListBinding;

public class GoldListActivity extends AppActivityVB<GoldListBinding> implements OnRefreshLoadMoreListener {
    /**
     * One adapter for the life of the screen: page 1 replaces its contents, later pages append to
     * them.
     */
    public final GoldNodeAdapter adapter = new GoldNodeAdapter();
    /**
     * Page number of the request in flight or last loaded, starting at 1.
     */
    public int page = 1;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(15.0f), SizeUtils.dp2px(0.0f)));
    }

    @Override
    public void initData() {
        loadLoginInfo();
        loadCurrencyNodes();
    }

    /**
     * Loads currency node list data from the API.
     */
    public final void loadCurrencyNodes() {
        new ApiRequest(this).api(new CurrencyNodeListApi().setPage(page))
                .request(new HttpCallback<HttpData<BaseEntity<CurrencyNode>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<CurrencyNode>> result) {
                // A missing data object or a missing list is handled the same as a failed request:
                // the empty state is shown on page 1; a later page only finishes load-more as failed.
                if (result.getData() != null && result.getData().getList() != null) {
                    handleResultList(GoldListActivity.this, result.getData().getList());
                } else {
                    handleEmptyResult(GoldListActivity.this);
                }
            }

            @Override
            public void onFail(Exception e) {
                handleEmptyResult(GoldListActivity.this);
            }
        });
    }

    /**
     * Example: a load-more for page 3 fails, so page drops back to 2 and load-more ends as failed
     * with the list kept, so the next load-more asks for page 3 again. On page 1 the list is
     * cleared and the empty view shown instead.
     */
    public static void handleEmptyResult(GoldListActivity activity) {
        if (activity.page > 1) {
            activity.page--;
            activity.binding.smartRefreshLayout.finishLoadMore(false);
            return;
        }
        activity.showEmptyState();
    }

    public static void handleResultList(GoldListActivity activity, List<CurrencyNode> list) {
        activity.showCurrencyNodes(list);
    }

    public final void loadLoginInfo() {
        // Logged-out users see a balance of "0" and no request is made.
        if (!UserUtils.isLogin()) {
            binding.titleBar.setRightTitle("0");
            return;
        }

        ApiUtil.getInstance().getUserInfo(this, this::updateUserInfo);
    }

    /**
     * Shows the user's currency in the title bar and stores the user info.
     */
    private void updateUserInfo(LoginResult result) {
        // A null result leaves the title bar balance as it was.
        if (result == null) {
            return;
        }
        UserInfo databaseUser = result.getUserInfo();
        binding.titleBar.setRightTitle(String.valueOf(databaseUser.getCurrency()));

        // The freshly fetched user info also replaces the stored one.
        UserUtils.setUserInfo(databaseUser);
    }

    @Override
    public GoldListBinding inflateBinding() {
        return GoldListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout pane) {
        // Refresh always restarts at page 1 so the response replaces the whole list.
        page = 1;
        loadCurrencyNodes();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout panel) {
        // Raised before the request; handleEmptyResult undoes this if the page comes back empty or
        // fails.
        page++;
        loadCurrencyNodes();
    }

    public final void showCurrencyNodes(List<CurrencyNode> currencyNodeList) {

        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh();
            adapter.setList(currencyNodeList);

            if (currencyNodeList.isEmpty()) {
                showEmptyState();
            } else {
                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
            }
            // Load-more stays on only after a full page: 20 or more items enables it, while 12
            // items disables it because no further page is expected.
            binding.smartRefreshLayout.setEnableLoadMore(currencyNodeList.size() >= 20);
        } else {
            adapter.addData(currencyNodeList);
            // A short later page, such as 7 items, marks the end of the data and stops further
            // load-more.
            if (currencyNodeList.size() < 20) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.smartRefreshLayout.finishLoadMore();
            }
        }
    }

    public final void showEmptyState() {
        // Clears the list, stops the refresh spinner and turns off load-more before the empty
        // layout is set.
        adapter.setList(new ArrayList<>());
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        adapter.setEmptyView(R.layout.layout_empty);
    }
}
