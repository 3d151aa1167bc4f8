// Stand-in for Compose's semantics properties that the replay masking reads.
package semantics;

public final class SemanticsKeys {
    public static final SemanticsKey EDITABLE_TEXT = new SemanticsKey("EditableText");
    public static final SemanticsKey TEXT = new SemanticsKey("Text");
    public static final SemanticsKey PASSWORD = new SemanticsKey("Password");
    public static final SemanticsKey IMAGE = new SemanticsKey("Image");
}
