/*
 * Holds one point-of-interest category for a selectable list: a label, a numeric id, and selected
 * and dealer flags, all of which can be changed through setters. The drawable lookup does not
 * depend on the stored state; it maps whatever id it is given to an icon resource.
 */
package com.torvirel.adrenox.journeyplanner.models;

import com.torvirel.bluesensepluscv.R;

public final class PoiCategory {

    private String category;
    private int id;
    private boolean isSelected;
    private boolean isDealer;

    /**
     * Leaves both flags false, so the category starts unselected and not marked as a dealer.
     */
    public PoiCategory(String category, int id) {
        this.category = category;
        this.id = id;
    }

    public PoiCategory(String category, int id, boolean isSelected, boolean isDealer) {
        this.category = category;
        this.id = id;
        this.isSelected = isSelected;
        this.isDealer = isDealer;
    }


    public String getCategory() {
        return category;
    }


    /**
     * Switches on its argument rather than the id field, so the caller must pass the category's id
     * explicitly to get its icon. Ids 0 to 9 have a case, and any other value, including a
     * negative one, returns 0.
     */
    public int getDrawableId(int id) {
        switch (id) {
            case 0:
                return R.drawable.ic_search_poi_hospital_44;
            case 1:
                return R.drawable.ic_search_poi_pharmacy_44;
            case 2:
                return R.drawable.ic_search_poi_fuel_44;
            case 3:
                return R.drawable.ic_search_poi_atm_44;
            case 4:
                return R.drawable.ic_search_poi_resturant_44;
            case 5:
                return R.drawable.ic_search_poi_dealer;
            case 6:
                return R.drawable.ic_search_poi_restroom_44;
            case 7:
                return R.drawable.ic_search_poi_hotel_44;
            case 8:
                return R.drawable.ic_search_poi_parking_44;
            case 9:
                return 2131232590;
            default:
                return 0;
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDealer() {
        return isDealer;
    }

    public void setDealer(boolean dealer) {
        isDealer = dealer;
    }
}
