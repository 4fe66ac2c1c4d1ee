/* Stand-in for a shrunk Play services kind-switch type that ConsentInfoClient keys its cached task with. */
package unnamed;

public final class ApiKeyHolder {
    public final int kind;

    public ApiKeyHolder(int kind) {
        this.kind = kind;
    }
}
