/*
 * Supplies a custom load-more footer to the adapter library's BaseLoadMoreView. getRootView
 * inflates one footer layout, and the four state getters find its child views by id through the
 * holder. The base class shows one of those views and hides the others for each state, so every id
 * must exist in that layout.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import android.view.LayoutInflater
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysaza.yinyuepai.R

class LoadMoreView : BaseLoadMoreView() {
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView attaches the row itself, and attaching it
        // here as well would throw when it is added.
        return LayoutInflater.from(parent.context).inflate(R.layout.brvah_quick_view_load_more, parent, false)
    }
}
