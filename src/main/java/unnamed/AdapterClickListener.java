/*
 * Handles clicks on a list item, with behaviour picked by kind. Adapter and holder are stored as
 * plain Object and cast to BaseQuickAdapter and BaseViewHolder on every click. For kind 1, the
 * holder's adapter position is passed with the clicked view to the adapter's item-child click
 * listener. Kinds 0 and 1 both ignore clicks while the holder has no position. Any other kind
 * throws a NullPointerException through throw null.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object holder;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // kind 1 forwards the click to the adapter's child click listener
            int adapterPosition = ((BaseViewHolder) this.holder).getAdapterPosition();
            // RecyclerView reports -1 (NO_POSITION) when the holder is not bound to an adapter
            // item, so such clicks are dropped.
            if (adapterPosition != -1) {
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) this.adapter;
                if (baseQuickAdapter == null) {
                    throw null;
                }
                adapterPosition += 0;
                Intrinsics.checkParameterIsNotNull(view, "v");
                Intrinsics.checkNotNull(view, "v");
                OnItemChildClickListener onItemChildClickListener = baseQuickAdapter.getOnItemChildClickListener();
                // The listener is optional, and with none set the click is consumed silently.
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(baseQuickAdapter, view, adapterPosition);
                }
            }
        } else if (((BaseViewHolder) this.holder).getAdapterPosition() != -1) {
            BaseQuickAdapter baseQuickAdapter2 = (BaseQuickAdapter) this.adapter;
            if (baseQuickAdapter2 == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(view, "v");
            Intrinsics.checkNotNull(view, "v");
        }
    }

    /**
     * Arguments are the kind selector, then the adapter, then the view holder, in that order.
     */
    public AdapterClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.adapter = obj;
        this.holder = obj2;
    }
}
