// Stands in for the loader library's state before loading starts.
package state;

public class InitialState extends LoadState {
  public InitialState() {
    super(0);
  }
}
