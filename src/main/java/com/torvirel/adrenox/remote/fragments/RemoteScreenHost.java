package com.torvirel.adrenox.remote.fragments;

/**
 * Marks the activity that hosts RemoteFragmentW601; the fragment keeps it to show its service-mode
 * and running-condition dialogs.
 */
public interface RemoteScreenHost {
}
