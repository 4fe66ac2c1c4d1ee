/*
 * An abstract key material source whose id requirement is always read from the controller a
 * subclass supplies.
 */
package unnamed;

public abstract class ControllerBackedResult extends KeyMaterialSource {
    @Override
    public final Integer getIdRequirement() {
        return this.getController().getIdRequirement();
    }

    public abstract KeyMaterialSource getDelegate();

    public abstract Controller getController();
}
