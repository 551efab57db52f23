package com.google.android.play.core.splitinstall.testing;

import java.io.File;
import java.io.FileFilter;

public final class f implements FileFilter {
  public static final f a = new f();
  
  @Override
  public final boolean accept(File file) {
    // Reading the field makes sure a_2 is initialized.
    int ignored = a_2.p;
    // Accepts only names ending in ".apk", compared case-sensitively.
    return file.getName().endsWith(".apk");
  }
}
