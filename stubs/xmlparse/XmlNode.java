// Stand-in for a parsed manifest element: its name, attributes, text and child elements.
package xmlparse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class XmlNode {
    public final String baseUri;
    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<XmlNode> children = new ArrayList<>();
    public String text = "";

    public XmlNode(String baseUri, String name) {
        this.baseUri = baseUri;
        this.name = name;
    }
}
