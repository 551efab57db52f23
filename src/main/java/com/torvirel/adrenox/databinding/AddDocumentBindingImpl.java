/*
 * Locates the add-document views in an inflated layout and hands them to AddDocumentBinding. The
 * public one-argument constructor runs mapBindings() over the root, using VIEWS_WITH_IDS to put
 * each view id at a fixed array slot. The private constructor casts those slots to view types.
 * Rebinding is only flag bookkeeping under synchronized(this): invalidateAll() sets a flag and
 * asks for a rebind, hasPendingBindings() reports it, and executeBindings() clears it.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding with no variables: executeBindings() only clears flags and never touches a view.
 */
public final class AddDocumentBindingImpl extends AddDocumentBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings() returns. Slots 1 to 22 are listed
     * and slot 0 is not, which is why the array has 23 entries.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.cv_vd_add_others_title_bar, 1);
        VIEWS_WITH_IDS.put(R.id.cm_vd_others_titlebar, 2);
        VIEWS_WITH_IDS.put(R.id.guideline_v_10, 3);
        VIEWS_WITH_IDS.put(R.id.guideline_v_85, 4);
        VIEWS_WITH_IDS.put(R.id.doc_titlebarview, 5);
        VIEWS_WITH_IDS.put(R.id.guideline_title_bar, 6);
        VIEWS_WITH_IDS.put(R.id.guide_h_15, 7);
        VIEWS_WITH_IDS.put(R.id.tv_doc_title, 8);
        VIEWS_WITH_IDS.put(R.id.et_doc_title, 9);
        VIEWS_WITH_IDS.put(R.id.pageOne_Source, 10);
        VIEWS_WITH_IDS.put(R.id.scanned_imgOne, 11);
        VIEWS_WITH_IDS.put(R.id.delete_firstImage, 12);
        VIEWS_WITH_IDS.put(R.id.pageTwo_Source, 13);
        VIEWS_WITH_IDS.put(R.id.scanned_imgTwo, 14);
        VIEWS_WITH_IDS.put(R.id.delete_secondImage, 15);
        VIEWS_WITH_IDS.put(R.id.tv_label_display_name, 16);
        VIEWS_WITH_IDS.put(R.id.et_display_name, 17);
        VIEWS_WITH_IDS.put(R.id.tv_label_expiry_date, 18);
        VIEWS_WITH_IDS.put(R.id.expiry_date_inputLayout, 19);
        VIEWS_WITH_IDS.put(R.id.et_expiry_date, 20);
        VIEWS_WITH_IDS.put(R.id.button_save, 21);
        VIEWS_WITH_IDS.put(R.id.error_textView, 22);
    }

    /**
     * No initializer, and the constructor does not call invalidateAll(), so nothing is pending until invalidateAll() runs.
     */
    public long mDirtyFlags;

    /**
     * Only forwards the views to the superclass. The private constructor reaches it after all the
     * casts have run.
     */
    public AddDocumentBindingImpl(Object bindingComponent, View root, Button buttonSave, ImageView deleteFirstImage,
            ImageView deleteSecondImage, TitleBarView docTitlebarview, TextView errorTextView, EditText etDisplayName,
            EditText etDocTitle, TextInputLayout expiryDateInputLayout, ImageView pageOneSource,
            ImageView pageTwoSource, ConstraintLayout cmVdOthersTitlebar, ImageView scannedImgOne,
            ImageView scannedImgTwo) {
        super(bindingComponent, root, buttonSave, deleteFirstImage, deleteSecondImage, docTitlebarview,
                errorTextView, etDisplayName, etDocTitle, expiryDateInputLayout, pageOneSource, pageTwoSource,
                cmVdOthersTitlebar, scannedImgOne, scannedImgTwo);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets. Any non-zero value makes hasPendingBindings() true.
                mDirtyFlags = 0x2L;
        }
        // Runs after the flag is set and outside the synchronized block. requestRebind() schedules
        // executeBindings() rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll() and executeBindings() use to
        // write them, so a partly written long value is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // nothing is bound here, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public AddDocumentBindingImpl(View view) {
        // 23 is the array size: one slot for each VIEWS_WITH_IDS entry (1 to 22) plus slot 0. The
        // null arguments are the binding component and the include layouts.
        this(view, mapBindings(null, view, 23, null, VIEWS_WITH_IDS));
    }

    private AddDocumentBindingImpl(View view, Object[] bindings) {
        // Selects views by slot number. For example, slot 21 holds R.id.button_save and becomes
        // buttonSave, and slot 0 is cast to ConstraintLayout and passed as cmVdOthersTitlebar. A
        // slot holding another view type fails its cast with ClassCastException before any field
        // is assigned.
        this(null, view, (Button) bindings[21], (ImageView) bindings[12], (ImageView) bindings[15], (TitleBarView) bindings[5], (TextView) bindings[22], (EditText) bindings[9], (EditText) bindings[20], (TextInputLayout) bindings[19], (ImageView) bindings[10], (ImageView) bindings[13], (ConstraintLayout) bindings[0], (ImageView) bindings[11], (ImageView) bindings[14]);
        // Sets every bit until invalidateAll() below replaces the value with 0x2.
        this.mDirtyFlags = -1L;
        // Stores this binding in the root view's tag, so the view can be mapped back to its
        // binding.
        setRootTag(view);
        // Must come last, after setRootTag(). It sets 0x2 and schedules the first rebind, which
        // leaves every view as it was inflated.
        invalidateAll();
    }
}
