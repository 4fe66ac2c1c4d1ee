/* Stand-in for UMP's consent server response (shrunk name): its body. */
package unnamed;

public final class ConsentResponse {
    public final String body;

    public ConsentResponse(String body) {
        this.body = body;
    }
}
