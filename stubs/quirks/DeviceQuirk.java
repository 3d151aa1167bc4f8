// Stands in for the camera library's device quirk.
package quirks;

public interface DeviceQuirk {}
