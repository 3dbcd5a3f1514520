package httpcall;

/** A request for the HTTP client; no request is executed here. */
public final class HttpRequest {
}
