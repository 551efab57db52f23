/*
 * Action mode callback that refuses every text-selection menu: returning false from creation stops
 * the mode from starting, so no copy, cut or paste actions appear.
 */
package com.torvirel.adrenox.common.views;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class NoOpActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }
}
