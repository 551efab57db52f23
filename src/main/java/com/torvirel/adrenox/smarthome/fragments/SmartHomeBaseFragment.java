/*
 * Base for smart-home fragments that inflates the shared base layout. Subclasses that override
 * onCreateView, such as the entry fragment, replace this view entirely.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torvirel.bluesensepluscv.R;

public abstract class SmartHomeBaseFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view= inflater.inflate(R.layout.fragment_base, container, false);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
