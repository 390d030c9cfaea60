// Stand-in for Play services' ConnectionResult: a type only (nothing fails to connect here).
package com.google.android.gms.common;

public final class ConnectionResult {
}
