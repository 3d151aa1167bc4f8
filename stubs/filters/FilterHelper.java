// Stand-in for Gson's reflection-filter helper: the first filter's decision, or ALLOW.
package filters;

import com.google.gson.ReflectionAccessFilter;
import java.util.List;

public final class FilterHelper {
    public static ReflectionAccessFilter.FilterResult filterResult(List<ReflectionAccessFilter> filters) {
        for (ReflectionAccessFilter filter : filters) {
            // Every filter is asked about Object.class; Gson's helper asks about the class being
            // reflected on.
            ReflectionAccessFilter.FilterResult result = filter.check(Object.class);
            if (result != ReflectionAccessFilter.FilterResult.INDECISIVE) {
                return result;
            }
        }
        return ReflectionAccessFilter.FilterResult.ALLOW;
    }
}
