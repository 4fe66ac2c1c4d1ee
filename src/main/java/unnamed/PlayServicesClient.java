/*
 * Client built on x31 that submits request specs assembled with j13 through b(int, spec), choosing
 * the first argument in each method and tagging some specs with a numeric value. It also exposes
 * static xv2 descriptors, each pairing an API name with an ee4 and an rq0. An availability result
 * is cached in a static field that every instance shares.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class PlayServicesClient extends x31 implements g63 {

    /**
     * Availability cache: 1 means not yet resolved, and resolveAvailability replaces it with 2, 3
     * or 4.
     */
    public static int cachedAvailability = 1;
    public final int apiType;

    public static final xv2 FIDO2_API = new xv2("Fido.FIDO2_API",
            new ee4(14), new rq0(8));

    public static final xv2 CLIENT_NOTIFICATION_API = new xv2("ClientNotification.API",
            new ee4(2), new rq0(8));
    public static final xv2 CLIENT_TELEMETRY_API = new xv2("ClientTelemetry.API",
            new  ee4(3), new rq0(8));
    public static final xv2 LOCATION_SERVICES_API = new xv2("LocationServices.API",
            new ee4(8), new rq0(8));
    public static final xv2 GAMES_API = new xv2("Games.API",
            new ee4(9), new rq0(8));
    public static final xv2 GAMES_CONNECT_API = new xv2("GamesConnect.API",
            new ee4(11), new rq0(8));
    public static final xv2 GAMES_APP_SHORTCUTS_API = new xv2("GamesAppShortcuts.API",
            new ee4(10), new rq0(8));

    public PlayServicesClient(Context context, Activity activity, xv2 api, nb apiOptions, w31 settings, int variant) {
        super(context, activity, api, apiOptions, settings);
        this.apiType = variant;
    }

    @Override
    public fe a() {
        switch (apiType) {
            case 4:
                fe feVar = super.a();
                final nb options = this.e;
                if (options == null) return feVar;

                final zm5 gamesOptions = (zm5)options;
                return feVar;
            default:
                return super.a();
        }
    }

    public Task submitRequest(final na0 requestObject) {
        j13 builder = j13.b();
        builder.c = new w43(requestObject, 15);
        builder.b = 2415;
        return b(0, builder.a());
    }

    public Task submitListenerRequest(final f63 listener) {
        j13 builder = j13.b();
        builder.d = new qq0[]{k25.c};
        // Listener requests carry k25.c in builder.d, set builder.a to false, and go through b
        // with 2.
        builder.a = false;
        builder.c = new vu2(listener, 9);
        return b(2, builder.a());
    }

    /**
     * Resolves the value once. It is 4 when y31.f reports status 0 for the context with 12451000.
     * It is 3 when y31.f's a(...) yields null and lj0.a for the fallback package is non-zero.
     * Otherwise it is 2. Later calls return the cached value.
     */
    public synchronized int resolveAvailability() {
        if (cachedAvailability == 1) {
            Context context = this.a;
            z31 gmsApiAvailability = y31.f;
            int gmsAvailability = gmsApiAvailability.c(context, 12451000);
            if (gmsAvailability == 0) {
                cachedAvailability = 4;
                return 4;
            }
            if (gmsApiAvailability.a(context, gmsAvailability, null) == null &&
                    lj0.a(context, "com.google.android.gms.auth.api.fallback") != 0) {
                cachedAvailability = 3;
                return 3;
            }
            cachedAvailability = 2;
            return 2;
        } else {
            return cachedAvailability;
        }
    }

    public Task submitCancelableRequest(b36 operation, boolean isAvailable) {
        j13 builder = j13.b();
        builder.c = new qi2(26, this, operation);
        builder.b = 6737;
        builder.a = isAvailable;
        j13 builtSpec = builder.a();
        // isAvailable both sets builder.a and chooses b's first argument: 1 when true, 2 when
        // false.
        if (isAvailable) {
            return b(1, builtSpec);
        }
        return b(2, builtSpec);
    }
}
