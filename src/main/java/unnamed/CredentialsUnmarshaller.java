/*
 * Reads an STS Credentials object from a streaming XML context. It fills the access key id, secret
 * key, session token and expiration from child elements matched at one target depth. The loop runs
 * until event code 1 arrives, or until code 3 takes the depth below where reading began.
 * getInstance hands out one lazily created instance, whose unmarshall method forwards here.
 */
package unnamed;

import com.amazonaws.services.securitytoken.model.Credentials;
import com.amazonaws.transform.SimpleTypeStaxUnmarshallers;
import com.amazonaws.transform.StaxUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class CredentialsUnmarshaller implements Unmarshaller {
    public static CredentialsUnmarshaller instance;

    public static Credentials unmarshallCredentials(StaxUnmarshallerContext context) throws Exception {
        Credentials credentials = new Credentials();
        int currentDepth = context.getCurrentDepth();
        // Child elements sit one level below the current depth, and two more levels are added at
        // the start of the document, so a starting depth of 0 targets depth 3.
        int targetDepth = currentDepth + 1;
        if(context.isStartOfDocument()) {
            targetDepth += 2;
        }
        while(true) {
            int eventType = context.nextEvent();
            if(eventType == 1) {
                return credentials;
            }
            // Only event code 2 is checked against the four element names; an unmatched name, or
            // any other code that doesn't close the enclosing level, just moves on to the next
            // event.
            if(eventType != 2) {
                if(eventType == 3 && context.getCurrentDepth() < currentDepth) {
                    break;
                }
            }
            else if(context.testExpression("AccessKeyId", targetDepth)) {
                credentials.setAccessKeyId(SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance().unmarshall(context));
            }
            else if(context.testExpression("SecretAccessKey", targetDepth)) {
                credentials.setSecretAccessKey(SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance().unmarshall(context));
            }
            else if(context.testExpression("SessionToken", targetDepth)) {
                credentials.setSessionToken(SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance().unmarshall(context));
            }
            else if(context.testExpression("Expiration", targetDepth)) {
                credentials.setExpiration(SimpleTypeStaxUnmarshallers.DateStaxUnmarshaller.getInstance().unmarshall(context));
            }
        }
        return credentials;
    }

    @Override
    public final Object unmarshall(Object object) throws Exception {
        return unmarshallCredentials((StaxUnmarshallerContext)object);
    }

    public static CredentialsUnmarshaller getInstance() {
        // Created on the first call and returned on every later call.
        if(CredentialsUnmarshaller.instance == null) {
            CredentialsUnmarshaller.instance = new CredentialsUnmarshaller();
        }
        return CredentialsUnmarshaller.instance;
    }
}
