package unnamed;

// Stand-in for a shrunk SDK type that the build lacks: the measurement host with its logger and
// utilities, each checked before use.
public class MeasurementHost {
    public ServiceLogger logger;
    public ServiceUtils utils;

    public static void checkLogger(ServiceLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkUtils(ServiceUtils utils) {
        if (utils == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
