// Stands in for the components library's component factory.
package components;

import container.ComponentLookup;

public interface InstanceCreator {
  Object create(ComponentLookup container);
}
