/*
 * Six-argument function type over untyped Object parameters and result.
 */
package app.functional;

import lambda.FunctionBase;

public interface Function6 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
