package calls;

/** A method call on a channel: the method's name and its arguments. */
public final class MethodCallInfo {
    public final Object method;
    public final Object arguments;

    public MethodCallInfo(Object method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
