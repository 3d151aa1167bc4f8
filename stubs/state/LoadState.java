// Stands in for the loader library's load state; a higher level is further along.
package state;

public class LoadState {
  public final int level;

  public LoadState(int level) {
    this.level = level;
  }
}
