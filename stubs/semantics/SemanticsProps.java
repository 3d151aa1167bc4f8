// Stand-in for Compose's semantics configuration: values by key.
package semantics;

import java.util.HashMap;

public class SemanticsProps extends HashMap<SemanticsKey, Object> {
    public boolean contains(SemanticsKey key) {
        return containsKey(key);
    }
}
