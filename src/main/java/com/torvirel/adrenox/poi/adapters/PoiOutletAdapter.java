/*
 * Binds a list of either dealers or outlets into RecyclerView rows that share one row layout. The
 * caller sets the public fields before use: dealerMode chooses whether getItemCount and
 * onBindViewHolder read dealers or outlets, poiType chooses the placeholder and fallback icon, and
 * activity supplies string resources and the Glide context. onCreateViewHolder inflates the row
 * and caches its child views in a PoiOutletViewHolder. onBindViewHolder then fills the name,
 * address, rounded distance, image and five-star rating from the item at that position, and
 * prepareItems turns on stable ids, which pair with the position-based getItemId.
 */
package com.torvirel.adrenox.poi.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListHelpers;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.torvirel.adrenox.poi.interfaces.PoiSelectionMarker;
import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.adrenox.poi.model.PoiOutlet;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public final class PoiOutletAdapter extends RecyclerView.Adapter {

    /**
     * Outlet rows, read as PoiOutlet; used only when dealerMode is false, and then it must be
     * non-null because getItemCount calls size on it.
     */
    public List outlets;
    /**
     * Dealer rows, read as DealerModel; used only when dealerMode is true, and then it must be
     * non-null.
     */
    public List dealers;
    public PoiSelectionMarker listener;
    /**
     * Source of the two image-URL string resources and of the application context given to Glide;
     * every outlet-mode bind uses it, so it must be set before any outlet row is bound.
     */
    public Activity activity;
    /**
     * Category code that selects the placeholder and fallback drawable; codes other than 1 to 6
     * and 9 to 11 set no drawable.
     */
    public int poiType;
    /**
     * Chooses between the dealers list and the outlets list for both counting and binding.
     */
    public boolean dealerMode;

    /** Set up once the list and its mode are set: rows keep their ids (see getItemId). */
    public void prepareItems() {
        // RecyclerView accepts this call only while the adapter has no registered observers, so it
        // must run before the adapter is attached to the view.
        setHasStableIds(true);
    }

    // view type of a position
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView hands a recycled holder back only to
        // the same position and inflates a fresh row for every other one.
        return position;
    }

    // item id of a position
    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id, so ids identify positions rather than items:
        // after an insert, each later item carries a different id.
        return position;
    }

    // creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {

        // inflate the layout
        View view = ListHelpers.inflate(parent, R.layout.listview_content_poi, parent, false);

        // Child views are looked up once here and kept on the holder, so each bind reuses them
        // instead of searching the view tree again.
        PoiOutletViewHolder viewHolder = new PoiOutletViewHolder(view);
        viewHolder.nameView = (TextView) view.findViewById(R.id.tv_placename);
        viewHolder.addressView = (TextView) view.findViewById(R.id.tv_address);
        viewHolder.imageView = (ImageView) view.findViewById(R.id.tv_outlet_image);
        viewHolder.distanceView = (TextView) view.findViewById(R.id.tv_time_dist);
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.constraintLayout_outlet);
        // The rating container and its five stars are kept so onBindViewHolder can hide the
        // container for dealers and unrated outlets and set all five star images otherwise.
        viewHolder.ratingContainer = view.findViewById(R.id.rating_poi);
        viewHolder.ratingStar1 = view.findViewById(R.id.rating_star1);
        viewHolder.ratingStar2 = view.findViewById(R.id.rating_star2);
        viewHolder.ratingStar3 = view.findViewById(R.id.rating_star3);
        viewHolder.ratingStar4 = view.findViewById(R.id.rating_star4);
        viewHolder.ratingStar5 = view.findViewById(R.id.rating_star5);
        return viewHolder;
    }

    // binds the item at the position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PoiOutletViewHolder vHolder = (PoiOutletViewHolder) holder;
        // Dealer rows show no rating and always use the dealer drawable; outlet rows take their
        // image and rating from the item.
        if (dealerMode) {
            vHolder.nameView.setText(((DealerModel) dealers.get(position)).getName());

            String Address;
            // String.valueOf turns a null address into the text "null" instead of failing.
            Address = String.valueOf(((DealerModel) dealers.get(position)).getAddr());
            vHolder.addressView.setText(Address);

            // Distance is rounded to one decimal: 3.46 becomes 34.6, Math.round gives 35, and
            // dividing by 10 prints 3.5 km. A null distance shows the fixed placeholder text
            // instead.
            if (((DealerModel) dealers.get(position)).getDistance() != null)
                vHolder.distanceView.setText(String.valueOf(Math.round(((DealerModel) dealers.get(position)).getDistance() * 10D) / 10D) + " km");
            else
                vHolder.distanceView.setText("  min/ km");

            // A fixed drawable is set on every dealer bind and replaces whatever image the reused
            // row held.
            vHolder.imageView.setImageResource(R.drawable.ic_search_poi_dealer);

            // Visibility is set on each bind because a reused holder keeps the visibility it was
            // last given.
            vHolder.ratingContainer.setVisibility(View.GONE);

        } else {
            vHolder.nameView.setText(((PoiOutlet) outlets.get(position)).getName());

            String Address;
            // The address comes from the nested location object, so getLocation must not return
            // null here.
            Address = String.valueOf(((PoiOutlet) outlets.get(position)).getLocation().getAddress());
            vHolder.addressView.setText(Address);

            // Outlet distance is a string parsed as a double before the same one-decimal rounding:
            // "12.345" gives 123.45, rounds to 123 and prints 12.3 km. A non-numeric string throws
            // NumberFormatException.
            if (((PoiOutlet) outlets.get(position)).getDistance() != null)
                vHolder.distanceView.setText(String.valueOf(Math.round(Double.parseDouble(((PoiOutlet) outlets.get(position)).getDistance()) * 10D) / 10D) + " km");
            else
                vHolder.distanceView.setText("  min/ km");


            // Only the first URL in the list is loaded; a null or empty list takes the
            // local-drawable branch below.
            if (((PoiOutlet) outlets.get(position)).getImgurl() != null && ((PoiOutlet) outlets.get(position)).getImgurl().size() > 0) {
                String img_url = ((PoiOutlet) outlets.get(position)).getImgurl().get(0);
                // Glide shows the placeholder while it loads the URL; the placeholder follows
                // poiType through the same codes as the fallback branch.
                RequestOptions options = new RequestOptions();
                if (poiType == 1) {
                    options.placeholder(R.drawable.ic_search_poi_hotel_44);
                } else if (poiType == 3) {
                    options.placeholder(R.drawable.ic_search_poi_fuel_44);
                } else if (poiType == 4) {
                    options.placeholder(R.drawable.ic_search_poi_atm_44);
                } else if (poiType == 2) {
                    options.placeholder(R.drawable.ic_search_poi_resturant_44);
                } else if (poiType == 9) {
                    options.placeholder(R.drawable.ic_search_poi_hospital_44);
                } else if (poiType == 10) {
                    options.placeholder(R.drawable.ic_search_poi_pharmacy_44);
                } else if (poiType == 5) {
                    options.placeholder(R.drawable.ic_search_poi_parking_44);
                } else if (poiType == 6) {
                    options.placeholder(R.drawable.ic_search_poi_restroom_44);
                } else if (poiType == 11) {
                    options.placeholder(2131232590);
                }

                // URLs that contain the first string resource are rewritten: they are split on
                // slashes, and the segment at index 7 is appended to the second string resource.
                // For a/b/c/d/e/f/g/h the result is that resource followed by h. A URL with fewer
                // than eight segments throws ArrayIndexOutOfBoundsException.
                if (img_url.contains(activity.getString(R.string.poi_img_google))) {
                    String[] img_url_split = img_url.split("/");
                    img_url = activity.getString(R.string.poi_img_gdrive) + img_url_split[7];
                }

                // Glide is bound to the application context, so the request follows the
                // application lifecycle rather than the activity's.
                RequestManager requestManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
                // the options apply to this request only
                requestManager.load(img_url).apply(options).into(vHolder.imageView);
            } else {
                // Clearing first cancels any Glide load still pending for this view, so an image
                // requested by an earlier bind cannot land on top of the drawable set next.
                com.bumptech.glide.Glide.with(activity.getApplicationContext()).clear(vHolder.imageView);

                if (poiType == 1) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_hotel_44);
                } else if (poiType == 3) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_fuel_44);
                } else if (poiType == 4) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_atm_44);
                } else if (poiType == 2) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_resturant_44);
                } else if (poiType == 9) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_hospital_44);
                } else if (poiType == 10) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_pharmacy_44);
                } else if (poiType == 5) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_parking_44);
                } else if (poiType == 6) {
                    vHolder.imageView.setImageResource(R.drawable.ic_search_poi_restroom_44);
                } else if (poiType == 11) {
                    vHolder.imageView.setImageResource(2131232590);
                }
            }

            //Ratings

            if (((PoiOutlet) outlets.get(position)).getRating() != null) {
                // The rating is a numeric string; Float.parseFloat throws NumberFormatException on
                // anything else.
                String rating = ((PoiOutlet) outlets.get(position)).getRating();
                // The container must be made visible again because binding an unrated outlet to
                // this holder earlier hides it.
                vHolder.ratingContainer.setVisibility(View.VISIBLE);
                float ratingNumber = Float.parseFloat(rating);

                // The whole part, truncated toward zero, is the index of the one partial star. The
                // stars before it all take one shared image, the partial star takes one of four
                // images chosen by the remainder, and the stars after it take the image also used
                // for a zero remainder. For "3.5" the whole part is 3 and the remainder is 0.5, so
                // stars 1 to 3 share an image, star 4 takes the half-way image and star 5 takes
                // the trailing image.
                int valueBeforeDecimal = (int) ratingNumber;

                float remainder = ratingNumber - valueBeforeDecimal;
                // Whole parts outside 0 to 5 match no case, so the star images keep whatever this
                // holder showed before; a rating of exactly 5 fills all five stars with the shared
                // image.
                switch (valueBeforeDecimal) {
                    case 0:
                        // Each of four remainder ranges selects its own image: above zero and
                        // below 0.5, exactly 0.5, above 0.5, and zero. "2.3" parses to a float
                        // whose remainder is just under 0.3, so it takes the first branch. Strings
                        // ending in ".5" give exactly 0.5, since that fraction is exact in binary.
                        if (remainder < 0.5 && remainder != 0)
                            vHolder.ratingStar1.setImageResource(2131233472);
                        else if (remainder == 0.5) vHolder.ratingStar1.setImageResource(2131233470);
                        else if (remainder > 0.5 && remainder != 0)
                            vHolder.ratingStar1.setImageResource(2131233468);
                        else vHolder.ratingStar1.setImageResource(2131233471);
                        // The stars after the partial one are reset explicitly, because a reused
                        // holder may still carry images from a higher rating.
                        vHolder.ratingStar2.setImageResource(2131233471);
                        vHolder.ratingStar3.setImageResource(2131233471);
                        vHolder.ratingStar4.setImageResource(2131233471);
                        vHolder.ratingStar5.setImageResource(2131233471);
                        break;
                    case 1:
                        vHolder.ratingStar1.setImageResource(2131233469);
                        if (remainder < 0.5 && remainder != 0)
                            vHolder.ratingStar2.setImageResource(2131233472);
                        else if (remainder == 0.5) vHolder.ratingStar2.setImageResource(2131233470);
                        else if (remainder > 0.5 && remainder != 0)
                            vHolder.ratingStar2.setImageResource(2131233468);
                        else vHolder.ratingStar2.setImageResource(2131233471);
                        vHolder.ratingStar3.setImageResource(2131233471);
                        vHolder.ratingStar4.setImageResource(2131233471);
                        vHolder.ratingStar5.setImageResource(2131233471);
                        break;
                    case 2:
                        vHolder.ratingStar1.setImageResource(2131233469);
                        vHolder.ratingStar2.setImageResource(2131233469);
                        if (remainder < 0.5 && remainder != 0)
                            vHolder.ratingStar3.setImageResource(2131233472);
                        else if (remainder == 0.5) vHolder.ratingStar3.setImageResource(2131233470);
                        else if (remainder > 0.5 && remainder != 0)
                            vHolder.ratingStar3.setImageResource(2131233468);
                        else vHolder.ratingStar3.setImageResource(2131233471);
                        vHolder.ratingStar4.setImageResource(2131233471);
                        vHolder.ratingStar5.setImageResource(2131233471);
                        break;
                    case 3:
                        vHolder.ratingStar1.setImageResource(2131233469);
                        vHolder.ratingStar2.setImageResource(2131233469);
                        vHolder.ratingStar3.setImageResource(2131233469);
                        if (remainder < 0.5 && remainder != 0)
                            vHolder.ratingStar4.setImageResource(2131233472);
                        else if (remainder == 0.5) vHolder.ratingStar4.setImageResource(2131233470);
                        else if (remainder > 0.5 && remainder != 0)
                            vHolder.ratingStar4.setImageResource(2131233468);
                        else vHolder.ratingStar4.setImageResource(2131233471);
                        vHolder.ratingStar5.setImageResource(2131233471);
                        break;
                    case 4:
                        vHolder.ratingStar1.setImageResource(2131233469);
                        vHolder.ratingStar2.setImageResource(2131233469);
                        vHolder.ratingStar3.setImageResource(2131233469);
                        vHolder.ratingStar4.setImageResource(2131233469);
                        if (remainder < 0.5 && remainder != 0)
                            vHolder.ratingStar5.setImageResource(2131233472);
                        else if (remainder == 0.5) vHolder.ratingStar5.setImageResource(2131233470);
                        else if (remainder > 0.5 && remainder != 0)
                            vHolder.ratingStar5.setImageResource(2131233468);
                        else vHolder.ratingStar5.setImageResource(2131233471);
                        break;
                    case 5:
                        vHolder.ratingStar1.setImageResource(2131233469);
                        vHolder.ratingStar2.setImageResource(2131233469);
                        vHolder.ratingStar3.setImageResource(2131233469);
                        vHolder.ratingStar4.setImageResource(2131233469);
                        vHolder.ratingStar5.setImageResource(2131233469);
                        break;
                }
            } else {
                // Unrated outlets hide the whole star row instead of showing zero stars.
                vHolder.ratingContainer.setVisibility(View.GONE);
            }
        }
        // A new listener is attached on every bind so it carries this row's position; it is built
        // from the adapter, that position and the constant 5.
        vHolder.itemView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 5));
    }

    // item count
    @Override
    public int getItemCount() {
        // Counts whichever list dealerMode selects, and that list must be non-null.
        if (dealerMode)
            return dealers.size();
        else
            return outlets.size();
    }
}
