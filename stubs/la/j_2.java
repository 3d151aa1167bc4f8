// Stands in for the work library's alarm command dispatcher under its R8 name.
package la;

import android.content.Intent;

public interface j_2 {
  boolean a(int startId, Intent intent);
}
