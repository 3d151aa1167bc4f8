// Stands in for the loader library's finished state.
package state;

public class FinalState extends LoadState {
  public FinalState() {
    super(Integer.MAX_VALUE);
  }
}
