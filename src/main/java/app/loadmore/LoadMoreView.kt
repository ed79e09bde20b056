package app.loadmore

import android.view.View
import android.view.ViewGroup
import app.util.view.ViewInflater
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysaza.yinyuepai.R

/**
 * Each getter looks up a child by id, so all four ids must exist in the inflated layout.
 */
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

    /**
     * Inflates a fresh view for the given parent each time it is called.
     */
    override fun getView(parent: ViewGroup): View {
        return ViewInflater.inflate(parent, R.layout.brvah_quick_view_load_more)
    }
}
