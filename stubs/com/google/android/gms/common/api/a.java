// Stand-in for Play services' Api (shrunk name a): the token of an API added to a client.
package com.google.android.gms.common.api;

public final class a {
}
