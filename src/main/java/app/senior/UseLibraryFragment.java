/*
 * Lists the song libraries held by SongUtils and returns the tapped one to the host activity. The
 * list is rebuilt on every onResume rather than in loadData, so entries added while the page was
 * hidden appear on return. Row checks are tracked as in the other library pages, and playback
 * stops on child clicks and whenever releaseLibrary runs.
 */
package app.senior;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.utils.SongUtils;

import base.BaseItemAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import aop.SingleClick;
import app.binding.UseLibraryBinding;
import app.music.adapter.SongLibraryAdapter;
import log.AppLog;

public class UseLibraryFragment extends BaseLibraryFragment<UseLibraryBinding> {
    public final SongLibraryAdapter adapter = new SongLibraryAdapter();
    public int selectedPosition;

    public static UseLibraryFragment newInstance() {
        return new UseLibraryFragment();
    }

    @Override
    public void initViews() {
        initRecycler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_use_library;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void releaseLibrary() {
        adapter.setStopOnPress(true);
    }

    @Override
    public UseLibraryBinding createBinding() {
        return UseLibraryBinding.inflate(getLayoutInflater());
    }

    public final void initRecycler() {
        binding.songList.setAdapter(adapter);
        adapter.setCheckListener(position -> selectPosition(position));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                UseLibraryFragment.this.adapter.setStopOnPress(true);
                int viewId = view.getId();
                if (viewId == R.id.ivToMake) {
                    // The item comes from SongUtils' list, so it is returned without being added
                    // again.
                    returnSelectedLibrary(UseLibraryFragment.this.adapter.getItem(position));
                }
            }
        });
    }

    private void selectPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        // Protects against a stale index after onResume shrank the list. Example: selectedPosition
        // 4 with only 3 rows skips the reset and just records the new position.
        if (selectedPosition < adapter.getData().size()) {
            adapter.getItem(selectedPosition).setPlay(false);
            adapter.notifyItemChanged(selectedPosition);
        }
        AppLog.d("setOnPreListener", "notifyItemChanged prePosition:" + selectedPosition + ",position:" + position);
        selectedPosition = position;
    }

    /**
     * Left empty; loading happens in onResume instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadLocalSongs();
    }

    public final void loadLocalSongs() {
        // Both branches set the same list; an empty one also installs the empty layout first.
        if (SongUtils.getSongLibraries().isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
            adapter.setList(SongUtils.getSongLibraries());
        } else {
            adapter.setList(SongUtils.getSongLibraries());
        }
    }
}
