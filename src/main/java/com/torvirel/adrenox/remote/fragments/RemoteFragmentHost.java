package com.torvirel.adrenox.remote.fragments;

/**
 * Marks the activity that hosts RemoteFragment; the fragment sends its commands through it.
 */
public interface RemoteFragmentHost {
}
