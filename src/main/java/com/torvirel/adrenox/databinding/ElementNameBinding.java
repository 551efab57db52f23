/*
 * Shows the name of an ElementList in one text view. The constructor finds the layout's two views
 * and ends with invalidateAll(), so a first rebind is always pending. executeBindings() writes the
 * name when bit 0x1 or 0x2 is set, and writes null when elementList is null. elementList is a
 * plain public field. setVariable() accepts no variable id, and assigning the field does not set a
 * dirty bit or request a rebind.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.servicelistmanager.models.ElementList;

public final class ElementNameBinding extends ViewDataBinding {
    
    public static final int NO_FLAGS;
    
    public final TextView elementNameText;
    
    public ElementList elementList;
    
    public long dirtyFlags;
    
    static {
        NO_FLAGS = 0;
    }
    
    public ElementNameBinding(View root
    ) {
        super(null, root, 0);
        // maps the layout's tagged views to their indices
        final Object[] bindings = mapBindings(null, root, 2, null, null);
        // Slot 0 is the root ConstraintLayout and slot 1 the text view, filling the two slots
        // requested from mapBindings.
        this.elementNameText = (android.widget.TextView) bindings[1];
        // Every bit starts set, and the invalidateAll() call at the end of the constructor narrows
        // this to 0x2.
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.elementNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Sets only the full-refresh bit 0x2, so the next executeBindings() pass writes the name.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll() until the next executeBindings() clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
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
            // Copying and clearing the bits in one locked step keeps any bit set during the rest
            // of this pass for the next pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ElementList elementList = this.elementList;
        String elementListGetElementName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (elementList != null) {
                    // read elementList.getElementName()
                    elementListGetElementName = elementList.getElementName();
                }
        }
        // 0x3 covers bit 0x1 and the full-refresh bit 0x2, so the first pass after construction
        // always writes the text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.elementNameText, elementListGetElementName);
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
