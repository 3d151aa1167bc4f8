// Stand-in for Navigation's view-model store provider, the same as app.functions.NavViewModelStoreProvider.
package y8;

public interface p_2 extends app.functions.NavViewModelStoreProvider {
}
