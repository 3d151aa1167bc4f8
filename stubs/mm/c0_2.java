// Stands in for the web-view plugin's host API.
package mm;

public interface c0_2 {}
