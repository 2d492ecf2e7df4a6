/*
 * Wraps one object and serves several interfaces from it: as InitializationStatus it returns that
 * object cast to a Map, while the zza and zzb callbacks treat it as an lf1 whose j field they
 * clear or replace under its lock. The string overload instead starts a tb0 on the url and always
 * reports true.
 */
package app.gallery;

import android.app.Application;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.lf1;
import com.google.android.gms.internal.ads.lv0;
import com.google.android.gms.internal.ads.pf1;
import com.google.android.gms.internal.ads.tb0;
import com.google.android.gms.internal.ads.ub0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AdInitHolder implements InitializationStatus, ub0, pf1 {
  public final Object wrapped;

  public AdInitHolder(Application context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.wrapped = context;
  }

  public AdInitHolder(Object adapterMap) {
    this.wrapped = adapterMap;
  }

  @Override
  public final Map getAdapterStatusMap() {
    return (Map)this.wrapped;
  }

  @Override
  public final void zza() {
    synchronized ((lf1)this.wrapped) {
      ((lf1)this.wrapped).j = null;
    }
  }

  @Override
  public final boolean zza(String url) {
    new tb0(url).start();
    return true;
  }

  @Override
  public final void zzb(Object obj) {
    lv0 result = (lv0)obj;
    synchronized ((lf1)this.wrapped) {
      lf1 container = (lf1)this.wrapped;
      container.j = result;
      // b() is called on the new value while the lock is still held.
      container.j.b();
    }
  }
}
