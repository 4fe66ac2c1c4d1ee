/*
 * Reads an SNS ListPlatformApplications XML response from a pull-style context into a result. Each
 * member element under PlatformApplications is added through PlatformApplicationUnmarshaller, and
 * NextToken is set as a string.
 */
package unnamed;

import com.amazonaws.services.sns.model.ListPlatformApplicationsResult;
import com.amazonaws.transform.SimpleTypeStaxUnmarshallers;
import com.amazonaws.transform.StaxUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class ListPlatformApplicationsResultUnmarshaller implements Unmarshaller {
   @Override
   public final Object unmarshall(Object src) throws Exception {
      StaxUnmarshallerContext context = (StaxUnmarshallerContext)src;
      ListPlatformApplicationsResult dst = new ListPlatformApplicationsResult();
      int current_depth = context.getCurrentDepth();
      int content_depth;
      if (context.isStartOfDocument()) {
         // At document start two wrapping elements sit above the fields, so starting from depth 0
         // the fields are matched at depth 3; mid-document they are matched at depth+1.
         content_depth = current_depth + 1 + 2;
      } else {
         content_depth = current_depth + 1;
      }
      while (true) {
         int header = context.nextEvent();
         int open;
         // Event 1 returns what has been gathered; event 2 tests element paths; an event 3 that
         // brings the depth below the entry depth leaves the loop.
         if (header == 1) {
            return dst;
         }
         open = 2;
         if (header != open) {
            if (header == 3 && context.getCurrentDepth() < current_depth) {
               break;
            }
         } else if (context.testExpression("PlatformApplications/member", content_depth)) {
            // The singleton is created lazily, yet the call below goes through the static method.
            if (PlatformApplicationUnmarshaller.instance == null) {
               PlatformApplicationUnmarshaller.instance = new PlatformApplicationUnmarshaller();
            }
            PlatformApplicationUnmarshaller.instance.getClass();
            dst.withPlatformApplications(PlatformApplicationUnmarshaller.unmarshall(context));
         } else if (context.testExpression("NextToken", content_depth)) {
            dst.setNextToken(SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance().unmarshall(context));
         }
      }
      return dst;
   }
}
