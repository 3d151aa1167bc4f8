/*
 * Exposes the owner of a root view's semantics tree.
 */
package app.dispatch;

import semantics.SemanticsTreeOwner;

/** A Compose root view whose semantics tree can be read. */
public interface SemanticsRoot {
    SemanticsTreeOwner getSemanticsOwner();
}
