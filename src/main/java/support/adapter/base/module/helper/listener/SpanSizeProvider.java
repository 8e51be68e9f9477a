/*
 * Supplies how many grid spans a row takes, by view type and position.
 */
package support.adapter.base.module.helper.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
  int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
