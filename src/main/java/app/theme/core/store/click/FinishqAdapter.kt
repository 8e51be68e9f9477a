/*
 * Binds the finish screen's list of tool entries, where each FinishqBean's itemId picks one icon
 * and one title. Items of type 2 inflate the list-head layout. A tap on an entry's icon goes to
 * the adapter's child click listener.
 */
package app.theme.core.store.click

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.FinishqBean

class FinishqAdapter(list: MutableList<FinishqBean>) : BaseMultiItemQuickAdapter<FinishqBean, BaseViewHolder>(list) {
    init {
        // Type 2 is the only item type this adapter registers.
        addItemType(2, R.layout.content_finish_list_head)
        // Taps on the tool icon go to the adapter's child click listener, separate from item
        // clicks.
        addChildClickViewIds(R.id.iv_list_ic)
    }

    override fun convert(helper: BaseViewHolder, item: FinishqBean) {
        // Only six itemIds are mapped. Any other id, such as 3, returns before either view is set,
        // so the icon and title views keep whatever they already held.
        val (icon, title) = when (item.itemId) {
            1 -> R.drawable.abc_shortcut_virus to "病毒查杀"
            2 -> R.drawable.abc_shortcut_battery to "超强省电"
            4 -> R.drawable.cloud to "深度清理"
            5 -> R.drawable.ic_main_item_te3 to "微信专清"
            7 -> R.drawable.abc_shortcut_acceleration to "手机加速"
            11 -> R.drawable.screen_ic_cooling to "电池降温"
            else -> return
        }
        helper.setImageResource(R.id.iv_list_ic, icon)
        helper.setText(R.id.tv_list_title, title)
    }

}
