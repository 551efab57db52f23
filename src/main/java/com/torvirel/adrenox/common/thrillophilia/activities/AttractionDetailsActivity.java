/*
 * Screen for one attraction that shows its title, image and description and lets the user add it
 * to or remove it from the sight-seeing list. The attraction arrives as a parcelable extra. When
 * it has an id, the details are fetched first and the view is bound later through
 * onAttractionDetailsLoaded; otherwise it is bound at once from the passed object. The
 * sight-seeing action does not change the shared list here: it returns the attraction and the new
 * flag as result code 1, and the list screen that started it applies the change.
 */
package com.torvirel.adrenox.common.thrillophilia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.SightSeeingListener;
import com.torvirel.adrenox.common.network.RetrofitClient;
import com.torvirel.adrenox.common.thrillophilia.callbacks.AttractionDetailsCallback;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.adrenox.common.thrillophilia.viewmodel.ThrillophiliaViewModel;
import com.torvirel.cv.common.activities.CommonUtils;
import com.torvirel.adrenox.common.views.ToolbarListener;
import com.torvirel.adrenox.databinding.AttractionDetailsBinding;
import com.torvirel.adrenox.databinding.AttractionDetailsBindingImpl;
import com.torvirel.bluesensepluscv.R;

public class AttractionDetailsActivity extends BaseActivity implements ToolbarListener, SightSeeingListener, AttractionDetailsCallback {
    public static final int INITIAL_VALUE = 0;
    public AttractionDetailsBinding binding;
    public ThrillophiliaViewModel viewModel;
    public Response attraction = null;
    /**
     * Whether the attraction was in the sight-seeing list when the screen opened; flipped by
     * onSightSeeingActionClicked.
     */
    public boolean isSightSeeing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AttractionDetailsBindingImpl bindingImpl = (AttractionDetailsBindingImpl) (binding = DataBindingUtil.setContentView(this, R.layout.activity_attraction_details));
        // Bind this activity as the layout's handler and schedule a rebind
        bindingImpl.activity = this;
        // The dirty flag is set under the binding's lock, and invalidateAll plus
        // executePendingBindings then apply the pending binding immediately.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        viewModel = (ThrillophiliaViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ThrillophiliaViewModel.class);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Response attractionObj = getIntent().getExtras().getParcelable("intentAttractionResponseObj");
            attraction = attractionObj;
            isSightSeeing = CommonUtils.isSightSeeingAdded(attractionObj);

        }

        // Returns early with the progress dialog showing, so nothing is bound until the request
        // completes and onAttractionDetailsLoaded runs.
        if (attraction != null && !TextUtils.isEmpty(attraction.id)) {
            showProgressDialog();
            RetrofitClient.getThrillophiliaInstance().thrillophiliaService
                    .getAttractionDetails(MahindraApplication.getInstance().getJwtToken(), "YOUR_THRILLOPHILIA_API_KEY", attraction.id)
                    .enqueue(new CallbackDispatcher(this, 28));
            return;
        }

        bindAttractionDetails();
    }

    public final void bindAttractionDetails() {
        if (attraction != null) {

            // An attraction already in the list shows the star icon and hides the name; INVISIBLE
            // keeps the name's space in the layout.
            if (isSightSeeing) {
                binding.primaryImage.setImageResource(R.drawable.ic_star_yellow_dark);
                binding.nameText.setVisibility(View.INVISIBLE);
            }

            binding.titleBar.setSubtitleTitle(!attraction.name.isEmpty() ? attraction.name : "Explore Place", "");
            String imageUrl = attraction.images.original;
            // Glide loads only when an original-image URL is present; DATA caches the downloaded
            // source on disk, and the placeholder shows until it arrives.
            if (imageUrl != null && !imageUrl.isEmpty())
                com.bumptech.glide.Glide.with(MahindraApplication.appContext)
                        .load(imageUrl)
                        .skipMemoryCache(false)
                        .fitCenter()
                        .placeholder(R.drawable.img_attraction_loc_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(binding.secondaryImage);

            TextView tv = binding.descriptionText;

            if (!TextUtils.isEmpty(attraction.description)) {
                tv.setText(attraction.description);
                // The description is set first so that setReadMore can store it as the tag before
                // its layout listener runs with the 8-line limit.
                setReadMore(tv, 8, "Read More", true);
            }
        }
    }

    public static void setReadMore(final TextView tv, final int maxLine, final String readMoreText, final boolean needToAppendToLast) {

        // The tag is written only on the first call, so repeated calls keep the text that was
        // present the first time.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ReadMoreLayoutListener(tv, maxLine, readMoreText, needToAppendToLast));
    }

    public final void onAttractionDetailsLoaded() {
        // Skips the view work when the screen is already finishing, since the response can arrive
        // after the user has left.
        if (!isFinishing()) {
            hideProgressDialog();
            bindAttractionDetails();
        }
    }

    public final void onSightSeeingActionClicked() {
        Intent intent = new Intent();
        intent.putExtra("sightSeeing", attraction);
        // Example: opened with the attraction already added, isSightSeeing is true, so the result
        // carries false and the caller removes it. Result code 1 is not RESULT_CANCELED, which is
        // the only code the callers reject.
        if (!isSightSeeing) {
            isSightSeeing = true;
            intent.putExtra("isSightSeeing", true);
        } else {
            isSightSeeing = false;
            intent.putExtra("isSightSeeing", false);
        }

        setResult(1, intent);
        finish();
    }
}
