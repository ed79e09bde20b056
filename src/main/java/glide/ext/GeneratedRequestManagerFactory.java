/*
 * Glide's request manager retriever calls this factory whenever it needs a new request manager,
 * and it always answers with a GlideRequests, so results of the generated with(...) can be cast to
 * that type.
 */
package glide.ext;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes Glide create {@link GlideRequests} instead of plain request managers.
 */
public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The arguments pass straight to the RequestManager constructor, so lifecycle and
        // tree-node handling are the stock behaviour.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
