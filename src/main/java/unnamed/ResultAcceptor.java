/*
 * Callback interface that receives a ResultPayload through its single accept method.
 */
package unnamed;

public interface ResultAcceptor {
    void accept(ResultPayload result);
}
