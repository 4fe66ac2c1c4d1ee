/*
 * Reads a FederatedUser from an XML event stream. The loop pulls events and fills FederatedUserId
 * and Arn whenever a matching start element is found at the expected child depth. It stops at
 * event 1, or when event 3 arrives with the depth already below where parsing began. INSTANCE is a
 * shared stateless instance, and its unmarshall simply calls the static parser.
 */
package unnamed;

import com.amazonaws.services.securitytoken.model.FederatedUser;
import com.amazonaws.transform.SimpleTypeStaxUnmarshallers;
import com.amazonaws.transform.StaxUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class FederatedUserUnmarshaller implements Unmarshaller<FederatedUser, StaxUnmarshallerContext> {
    public static final FederatedUserUnmarshaller INSTANCE = new FederatedUserUnmarshaller();

    public static FederatedUser parseFederatedUser(StaxUnmarshallerContext context) throws Exception {
        FederatedUser federatedUser = new FederatedUser();
        int originalDepth = context.getCurrentDepth();
        // Fields sit one level below the starting depth, and at document start two more levels are
        // added: starting depth 0 at document start gives a target depth of 0 + 1 + 2 = 3.
        int targetDepth = originalDepth + 1;
        if (context.isStartOfDocument()) {
            targetDepth += 2;
        }

        while (true) {
            int xmlEvent = context.nextEvent();
            if (xmlEvent == 1) {
                return federatedUser;
            }

            if (xmlEvent != 2) {
                // Closing events at or above originalDepth keep the loop going, so nested elements
                // do not end the read early.
                if (xmlEvent == 3 && context.getCurrentDepth() < originalDepth) {
                    break;
                }
            } else {
                // Names are matched only at targetDepth, so same-named elements at other depths
                // are skipped, and an absent field leaves its property unset.
                if (context.testExpression("FederatedUserId", targetDepth)) {
                    SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller stringStaxUnmarshaller = SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance();
                    String federatedUserId = stringStaxUnmarshaller.unmarshall(context);
                    federatedUser.setFederatedUserId(federatedUserId);
                } else if (context.testExpression("Arn", targetDepth)) {
                    SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller stringStaxUnmarshaller = SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance();
                    String arn = stringStaxUnmarshaller.unmarshall(context);
                    federatedUser.setArn(arn);
                }
            }
        }
        return federatedUser;
    }

    @Override
    public final FederatedUser unmarshall(StaxUnmarshallerContext staxUnmarshallerContext) throws Exception {
        return parseFederatedUser(staxUnmarshallerContext);
    }
}
