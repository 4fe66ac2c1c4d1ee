package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final c40 connectionResult;

    public ResolvableConnectionException(c40 result) {
        Preconditions2.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", result.a0());
        this.connectionResult = result;
    }
}
