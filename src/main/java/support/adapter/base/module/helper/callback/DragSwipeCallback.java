/*
 * Configures an ItemTouchHelper for a BaseQuickAdapter list. It reports drag and swipe directions
 * for ordinary rows and none for load-more, empty, header and footer rows. When a gesture
 * finishes, it clears the dragging and swiping markers kept as view tags and tells the drag
 * listener that a drag ended.
 */
package support.adapter.base.module.helper.callback;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;

public class DragSwipeCallback extends ItemTouchHelper.Callback {
  /**
   * Direction bits from ItemTouchHelper that allow dragging; 0 disables dragging for every row.
   */
  public int dragFlags;
  
  /**
   * Notified when a drag ends. It may be null, in which case finishing a drag only resets the tag.
   */
  public BaseDraggableModule dragListener;
  
  public int swipeFlags;
  
  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    boolean swiping;
    super.clearView(recyclerView, viewHolder);
    if (isSpecialViewType(viewHolder))
      return; 
    // A missing tag counts as not dragging, so onItemDragEnd fires only for rows whose tag is
    // true. Resetting the tag stops a later clearView from reporting the same drag again.
    if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null && ((Boolean)viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support))
      .booleanValue()) {
      if (this.dragListener != null)
        this.dragListener.onItemDragEnd(viewHolder);
      viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, Boolean.valueOf(false));
    } 
    // An absent swiping tag is treated as false.
    if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null) {
      swiping = ((Boolean)viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)).booleanValue();
    } else {
      swiping = false;
    } 
    if (swiping) {
      viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, Boolean.valueOf(false));
    } 
  }
  
  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Fixed view types get 0, so they can be neither dragged nor swiped. Otherwise the flags take
    // three bytes: both sets OR'd in bits 0-7, swipe in bits 8-15, drag in bits 16-23.
    return isSpecialViewType(viewHolder) ? 0 : ((this.dragFlags << 16) | (((this.dragFlags | this.swipeFlags) << 0) | (this.swipeFlags << 8)));
  }
  
  // Fixed view types that can be neither dragged nor swiped
  public final boolean isSpecialViewType(RecyclerView.ViewHolder viewHolder) {
    boolean special;
    int i = viewHolder.getItemViewType();
    if (i != BaseQuickAdapter.LOAD_MORE_VIEW && i != BaseQuickAdapter.EMPTY_VIEW && i != BaseQuickAdapter.HEADER_VIEW
        && i != BaseQuickAdapter.FOOTER_VIEW) {
      special = false;
    } else {
      special = true;
    } 
    return special;
  }
}
