package com.torvirel.adrenox.common.interfaces;

/**
 * Two separate position notifications, one for selection and one for change, each carrying only an
 * int index.
 */
public interface IndexListener {

    // The two names stand for one event; an implementer writes at least one of them.
    default void onIndexSelected(int position) {
        onIndexChanged(position);
    }

    default void onIndexChanged(int position) {
        onIndexSelected(position);
    }
}
