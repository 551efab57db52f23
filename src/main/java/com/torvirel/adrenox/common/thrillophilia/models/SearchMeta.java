/*
 * Paging and sort information returned with a search: current page, page size, search location,
 * sort key and totals. writeToParcel writes the six fields in declaration order with writeValue,
 * which prefixes each with a type tag, so null fields are allowed. Reading must use the same
 * order.
 */
package com.torvirel.adrenox.common.thrillophilia.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaParcelCreator;

public class SearchMeta implements Parcelable {
    public Long page;
    public Long perPage;
    public SearchLocation searchLocation;
    public String sortBy;
    public Long totalCount;
    public Long totalPageCount;
    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(23);


    @Override
    public final String toString() {
        return "SearchMeta{" +
                "page=" + page +
                ", perPage=" + perPage +
                ", searchLocation=" + searchLocation +
                ", sortBy='" + sortBy + '\'' +
                ", totalCount=" + totalCount +
                ", totalPageCount=" + totalPageCount +
                '}';
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.page);
        dest.writeValue(this.perPage);
        // searchLocation must be a type writeValue supports, or writing throws.
        dest.writeValue(this.searchLocation);
        dest.writeValue(this.sortBy);
        dest.writeValue(this.totalCount);
        dest.writeValue(this.totalPageCount);
    }
    @Override
    public final int describeContents() {
        return 0;
    }
}
