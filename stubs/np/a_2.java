// Stands in for the coroutines library's BufferOverflow.
package np;

public enum a_2 { SUSPEND, DROP_OLDEST, DROP_LATEST }
