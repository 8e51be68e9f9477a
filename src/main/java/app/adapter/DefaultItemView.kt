/*
 * Inflates the linear_layout resource as a row and returns its empty, header, footer and loading
 * child views by fixed ids from the view holder.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import app.adapter.provider.ItemViewProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytaria.clear.thunder.R
import common.util.CommonUtils

/**
 * 用于提供自定义View的默认实现
 */
class DefaultItemView : ItemViewProvider() {

    override fun getEmptyView(helper: BaseViewHolder): View {
        return helper.getView(R.id.iiv_empty)
    }

    override fun getHeaderView(helper: BaseViewHolder): View {
        return helper.getView(R.id.iiv_header)
    }

    override fun getFooterView(helper: BaseViewHolder): View {
        return helper.getView(R.id.iiv_footer)
    }

    override fun getLoadingView(helper: BaseViewHolder): View {
        return helper.getView(R.id.iiv_loading)
    }

    /**
     * Each getter above looks up its view by id in the holder, so those ids need to be present in
     * the layout inflated here.
     */
    override fun createView(parent: ViewGroup): View {
        return CommonUtils.inflate(parent, R.layout.linear_layout)
    }
}
