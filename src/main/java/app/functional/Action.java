/*
 * Marker interface extending FunctionBase; it declares no methods of its own.
 */
package app.functional;

import lambda.FunctionBase;

public interface Action extends FunctionBase {
}
