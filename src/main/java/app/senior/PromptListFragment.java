/*
 * Shows one paged list of song prompts for a single style, fetched through ApiUtil. The style id
 * travels in the arguments bundle set by newInstance and is read in loadData. Pull-to-refresh
 * resets page to 1 and load-more increments it; both call loadPrompts, whose result lands in
 * onPromptsLoaded. Tapping a row passes its SongPromptBean to the consumer set with setCallback.
 */
package app.senior;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.song.SongPromptBean;
import com.sysaza.yinyuepai.utils.ApiUtil;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import base.BaseItemAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import aop.SingleClick;
import app.base.BaseBindingFragment;
import app.binding.SimpleFragmentBinding;
import app.music.adapter.SongPromptAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class PromptListFragment extends BaseBindingFragment<SimpleFragmentBinding>
        implements OnRefreshLoadMoreListener {
    public final SongPromptAdapter adapter = new SongPromptAdapter();
    /**
     * Read from the arguments in loadData, so it stays 0 until then.
     */
    public int styleId;
    /**
     * One-based page number; page 1 replaces the list, and later pages append to it.
     */
    public int page = 1;
    /**
     * May be null; item clicks are dropped until setCallback is called.
     */
    public Utils.Consumer<SongPromptBean> callback;

    public PromptListFragment() {

    }

    public static PromptListFragment newInstance(int styleId) {
        PromptListFragment fragment = new PromptListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("styleId", styleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        initRecycler();
    }

    @Override
    public void loadData() {
        styleId = getInt("styleId");
        loadPrompts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_tmp;
    }

    @Override
    public SimpleFragmentBinding createBinding() {
        return SimpleFragmentBinding.inflate(getLayoutInflater());
    }

    public final void initRecycler() {
        binding.promptList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                if (callback != null) {
                    callback.accept(PromptListFragment.this.adapter.getItem(position));
                }
            }
        });
    }

    public final void loadPrompts() {
        ApiUtil.getInstance().getSongPrompts(this, styleId, page, list -> PromptListFragment.this.onPromptsLoaded(list));
    }

    public void setCallback(Utils.Consumer<SongPromptBean> callback) {
        this.callback = callback;
    }

    public final void onPromptsLoaded(List<SongPromptBean> list) {
        if (page == 1) {
            binding.refreshLayout.finishRefresh();
            // On an empty first page the empty layout is installed and the rows are cleared with
            // the empty result.
            if (list.isEmpty()) {
                adapter.setEmptyView(R.layout.layout_empty);
                adapter.setList(list);
                return;
            }
            adapter.setList(list);
        } else {
            // A short page ends paging. Example: 12 items on page 3 marks no more data, while
            // exactly 20 allows another load; the rows are appended either way.
            if (list.isEmpty() || list.size() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            adapter.addData(list);
        }
    }

    @Override
    public void onRefresh(RefreshLayout option) {
        // Restarting at page 1 makes onPromptsLoaded replace the rows instead of appending to
        // them.
        page = 1;
        loadPrompts();
    }

    @Override
    public void onLoadMore(RefreshLayout option) {
        page += 1;                  // 自动加载更多
        loadPrompts();
    }
}
