/*
 * Declares no methods; BillUploadBottomSheetFragment only checks that its host implements it.
 */
package com.torvirel.adrenox.fueldiary.fragments;

public interface FragmentInteractionListener {
}
