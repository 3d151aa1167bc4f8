// Stand-in for Kotlin's function marker that the callback types share.
package core

interface Invocable : lambda.FunctionBase
