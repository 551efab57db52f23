package com.torvirel.adrenox.remote.fragments;

/**
 * The remote activity's side of the remote fragments: a RemoteFragmentCallback is the host that
 * RemoteFragment attaches to.
 */
public interface RemoteFragmentCallback extends RemoteFragmentHost {
}
