/*
 * One-argument function type; invoke takes and returns untyped Object values.
 */
package app.functional;

import lambda.FunctionBase;

public interface Function1 extends FunctionBase {
    Object invoke(Object p1);
}
