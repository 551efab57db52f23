package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0;

public final class FleetListBinding extends e {
    
    public static final int NO_FLAGS;
    
    public final AppCompatTextView emptyText;
    
    public final RecyclerView recyclerView;
    
    public c0 listAdapter;
    
    public Boolean isEmpty;
    
    public long dirtyFlags;
    
    static {
        NO_FLAGS = 0;
    }
    
    public FleetListBinding(View root
    ) {
        super(0, root, null
        );
        // maps the layout's tagged views to their indices
        final Object[] bindings = V(root, 3, null, null);
        // Slot 0 is the root ConstraintLayout, slot 1 the RecyclerView and slot 2 the empty text.
        // The count of 3 must cover the highest slot.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // -1 sets every bit, and the T() call below then narrows it to the full-refresh bit 0x8.
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        Z(root);
        T();
    }
    
    @Override
    public final void T() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        W();
    }

    @Override
    public final boolean R() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void N() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final c0 listAdapter = this.listAdapter;
        final Boolean isEmpty = this.isEmpty;
        int isEmptyViewGONEViewVISIBLE = 0;
        // Runs when bit 0x4 or the full-refresh bit 0x8 is set. For example, after T() the flags
        // are 0x8, and 0x8 & 0xc = 0x8, so visibility is recomputed.
        if((dirtyFlags & 0xcL) != 0) {
            boolean isEmptyBoolean = androidx.databinding.e.X(isEmpty);
            if(isEmptyBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // read isEmpty ? View.GONE : View.VISIBLE
            isEmptyViewGONEViewVISIBLE = ((isEmptyBoolean) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.emptyText.setVisibility(isEmptyViewGONEViewVISIBLE);
        }
        // Mask 0xa is bit 0x2 plus 0x8, so a change that sets only bit 0x4 leaves the adapter in
        // place.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(listAdapter);
        }
    }

}
