/*
 * Four-argument function type over untyped Object parameters and result.
 */
package app.functional;

import lambda.FunctionBase;

public interface Function4 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
