/*
 * Holds one SubscriptionListBinding in a final field and takes a constraint layout at construction
 * as well.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChildBindings {
    public final SubscriptionListBinding itemBinding;

    public ChildBindings(ConstraintLayout layout, SubscriptionListBinding binding) {
        this.itemBinding = binding;
    }
}
