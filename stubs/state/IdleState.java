// Stands in for the loader library's idle state.
package state;

public final class IdleState extends LoadState {
  public static final IdleState INSTANCE = new IdleState();

  private IdleState() {
    super(0);
  }
}
