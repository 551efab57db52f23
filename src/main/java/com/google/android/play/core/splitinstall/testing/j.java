/*
 * Builds one of two objects from four providers, chosen by kind. Kind 0 makes an a_2 from a
 * context, a file, a listener and a supplier, and any other value makes a splitinstall.g. Each zza
 * call reads the providers again and returns a new instance.
 */
package com.google.android.play.core.splitinstall.testing;

import android.content.Context;

import com.google.android.play.core.splitinstall.internal.m;
import com.google.android.play.core.splitinstall.n;
import com.google.android.play.core.splitinstall.u;
import com.google.android.play.core.splitinstall.x;

import java.io.File;

public final class j implements m {
  public final int c;
  
  public final m j;
  
  public final m k;
  
  public final m l_2;
  
  public final m m;
  
  public j(m firstProvider, m secondProvider, m thirdProvider, m fourthProvider, int kind) {
    this.c = kind;
    this.j = firstProvider;
    this.k = secondProvider;
    this.l_2 = thirdProvider;
    this.m = fourthProvider;
  }
  
  @Override
  public final Object zza() {
    switch (this.c) {
      case 0: {
        // The context is taken from the first provider's field rather than its zza result, and a
        // null context throws NullPointerException.
        Context context = ((com.google.android.play.core.splitinstall.h) this.j).c.c;
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        File file = (File) this.k.zza();
        u splitInstallListener = (u) this.l_2.zza();
        // The fourth provider is passed to internal.l.a as a provider, not resolved here.
        com.google.android.play.core.splitinstall.internal.l splitInstallSupplier = com.google.android.play.core.splitinstall.internal.l.a(this.m);
        return new a_2(context, file, splitInstallListener, splitInstallSupplier);
      }
      default: {
        Object source = this.j.zza();
        x splitInstallStorage = (x) this.k.zza();
        u splitInstallListener = (u) this.l_2.zza();
        n splitInstallSettings = (n) this.m.zza();
        return new com.google.android.play.core.splitinstall.g((com.google.android.play.core.splitinstall.m) source,
            splitInstallStorage, splitInstallListener, splitInstallSettings);
      }
    }
  }
}
