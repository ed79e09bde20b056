/*
 * Lists the user's uploaded audio materials from the server and lets them upload a new one.
 * Tapping the upload icon opens an audio-extraction activity through the launcher registered in
 * initViews. Its AUDIO_DATA result names a file, which is read, Base64-encoded and posted, and a
 * successful upload reloads the list. Row check events go to selectPosition, which clears the play
 * flag on the previously selected row. The ivToMake button records the item through SongUtils and
 * returns it as the selected library, and playback is told to stop on each row child click and
 * whenever releaseLibrary runs.
 */
package app.senior;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.song.SongLibrary;
import com.sysaza.yinyuepai.http.api.song.SongMaterialUploadBase64Api;
import com.sysaza.yinyuepai.http.api.song.SongMyMaterialApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.utils.SongUtils;

import base.BaseItemAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import aop.SingleClick;
import app.binding.FragmentMineLibraryBinding;
import request.ApiRequest;
import listener.HttpCallback;
import app.music.adapter.SongMaterialAdapter;
import log.AppLog;

import java.io.File;
import java.io.FileInputStream;

public class MineLibraryFragment extends BaseLibraryFragment<FragmentMineLibraryBinding> {
    /**
     * Shared by setupList, selectPosition and both network callbacks; setList replaces its rows
     * after each successful load.
     */
    public final SongMaterialAdapter adapter = new SongMaterialAdapter();
    /**
     * Index of the row last reported by the check listener; it starts at 0, so the first check of
     * any other row clears row 0's play flag.
     */
    public int selectedPosition;
    /**
     * Created in registerLauncher during initViews; onClick calls launch on it, so it must be
     * registered before the upload icon can be tapped.
     */
    public ActivityResultLauncher<Intent> launcher;

    public static MineLibraryFragment newInstance() {
        return new MineLibraryFragment();
    }

    @Override
    public void initViews() {
        setOnClickListener(binding.ivUploadAudio);
        // Registered here, during view setup, so the result contract exists before any click
        // reaches launcher.launch.
        registerLauncher();
        setupList();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void releaseLibrary() {
        adapter.setStopOnPress(true);
    }

    @Override
    public FragmentMineLibraryBinding createBinding() {
        return FragmentMineLibraryBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_library;
    }

    public final void setupList() {
        binding.rvMyMaterial.setAdapter(adapter);
        adapter.setCheckListener(position -> selectPosition(position));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                // Stops playback before acting on the tapped child view, so leaving through
                // ivToMake does not leave audio running.
                MineLibraryFragment.this.adapter.setStopOnPress(true);
                int viewId = view.getId();
                if (viewId == R.id.ivToMake) {
                    // Records the chosen item through SongUtils before it is returned and the page
                    // closes.
                    SongUtils.addSongLibrary(MineLibraryFragment.this.adapter.getItem(position));
                    returnSelectedLibrary(MineLibraryFragment.this.adapter.getItem(position));
                }
            }
        });
    }

    private void selectPosition(int position) {
        // Re-checking the same row is ignored; otherwise the old row loses its play flag and is
        // redrawn. Example: selectedPosition 0 and row 3 checked, so row 0 is set not playing,
        // notified, and selectedPosition becomes 3.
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
        loadMyMaterials();
    }

    public final void registerLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            MineLibraryFragment.this.onAudioPicked(result);
        });
    }

    private void onAudioPicked(ActivityResult result) {
        Intent intent = result.getData();                                   // 空处理
        if (intent == null) {
            return;
        }
        AudioData audioData = intent.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        // Non-cancelable loading stays up until uploadAudio hides it, which it does on an empty
        // encoding, on success and on failure.
        showTextLoading("上传中...", false);
        uploadAudio(audioData.getPath());
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivUploadAudio) {
            Intent intent = new Intent(getAttachActivity(), ExtractAudioActivity.class);
            intent.putExtra("IMPORT_TYPE", ImportFrom.UPLOAD_WRITE_AUDIO);
            launcher.launch(intent);
        }
    }

    public final void loadMyMaterials() {
        new ApiRequest(this).api(new SongMyMaterialApi()).request(new HttpCallback<HttpData<BaseEntity<SongLibrary>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<SongLibrary>> data) {
                // A null response, null payload, null list or empty list shows the empty layout;
                // the adapter's existing rows are left as they were.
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

    /**
     * Reads the whole file into one buffer sized from its length and encodes it without line
     * breaks. Any exception is logged and the empty string is returned, which uploadAudio treats
     * as a failed upload.
     */
    public final String encodeFileToBase64(String filePath) {
        String base64 = "";
        File file = new File(filePath);
        try (FileInputStream inputFile = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            // The read count is only logged; the buffer is encoded as allocated.
            int result = inputFile.read(buffer);
            AppLog.d("encryptToBase64", "result:" + result);
            base64 = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            AppLog.error("err:" + e);
        }
        return base64;
    }

    public final void uploadAudio(String filePath) {
        String fileBase64 = encodeFileToBase64(filePath);
        if (fileBase64.isEmpty()) {
            hideLoading();
            ToastUtils.showShort("上传失败");
            return;
        }
        // The title sent with the upload is the file name taken from the path.
        new ApiRequest(this).api(new SongMaterialUploadBase64Api().setTitle(FileUtils.getFileName(filePath)).setFileBase64(fileBase64)).request(new HttpCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                hideLoading();
                ToastUtils.showShort("上传成功");
                // Reloads the list so the new material appears.
                loadMyMaterials();
            }

            @Override
            public void onFail(Exception e) {
                // On failure only the loading indicator is hidden; no toast is shown here.
                hideLoading();
            }
        });
    }
}
