// Stand-in for Play services' GoogleApiClient (shrunk name c). Play services' service lives in another app on a
// phone; here there is nothing to reach, so connecting succeeds at once and the APIs use the platform.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class c {
    private final Context context;
    private final b callbacks;
    private boolean connected;

    c(Context context, b callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Connects, then tells the callbacks. */
    public void b() {
        connected = true;
        if (callbacks != null) {
            // The callback runs before b() returns; Play services connects asynchronously and
            // calls back later.
            callbacks.a((Bundle) null);
        }
    }

    /** Disconnects. */
    public void c() {
        connected = false;
    }

    /** Whether it is connected. */
    public boolean d() {
        return connected;
    }

    /** The builder. */
    public static final class a {
        private final Context context;
        private b callbacks;

        public a(Context context) {
            this.context = context;
        }

        /** Adds an API. */
        public a a(com.google.android.gms.common.api.a api) {
            return this;
        }

        /** Sets the connection callbacks. */
        public a a(b callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Sets the failure listener; nothing fails here. */
        public a a(c_2 listener) {
            return this;
        }

        public c b() {
            return new c(context, callbacks);
        }
    }

    /** Connection callbacks. */
    public interface b {
        void a(Bundle connectionHint);

        void a(int cause);
    }

    /** Connection failure listener. */
    public interface c_2 {
        void a(ConnectionResult result);
    }
}
