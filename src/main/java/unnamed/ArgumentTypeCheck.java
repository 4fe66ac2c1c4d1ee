/*
 * Checks, before a setter is called with a DynamoDB AttributeValue, that the value carries the
 * form chosen by an integer kind. Subclasses supply the rest of the unmarshalling contract.
 */
package unnamed;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.ArgumentUnmarshaller;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.lang.reflect.Method;

public abstract class ArgumentTypeCheck implements ArgumentUnmarshaller {
 /**
  * Picks the expected form: 0 BS, 1 B, 2 M, 3 NS, 4 N, 5 SS. Any other number, negatives included,
  * expects S.
  */
 public final int kind;

 public ArgumentTypeCheck(int kind) {
  this.kind = kind;
 }

 @Override
 public void typeCheck(final AttributeValue value, final Method setter) {
  // Only a null in the expected member is reported. Other members being set as well is not
  // checked, so a value holding both N and S passes kind 4.
  switch (kind) {
   case 0:
    if (value.getBS() == null) {
     Errors.fail("Expected BS in value ", value, " when invoking ", setter);
    }
    return;
   case 1:
    if (value.getB() == null) {
     Errors.fail("Expected B in value ", value, " when invoking ", setter);
    }
    return;
   case 2:
    if (value.getM() == null) {
     Errors.fail("Expected M in value ", value, " when invoking ", setter);
    }
    return;
   case 3:
    if (value.getNS() == null) {
     Errors.fail("Expected NS in value ", value, " when invoking ", setter);
    }
    return;
   case 4:
    if (value.getN() == null) {
     Errors.fail("Expected N in value ", value, " when invoking ", setter);
    }
    return;
   case 5:
    if (value.getSS() == null) {
     Errors.fail("Expected SS in value ", value, " when invoking ", setter);
    }
    return;
   default:
    if (value.getS() == null) {
     Errors.fail("Expected S in value ", value, " when invoking ", setter);
    }
  }
 }
}
