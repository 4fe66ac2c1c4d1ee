/* Stand-in for the Firebase Auth anonymous sign-in request: it makes a new anonymous user. */
package unnamed;

import java.util.UUID;

public final class SignInRequest extends BaseTaskOperation {
    public final String tenantId;
    public final int kind;

    public SignInRequest(String tenantId, int kind) {
        this.tenantId = tenantId;
        this.kind = kind;
    }

    @Override
    AuthUser execute() {
        return new AuthUser(UUID.randomUUID().toString().replace("-", ""), true);
    }
}
