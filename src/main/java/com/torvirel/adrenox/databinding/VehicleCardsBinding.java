/*
 * Abstract binding base for a layout that repeats one card three times; it holds the three
 * included card bindings, all typed as HomeActivityBinding.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

public abstract class VehicleCardsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each card is assigned once in the constructor; the subclass marks each one as a contained
     * binding.
     */
    public final HomeActivityBinding firstCard;
    public final HomeActivityBinding secondCard;
    public final HomeActivityBinding thirdCard;

    public VehicleCardsBinding(Object obj, View view,
                               HomeActivityBinding homeActivityBinding, HomeActivityBinding homeActivityBinding2,
                               HomeActivityBinding homeActivityBinding3) {
        // Declares three local field slots, yet onFieldChange() still reports no change for any of
        // them.
        super(obj, view, 3);
        this.firstCard = homeActivityBinding;
        this.secondCard = homeActivityBinding2;
        this.thirdCard = homeActivityBinding3;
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
