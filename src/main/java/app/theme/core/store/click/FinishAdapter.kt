package app.theme.core.store.click

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.FinishqBean

class FinishAdapter(list: MutableList<FinishqBean>) : BaseMultiItemQuickAdapter<FinishqBean, BaseViewHolder>(list) {
    init {
        addItemType(2, R.layout.content_finish_list_head)
        // Taps on the app logo go to the adapter's child click listener, separate from item
        // clicks.
        addChildClickViewIds(R.id.iv_app_logo)
    }

    override fun convert(helper: BaseViewHolder, item: FinishqBean) {

    }

}
