// Stands in for the loader library's in-progress state.
package state;

public class ProgressState extends LoadState {
  public ProgressState(int level) {
    super(level);
  }
}
