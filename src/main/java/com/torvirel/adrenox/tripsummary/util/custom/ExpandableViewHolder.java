package com.torvirel.adrenox.tripsummary.util.custom;

import android.view.View;

import com.torvirel.adrenox.tripsummary.adapter.ExpandableTripAdapter;

import java.util.List;

/**
 * Group row of an ExpandableTripAdapter. A click on the row toggles the group: expanding inserts
 * the group's children right after the row, collapsing removes them again.
 */
public abstract class ExpandableViewHolder extends BaseExpandableViewHolder implements View.OnClickListener {

    private boolean expanded;
    private ExpandableItem expandCollapseListener;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
    }

    public void setParentListItemExpandCollapseListener(ExpandableItem listener) {
        this.expandCollapseListener = listener;
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    public void setMainItemClickToExpand() {
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (position == -1 || !(expandCollapseListener instanceof ExpandableTripAdapter)) {
            return;
        }
        ExpandableTripAdapter adapter = (ExpandableTripAdapter) expandCollapseListener;
        Object item = adapter.getItem(position);
        if (!(item instanceof ExpandableGroupWrapper)) {
            return;
        }
        ExpandableGroupWrapper wrapper = (ExpandableGroupWrapper) item;
        List children = wrapper.group.getChildItemList();
        int count = children == null ? 0 : children.size();
        if (wrapper.expanded) {
            for (int i = 0; i < count; i++) {
                adapter.visibleItems.remove(position + 1);
            }
            wrapper.expanded = false;
            setExpanded(false);
            onExpansionToggled(false);
            adapter.notifyItemRangeRemoved(position + 1, count);
        } else {
            if (children != null) {
                adapter.visibleItems.addAll(position + 1, children);
            }
            wrapper.expanded = true;
            setExpanded(true);
            onExpansionToggled(true);
            adapter.notifyItemRangeInserted(position + 1, count);
        }
    }
}
