/*
 * Used through interface i: a(state) keeps the session id and byte counts and swaps in status 6
 * and this object's code.
 */
package com.google.android.play.core.splitinstall.testing;

import java.util.ArrayList;
import java.util.List;

// Turns a session state into a failed one carrying the given error code.
public final class h implements i {
  public final int c;
  
  public h(int errorCode) {
    this.c = errorCode;
  }
  
  @Override
  public com.google.android.play.core.splitinstall.f a(com.google.android.play.core.splitinstall.f state) {
    int ignored = a_2.p;
    // A null state yields null instead of a new state.
    if (state == null) {
      return null;
    }
    List moduleNames = state.f;
    // The lists are copied and a null list becomes empty, so the result never shares a list with
    // the input state.
    ArrayList moduleList = moduleNames != null ? new ArrayList<>(moduleNames) : new ArrayList<>();
    List languages = state.g;
    ArrayList languageList = languages != null ? new ArrayList<>(languages) : new ArrayList<>();
    long downloaded = state.d;
    long total = state.e;
    return com.google.android.play.core.splitinstall.f.a(state.a, 6, this.c, downloaded, total, moduleList, languageList);
  }
}
