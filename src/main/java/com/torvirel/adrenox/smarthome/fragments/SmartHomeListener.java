package com.torvirel.adrenox.smarthome.fragments;

/**
 * The smart-home screen's side of the homes tab: it hosts {@link SmartHomeFragment}.
 */
public interface SmartHomeListener extends OnFragmentInteractionListener {
}
