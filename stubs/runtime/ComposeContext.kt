// Stand-in for Compose's Composer type.
package runtime

interface ComposeContext
