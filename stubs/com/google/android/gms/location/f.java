// Stand-in for Play services' LocationListener (shrunk name f).
package com.google.android.gms.location;

import android.location.Location;

public interface f {
    void a(Location location);
}
