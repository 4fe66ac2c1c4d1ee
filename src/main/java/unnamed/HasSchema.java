/*
 * Implemented by types that hand back their Schema through getSchema.
 */
package unnamed;

public interface HasSchema
{

    Schema getSchema();
}
