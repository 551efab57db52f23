/*
 * Maps one split install session state to another, as h does.
 */
package com.google.android.play.core.splitinstall.testing;

public interface i {
  com.google.android.play.core.splitinstall.f a(com.google.android.play.core.splitinstall.f state);
}
