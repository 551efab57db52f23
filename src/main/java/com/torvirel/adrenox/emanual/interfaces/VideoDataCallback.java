/*
 * Receives either the loaded video list or an error message.
 */
package com.torvirel.adrenox.emanual.interfaces;

import java.util.List;

public interface VideoDataCallback {
	void onVideosLoaded(final List videoModels);

	void onError(final String message);
}
