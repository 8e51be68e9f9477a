package com.cytaria.clear.thunder.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One tool entry of the finish list; itemId names the tool. */
class FinishqBean(override val itemType: Int) : MultiItemEntity {
    var itemId: Int = 0
}
