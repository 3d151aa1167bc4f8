/*
 * Function type with no parameters; invoke returns an untyped Object.
 */
package app.functional;

import lambda.FunctionBase;

public interface Function0 extends FunctionBase {
    Object invoke();
}
