/*
 * Keeps one final reference to the service object passed to its constructor.
 */
package holder;

import com.google.android.gms.internal.measurement.o0_2;

public final class ServiceHolder {
  public final o0_2 service;

  public ServiceHolder(o0_2 service) {
    this.service = service;
  }
}
