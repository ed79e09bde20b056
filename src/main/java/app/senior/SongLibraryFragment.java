/*
 * Shows the server's song library and lets the user pick one entry. initViews attaches the adapter
 * and its listeners, and loadData fetches the list through SongLibraryApi. The check listener
 * tracks which row was last selected. Tapping ivToMake records the item through SongUtils and
 * returns it to the host activity as the result, and playback is stopped on any row child click
 * and whenever releaseLibrary runs.
 */
package app.senior;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.song.SongLibrary;
import com.sysaza.yinyuepai.http.api.song.SongLibraryApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.SongUtils;

import base.BaseItemAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import aop.SingleClick;
import app.binding.SongLibraryFragmentBinding;
import request.ApiRequest;
import listener.HttpCallback;
import app.music.adapter.SongLibraryAdapter;
import log.AppLog;

public class SongLibraryFragment extends BaseLibraryFragment<SongLibraryFragmentBinding> {

    public final SongLibraryAdapter adapter = new SongLibraryAdapter();
    /**
     * Starts at 0 and is updated only by selectPosition.
     */
    public int selectedPosition;

    public static SongLibraryFragment newInstance() {
        return new SongLibraryFragment();
    }

    @Override
    public void initViews() {
        initRecycler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_song_library;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void releaseLibrary() {
        // The base class calls this on onStop and after finish, so audio stops when the page goes
        // away.
        adapter.setStopOnPress(true);
    }

    @Override
    public SongLibraryFragmentBinding createBinding() {
        return SongLibraryFragmentBinding.inflate(getLayoutInflater());
    }

    public final void initRecycler() {
        binding.songList.setAdapter(adapter);
        adapter.setCheckListener(position -> selectPosition(position));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                // Stops playback before handling the child click, whichever view was tapped.
                SongLibraryFragment.this.adapter.setStopOnPress(true);
                int viewId = view.getId();
                if (viewId == R.id.ivToMake) {
                    SongUtils.addSongLibrary(SongLibraryFragment.this.adapter.getItem(position));
                    // Closes the page through the base class, which runs releaseLibrary once more.
                    returnSelectedLibrary(SongLibraryFragment.this.adapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void selectPosition(int position) {
        // Example: selectedPosition 2 and row 5 checked, so row 2 loses its play flag and is
        // redrawn, then selectedPosition becomes 5; checking row 5 again does nothing.
        if (selectedPosition == position) {
            return;
        }
        adapter.getItem(selectedPosition).setPlay(false);
        adapter.notifyItemChanged(selectedPosition);
        AppLog.d("setOnPreListener", "notifyItemChanged prePosition:" + selectedPosition + ",position:" + position);
        selectedPosition = position;
    }


    @Override
    public void loadData() {
        loadLibrary();
    }

    public final void loadLibrary() {
        new ApiRequest(this).api(new SongLibraryApi()).request(new HttpCallback<HttpData<BaseEntity<SongLibrary>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<SongLibrary>> data) {
                // A null response, null payload, null list or empty list falls through to the
                // empty layout, the same as a failed request; existing rows are not cleared.
                if (data != null && data.getData() != null && data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                    adapter.setList(data.getData().getList());
                } else {
                    adapter.setEmptyView(R.layout.layout_empty);
                }
            }

            @Override
            public void onFail(Exception e) {
                adapter.setEmptyView(R.layout.layout_empty);
            }
        });
    }

}
