/*
 * ReflectiveCleaner only holds three reflected Field objects; NoOpCleaner has a private
 * constructor, so INSTANCE is its only instance.
 */
package app.activity

import java.lang.reflect.Field

/** Clears the input method manager's view fields that leak a destroyed activity (old APIs only). */
class ReflectiveCleaner(val hField: Field, val servedViewField: Field, val nextServedViewField: Field)

/** Used when the input method manager lacks those fields. */
class NoOpCleaner private constructor() {
    companion object {
        @JvmField val INSTANCE = NoOpCleaner()
    }
}
