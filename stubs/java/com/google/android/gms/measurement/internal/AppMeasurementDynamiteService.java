/* Stand-in for the measurement SDK's dynamite service (not served): its measurement host, if one runs. */
package com.google.android.gms.measurement.internal;

import unnamed.MeasurementHost;

public class AppMeasurementDynamiteService {
    public MeasurementHost a;
}
