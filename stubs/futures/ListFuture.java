// Stands in for CameraX's list future; future is the completer attached to it.
package futures;

import completion.Completer;

public class ListFuture {
    public Completer future;
}
