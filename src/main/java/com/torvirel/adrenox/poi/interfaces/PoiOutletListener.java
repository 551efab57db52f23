/*
 * Callback contract with two methods: one receives the chosen PoiOutlet, and the other takes no
 * arguments.
 */
package com.torvirel.adrenox.poi.interfaces;

import com.torvirel.adrenox.poi.model.PoiOutlet;

public interface PoiOutletListener {

    void onOutletSelected(PoiOutlet selectedOutlet);

    void onListClosed();
}
