// Stands in for the font library's font request: provider authority, package, query and certificates.
package request;

import java.util.List;

public final class FontRequestSpec {
  public final String authority;
  public final String packageName;
  public final String query;
  public final List<List<byte[]>> certificates;

  public FontRequestSpec(String authority, String packageName, String query,
      List<List<byte[]>> certificates) {
    this.authority = authority;
    this.packageName = packageName;
    this.query = query;
    this.certificates = certificates;
  }
}
