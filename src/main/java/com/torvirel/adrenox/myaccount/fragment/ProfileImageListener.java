package com.torvirel.adrenox.myaccount.fragment;

// Marker interface the hosting activity must implement
public interface ProfileImageListener {
}
