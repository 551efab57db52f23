package com.torvirel.adrenox.databinding;

import android.view.View;

public abstract class RewardsBaseBinding extends androidx.databinding.e {

/**
 * Forwards the caller's count instead of fixing it to 0 like the other bindings.
 */
public RewardsBaseBinding(int localFieldCount
        , View root
        , Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
  }

}
