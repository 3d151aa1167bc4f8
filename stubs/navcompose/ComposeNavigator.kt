// Stands in for navigation-compose's navigator: whether the current transition is a pop.
package navcompose

import runtime.ValueHolder

class ComposeNavigator {
    val isPop = ValueHolder(false)
}
