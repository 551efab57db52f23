/*
 * Runs one action whose zza may throw I/O or XML parsing errors.
 */
package com.google.android.play.core.splitinstall.testing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface l {
  void zza() throws IOException, XmlPullParserException;
}
