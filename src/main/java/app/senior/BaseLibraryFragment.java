/*
 * Base for song-library picker fragments. A subclass supplies releaseLibrary, which runs on every
 * onStop and again after finish. A subclass calls returnSelectedLibrary to hand a SongLibrary back
 * to the host activity as an OK result under the "songLibrary" extra, which also closes the page.
 */
package app.senior;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.sysaza.yinyuepai.http.api.song.SongLibrary;

import app.base.BaseBindingFragment;

public abstract class BaseLibraryFragment<T extends ViewBinding> extends BaseBindingFragment<T> {

    public abstract void releaseLibrary();

    /**
     * 返回选中的音乐库，关闭当前页面
     */
    public void returnSelectedLibrary(SongLibrary songLibrary) {
        Intent intent = new Intent();
        intent.putExtra("songLibrary", songLibrary);
        getAttachActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseLibrary();
    }

    @Override
    public void finish() {
        super.finish();
        releaseLibrary();
    }
}
