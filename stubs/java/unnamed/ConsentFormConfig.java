/* Stand-in for UMP's consent form description (shrunk name). */
package unnamed;

public final class ConsentFormConfig {
    public final String formUrl;

    public ConsentFormConfig(String formUrl) {
        this.formUrl = formUrl;
    }
}
