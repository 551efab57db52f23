/*
 * Feeds a RecyclerView from one shared list, showing rows either as feature list entries or as
 * payment history entries. The constructor fixes the mode in viewType, and onCreateViewHolder and
 * onBindViewHolder switch on that field. onCreateViewHolder ignores the type that RecyclerView
 * passes. onCreateViewHolder inflates the matching layout, ties the binding to the lifecycle owner
 * and stores it in the holder. onBindViewHolder then casts the holder and the item at the position
 * and pushes the item into the binding. Callers fill items themselves: it must hold ElementList
 * objects in mode 0 and DataModel objects otherwise, or the casts throw ClassCastException.
 */
package com.torvirel.adrenox.servicelistmanager.adapters;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ElementNameBinding;
import com.torvirel.adrenox.databinding.PaymentHistoryItemBinding;
import com.torvirel.adrenox.databinding.SubscriptionStatusBinding;
import com.torvirel.adrenox.servicelistmanager.activities.SLMPaymentHistoryActivity;
import com.torvirel.adrenox.servicelistmanager.models.DataModel;
import com.torvirel.adrenox.servicelistmanager.models.ElementList;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public final class ServiceListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list open to callers; the adapter only reads it, so whoever adds or removes items must
     * also call one of RecyclerView's notify methods before rows are redrawn.
     */
    public final ArrayList items = new ArrayList();
    public final LifecycleOwner lifecycleOwner;
    /**
     * 0 selects feature list rows; any other value falls to the default branch of every switch
     * below, which handles payment history rows.
     */
    public final int viewType;

    //Feature list
    public ServiceListAdapter(LifecycleOwner lifecycleOwner) {
        this.viewType = 0;
        this.lifecycleOwner = lifecycleOwner;
    }
    //Payment history
    public ServiceListAdapter(LifecycleOwner lifecycleOwner, SLMPaymentHistoryActivity activity ) {
        this.viewType = 1;
        this.lifecycleOwner = lifecycleOwner;
    }


    @Override
    public int getItemCount() {
        // Both branches return items.size(), so the row count is the list size in either mode, and
        // zero when the list is empty.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                FeatureListItemHolder holder1 = (FeatureListItemHolder) holder;
                ElementNameBinding binding = holder1.binding;
                // Throws ClassCastException if the item at this position is not an ElementList.
                binding.elementList = (ElementList) items.get(position);
                // Mark the bound item as changed before requesting a rebind
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.notifyChange();
                // invalidateAll marks every binding expression dirty and executePendingBindings
                // evaluates them now, so a recycled row shows the new item before it is drawn
                // rather than one frame later with the old one.
                binding.invalidateAll();
                holder1.binding.executePendingBindings();

                break;
            }
            default: {
                PaymentHistoryItemHolder holder1 = (PaymentHistoryItemHolder) holder;
                PaymentHistoryItemBinding binding = holder1.binding;
                // Throws ClassCastException if the item at this position is not a DataModel.
                DataModel dataModel = (DataModel) items.get(position);
                // This cast succeeds only when the inflated binding object is also a
                // SubscriptionStatusBinding; otherwise it throws ClassCastException. The item then
                // goes into that type's dataModel field, with flag bit 2 set.
                SubscriptionStatusBinding bindingImpl = (SubscriptionStatusBinding) binding;
                bindingImpl.dataModel = dataModel;
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 2L;
                }
                bindingImpl.notifyChange();
                bindingImpl.invalidateAll();
                holder1.binding.executePendingBindings();

                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
        Object holder;
        LifecycleOwner owner = this.lifecycleOwner;
        // Layout choice follows the adapter's fixed viewType, so every holder this adapter creates
        // has the same class.
        switch (this.viewType) {
            case 0: {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                int layout = R.layout.layout_slm_feature_list_item;
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself; the null component makes DataBindingUtil use its default binding
                // component.
                ElementNameBinding binding = (ElementNameBinding) androidx.databinding.DataBindingUtil.inflate(
                        layoutInflater, layout, parent, false, null);

                // With a lifecycle owner set, LiveData values used in the layout are observed and
                // refresh the row while the owner is active.
                binding.setLifecycleOwner(owner);
                holder = new FeatureListItemHolder(binding.getRoot());
                ((FeatureListItemHolder) holder).binding = binding;
                // Runs the first evaluation at once, so the new view has its initial binding state
                // before any item is bound.
                binding.executePendingBindings();
                break;
            }
            default:
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                int layout = R.layout.layout_slm_payment_history_item;
                PaymentHistoryItemBinding binding = (PaymentHistoryItemBinding)androidx.databinding.DataBindingUtil.inflate(
                        layoutInflater, layout, parent, false, null);

                // Same owner as the feature list branch, so payment history rows follow the same
                // lifecycle.
                binding.setLifecycleOwner(owner);
                holder = new PaymentHistoryItemHolder(binding.getRoot());
                ((PaymentHistoryItemHolder) holder).binding = binding;
                binding.executePendingBindings();
                break;
        }

        return (RecyclerView.ViewHolder) holder;
    }

}
