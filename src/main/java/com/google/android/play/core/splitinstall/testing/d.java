/*
 * Drives a split install on a manager: mode 1 advances downloaded bytes in three paused steps,
 * then mode 0 completes or fails the install. The constructor taking the byte count second selects
 * mode 1, and the one taking it last selects mode 0. Mode 1 hands the same lists and total to a
 * new mode 0 instance on the manager's executor h.
 */
package com.google.android.play.core.splitinstall.testing;

import android.os.SystemClock;

import androidx.appcompat.view.m;

import com.google.android.play.core.splitinstall.s;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Mode 1 reports download progress in steps and then schedules mode 0, which finishes the install.
public final class d implements Runnable {
  public final int c;
  
  public final a_2 j;
  
  public final long k;
  
  public final List l;
  
  public final List m;
  
  public final List n;
  
  public d(a_2 manager, long totalBytes, ArrayList apkFiles, ArrayList moduleNames, List languages) {
    this.c = 1;
    this.j = manager;
    this.k = totalBytes;
    this.l = apkFiles;
    this.m = moduleNames;
    this.n = languages;
  }
  
  public d(a_2 manager, List apkFiles, List moduleNames, List languages, long totalBytes) {
    this.c = 0;
    this.j = manager;
    this.l = apkFiles;
    this.m = moduleNames;
    this.n = languages;
    this.k = totalBytes;
  }
  
  @Override
  public final void run() {
    switch (this.c) {
      case 0: {
        a_2 manager = this.j;
        // When manager.n is set, status 6 with error code -6 is passed and nothing is added to
        // manager.l or manager.m.
        if (manager.n.get()) {
          manager.i(6, -6, null, null, null, null, null);
        } else {
          AtomicReference ingestionRef = s.j;
          com.google.android.play.core.splitinstall.internal.d ingestion = (com.google.android.play.core.splitinstall.internal.d) ingestionRef.get();
          List moduleNames = m;
          List languages = this.n;
          long totalBytes = this.k;
          if (ingestion != null) {
            com.google.android.play.core.splitinstall.internal.d currentIngestion = (com.google.android.play.core.splitinstall.internal.d) ingestionRef.get();
            List apkFiles = this.l;
            m callback = new m(manager, moduleNames, languages, totalBytes, false, apkFiles);
            // Ingestion requires splitcompat.a_2.e to be set; otherwise this throws before any
            // work is queued.
            if (com.google.android.play.core.splitcompat.a_2.e.get() == null) {
              throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
            }
            currentIngestion.d.execute(new androidx.core.provider.m(currentIngestion, apkFiles, callback, 4));
          } else {
            // Without an ingestion object, modules and languages are added directly and status 5
            // is passed with both byte counts equal to the total.
            manager.l.addAll(moduleNames);
            manager.m.addAll(languages);
            Long total = totalBytes;
            manager.i(5, 0, null, total, total, null, null);
          }
        }
        return;
      }
      default: {
        int attempt = 0;
        long downloaded = 0L;
        while (true) {
          a_2 manager = this.j;
          long totalBytes = this.k;
          // After three steps the install is handed off; a session that stopped earlier never
          // reaches mode 0.
          if (attempt >= 3) {
            Executor executor = manager.h;
            List moduleNames = m;
            List languages = this.n;
            executor.execute(new d(manager, this.l, moduleNames, languages, totalBytes));
            return;
          }
          // Each step adds a third of the total, capped at the total: for 10 bytes the steps give
          // 3, 6 and 9, and for 2 bytes they give 0 each time.
          downloaded = Math.min(totalBytes, totalBytes / 3L + downloaded);
          manager.i(2, 0, null, downloaded, totalBytes, null, null);
          SystemClock.sleep(a_2.o);
          int status = ((com.google.android.play.core.splitinstall.f) manager.k.get()).b;
          // Stop when the session was canceled, is canceling or has failed.
          if (status == 9 || status == 7 || status == 6) {
            break;
          }
          attempt++;
        }
        return;
      }
    }
  }
}
