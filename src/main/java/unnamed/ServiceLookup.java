/*
 * Deferred call into ServiceProvider lookups on a ServicesRegistry. The kind fixed at construction
 * picks which static ServiceProvider method invoke calls with the stored registry, and the result
 * is returned as is. Each invoke makes the call again, so nothing is cached here.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceLookup implements Invocable {
    public final int kind;
    public final ServicesRegistry registry;

    /**
     * The constructor takes the registry first and the kind second, the reverse of the field
     * order.
     */
    public ServiceLookup(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ServicesRegistry servicesRegistry = this.registry;
        // Kinds 0 through 28 each map to their own method, 29 cases, and with default that makes
        // 30 targets. For example, kind 3 calls Y and kind 28 calls O.
        switch (i) {
            case 0:
                return ServiceProvider.B1(servicesRegistry);
            case 1:
                return ServiceProvider.j2(servicesRegistry);
            case 2:
                return ServiceProvider.w0(servicesRegistry);
            case 3:
                return ServiceProvider.Y(servicesRegistry);
            case 4:
                return ServiceProvider.Q1(servicesRegistry);
            case 5:
                return ServiceProvider.O0(servicesRegistry);
            case 6:
                return ServiceProvider.I(servicesRegistry);
            case 7:
                return ServiceProvider.g3(servicesRegistry);
            case 8:
                return ServiceProvider.Y1(servicesRegistry);
            case 9:
                return ServiceProvider.K(servicesRegistry);
            case 10:
                return ServiceProvider.a1(servicesRegistry);
            case 11:
                return ServiceProvider.a2(servicesRegistry);
            case 12:
                return ServiceProvider.v(servicesRegistry);
            case 13:
                return ServiceProvider.K3(servicesRegistry);
            case 14:
                return ServiceProvider.H(servicesRegistry);
            case 15:
                return ServiceProvider.q3(servicesRegistry);
            case 16:
                return ServiceProvider.x2(servicesRegistry);
            case 17:
                return ServiceProvider.c(servicesRegistry);
            case 18:
                return ServiceProvider.C(servicesRegistry);
            case 19:
                return ServiceProvider.u1(servicesRegistry);
            case 20:
                return ServiceProvider.i0(servicesRegistry);
            case 21:
                return ServiceProvider.k1(servicesRegistry);
            case 22:
                return ServiceProvider.v0(servicesRegistry);
            case 23:
                return ServiceProvider.V0(servicesRegistry);
            case 24:
                return ServiceProvider.S2(servicesRegistry);
            case 25:
                return ServiceProvider.D2(servicesRegistry);
            case 26:
                return ServiceProvider.j(servicesRegistry);
            case 27:
                return ServiceProvider.L2(servicesRegistry);
            case 28:
                return ServiceProvider.O(servicesRegistry);
            // Every other kind, including negatives and anything above 28, calls y. An
            // out-of-range kind therefore returns y's result instead of throwing.
            default:
                return ServiceProvider.y(servicesRegistry);
        }
    }
}
