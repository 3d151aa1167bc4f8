// Stand-in for the media player's holder of its current message scope.
package messaging;

public class ScopeHolder {
    public Object scope;
}
