package app.functional;

import lambda.FunctionBase;

/**
 * Single-method interface for a six-argument lambda; arguments and result are untyped.
 */
public interface Function6 extends FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
