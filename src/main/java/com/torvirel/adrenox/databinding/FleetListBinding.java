/*
 * Binds a list screen made of a RecyclerView and an empty-state text. In executeBindings(), 0x8 is
 * the full-refresh bit set by invalidateAll(). Mask 0xc (0x4 or 0x8) recomputes the empty text's
 * visibility from isEmpty, and mask 0xa (0x2 or 0x8) sets listAdapter on the RecyclerView. The
 * bits are copied and cleared under the lock before any view is touched. listAdapter and isEmpty
 * are public fields with no setter that marks them dirty, and setVariable() rejects every variable
 * id.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FleetListBinding extends ViewDataBinding {
    
    public static final int NO_FLAGS;
    
    public final AppCompatTextView emptyText;
    
    public final RecyclerView recyclerView;
    
    public RecyclerView.Adapter listAdapter;
    
    public Boolean isEmpty;
    
    public long dirtyFlags;
    
    static {
        NO_FLAGS = 0;
    }
    
    public FleetListBinding(View root
    ) {
        super(null, root, 0);
        // maps the layout's tagged views to their indices
        final Object[] bindings = mapBindings(null, root, 3, null, null);
        // Slot 0 is the root layout, slot 1 the RecyclerView and slot 2 the empty text, matching
        // the three slots requested from mapBindings.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // -1 sets every bit, and the invalidateAll() call below then narrows it to the full-refresh bit 0x8.
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit remains, from invalidateAll() until executeBindings() takes the
        // bits.
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RecyclerView.Adapter listAdapter = this.listAdapter;
        final Boolean isEmpty = this.isEmpty;
        int isEmptyViewGONEViewVISIBLE = 0;
        // Runs when bit 0x4 or the full-refresh bit 0x8 is set. For example, after invalidateAll() the flags
        // are 0x8, and 0x8 & 0xc = 0x8, so visibility is recomputed.
        if((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null isEmpty into false. With isEmpty null or false the empty text
            // is VISIBLE, and with isEmpty true it is GONE.
            boolean isEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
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
        // After invalidateAll() this runs even when listAdapter is still null, and setting a null
        // adapter leaves the RecyclerView without one.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(listAdapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
