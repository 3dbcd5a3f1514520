package httpconfig;

import java.util.ArrayList;

/** What the HTTP client is set up with: its interceptor list and which interceptors to add. */
public final class HttpConfig {
    public ArrayList interceptors;
    public boolean interceptorsEnabled;
    public boolean extraInterceptor;
    public boolean countingInterceptor;
}
