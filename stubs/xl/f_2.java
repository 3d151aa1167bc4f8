// Stand-in for the Flutter engine's binary messenger under this name.
package xl;

/**
 * Declares no methods, unlike Flutter's BinaryMessenger, which declares send and
 * setMessageHandler.
 */
public interface f_2 {
}
