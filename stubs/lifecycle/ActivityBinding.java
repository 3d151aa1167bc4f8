// Stand-in for the Flutter engine's activity binding (type only; see embedding.ActivityBindingImpl).
package lifecycle;

public interface ActivityBinding {
}
