// Stand-in for an obfuscated class of Google Play services (measurement) that the real jars lack: it holds c.
package com.google.android.gms.internal.measurement;

public class U1_2 {
    public Object c;
}
