/*
 * Holds the views of one place row and routes its taps to the screen that owns the adapter. The
 * constructor registers the holder as click listener on whichever of the thumbnail, save and
 * more-places buttons the layout contains. onClick picks an action by view id. It reads the row's
 * place from the adapter's items, which must be an Attractions, and calls the adapter's source,
 * which must implement PlaceActionListener.
 */
package com.torvirel.adrenox.common.thrillophilia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.thrillophilia.models.Attractions;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.bluesensepluscv.R;

public final class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final TextView placeName;
    public final TextView rating;
    public final ImageView thumbnail;
    public final ImageView saveButton;
    public final MultiViewTypeAdapter adapter;

    public PlaceViewHolder(MultiViewTypeAdapter adapter, View view){
        super(view);
        this.adapter = adapter;
        this.placeName = (TextView) view.findViewById(R.id.tvVisitPlaceName);
        this.rating = (TextView) view.findViewById(R.id.tvRatingValue);
        this.thumbnail = (ImageView) view.findViewById(R.id.ivVisitPlaceThumbnail);
        this.saveButton = (ImageView) view.findViewById(R.id.ivSaveVisitedPlace);
        ImageView morePlacesButton = (ImageView) view.findViewById(R.id.ivMorePlaces);
        // findViewById returns null for views the layout lacks, so only present buttons get the
        // listener.
        if (this.thumbnail != null) {
            this.thumbnail.setOnClickListener(this);
        }
        if (this.saveButton != null) {
            this.saveButton.setOnClickListener(this);
        }

        if (morePlacesButton != null) {
            morePlacesButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        int selectedItemPos = this.getAdapterPosition();
        int clickedViewId = view.getId();
        // A row no longer bound to a position is ignored, except for the more-places button, whose
        // action needs no item.
        if (selectedItemPos == RecyclerView.NO_POSITION && clickedViewId != R.id.ivMorePlaces) {
            return;
        }
        MultiViewTypeAdapter adapter = this.adapter;
        if(clickedViewId == R.id.ivMorePlaces) {
            PlaceActionListener listener = (PlaceActionListener)adapter.source;
            listener.showMorePlaces();
        } else if(clickedViewId != R.id.ivSaveVisitedPlace) {
            if(clickedViewId == R.id.ivVisitPlaceThumbnail) {
                // The adapter position indexes the response list directly.
                Object place = ((Attractions) adapter.items).response.get(selectedItemPos);
                PlaceActionListener listener = (PlaceActionListener)adapter.source;
                listener.openPlace((Response) place);
            }
        } else {
            Object place = ((Attractions) adapter.items).response.get(selectedItemPos);
            PlaceActionListener listener = (PlaceActionListener)adapter.source;
            listener.savePlace((Response) place);
        }
    }

}
