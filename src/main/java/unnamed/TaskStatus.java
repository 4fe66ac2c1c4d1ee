/*
 * Status value whose toString names it from an integer state.
 */
package unnamed;

public final class TaskStatus extends AwsRequestMarshaller
{
    public final int state;
    
    public TaskStatus(final int state) {
        super();
        this.state = state;
    }
    
    @Override
    public final String toString() {
        // Only state 0 reads IN_PROGRESS; any other value, such as 1 or -1, reads SUCCESS.
        switch (this.state) {
            default: {
                return "SUCCESS";
            }
            case 0: {
                return "IN_PROGRESS";
            }
        }
    }
}
