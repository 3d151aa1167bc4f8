package app.functional;

import lambda.FunctionBase;

/**
 * Single-method interface for a four-argument lambda; arguments and result are untyped.
 */
public interface Function4 extends FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
