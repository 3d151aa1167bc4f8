// Stand-in for Compose's composable lambda wrapper: this composer restarts whole hosts, so the lambda is used as is.
package lambdas

object ComposableLambdas {
    fun <T> composableLambda(key: Int, lambda: T, composer: Any?): T = lambda
}
