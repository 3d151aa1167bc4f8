// Stands in for the injection library's provider.
package providers;

public interface ValueProvider {}
