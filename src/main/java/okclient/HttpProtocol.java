/*
 * Each protocol keeps the identifier string given in its constant, and toString returns that
 * string instead of the constant name.
 */
package okclient;

/** The protocols an HTTP client may speak. */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), SPDY_3("spdy/3.1"), HTTP_2("h2"), H2_PRIOR_KNOWLEDGE("h2_prior_knowledge");

    private final String name;

    HttpProtocol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
