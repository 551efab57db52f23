/*
 * Binds three values to a vehicle-selection screen: a saving flag, an editing flag and a vehicle
 * list adapter. Setters OR a bit into mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears the bits, then updates only the views whose group is marked. Bit 16 stands for a full
 * rebind and is part of every mask: saving 17, editing 20 and adapter 24. Saving toggles whether
 * the header or the list is shown. Editing sets the save button's alpha and whether it can be
 * used.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerVehicleAdapter;

public final class FleetFilterBinding extends FleetManagerAddVehicleBinding {


    /**
     * Maps layout view ids to binding slots 4 to 14. Slots 0 to 3 hold the root, list, header and
     * button, which have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ver_guideline_start, 4);
        sViewsWithIds.put(R.id.ver_guideline_middle, 5);
        sViewsWithIds.put(R.id.ver_guideline_end, 6);
        sViewsWithIds.put(R.id.fm_title_bar, 7);
        sViewsWithIds.put(R.id.fm_edt_search_vehicles, 8);
        sViewsWithIds.put(R.id.fm_lyt_select_all, 9);
        sViewsWithIds.put(R.id.ver_guideline_center, 10);
        sViewsWithIds.put(R.id.txt_total_vehicle, 11);
        sViewsWithIds.put(R.id.txt_select_all, 12);
        sViewsWithIds.put(R.id.cb_select_all, 13);
        sViewsWithIds.put(R.id.btn_layout, 14);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 16.
     */
    public long mDirtyFlags = -1;

    public FleetFilterBinding(View root) {
        // There are 15 slots, one per index from 0 to 14.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private FleetFilterBinding(View root, Object[] bindings) {
        // Slot order decides which view each base-class field gets: 2 is the header, 1 the list
        // and 3 the save button.
        super(null, root, (LinearLayout) bindings[14], (AppCompatCheckBox) bindings[13], (AppCompatEditText) bindings[8], (ConstraintLayout) bindings[9], (TitleBarView) bindings[7], (AppCompatTextView) bindings[2], (RecyclerView) bindings[1], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11]);
        // Clears the tags that mapBindings used to find these views in the layout.
        this.headerText.setTag(null);
        this.profileList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Marks bit 16 so that the first pass sets all three groups.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean isSaving;
        Boolean isEditing;
        FleetManagerVehicleAdapter profileAdapter;
        boolean booleanValueSaving;
        int verticalVisibility = 0;
        int horizVisibility = 0;
        float saveAlpha = 0.0f;
        boolean booleanValueEdit = false;
        // Reads and clears the flags under the lock. A setter that runs during this pass then
        // marks its bit for the next pass, and the bit is not wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        isSaving = this.isSaving;
        isEditing = this.isEditable;
        profileAdapter = this.profileAdapter;
        if ((dirtyFlags & 17) != 0) {
            // A null isSaving unboxes to false.
            booleanValueSaving = ViewDataBinding.safeUnbox(isSaving);
            if ((dirtyFlags & 17) != 0) {
                if (booleanValueSaving) {
                    dirtyFlags |= 4160;
                } else {
                    dirtyFlags |= 2080;
                }
            }
            // When saving, the header is GONE (8) and the list visible. When not saving, the
            // reverse. A null flag therefore shows the header and hides the list.
            if (booleanValueSaving) {
                verticalVisibility = 8;
            }
            if (!booleanValueSaving) {
                horizVisibility = 8;
            }
        }
        if ((dirtyFlags & 20) != 0) {
            booleanValueEdit = ViewDataBinding.safeUnbox(isEditing);
            if ((dirtyFlags & 20) != 0) {
                if (booleanValueEdit) {
                    dirtyFlags |= 1280;
                } else {
                    dirtyFlags |= 640;
                }
            }
            // Editing gives full opacity; otherwise 0.3, with the button disabled below.
            if (booleanValueEdit) {
                saveAlpha = 1.0f;
            } else {
                saveAlpha = 0.3f;
            }
        }
        if ((dirtyFlags & 17) != 0) {
            this.headerText.setVisibility(verticalVisibility);
            this.profileList.setVisibility(horizVisibility);
        }
        // The list adapter is replaced only when bit 8 or the full-rebind bit is set.
        if ((dirtyFlags & 24) != 0) {
            this.profileList.setAdapter(profileAdapter);
        }
        if ((dirtyFlags & 20) != 0) {
            // setAlpha needs API 11 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.saveButton.setAlpha(saveAlpha);
            }
            // Clickable and enabled both follow the editing flag, so a null flag leaves the button
            // inert.
            this.saveButton.setClickable(booleanValueEdit);
            this.saveButton.setEnabled(booleanValueEdit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone, which every group mask contains.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }


    @Override
    public void setEditing(Boolean editing) {
        this.isEditable = editing;
        synchronized (this) {
            // Bit 4 falls inside mask 20, so only the save button's state is recomputed.
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }



    @Override
    public void setSaving(Boolean saving) {
        this.isSaving = saving;
        synchronized (this) {
            // Bit 1 falls inside mask 17, which covers the header and list visibility.
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

}
