/* Stand-in for one call into an upload data provider of Cronet's Java request (shrunk name). */
package unnamed;

public interface UploadProviderCall {
    void invoke() throws Exception;
}
