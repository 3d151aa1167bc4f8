// Stand-in for a player's manifest parser: reads the document into a tree of elements.
package xmlparse;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

public final class XmlParser {
    private final String baseUri;

    public XmlParser(String baseUri) {
        this.baseUri = baseUri;
    }

    /** The root element; a document without one, or one that is cut short, is malformed. */
    public XmlNode parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        Deque<XmlNode> open = new ArrayDeque<>();
        XmlNode root = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                XmlNode node = new XmlNode(baseUri, parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (open.isEmpty()) {
                    root = node;
                } else {
                    open.peek().children.add(node);
                }
                open.push(node);
            } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                open.peek().text += parser.getText().trim();
            } else if (event == XmlPullParser.END_TAG) {
                open.pop();
            }
        }
        if (root == null || !open.isEmpty()) {
            throw new XmlPullParserException("Incomplete manifest", parser, null);
        }
        return root;
    }
}
