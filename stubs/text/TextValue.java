// Stands in for a text value.
package text;

public final class TextValue {
  public final String text;

  public TextValue(String text) {
    this.text = text;
  }
}
