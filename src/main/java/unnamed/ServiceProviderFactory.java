/*
 * Deferred lookup for one ServicesRegistry value: the type number fixed at construction selects
 * which of 29 static ServiceProvider methods invoke calls with the stored registry. Each call of
 * invoke calls that method again, with no caching here.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceProviderFactory implements Invokable {
    /**
     * Registry passed unchanged to whichever provider method type selects.
     */
    public final ServicesRegistry module;
    public final int type;

    /**
     * Each instance is bound to one registry and one type for its lifetime; both fields are final.
     */
    public ServiceProviderFactory(ServicesRegistry servicesRegistry, int i) {
        this.type = i;
        this.module = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        // Dispatch is a plain switch on type, so adding a provider means adding a case here and
        // passing its number at construction.
        int i = this.type;
        ServicesRegistry servicesRegistry = this.module;
        switch (i) {
            case 0:
                return ServiceProvider.h2(servicesRegistry);
            case 1:
                return ServiceProvider.g1(servicesRegistry);
            case 2:
                return ServiceProvider.v3(servicesRegistry);
            case 3:
                return ServiceProvider.V2(servicesRegistry);
            case 4:
                return ServiceProvider.j0(servicesRegistry);
            case 5:
                return ServiceProvider.q0(servicesRegistry);
            case 6:
                return ServiceProvider.I3(servicesRegistry);
            case 7:
                return ServiceProvider.l1(servicesRegistry);
            case 8:
                return ServiceProvider.D(servicesRegistry);
            case 9:
                return ServiceProvider.P(servicesRegistry);
            case 10:
                return ServiceProvider.Y2(servicesRegistry);
            case 11:
                return ServiceProvider.J0(servicesRegistry);
            case 12:
                return ServiceProvider.V(servicesRegistry);
            case 13:
                return ServiceProvider.F3(servicesRegistry);
            case 14:
                return ServiceProvider.N0(servicesRegistry);
            case 15:
                return ServiceProvider.G(servicesRegistry);
            case 16:
                return ServiceProvider.q(servicesRegistry);
            case 17:
                return ServiceProvider.a3(servicesRegistry);
            case 18:
                return ServiceProvider.p1(servicesRegistry);
            case 19:
                return ServiceProvider.t1(servicesRegistry);
            case 20:
                return ServiceProvider.G1(servicesRegistry);
            case 21:
                return ServiceProvider.E3(servicesRegistry);
            case 22:
                return ServiceProvider.H2(servicesRegistry);
            case 23:
                return ServiceProvider.H3(servicesRegistry);
            case 24:
                return ServiceProvider.Z2(servicesRegistry);
            case 25:
                return ServiceProvider.T0(servicesRegistry);
            case 26:
                return ServiceProvider.B3(servicesRegistry);
            case 27:
                return ServiceProvider.k2(servicesRegistry);
            // Covers type 28 and every other number outside 0 to 27, including negatives.
            default:
                return ServiceProvider.f0(servicesRegistry);
        }
    }
}
