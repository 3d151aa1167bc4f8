/*
 * Implementations return true to keep receiving matched options.
 */
package app.common;

/** Hears of a config's options, one at a time, until it answers false. */
public interface OptionVisitor {
    boolean onOptionMatched(Object option);
}
